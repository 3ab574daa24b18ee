/*
 * Reacts to the verification response that the send listener observes. A Success closes the
 * activity, and any other response, null included, shows the generic error toast and leaves the
 * screen open for another try.
 */
package app.accountverify.ui;

import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.datasource.api.data.profile.UserVerifyResponse;
import com.selrevel.refactor.accountverify.AccountVerifyActivity;

import androidx.lifecycle.Observer;

public final class AccountVerifyResultObserver implements Observer {
    public final AccountVerifyActivity activity;

    public AccountVerifyResultObserver(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onChanged(Object value) {
        AccountVerifyActivity activity = this.activity;
        UserVerifyResponse response = (UserVerifyResponse) value;
        if (!(response instanceof UserVerifyResponse.Success)) {
            // The message is read from resources, so it follows the device locale.
            String string = activity.getResources().getString(R.string.text_error);
            Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
        } else {
            activity.finish();
        }
    }
}
