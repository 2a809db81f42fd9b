/*
 * Binds a list row's views for ContentListArrayAdapter.ViewHolder. It looks up the required title
 * text view and image view inside the row given as source and stores them on the holder; reset
 * sets both to null.
 */
package ch.solrino.julliard.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import ch.solrino.julliard.R;

public class ContentListArrayAdapter$ViewHolder$$ViewInjector<T extends ch.solrino.julliard.activities.ContentListArrayAdapter.ViewHolder> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'titleTextView'");
    target.titleTextView = finder.castView(view, R.id.titleTextView, "field 'titleTextView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'imageView'");
    target.imageView = finder.castView(view, R.id.imageView, "field 'imageView'");
  }

  @Override public void reset(T target) {
    target.titleTextView = null;
    target.imageView = null;
  }
}
