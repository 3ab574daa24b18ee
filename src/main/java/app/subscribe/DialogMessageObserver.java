/*
 * Shows a custom dialog for each error body emitted by an observed LiveData. The dialog uses the
 * error body's title, text and call-to-action label, and its action is SetUpViewFinish bound to
 * the activity.
 */
package app.subscribe;

import com.selrevel.refactor.subscriptions.SubscribeToUserActivity;
import com.selrevel.refactor.subscriptions.SetUpViewFinish;
import com.selrevel.utils.CustomDialog;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;

public final class DialogMessageObserver implements Observer {
    public final SubscribeToUserActivity activity;

    public DialogMessageObserver(SubscribeToUserActivity subscribeToUserActivity) {
        this.activity = subscribeToUserActivity;
    }

    @Override public final void onChanged(Object obj) {
        SubscribeToUserActivity subscribeToUserActivity = activity;
        ErrorBody errorBody = (ErrorBody) obj;
        Intrinsics.checkNotNullParameter(subscribeToUserActivity, "this$0");
        String title = errorBody.getTitle();
        String text = errorBody.getText();
        String cta = errorBody.getCta();
        // The dialog is shown through the activity's support fragment manager with no tag, and its
        // fourth label is left empty.
        new CustomDialog(title, text, cta, "", new SetUpViewFinish(subscribeToUserActivity), null).show(subscribeToUserActivity.getSupportFragmentManager(), null);
    }
}
