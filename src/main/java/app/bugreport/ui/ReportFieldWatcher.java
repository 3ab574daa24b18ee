package app.bugreport.ui;

import android.text.Editable;

import com.instabug.bug.view.reporting.ReportingFragment;

import com.google.android.material.internal.TextWatcherAdapter;

/**
 * Text watcher that passes the text of the fragment's c_3 field to the fragment's presenter
 * after it changes.
 */
public class ReportFieldWatcher extends TextWatcherAdapter {

    public final ReportingFragment fragment;

    /**
     * Creates a new ReportFieldWatcher for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public ReportFieldWatcher(ReportingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Passes the new text to the presenter after the change is complete.
     *
     * @param s The edited text
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Reads c_3 rather than the Editable passed in; unlike the subject watcher, it does not
        // require the fragment to have an activity.
        if (fragment.emailField != null) {
            String feedback = fragment.emailField.getText().toString();
            if (fragment.presenter != null) {
                ((ReportingPresenter) fragment.presenter).onTextChanged(feedback);
            }
        }
    }
}
