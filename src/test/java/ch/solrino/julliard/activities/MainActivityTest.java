/*
 * Checks the start screen under Robolectric. The action bar shows a custom title view in place of
 * the default title, each language button starts the list with "fr" or "en", the map picture opens
 * the map screen, and the info text follows the list's language. Each started activity is read
 * from its recorded intent, and where its content matters it is launched separately with that
 * intent. The info check goes through ContentListActivityTest.startList and the list's menu.
 */
package ch.solrino.julliard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.app.ActionBar;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import ch.solrino.julliard.R;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    /**
     * JUnit makes a new instance for each test method, so each test gets its own freshly set-up
     * start screen.
     */
    private final MainActivity mActivity = Robolectric.buildActivity(MainActivity.class).setup().get();

    @Test
    public void showsTitleViewAndControls()
    {
        ActionBar actionBar = mActivity.getSupportActionBar();
        // The default title must be hidden, so the custom view's text is the only title shown.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        TextView title = (TextView) actionBar.getCustomView();
        assertEquals("Julliard", title.getText().toString());
        assertTrue(title.isShown());
        assertEquals("Français", ((Button) mActivity.findViewById(R.id.frenchButton)).getText().toString());
        assertEquals("English", ((Button) mActivity.findViewById(R.id.englishButton)).getText().toString());
        assertTrue(mActivity.findViewById(R.id.mapImageView).isShown());
    }

    @Test
    public void languageButtonsOpenTheListInTheirLanguage()
    {
        // Both clicks are recorded in order, and each getNextStartedActivity call takes one
        // intent, so each check must follow its own click.
        click(R.id.frenchButton);
        assertStartedList("fr");
        click(R.id.englishButton);
        assertStartedList("en");
    }

    private void click(int id)
    {
        mActivity.findViewById(id).performClick();
        // Lets ButterKnife's debouncing take the next click.
        shadowOf(mActivity.getMainLooper()).idle();
    }

    private void assertStartedList(String language)
    {
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(ContentListActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(language, intent.getStringExtra(ContentListActivity.EXTRA_LANGUAGE));
    }

    @Test
    public void mapOpensMapScreenWithItsPicture()
    {
        click(R.id.mapImageView);
        Intent intent = shadowOf(mActivity).getNextStartedActivity();
        assertEquals(MapActivity.class.getName(), intent.getComponent().getClassName());

        // The click only records the intent, so the map screen is built from it here to check its
        // picture.
        MapActivity map = Robolectric.buildActivity(MapActivity.class, intent).setup().get();
        ImageView picture = (ImageView) map.findViewById(R.id.mapImageView);
        assertEquals(R.drawable.map, shadowOf(picture.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void infoShowsTheTextOfTheListLanguage()
    {
        // Both texts are reached through the list's info item, so the language the list passes on
        // decides which text shows.
        assertEquals(mActivity.getString(R.string.info_fr), infoText("fr"));
        assertEquals(mActivity.getString(R.string.info_en), infoText("en"));
    }

    private String infoText(String language)
    {
        ContentListActivity list = ContentListActivityTest.startList(language);
        // The shadow triggers the menu item by its id, without searching the action bar for a
        // view.
        shadowOf(list).clickMenuItem(R.id.action_info);
        InfoActivity info = Robolectric.buildActivity(InfoActivity.class, shadowOf(list).getNextStartedActivity()).setup().get();
        return ((TextView) info.findViewById(R.id.infoTextView)).getText().toString();
    }
}
