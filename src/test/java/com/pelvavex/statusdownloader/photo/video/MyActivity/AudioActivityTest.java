/*
 * Tests of AudioActivity, the player for a list of audio paths passed in FILES_LIST with a
 * starting POSITION and optional flags. Each test registers the files' durations with
 * ShadowMediaPlayer so they can be prepared. The tests move with next and previous, play a track
 * to its end, save the current track, and delete a downloaded one. Three of the tests pause, stop
 * and destroy the activity at the end, which releases its player.
 */
package com.pelvavex.statusdownloader.photo.video.MyActivity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.widget.TextView;

import com.pelvavex.statusdownloader.photo.video.R;

import app.click.MediaPaths;
import app.status.Device;
import prefs.EmotiLoader;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboCursor;
import org.robolectric.shadows.ShadowContentResolver;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

@RunWith(RobolectricTestRunner.class)
public class AudioActivityTest {
    @Test
    public void playsMovesToTheNextFileAndSavesIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // Two old audio statuses, opened from page 1 as OldStatusesFragment.openAudioPlayer does.
        File folder = new File(context.getFilesDir(), "Statues");
        ArrayList<String> paths = new ArrayList<>();
        for (String name : new String[] {"one.opus", "two.opus"}) {
            File file = new File(folder, name);
            Device.write(file, name.getBytes());
            // 65000 ms with no preparation delay; 65000 ms is 65 s, which the duration view shows
            // as "1:05".
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(65000, 0));
            paths.add(file.getAbsolutePath());
        }
        Intent intent = new Intent(context, AudioActivity.class).putStringArrayListExtra("FILES_LIST", paths)
                .putExtra("IS_URI", false).putExtra("POSITION", 0).putExtra("IS_OLDER", true).putExtra("IS_FROM_DOWNLOAD", false);
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();
        AudioActivity player = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertTrue(player.mediaPlayer.isPlaying());
        assertEquals("one.opus", ((TextView) player.findViewById(R.id.textView_audio_video_name)).getText().toString());
        assertEquals("1:05", ((TextView) player.findViewById(R.id.audio_total_duration)).getText().toString());

        // Next moves to the second path, switches the player's data source to it and keeps
        // playing.
        player.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("two.opus", ((TextView) player.findViewById(R.id.textView_audio_video_name)).getText().toString());
        assertEquals(DataSource.toDataSource(context, Uri.fromFile(new File(paths.get(1)))), shadowOf(player.mediaPlayer).getDataSource());
        assertTrue(player.mediaPlayer.isPlaying());

        // Saves the current track, two.opus, into Download/Status Saver; the single file there
        // holds that track's bytes.
        player.findViewById(R.id.downloadImage).performClick();
        File downloads = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Status Saver");
        // The save reports itself with a toast, so this waits for any toast before checking its
        // text.
        Device.idleUntil(() -> ShadowToast.getLatestToast() != null);
        assertEquals(context.getString(R.string.download_success), ShadowToast.getTextOfLatestToast());
        List<File> saved = List.of(downloads.listFiles());
        assertEquals(1, saved.size());
        assertArrayEquals("two.opus".getBytes(), Files.readAllBytes(saved.get(0).toPath()));
        controller.pause().stop().destroy();
    }

    @Test
    public void previousAndNextStopAtTheEndsAndAFinishedTrackStartsOver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File one = new File(context.getFilesDir(), "one.opus");
        File two = new File(context.getFilesDir(), "two.opus");
        ArrayList<String> paths = new ArrayList<>();
        for (File file : new File[] {one, two}) {
            file.createNewFile();
            // Each track lasts 3000 ms, short enough to play to its end below.
            ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(context, Uri.fromFile(file)), new ShadowMediaPlayer.MediaInfo(3000, 0));
            paths.add(file.getAbsolutePath());
        }
        // Starts at position 1, the last of the two tracks.
        Intent intent = new Intent(context, AudioActivity.class).putStringArrayListExtra("FILES_LIST", paths).putExtra("POSITION", 1);
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();
        AudioActivity player = controller.get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        // Next on the last track stays on it.
        player.findViewById(R.id.next).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(DataSource.toDataSource(context, Uri.fromFile(two)), shadowOf(player.mediaPlayer).getDataSource());

        player.findViewById(R.id.previous).performClick();
        // From position 1, the first previous goes to 0 and the second stays there.
        player.findViewById(R.id.previous).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertEquals(DataSource.toDataSource(context, Uri.fromFile(one)), shadowOf(player.mediaPlayer).getDataSource());

        // The track plays to its end and pauses; play then starts it over.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
        assertEquals(false, player.mediaPlayer.isPlaying());
        player.findViewById(R.id.play).performClick();
        assertEquals(ShadowMediaPlayer.State.STARTED, shadowOf(player.mediaPlayer).getState());
        // No pending seek and the replay flag cleared, so play restarted the track from the
        // beginning.
        assertEquals(0, shadowOf(player.mediaPlayer).getPendingSeek());
        assertEquals(false, AudioActivity.replay);
        controller.pause().stop().destroy();
    }

    @Test
    public void savingWithMediaAccessLeavesAWritableSaveFolderAsItIs() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.READ_MEDIA_IMAGES",
                "android.permission.READ_MEDIA_VIDEO", "android.permission.READ_MEDIA_AUDIO", "android.permission.READ_MEDIA_VISUAL_USER_SELECTED");
        // Lets FileProvider read the storage roots afresh, since static state carries over between
        // tests.
        Device.freshFileProvider();
        // The user chose Download/Mine as the save folder; it holds a saved picture.
        File chosen = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "Mine");
        Device.write(new File(chosen, "a.jpg"), new byte[] {1});
        // MediaPaths.currentPath holds the folder the app saves into.
        MediaPaths.currentPath = chosen.getPath();
        // A track inside the messenger's statuses folder, the kind of file that is saved.
        File song = new File(Device.messengerFolders(), "song.opus");
        Device.write(song, new byte[] {1});
        Intent intent = new Intent(context, AudioActivity.class).putStringArrayListExtra("FILES_LIST", new ArrayList<>(List.of(song.getPath())));
        ActivityController<AudioActivity> controller = Robolectric.buildActivity(AudioActivity.class, intent).setup();

        controller.get().findViewById(R.id.downloadImage).performClick();
        // The chosen folder is kept as the save path after saving.
        assertEquals(chosen.getPath(), MediaPaths.currentPath);
        // The picture already in the chosen folder was not moved into Pictures/Status Saver.
        assertEquals(false, new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "Status Saver/a.jpg").exists());
        // The move to Pictures ran once and is not run again.
        assertTrue(EmotiLoader.preferences.getBoolean("TRANSFER", false));
        controller.pause().stop().destroy();
    }

    @Test
    public void deleteClosesTheMediaStoreRowsItLooksUp() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        File song = new File(context.getFilesDir(), "song.mp3");
        song.createNewFile();
        // The media store answers the song's lookup with its row.
        RoboCursor rows = new RoboCursor();
        rows.setColumnNames(List.of("_id"));
        rows.setResults(new Object[][] {{"7"}});
        ShadowContentResolver.registerProviderInternal(MediaStore.AUTHORITY, null);
        // Any query on the external files URI returns these rows, which lets the test check
        // afterwards that the cursor was closed.
        shadowOf(context.getContentResolver()).setCursor(MediaStore.Files.getContentUri("external"), rows);
        Intent intent = new Intent(context, AudioActivity.class).putStringArrayListExtra("FILES_LIST", new ArrayList<>(List.of(song.getPath())))
                .putExtra("IS_FROM_DOWNLOAD", true);
        Robolectric.buildActivity(AudioActivity.class, intent).setup().get().findViewById(R.id.downloadedImage).performClick();
        // The cursor the delete looked up must be closed by the time the click returns.
        assertTrue(rows.isClosed());
    }
}
