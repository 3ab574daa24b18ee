package app.bugreport.ui;

import android.text.Editable;

import com.instabug.bug.view.reporting.ReportingFragment;

import com.google.android.material.internal.TextWatcherAdapter;

/**
 * Text watcher that passes the text of the fragment's d_3 field to the given property
 * after it changes.
 */
public class ReportSubjectWatcher extends TextWatcherAdapter {
    public final ReportingFragment fragment;
    public final ReportingPresenter property;

    /**
     * Creates a new ReportSubjectWatcher for the specified fragment and property.
     *
     * @param fragment The bug reporting fragment
     * @param property The property to notify of text changes
     */
    public ReportSubjectWatcher(ReportingFragment fragment, ReportingPresenter property) {
        this.fragment = fragment;
        this.property = property;
    }

    /**
     * Passes the new text to the property after the change is complete.
     *
     * @param s The edited text
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Nothing is forwarded while detached from the activity or before the property or d_3
        // exists.
        if (fragment.getActivity() == null || property == null || fragment.titleField == null) {
            return;
        }

        // Reads d_3 directly rather than the Editable passed in.
        property.onSubjectChanged(fragment.titleField.getText().toString());
    }
}
