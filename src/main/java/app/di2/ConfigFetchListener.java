package app.di2;

import android.util.Log;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

public final class ConfigFetchListener implements OnCompleteListener {

    public static final ConfigFetchListener instance = new ConfigFetchListener();

    @Override
    public final void onComplete(Task task) {
        // Logs only when the task succeeded. Otherwise completion passes with no output.
        if (task.isSuccessful()) {
            Log.d("TAG", "Config params updated: " + task.getResult());
        }
    }
}
