/*
 * Any click on the attached view asks the activity for camera permission, the same action the
 * retry listener performs; the clicked view itself is ignored.
 */
package app.accountverify.ui;

import android.view.View;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;

public final class AccountVerifyCloseClickListener implements View.OnClickListener {
    public final AccountVerifyActivity activity;

    public AccountVerifyCloseClickListener(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountVerifyActivity activity = this.activity;
        activity.requestCameraPermission();
    }
}
