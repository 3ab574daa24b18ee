/*
 * Opens LoginActivity from the welcome screen with "go_to_login" set to true.
 */
package app.welcome.listeners;

import android.content.Intent;
import android.view.View;

import com.selrevel.refactor.selrevel.login.LoginActivity;
import com.selrevel.refactor.welcome.WelcomeActivity;

import kotlin.jvm.internal.Intrinsics;

public final class WelcomeLoginClickListener implements View.OnClickListener {
    public final WelcomeActivity activity;

    public WelcomeLoginClickListener(WelcomeActivity activity) {
        this.activity = activity;
    }

    @Override  // android.view.View$OnClickListener
    public final void onClick(View view) {
        WelcomeActivity welcomeActivity = this.activity;
        Intrinsics.checkNotNullParameter(welcomeActivity, "this$0");
        Intrinsics.checkNotNullParameter(welcomeActivity, "context");
        Intent intent = new Intent(welcomeActivity, LoginActivity.class);
        // This extra is the only difference from the signup listener, which sends false;
        // LoginActivity reads it to choose its mode.
        intent.putExtra("go_to_login", true);
        welcomeActivity.startActivity(intent);
    }
}
