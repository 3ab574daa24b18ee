package app.di2;

import android.util.Log;

public final class ConfigFetchListener implements t.q.a.f.o.e {

    public static final ConfigFetchListener instance = new ConfigFetchListener();

    @Override
    public final void onComplete(t.q.a.f.o.j task) {
        // Logs only when q() is true. Otherwise completion passes with no output.
        if (task.q()) {
            Log.d("TAG", "Config params updated: " + task.m());
        }
    }
}
