package app.bugreport.ui;

import com.instabug.bug.view.reporting.x_2;

/**
 * Sets the given text on the email field of the given fragment.
 */
public final class SetEditTextRunnable implements Runnable {

    public final x_2 fragment;
    public final String text;

    public SetEditTextRunnable(x_2 fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public final void run() {
        // Skipped while c_3 is null. A null text is shown as an empty field.
        if (fragment.c_3 != null) {
            fragment.c_3.setText(text);
        }
    }

}
