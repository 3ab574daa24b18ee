/*
 * Checks the auto-cut music list adapter on rows built directly from onCreateViewHolder and
 * onBindViewHolder. Each test submits a list and waits for the commit before binding. Full binds
 * fill the track name and artist and wire the cover tap to the adapter's callback. Partial binds
 * with diff payloads toggle only the views that the payload marks as changed.
 */
package app.autocut.dialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.core.app.ApplicationProvider;

import app.editor.export.autocut.AutoCutTrack;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The editor's auto-cut music list (EditorOverlayView hosts it): a row per track, its play and download state. */
@RunWith(RobolectricTestRunner.class)
public class AutoCutMusicAdapterTest {

    /**
     * Each track gets a name "Song <id>" and an artist "Artist <id>", both of which the first test
     * reads back, plus a fixed 10_000 duration.
     */
    private static AutoCutTrackWithState track(String id, AutoCutDownloadState state, boolean playing) {
        return new AutoCutTrackWithState(state, playing,
                new AutoCutTrack(id, "Song " + id, "", "Artist " + id, "https://t/" + id + ".mp3", "https://t/" + id + ".jpg", 10_000L));
    }

    /**
     * submitList diffs off the main thread and posts the commit callback back to it, so this idles
     * the main looper and sleeps 5 ms per round for at most 500 rounds (about 2.5 s) until the
     * callback fires.
     */
    private static void submit(AutoCutMusicAdapter adapter, List<AutoCutTrackWithState> items) {
        boolean[] committed = {false};
        adapter.submitList(items, () -> committed[0] = true);
        for (int i = 0; i < 500 && !committed[0]; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(5);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        // Fails the test if the list never committed, instead of binding against a stale list.
        assertEquals(true, committed[0]);
    }

    @Test
    public void aTapOnTheCoverHandsThatRowsTrackToTheEditor() {
        List<AutoCutTrackWithState> picked = new ArrayList<>();
        // The callback is a Kotlin function type, so from Java it must return Unit.INSTANCE.
        AutoCutMusicAdapter adapter = new AutoCutMusicAdapter(track -> {
            picked.add(track);
            return Unit.INSTANCE;
        });
        AutoCutTrackWithState second = track("2", AutoCutDownloadState.IdleState.INSTANCE, true);
        submit(adapter, Arrays.asList(track("1", AutoCutDownloadState.IdleState.INSTANCE, false), second));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(ApplicationProvider.getApplicationContext()), 0);

        // Binds position 1, the second track, into a holder created for view type 0.
        adapter.onBindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.trackCover).performClick();

        // The cover tap hands over exactly the bound row's track object, once.
        assertEquals(Collections.singletonList(second), picked);
        assertEquals("Song 2", ((TextView) holder.itemView.findViewById(R.id.trackName)).getText().toString());
        assertEquals("Artist 2", ((TextView) holder.itemView.findViewById(R.id.artistName)).getText().toString());
    }

    @Test
    public void aDownloadStateChangeRebindsOnlyTheDownloadViews() {
        AutoCutMusicAdapter adapter = new AutoCutMusicAdapter(track -> Unit.INSTANCE);
        AutoCutTrackWithState idle = track("1", AutoCutDownloadState.IdleState.INSTANCE, false);
        AutoCutTrackWithState downloading = track("1", AutoCutDownloadState.DownloadingState.INSTANCE, false);
        AutoCutTrackWithState accepted = track("1", AutoCutDownloadState.AcceptedState.INSTANCE, false);
        submit(adapter, Collections.singletonList(idle));
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(ApplicationProvider.getApplicationContext()), 0);
        adapter.onBindViewHolder(holder, 0);
        // These three views are read once and checked after each rebind, because a partial bind
        // reuses the same holder.
        View progress = holder.itemView.findViewById(R.id.trackProgress);
        View playStop = holder.itemView.findViewById(R.id.playStopView);
        View accept = holder.itemView.findViewById(R.id.trackAccept);

        // The diff flags only the download state; two such payloads pending for the row rebind it through the
        // payload path.
        Object payload = new AutoCutMusicAdapter.AutoCutMusicDiffCallback().getChangePayload(idle, downloading);
        // The payload is a two-element list; here the second flag marks the download-state change
        // from idle to downloading.
        assertEquals(Arrays.asList(false, true), payload);
        submit(adapter, Collections.singletonList(downloading));
        adapter.onBindViewHolder(holder, 0, new ArrayList<>(Arrays.asList(payload, payload)));
        // While downloading, the progress takes the place of the play button.
        assertEquals(View.VISIBLE, progress.getVisibility());
        assertEquals(View.GONE, playStop.getVisibility());
        assertEquals(View.GONE, accept.getVisibility());

        submit(adapter, Collections.singletonList(accepted));
        // Passes fresh lists equal to the diff's payload shape, for the change to the accepted
        // state.
        adapter.onBindViewHolder(holder, 0, new ArrayList<>(Arrays.asList(Arrays.asList(false, true), Arrays.asList(false, true))));
        assertEquals(View.GONE, progress.getVisibility());
        assertEquals(View.VISIBLE, playStop.getVisibility());
        assertEquals(View.VISIBLE, accept.getVisibility());

        // A play-state-only payload leaves the download views as they are.
        submit(adapter, Collections.singletonList(idle));
        // The flags are reversed here; the list's row is back to idle, yet accept stays visible.
        adapter.onBindViewHolder(holder, 0, new ArrayList<>(Arrays.asList(Arrays.asList(true, false), Arrays.asList(true, false))));
        assertEquals(View.VISIBLE, accept.getVisibility());
    }
}
