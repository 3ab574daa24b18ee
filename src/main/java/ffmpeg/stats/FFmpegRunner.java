/*
 * Passes an argument array with 0L to the mobile-ffmpeg Config class and returns its integer
 * result unchanged; SUCCESS holds 0 for comparison.
 */
package ffmpeg.stats;

import com.arthenica.mobileffmpeg.Config;

import java.util.concurrent.atomic.AtomicLong;

public class FFmpegRunner {
    public static final int SUCCESS = 0;

    static {
        new AtomicLong(3000L);
    }

    public static int execute(String[] args) {
        return Config.a(0L, args);
    }

}
