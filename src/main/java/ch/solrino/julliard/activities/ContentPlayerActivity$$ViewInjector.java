/*
 * Binds the player screen. It finds the seek bar, title, image and play/pause button and stores
 * them on the target. It also attaches debouncing click listeners to the play/pause, skip-next and
 * skip-previous buttons, which call the matching activity methods. Every view is required. reset
 * clears only the four stored fields.
 */
package ch.solrino.julliard.activities;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import ch.solrino.julliard.R;

public class ContentPlayerActivity$$ViewInjector<T extends ch.solrino.julliard.activities.ContentPlayerActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.seekBar, "field 'mSeekBar'");
    target.mSeekBar = finder.castView(view, R.id.seekBar, "field 'mSeekBar'");
    view = finder.findRequiredView(source, R.id.titleTextView, "field 'mTitleTextView'");
    target.mTitleTextView = finder.castView(view, R.id.titleTextView, "field 'mTitleTextView'");
    view = finder.findRequiredView(source, R.id.imageView, "field 'mImageView'");
    target.mImageView = finder.castView(view, R.id.imageView, "field 'mImageView'");
    view = finder.findRequiredView(source, R.id.playPauseImageButton, "field 'mPlayPauseImageButton' and method 'onPlayPauseButtonClick'");
    target.mPlayPauseImageButton = finder.castView(view, R.id.playPauseImageButton, "field 'mPlayPauseImageButton'");
    // The debouncing listener drops rapid repeated clicks, so a double tap does not toggle
    // play/pause twice.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onPlayPauseButtonClick();
        }
      });
    // The skip buttons are wired only to methods, so the view variable is reused and no field is
    // set for them.
    view = finder.findRequiredView(source, R.id.skipNextImageButton, "method 'onSkipNextButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSkipNextButtonClick();
        }
      });
    view = finder.findRequiredView(source, R.id.skipPreviousImageButton, "method 'onSkipPreviousButtonClick'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.onSkipPreviousButtonClick();
        }
      });
  }

  /**
   * The click listeners stay on the views; only the activity's field references are dropped.
   */
  @Override public void reset(T target) {
    target.mSeekBar = null;
    target.mTitleTextView = null;
    target.mImageView = null;
    target.mPlayPauseImageButton = null;
  }
}
