/*
 * Drives the audio player screen through Robolectric with a fake MediaPlayer. setUp installs hooks
 * before any player exists: data sources record the asset's offset, every source gets the shared
 * MediaInfo, and the create listener keeps the newest player's shadow in mPlayer. open reaches the
 * player the way the app does, by clicking a row in the English list and launching the intent that
 * click records, then advances the fake clock. click and idle step the main looper, and
 * assertShowsAndPlays checks the title, picture and audio file for one index. tearDown destroys
 * whichever controller open stored last.
 */
package ch.solrino.julliard.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.SeekBar;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.IOException;
import java.time.Duration;

import ch.solrino.julliard.R;
import ch.solrino.julliard.models.Content;

@RunWith(RobolectricTestRunner.class)
public class ContentPlayerActivityTest
{
    /**
     * Every player in a test shares this info. The 3000 is the duration the seek bar's maximum
     * must match and the time the end-of-track test waits. An error scheduled on it reaches every
     * player opened afterwards.
     */
    private final ShadowMediaPlayer.MediaInfo mMediaInfo = new ShadowMediaPlayer.MediaInfo(3000, 0);
    /**
     * The create listener overwrites this each time a player is made, so after a skip it refers to
     * the newest player.
     */
    private ShadowMediaPlayer mPlayer;
    private ActivityController<ContentPlayerActivity> mController;
    private ContentPlayerActivity mActivity;

    @Before
    public void setUp()
    {
        // The data source names the asset's place in the resource apk, so a test can tell which file was opened.
        DataSource.setFileDescriptorTransform((fd, offset) -> "offset " + offset);
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> mMediaInfo);
        ShadowMediaPlayer.setCreateListener((player, shadow) -> mPlayer = shadow);
    }

    @After
    public void tearDown()
    {
        // Only the latest controller is destroyed here, so tests that open twice destroy the first
        // controller themselves before reopening.
        mController.destroy();
    }

    private void open(int index)
    {
        // The 500 ms default waits past the start delay. The first test shows the player is still
        // IDLE right after opening.
        open(index, 500);
    }

    private void open(int index, long wait)
    {
        // Opening through the list gives the player exactly the extras a row click builds. The
        // index picks both the row and the stop.
        ContentListActivity list = ContentListActivityTest.startList("en");
        ((ListView) list.findViewById(R.id.listView)).performItemClick(null, index, index);
        mController = Robolectric.buildActivity(ContentPlayerActivity.class, shadowOf(list).getNextStartedActivity()).setup();
        mActivity = mController.get();
        idle(wait);
    }

    private void click(int id)
    {
        mActivity.findViewById(id).performClick();
        // Lets ButterKnife's debouncing take the next click.
        idle(0);
    }

    private void idle(long millis)
    {
        // idleFor moves the looper's fake clock forward and runs the tasks that fall due in that
        // span. With 0 it runs only tasks that are already due.
        shadowOf(mActivity.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private void assertShowsAndPlays(int index) throws IOException
    {
        Content content = Content.CONTENT_MAP.get("en")[index];
        assertEquals(content.title, ((TextView) mActivity.findViewById(R.id.titleTextView)).getText().toString());
        int picture = mActivity.getResources().getIdentifier(String.format("hug_%02d", content.number), "drawable", mActivity.getPackageName());
        assertEquals(picture, shadowOf(((ImageView) mActivity.findViewById(R.id.imageView)).getDrawable()).getCreatedFromResId());
        // The expected source is rebuilt from the asset's start offset, in the same form as the
        // transform set in setUp. Stop number 4 looks for raw/TEX_en_04.mp3, so equality shows
        // that this file was the one opened.
        long offset = mActivity.getAssets().openFd(String.format("raw/TEX_en_%02d.mp3", content.number)).getStartOffset();
        assertEquals(DataSource.toDataSource("offset " + offset), mPlayer.getDataSource());
        // The fake player's state and the activity's own isPlaying must agree.
        assertTrue(mPlayer.isReallyPlaying());
        assertTrue(mActivity.isPlaying());
    }

    @Test
    public void opensTheStopAndPlaysItsAudioAfterTheDelay() throws IOException
    {
        // With no wait the player has not started yet. After the 500 ms delay it must show and
        // play stop 3.
        open(3, 0);
        assertEquals(ShadowMediaPlayer.State.IDLE, mPlayer.getState());
        idle(500);
        assertShowsAndPlays(3);
    }

    @Test
    public void playPausePausesResumesAndSwitchesTheImage()
    {
        open(0);
        ImageView button = (ImageView) mActivity.findViewById(R.id.playPauseImageButton);
        click(R.id.playPauseImageButton);
        assertFalse(mPlayer.isReallyPlaying());
        assertEquals(R.drawable.ic_play, shadowOf(button.getDrawable()).getCreatedFromResId());
        click(R.id.playPauseImageButton);
        assertTrue(mPlayer.isReallyPlaying());
        assertEquals(R.drawable.ic_pause, shadowOf(button.getDrawable()).getCreatedFromResId());
    }

    @Test
    public void skipButtonsMoveToTheNeighbourAndCloseAtTheEnds() throws IOException
    {
        // Index 25 is the second-to-last of the 27 stops. One skip reaches stop 26, and the next
        // skip has nowhere to go, so it must finish the screen. The second half does the same at
        // the start, from index 1.
        open(25);
        click(R.id.skipNextImageButton);
        idle(500);
        assertShowsAndPlays(26);
        click(R.id.skipNextImageButton);
        assertTrue(mActivity.isFinishing());
        // Destroyed here because the next open replaces mController, and tearDown would not reach
        // this one.
        mController.destroy();

        open(1);
        click(R.id.skipPreviousImageButton);
        idle(500);
        assertShowsAndPlays(0);
        click(R.id.skipPreviousImageButton);
        assertTrue(mActivity.isFinishing());
    }

    @Test
    public void seekBarFollowsThePlayerAndSeeksOnDrag() throws InterruptedException
    {
        open(0);
        idle(1000);
        // The timer ticks on its own thread each second of real time.
        Thread.sleep(1500);
        // The sleep gives the timer a chance to post its update, and idling then runs it on the
        // main thread.
        idle(0);
        SeekBar seekBar = (SeekBar) mActivity.findViewById(R.id.seekBar);
        assertEquals(3000, seekBar.getMax());
        // At least 1000 because a second of fake time has passed. Equality with the raw position
        // shows the bar copies the player's position rather than counting on its own.
        assertTrue(seekBar.getProgress() >= 1000);
        assertEquals(mPlayer.getCurrentPositionRaw(), seekBar.getProgress());

        // The listener is called directly with fromUser true to stand for a drag, and the player
        // must then seek to 2000.
        shadowOf(seekBar).getOnSeekBarChangeListener().onProgressChanged(seekBar, 2000, true);
        idle(0);
        assertEquals(2000, mPlayer.getCurrentPositionRaw());
    }

    @Test
    public void trackEndOrPlayerErrorClosesTheScreen()
    {
        open(0);
        // Idling for the full 3000 ms track length lets the fake player reach the end.
        idle(3000);
        assertTrue(mActivity.isFinishing());
        mController.destroy();

        // The error is scheduled on the shared info before reopening, so the new player hits it
        // 1000 ms into playback.
        mMediaInfo.scheduleErrorAtOffset(1000, 1, 0);
        open(0);
        idle(1000);
        assertTrue(mActivity.isFinishing());
    }
}
