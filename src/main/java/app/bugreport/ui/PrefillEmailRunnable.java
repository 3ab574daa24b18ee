package app.bugreport.ui;

import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.library.Feature;
import com.instabug.library.model.State;

import sdk.core.bug.BugReportManager;
import app.core.FeatureFlags;
import com.instabug.library.user.DeviceInfo;
import threading.BackgroundExecutor;

/**
 * This {@link Runnable} does the following.
 * <ul>
 * <li>Takes the cached email; if there is none, falls back to {@link DeviceInfo#getUserEmail()}
 * while {@link Feature#CRASHES_CUSTOM_IDENTIFIED_EMAIL} is {@link Feature.State#DISABLED}.</li>
 * <li>Prefers the email of the current bug's {@link State} when it is set, and puts the
 * resulting email into the email field.</li>
 * <li>Attaches the {@link ReportFieldWatcher} to the email field.</li>
 * </ul>
 */
public final class PrefillEmailRunnable implements Runnable {


    public final ReportingFragment fragment;

    public PrefillEmailRunnable(ReportingFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void run() {

        //get cached email
        String email = DeviceInfo.getCachedEmail();
        // A cached email that is blank or only whitespace counts as missing.
        if (email == null || email.trim().equals("")) {
            // Falls back to the device user email only while the custom-identified-email feature
            // is disabled; otherwise there is no email.
            if (FeatureFlags.getFeatureState(Feature.CRASHES_CUSTOM_IDENTIFIED_EMAIL) == Feature.State.DISABLED)
                email = DeviceInfo.getUserEmail();
            else
                email = null;
        }
        // Without a live bug the field is left as it is, but the watcher is still attached.
        if (BugReportManager.getInstance().report != null) {
            State state = BugReportManager.getInstance().report.state;
            // A non-empty email on the bug's state overrides the cached or fallback email.
            String userEmail = state != null ? state.userEmail : null;
            if (userEmail != null && !userEmail.isEmpty()) {
                email = userEmail;
            }

            // A null or empty result leaves the field untouched.
            if (email != null && !email.isEmpty()) {
                BackgroundExecutor.runOnMainThread(new SetEditTextRunnable(fragment, email));
            }
        }

        BackgroundExecutor.runOnMainThread(new AddTextWatcherRunnable(fragment));
    }

}
