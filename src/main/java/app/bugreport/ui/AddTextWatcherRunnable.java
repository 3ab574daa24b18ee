package app.bugreport.ui;

import com.instabug.bug.view.reporting.ReportingFragment;

/**
 * Adds a {@link ReportFieldWatcher} to the email field of the given fragment.
 */
public final class AddTextWatcherRunnable implements Runnable {

    public final ReportingFragment fragment;

    public AddTextWatcherRunnable(ReportingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        // This does nothing while c_3 is null. Each run adds one more watcher, so it should run
        // only once per field.
        if (fragment.emailField != null) {
            fragment.emailField.addTextChangedListener(new ReportFieldWatcher(fragment));
        }
    }
}
