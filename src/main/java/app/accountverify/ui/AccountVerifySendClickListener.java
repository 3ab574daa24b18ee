package app.accountverify.ui;

import a0.q.t.a.s.n.d1.n;

import android.view.View;
import android.widget.Toast;

import com.selrevel.R;
import com.selrevel.refactor.accountverify.AccountVerifyActivity;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel;
import com.selrevel.refactor.accountverify.AccountVerifyViewModel$sendUserVerify$1;

import r.u.f0_2;

/**
 * Checks the form, then shows a progress dialog and starts the verification request.
 */
public final class AccountVerifySendClickListener implements View.OnClickListener {
    public final AccountVerifyActivity activity;

    public AccountVerifySendClickListener(AccountVerifyActivity accountVerifyActivity) {
        this.activity = accountVerifyActivity;
    }

    @Override
    public final void onClick(View view) {
        AccountVerifyActivity activity = this.activity;
        // Every field must be filled in before the request is sent
        if (activity.getViewModel().fullName.length() != 0 && activity.getViewModel().photoPath.length() != 0
                && activity.getViewModel().category.length() != 0 && activity.getViewModel().link.length() != 0) {
            AccountVerifyViewModel model = activity.getViewModel();
            model.showProgress(R.string.loading, "");
            // Each click creates a new result holder. That holder is passed to the request and
            // observed by AccountVerifyResultObserver.
            f0_2 result = new f0_2<>();
            n.B0(r.r.a.j(model), null, null, new AccountVerifyViewModel$sendUserVerify$1(model, result, null), 3, null);
            result.f(activity, new AccountVerifyResultObserver(activity));
        } else {
            // Any empty field shows the generic error toast instead. Here 1 is Toast.LENGTH_LONG.
            String string = activity.getResources().getString(R.string.text_error);
            Toast.makeText(activity, string, 1).show();
        }
    }
}
