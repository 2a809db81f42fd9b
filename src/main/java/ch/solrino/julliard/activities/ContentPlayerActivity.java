/*
 * Plays a sequence of audio contents one at a time, starting from the array and index passed in
 * the intent, and shows each one's title and image. A State field mirrors the MediaPlayer's state
 * and guards every call to it: position, duration, seek, play and pause reach the player only
 * after preparation has finished. Changing items runs reset, which sets the asset name, updates
 * the views and re-initialises the player 500 ms later; the player starts by itself once prepared.
 * A timer pushes duration, position and the play/pause icon to the UI once per second. When a
 * track ends, or a skip goes past either end, the screen closes.
 */
package ch.solrino.julliard.activities;

import android.annotation.SuppressLint;
import android.content.res.AssetFileDescriptor;
import android.graphics.drawable.Drawable;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcelable;
import android.support.v4.content.ContextCompat;
import android.util.Log;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import ch.solrino.julliard.R;
import ch.solrino.julliard.models.Content;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ContentPlayerActivity extends BaseActivity implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener, MediaPlayer.OnCompletionListener
{
    public static final String EXTRA_CONTENT_ARRAY = "ch.solrino.julliard.EXTRA_CONTENT_ARRAY";
    public static final String EXTRA_CURRENT_CONTENT_INDEX = "ch.solrino.julliard.EXTRA_CURRENT_CONTENT_INDEX";
    public static final String EXTRA_LANGUAGE = "ch.solrino.julliard.EXTRA_LANGUAGE";
    private static final String TAG = ContentPlayerActivity.class.getName();
    @InjectView(R.id.seekBar)
    SeekBar mSeekBar;
    @InjectView(R.id.titleTextView)
    TextView mTitleTextView;
    @InjectView(R.id.imageView)
    ImageView mImageView;
    @InjectView(R.id.playPauseImageButton)
    ImageButton mPlayPauseImageButton;
    private MediaPlayer mMediaPlayer;
    /**
     * Starts as Retrieving so that the first initMediaPlayer call skips reset() on a player that
     * has never had a data source.
     */
    private State mState = State.Retrieving;
    private Content[] mContents;
    private int mCurrentIndex;
    /**
     * Set by reset and read later by initMediaPlayer when the delayed task runs.
     */
    private String mMusicFileName;
    private String mLanguage;
    private Timer mUpdateSeekbarTimer;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_content_player);
        ButterKnife.inject(this);

        if (getIntent() != null && getIntent().getExtras() != null)
        {
            Parcelable[] contents = getIntent().getParcelableArrayExtra(EXTRA_CONTENT_ARRAY);
            // getParcelableArrayExtra returns Parcelable[], which cannot be cast to Content[], so
            // the elements are copied into a new typed array; arraycopy checks each element's type
            // as it stores it.
            mContents = new Content[contents.length];
            System.arraycopy(contents, 0, mContents, 0, contents.length);

            // Falls back to the first item when the index extra is missing.
            mCurrentIndex = getIntent().getIntExtra(EXTRA_CURRENT_CONTENT_INDEX, 0);
            mLanguage = getIntent().getStringExtra(EXTRA_LANGUAGE);
        }

        afterViews();
    }

    private void afterViews()
    {
        // The player and seek timer must exist before reset, whose delayed task calls
        // initMediaPlayer on mMediaPlayer.
        setupMusicPlayer();
        reset();
    }

    private void updateViews()
    {
        Content content = mContents[mCurrentIndex];
        mTitleTextView.setText(content.title);

        // Loads the full-size image by a name built from the number, for example number 3 gives
        // "hug_03".
        int id = getResources().getIdentifier(String.format("hug_%02d", content.number), "drawable", getPackageName());
        Drawable drawable = ContextCompat.getDrawable(this, id);
        mImageView.setImageDrawable(drawable);
    }

    @SuppressLint("DefaultLocale")
    private void reset()
    {
        // The language and a two-digit padded number form the name: "en" and 3 give
        // "TEX_en_03.mp3", while 123 gives "TEX_en_123.mp3".
        mMusicFileName = String.format("TEX_%s_%02d.mp3", mLanguage, mContents[mCurrentIndex].number);
        updateViews();
        // The views update at once, and the player is re-initialised 500 ms later on the handler
        // of the calling thread, which is the UI thread here.
        new Handler().postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
                initMediaPlayer();
            }
        }, 500);
    }

    @OnClick(R.id.playPauseImageButton)
    void onPlayPauseButtonClick()
    {
        if (isPlaying())
        {
            pause();
        }
        else
        {
            play();
        }

        // Updates the icon at once instead of waiting up to a second for the timer.
        refreshMusicPlayerPlayPauseButtonImage();
    }

    @OnClick(R.id.skipNextImageButton)
    void onSkipNextButtonClick()
    {
        // On the last item, Next closes the player instead of wrapping around.
        if (mCurrentIndex < mContents.length - 1)
        {
            mCurrentIndex++;
            reset();
        }
        else
        {
            finish();
        }
    }

    @OnClick(R.id.skipPreviousImageButton)
    void onSkipPreviousButtonClick()
    {
        // On the first item, Previous closes the player.
        if (mCurrentIndex > 0)
        {
            mCurrentIndex--;
            reset();
        }
        else
        {
            finish();
        }
    }

    private void setupMusicPlayer()
    {
        // Create the MediaPlayer
        mMediaPlayer = new MediaPlayer();
        mMediaPlayer.setOnPreparedListener(this);
        mMediaPlayer.setOnErrorListener(this);
        mMediaPlayer.setOnCompletionListener(this);
        mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
        mSeekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener()
        {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser)
            {
                // Only the user's drags seek; the timer's own setProgress calls report fromUser as
                // false, so they don't trigger a seek every second.
                if (fromUser)
                {
                    seekMusicTo(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar)
            {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar)
            {
            }
        });
        mUpdateSeekbarTimer = new Timer();
        // Runs first at once and then every 1000 ms on the timer's background thread; the view
        // updates are posted to the UI thread because views may only be changed there.
        mUpdateSeekbarTimer.schedule(new TimerTask()
        {
            @Override
            public void run()
            {
                runOnUiThread(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        // The max is set first so the progress is not clamped to an older, smaller
                        // maximum; both read 0 until the player is prepared.
                        mSeekBar.setMax(getDuration());
                        mSeekBar.setProgress(getCurrentPosition());
                        refreshMusicPlayerPlayPauseButtonImage();
                    }
                });
            }
        }, 0, 1000);
    }

    private void initMediaPlayer()
    {
        // A player that already had a data source must be reset before it takes a new one; on the
        // very first load the player is fresh, so this is skipped.
        if (mState != State.Retrieving)
        {
            mMediaPlayer.reset();
            mState = State.Reset;
        }

        try
        {
            // If the asset is missing, openFd throws and the outer catch only logs, leaving the
            // state as it was.
            AssetFileDescriptor afd = getAssets().openFd("raw/" + mMusicFileName);
            try
            {
                // The descriptor points inside the app package, so the start offset and declared
                // length limit playback to just this asset.
                mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(),
                        afd.getDeclaredLength());
            }
            catch (IllegalArgumentException | IllegalStateException | IOException e)
            {
                Log.w(TAG, "Failed to update data source for media player", e);
            }
            try
            {
                // Preparation runs in the background, and onPrepared starts playback when it
                // completes.
                mMediaPlayer.prepareAsync();
            }
            catch (IllegalStateException e)
            {
                Log.w(TAG, "Failed to prepare media player", e);
            }
            mState = State.Preparing;
            try
            {
                // MediaPlayer lets the caller close the descriptor once setDataSource has
                // returned.
                afd.close();
            }
            catch (IOException e)
            {
                Log.d(TAG, "Failed to close asset file descriptor", e);
            }
        }
        catch (IOException e)
        {
            Log.w(TAG, "Failed to find expansion file", e);
        }
    }

    @Override
    public void onPrepared(MediaPlayer player)
    {
        mState = State.Playing;
        // Each prepared track starts playing without a tap.
        player.start();
    }

    @Override
    public boolean onError(MediaPlayer mp, int what, int extra)
    {
        Log.e(TAG, "Media Player Error: what: " + what + ", extra: " + extra);
        // Returning false makes MediaPlayer call onCompletion as well, which finishes the
        // activity.
        return false;
    }

    @Override
    public void onDestroy()
    {
        super.onDestroy();

        if (mMediaPlayer != null)
        {
            mMediaPlayer.release();
        }
        mState = State.Retrieving;
        if (mUpdateSeekbarTimer != null)
        {
            // Stops the seek-bar updates once the activity is destroyed.
            mUpdateSeekbarTimer.cancel();
            mUpdateSeekbarTimer = null;
        }
    }

    @Override
    public void onCompletion(MediaPlayer mp)
    {
        // The end of a track closes the player rather than moving on to the next item.
        finish();
    }

    public void seekMusicTo(int pos)
    {
        // Seeking is allowed only while Playing or Paused, when the player is prepared.
        if (mState.equals(State.Playing) || mState.equals(State.Paused))
            mMediaPlayer.seekTo(pos);
    }

    public int getCurrentPosition()
    {
        // Before preparation finishes there is no valid position, so 0 is reported and the timer
        // shows an empty bar.
        if (mState.equals(State.Preparing) || mState.equals(State.Retrieving) || mState.equals(State.Reset))
            return 0;

        return mMediaPlayer.getCurrentPosition();
    }

    public int getDuration()
    {
        if (mState.equals(State.Preparing) || mState.equals(State.Retrieving) || mState.equals(State.Reset))
            return 0;

        return mMediaPlayer.getDuration();
    }

    public boolean isPlaying()
    {
        return mState.equals(State.Playing);
    }

    public void pause()
    {
        if (mState.equals(State.Playing))
        {
            mMediaPlayer.pause();
            mState = State.Paused;
        }
    }

    public void play()
    {
        // Ignored until the player is prepared; from Paused or Playing it starts playback and
        // marks the state Playing.
        if (mState.equals(State.Preparing) || mState.equals(State.Retrieving) || mState.equals(State.Reset))
            return;

        mMediaPlayer.start();
        mState = State.Playing;
    }

    private void refreshMusicPlayerPlayPauseButtonImage()
    {
        if (isPlaying())
        {
            mPlayPauseImageButton.setImageResource(R.drawable.ic_pause);
        }
        else
        {
            mPlayPauseImageButton.setImageResource(R.drawable.ic_play);
        }
    }

    /**
     * Records which MediaPlayer calls are allowed. It moves Retrieving to Preparing on the first
     * load and Reset to Preparing on later loads. It then goes Preparing to Playing in onPrepared,
     * and the button switches between Playing and Paused.
     */
    enum State
    {
        Retrieving,
        Stopped,
        Preparing,
        Playing,
        Paused,
        Reset
    }
}
