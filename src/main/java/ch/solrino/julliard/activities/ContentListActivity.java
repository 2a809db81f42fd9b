/*
 * Shows the contents for one language as a list and opens the player when an item is tapped.
 * onCreate reads the language from the launching intent and binds the views. afterViews then
 * builds the adapter from Content.CONTENT_MAP for that language. A tap passes the adapter's whole
 * array, the tapped position and the language to ContentPlayerActivity. The info menu item passes
 * the language to InfoActivity.
 */
package ch.solrino.julliard.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ListView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnItemClick;

import ch.solrino.julliard.R;
import ch.solrino.julliard.models.Content;

public class ContentListActivity extends BaseActivity
{
    public static final String EXTRA_LANGUAGE = "ch.textetera.julliard.EXTRA_LANGUAGE";

    @InjectView(R.id.listView)
    ListView mListView;

    private String mLanguage;
    private ContentListArrayAdapter mAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_list);
        // Binding must happen before afterViews, which uses mListView.
        ButterKnife.inject(this);

        if (getIntent() != null && getIntent().getExtras() != null)
        {
            mLanguage = getIntent().getStringExtra(EXTRA_LANGUAGE);
        }

        afterViews();
    }

    private void afterViews()
    {
        // Resource 0 is passed because the adapter's getView inflates its own row layout and never
        // uses this id.
        mAdapter = new ContentListArrayAdapter(this, 0, Content.CONTENT_MAP.get(mLanguage));
        mListView.setAdapter(mAdapter);
        // Clears the action bar title.
        setTitle("");
    }

    @OnItemClick(R.id.listView)
    void onListItemClick(int position)
    {
        Intent intent = new Intent(this, ContentPlayerActivity.class);
        // The whole array is sent, not just the tapped item, so the player can skip to the items
        // next to it.
        intent.putExtra(ContentPlayerActivity.EXTRA_CONTENT_ARRAY, mAdapter.getItems());
        intent.putExtra(ContentPlayerActivity.EXTRA_CURRENT_CONTENT_INDEX, position);
        intent.putExtra(ContentPlayerActivity.EXTRA_LANGUAGE, mLanguage);
        startActivity(intent);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_content_list, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        // Handle item selection
        int id = item.getItemId();
        switch (id)
        {
            case R.id.action_info:
                showInfo();
                return true;
            default:
                // Any other item, including Up, is handled by BaseActivity.
                return super.onOptionsItemSelected(item);
        }
    }

    private void showInfo()
    {
        Intent intent = new Intent(this, InfoActivity.class);
        // InfoActivity gets the same language the list was built for.
        intent.putExtra(InfoActivity.EXTRA_LANGUAGE, mLanguage);
        startActivity(intent);
    }
}
