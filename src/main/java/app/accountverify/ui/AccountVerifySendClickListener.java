/*
 * Checks the verification form held in the view model and, when it is complete, starts the
 * request. It shows a loading state, hands a fresh LiveData to sendUserVerify and observes it with
 * AccountVerifyResultObserver for the activity's lifecycle. Each getter is called on every click,
 * so none may return null or length() throws.
 */
package app.accountverify.ui;


import android.view.View;
import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.refactor.accountverify.AccountVerifyActivity;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel;

import androidx.lifecycle.MutableLiveData;

import com.selrevel.datasource.api.data.profile.UserVerifyResponse;

public final class AccountVerifySendClickListener implements View.OnClickListener {
    public final AccountVerifyActivity activity;

    public AccountVerifySendClickListener(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountVerifyActivity activity = this.activity;
        // Every field must be filled in before the request is sent
        if (activity.getViewModel().getFullName().length() != 0 && activity.getViewModel().getMediaPath().length() != 0
                && activity.getViewModel().getDocumentType().length() != 0 && activity.getViewModel().getDocumentNumber().length() != 0) {
            AccountVerifyViewModel model = activity.getViewModel();
            model.showLoading(R.string.loading, "");
            // A new LiveData on each click means each tap registers its own observer, so repeated
            // taps each get their own result callback.
            MutableLiveData<UserVerifyResponse> result = new MutableLiveData<>();
            model.sendUserVerify(result);
            result.observe(activity, new AccountVerifyResultObserver(activity));
        } else {
            // Any empty field shows the generic error toast instead.
            String string = activity.getResources().getString(R.string.text_error);
            Toast.makeText(activity, string, Toast.LENGTH_LONG).show();
        }
    }
}
