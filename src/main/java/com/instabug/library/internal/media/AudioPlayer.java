package com.instabug.library.internal.media;

import android.media.MediaPlayer;

import java.util.HashMap;
import java.util.Map;

/**
 * The chat's voice-message player: one MediaPlayer for the whole message list. The rows register a
 * callback under their file path (a) and the click listeners prepare the file (b_3 is the path
 * prepared, c its player, d_3 the completion listener set once). a(d) starts or pauses playback;
 * b() stops the file that plays and tells its row.
 */
public class AudioPlayer {

    /** What a row asks of the player. */
    public enum d {
        START, PAUSE
    }

    /** A row's callback, keyed by its file path: a() runs when that file stops playing. */
    public abstract static class a {
        public final String filePath;

        public a(String filePath) {
            this.filePath = filePath;
        }

        public abstract void a();
    }

    public final Map<String, a> a = new HashMap<>();
    public String b_3;
    public MediaPlayer c;
    public MediaPlayer.OnCompletionListener d_3;

    /** Starts or pauses the prepared file; nothing happens before a file is prepared. */
    public void a(d action) {
        if (c == null) {
            return;
        }
        if (action == d.START) {
            c.start();
        } else if (c.isPlaying()) {
            c.pause();
        }
    }

    /** The file that played has stopped: its row goes back to its play state. */
    public void b() {
        if (b_3 != null) {
            a row = a.get(b_3);
            if (row != null) {
                row.a();
            }
        }
    }
}
