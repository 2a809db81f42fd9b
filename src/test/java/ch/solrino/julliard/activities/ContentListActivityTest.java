/*
 * Runs the stop list under Robolectric and checks it from the outside: the rows it builds from
 * Content.CONTENT_MAP for the language extra, the Intent that a row click or the info action
 * starts, the up arrow finishing the screen, and a Content surviving a Parcel round trip.
 * startList is the shared way into the list, and the player and start-screen tests also use it, so
 * they depend on its extra and setup steps. Assertions read Robolectric shadows, such as recorded
 * started intents and the resource a drawable was made from, rather than real rendering.
 */
package ch.solrino.julliard.activities;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Parcel;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.fakes.RoboMenuItem;

import java.util.ArrayList;

import ch.solrino.julliard.R;
import ch.solrino.julliard.models.Content;

@RunWith(RobolectricTestRunner.class)
public class ContentListActivityTest
{
    /**
     * Package-private and static so other test classes can open the list the same way. setup()
     * runs create, start and resume, so the list view and its adapter exist when this returns.
     */
    static ContentListActivity startList(String language)
    {
        Intent intent = new Intent().putExtra(ContentListActivity.EXTRA_LANGUAGE, language);
        return Robolectric.buildActivity(ContentListActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheStopsOfEachLanguageInOrder()
    {
        for (String language : new String[]{"en", "fr"})
        {
            ContentListActivity activity = startList(language);
            ListView list = (ListView) activity.findViewById(R.id.listView);
            Content[] contents = Content.CONTENT_MAP.get(language);
            // Both languages must give exactly 27 rows. The loop below walks the CONTENT_MAP array
            // rather than the adapter, so a count mismatch has to be caught here.
            assertEquals(27, list.getAdapter().getCount());
            for (int i = 0; i < contents.length; i++)
            {
                // A null convertView makes the adapter build a new row for each position, so each
                // row is checked without view recycling.
                View row = list.getAdapter().getView(i, null, list);
                assertEquals(contents[i].title, ((TextView) row.findViewById(R.id.titleTextView)).getText().toString());
                // The thumbnail name comes from the stop's number, not its list position,
                // zero-padded to two digits: number 7 looks up hug_thumb_07.
                int thumb = activity.getResources().getIdentifier(String.format("hug_thumb_%02d", contents[i].number), "drawable", activity.getPackageName());
                assertEquals(thumb, shadowOf(((ImageView) row.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
            }
        }
    }

    @Test
    public void rowOpensThePlayerAtThatStop()
    {
        ContentListActivity activity = startList("fr");
        ListView list = (ListView) activity.findViewById(R.id.listView);
        // Position 4 and id 4 click the fifth row. The player must then receive the whole French
        // array and the index 4, not just the one stop.
        list.performItemClick(null, 4, 4);

        // getNextStartedActivity takes the recorded intent without launching it, so the player
        // never runs in this test.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(ContentPlayerActivity.class.getName(), intent.getComponent().getClassName());
        assertArrayEquals(Content.CONTENT_MAP.get("fr"), intent.getParcelableArrayExtra(ContentPlayerActivity.EXTRA_CONTENT_ARRAY));
        assertEquals(4, intent.getIntExtra(ContentPlayerActivity.EXTRA_CURRENT_CONTENT_INDEX, -1));
        assertEquals("fr", intent.getStringExtra(ContentPlayerActivity.EXTRA_LANGUAGE));
    }

    @Test
    public void infoItemInTheActionBarOpensInfo()
    {
        ContentListActivity activity = startList("en");
        // Runs the tasks queued on the main looper before the view tree is searched. The search
        // matches views by the text "Info", and exactly one view must match.
        shadowOf(activity.getMainLooper()).idle();
        ArrayList<View> found = new ArrayList<>();
        activity.getWindow().getDecorView().findViewsWithText(found, "Info", View.FIND_VIEWS_WITH_TEXT);
        assertEquals(1, found.size());
        found.get(0).performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(InfoActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals("en", intent.getStringExtra(InfoActivity.EXTRA_LANGUAGE));
    }

    @Test
    public void upArrowClosesTheList()
    {
        ContentListActivity activity = startList("en");
        // The up arrow must be enabled. The home item is then sent straight to
        // onOptionsItemSelected as a fake menu item, without tapping any view.
        assertTrue((activity.getSupportActionBar().getDisplayOptions() & android.support.v7.app.ActionBar.DISPLAY_HOME_AS_UP) != 0);
        activity.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void contentKeepsTitleAndNumberThroughAParcel()
    {
        Parcel parcel = Parcel.obtain();
        new Content("Chambre", 18).writeToParcel(parcel, 0);
        // The parcel must be rewound after writing, or createFromParcel would start reading at the
        // end of the written data.
        parcel.setDataPosition(0);
        Content read = Content.CREATOR.createFromParcel(parcel);
        assertEquals("Chambre", read.title);
        assertEquals(18, read.number);
    }
}
