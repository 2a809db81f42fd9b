/*
 * Wires the start screen: the French button, the English button and the map image each get a
 * debouncing click listener. These call onFrenchButtonClick, onEnglishButtonClick or onMapClick on
 * the target. Each view is required, so inject fails if one is missing from the layout. No views
 * are stored, which is why reset has nothing to clear.
 */
package ch.solrino.julliard.activities;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.solrino.julliard.R;

public class MainActivity$$ViewInjector<T extends ch.solrino.julliard.activities.MainActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The view variable is reused for each lookup because only the listener is kept, not the view.
    view = finder.findRequiredView(source, R.id.frenchButton, "method 'onFrenchButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onFrenchButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.englishButton, "method 'onEnglishButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onEnglishButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.mapImageView, "method 'onMapClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onMapClick();
        }
      });
  }

  @Override public void reset(T target) {
  }
}
