package app.bugreport.ui;

import com.instabug.bug.view.reporting.x_2;

/**
 * Adds a {@link ReportFieldWatcher} to the email field of the given fragment.
 */
public final class AddTextWatcherRunnable implements Runnable {

    public final x_2 fragment;

    public AddTextWatcherRunnable(x_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This does nothing while c_3 is null. Each run adds one more watcher, so it should run
        // only once per field.
        if (fragment.c_3 != null) {
            fragment.c_3.addTextChangedListener(new ReportFieldWatcher(fragment));
        }
    }
}
