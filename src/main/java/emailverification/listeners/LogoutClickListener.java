/*
 * Handles the logout control of the email verification screen. A user who is already verified just
 * closes the screen. Anyone else has the token store and saved login data cleared and is sent to
 * the login screen in a fresh task.
 */
package emailverification.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.emailverification.EmailVerificationActivity;
import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.ui.base.ApplicationState;

import app.network.prefs.TokenStore;

import kotlin.jvm.internal.Intrinsics;

public final class LogoutClickListener implements View.OnClickListener {
    public final EmailVerificationActivity activity;

    public LogoutClickListener(EmailVerificationActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public final void onClick(View view) {
        EmailVerificationActivity emailVerificationActivity = this.activity;
        Intrinsics.checkNotNullParameter(emailVerificationActivity, "this$0");
        // areEqual against TRUE treats a null verified value the same as false, so an unknown
        // state takes the logout path.
        if (Intrinsics.areEqual((Object) emailVerificationActivity.getViewModel().getVerified().getValue(), (Object) Boolean.TRUE)) {
            emailVerificationActivity.finish();
            return;
        }
        TokenStore tokenStore = emailVerificationActivity.getTracker();
        if (tokenStore != null) {
            tokenStore.clear();
            // Both the token store and the login data are cleared before the login activity is
            // started.
            ApplicationState.getInstance().getPreferences().clearLoginData();
            Intrinsics.checkNotNullParameter(emailVerificationActivity, "context");
            Intent intent = new Intent(emailVerificationActivity, LoginActivity.class);
            // CLEAR_TASK combined with NEW_TASK removes every activity in the existing task, so
            // back cannot return to this screen.
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            emailVerificationActivity.startActivity(intent);
            return;
        }
        // Reached when getTracker() returns null. The helper throws, so nothing is cleared in that
        // case.
        Intrinsics.throwUninitializedPropertyAccessException("tokenAuthHandler");
        throw null;
    }
}
