/*
 * A click on the attached view asks the activity for camera permission again; it acts just like
 * the close listener and ignores which view was clicked.
 */
package app.accountverify.ui;

import android.view.View;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;

public final class AccountVerifyRetryClickListener implements View.OnClickListener {
    public final AccountVerifyActivity activity;

    public AccountVerifyRetryClickListener(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountVerifyActivity activity = this.activity;
        activity.requestCameraPermission();
    }
}
