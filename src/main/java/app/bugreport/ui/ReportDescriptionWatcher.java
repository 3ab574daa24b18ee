package app.bugreport.ui;

import android.text.Editable;
import android.text.TextWatcher;

import com.instabug.bug.view.reporting.ReportingFragment;

/**
 * TextWatcher for the description field in the bug reporting fragment.
 * Notifies the presenter when the description text changes.
 */
public class ReportDescriptionWatcher implements TextWatcher {

    public final ReportingFragment fragment;

    /**
     * Creates a new ReportDescriptionWatcher for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public ReportDescriptionWatcher(ReportingFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Not used in this implementation.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // Not used
    }

    /**
     * Not used in this implementation.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Not used
    }

    /**
     * Updates the presenter with the new description text after the change is complete.
     *
     * @param s The edited text
     */
    @Override
    public void afterTextChanged(Editable s) {
        // Only afterTextChanged forwards text. The null checks drop edits made before a_4 is set
        // or with a null Editable, and toString passes a String copy rather than the live
        // Editable.
        if (fragment.presenter != null && s != null)
            ((ReportingPresenter) fragment.presenter).onDescriptionChanged(s.toString());
    }
}
