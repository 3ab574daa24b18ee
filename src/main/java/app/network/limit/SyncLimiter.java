package app.network.limit;

import android.content.Context;
import android.content.SharedPreferences;

import app.core.ContextProvider2;
import app.media2.CoreUtils;

/**
 * The server's rate limit on one kind of report (HTTP 429 with Retry-After): until the stored
 * time passes, reports of that kind are held back.
 */
public final class SyncLimiter {
    private final String feature;

    public SyncLimiter(String feature) {
        this.feature = feature;
    }

    private SharedPreferences prefs() {
        Context context = ContextProvider2.getContext();
        return context == null ? null : context.getSharedPreferences("instabug_rate_limits", Context.MODE_PRIVATE);
    }

    /** Whether the item must wait for the limit to pass. */
    public boolean isLimited(Object item) {
        SharedPreferences prefs = prefs();
        long until = prefs == null ? 0L : prefs.getLong(feature + "_limited_until", 0L);
        boolean limited = System.currentTimeMillis() < until;
        if (limited) {
            CoreUtils.logDebug("IBG-Core", "Rate limited: " + feature + " report " + item + " waits until " + until);
        }
        return limited;
    }

    /** The server asked to wait this many seconds from now. */
    public void setLimitedFor(int seconds) {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().putLong(feature + "_limited_until", System.currentTimeMillis() + seconds * 1000L).apply();
        }
    }

    public void reset() {
        SharedPreferences prefs = prefs();
        if (prefs != null) {
            prefs.edit().remove(feature + "_limited_until").apply();
        }
    }
}
