/*
 * Checks MusicService with Robolectric's ShadowMediaPlayer, which plays no audio: each test
 * registers a length and a preparation delay for a URL, binds the service, and moves playback by
 * advancing the main looper's clock. The listener set in bind records prepared, completed and
 * error events in a list that the assertions compare as text.
 */
package cc.velnomex.kymeditation.services;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** Lesson audio: the bound MusicService plays a source, reports its length, pauses, resumes and finishes once. */
@RunWith(RobolectricTestRunner.class)
public class MusicServiceTest {
    /**
     * JUnit makes a new instance for each test, so the list starts empty in each.
     */
    private final List<String> events = new ArrayList<>();

    private MusicService bind() {
        MusicService created = Robolectric.buildService(MusicService.class).create().get();
        // The service under test is the one the binder returns, as a client bound to it would get.
        MusicService service = ((MusicService.IServiceBinder) created.onBind(new Intent())).getMusicService();
        service.setOnMediaPlayerListener(new MusicService.OnMediaPlayerListener() {
            @Override public void onPrepared(long duration) { events.add("prepared " + duration); }
            @Override public void onCompletion() { events.add("completed"); }
            @Override public void onBufferingUpdate(int percent) { }
            @Override public void onError() { events.add("error"); }
        });
        return service;
    }

    private static DataSource source(String url) {
        // addMediaInfo is keyed by this DataSource, so it must be built from the same URL the
        // service plays.
        return DataSource.toDataSource(RuntimeEnvironment.getApplication(), Uri.parse(url));
    }

    @Test
    public void playsPausesResumesAndReportsOneCompletion() {
        String url = "http://localhost/lesson.mp3";
        // 60 000 ms long, ready 10 ms after preparation starts.
        ShadowMediaPlayer.addMediaInfo(source(url), new ShadowMediaPlayer.MediaInfo(60_000, 10));
        MusicService service = bind();

        service.play(url);
        assertFalse(service.isPrepared());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        assertEquals("[prepared 60000]", events.toString());
        assertTrue(service.isPlaying());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(20));
        service.pause();
        assertFalse(service.isPlaying());
        // Twenty seconds of looper time puts the position at 20 000 ms, give or take 100.
        assertEquals(20_000, service.getCurrPosition(), 100);

        service.resume();
        // Forty seconds remain after the resume, so 45 seconds runs past the end and completion
        // must be reported exactly once.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(45));
        assertFalse(service.isPlaying());
        assertEquals("[prepared 60000, completed]", events.toString());
    }

    @Test
    public void aStopAskedForWhilePreparingKeepsTheSourceFromStarting() {
        String url = "http://localhost/other.mp3";
        ShadowMediaPlayer.addMediaInfo(source(url), new ShadowMediaPlayer.MediaInfo(30_000, 100));
        MusicService service = bind();

        service.play(url);
        service.setShouldStop(true);
        // 200 ms passes the 100 ms preparation delay, yet the stop asked for earlier must keep the
        // source from playing, from counting as prepared and from reporting any event.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));

        assertFalse(service.isPlaying());
        assertFalse(service.isPrepared());
        assertTrue(events.isEmpty());
    }
}
