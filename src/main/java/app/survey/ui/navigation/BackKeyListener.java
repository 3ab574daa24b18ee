/*
 * Consumes every back-key event delivered to the view, both press and release, and lets all other
 * keys pass through unhandled.
 */
package app.survey.ui.navigation;

import android.view.KeyEvent;
import android.view.View;

public class BackKeyListener implements View.OnKeyListener {

    @Override
    public boolean onKey(View v, int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            return true;
        }

        return false;
    }
}
