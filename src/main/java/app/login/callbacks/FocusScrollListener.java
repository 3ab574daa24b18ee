package app.login.callbacks;

import android.view.View;

import com.selrevel.refactor.selrevel.login.LoginActivity;

/**
 * Listener for input focus changes. Hides error messages when a field gains focus.
 */
public final class FocusScrollListener implements View.OnFocusChangeListener {

    public final LoginActivity activity;

    public FocusScrollListener(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        LoginActivity activity = this.activity;
        // Losing focus does nothing. Errors are hidden only when a field gains focus.
        if (hasFocus) {
            activity.hideErrorViews();
        }
    }
}
