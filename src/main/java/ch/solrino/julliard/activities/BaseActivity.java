/*
 * Makes the action bar's Up (home) button behave like the system Back button; every other menu
 * item is passed on to the superclass.
 */
package ch.solrino.julliard.activities;

import android.support.v7.app.ActionBarActivity;
import android.view.MenuItem;

public class BaseActivity extends ActionBarActivity
{
    @Override
    public boolean onOptionsItemSelected(MenuItem item)
    {
        int id = item.getItemId();
        switch (id)
        {
            case android.R.id.home:
                // Up goes back to the previous screen in the task rather than to a declared parent
                // activity.
                onBackPressed();
                return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
