package app.bugreport.ui;

import android.text.Editable;

import com.instabug.bug.view.reporting.x_2;

import app.media2.AnimatedView;

/**
 * Text watcher that passes the text of the fragment's c_3 field to the fragment's presenter
 * after it changes.
 */
public class ReportFieldWatcher extends AnimatedView {

    public final x_2 fragment;

    /**
     * Creates a new ReportFieldWatcher for the specified fragment.
     *
     * @param fragment The bug reporting fragment
     */
    public ReportFieldWatcher(x_2 fragment) {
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
        if (fragment.c_3 != null) {
            String feedback = fragment.c_3.getText().toString();
            if (fragment.a_4 != null) {
                ((DestinationRadiusProperty) fragment.a_4).onTextChanged(feedback);
            }
        }
    }
}
