/*
 * Binds ContentListActivity's list: it finds the required list view, stores it in the target's
 * mListView, and sends item clicks to onListItemClick with only the clicked position; reset clears
 * that field.
 */
package ch.solrino.julliard.activities;

import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.ButterKnife;

import ch.solrino.julliard.R;

public class ContentListActivity$$ViewInjector<T extends ch.solrino.julliard.activities.ContentListActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view is required, so inject fails if the layout has no listView.
    view = finder.findRequiredView(source, R.id.listView, "field 'mListView' and method 'onListItemClick'");
    target.mListView = finder.castView(view, R.id.listView, "field 'mListView'");
    ((AdapterView<?>) view).setOnItemClickListener(
      new AdapterView.OnItemClickListener() {
        @Override public void onItemClick(
          AdapterView<?> p0,
          android.view.View p1,
          int p2,
          long p3
        ) {
          // The adapter view, row view and row id are dropped; only the position p2 reaches the
          // activity.
          target.onListItemClick(p2);
        }
      });
  }

  @Override public void reset(T target) {
    target.mListView = null;
  }
}
