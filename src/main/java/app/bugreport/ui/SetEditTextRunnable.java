package app.bugreport.ui;

import com.instabug.bug.view.reporting.ReportingFragment;

/**
 * Sets the given text on the email field of the given fragment.
 */
public final class SetEditTextRunnable implements Runnable {

    public final ReportingFragment fragment;
    public final String text;

    public SetEditTextRunnable(ReportingFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Skipped while c_3 is null. A null text is shown as an empty field.
        if (fragment.emailField != null) {
            fragment.emailField.setText(text);
        }
    }

}
