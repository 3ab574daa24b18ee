/*
 * Runs member injection for the verification activity when a context becomes available, casting
 * the activity's generated component to AccountVerifyInjector and passing the activity in. The
 * casts need the component to implement that interface and the activity to be an
 * AccountVerifyActivity, or a ClassCastException is thrown.
 */
package app.accountverify.ui;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import com.selrevel.refactor.accountverify.AccountVerifyActivity;
import com.selrevel.refactor.accountverify.Hilt_AccountVerifyActivity;

public class AccountVerifyContextListener implements OnContextAvailableListener {
    public final Hilt_AccountVerifyActivity hiltActivity;

    public AccountVerifyContextListener(Hilt_AccountVerifyActivity hilt_AccountVerifyActivity) {
        this.hiltActivity = hilt_AccountVerifyActivity;
    }

    @Override
    public void onContextAvailable(Context context) {
        Hilt_AccountVerifyActivity hiltActivity = this.hiltActivity;
        // Inject only once per activity instance
        if (!hiltActivity.injected) {
            hiltActivity.injected = true;
            ((AccountVerifyInjector) hiltActivity.generatedComponent()).inject((AccountVerifyActivity) hiltActivity);
        }
    }
}
