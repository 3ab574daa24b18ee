/*
 * Shows a CustomDialog each time an ErrorBody is emitted. The dialog is filled with the body's
 * title, text and cta values and hosted by the fragment's child fragment manager.
 */
package app.profile;

import androidx.lifecycle.Observer;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.profile.ProfileFragment;
import com.selrevel.refactor.profile.NoOpAction;
import com.selrevel.utils.CustomDialog;

import app.subscribe.ErrorBody;
import kotlin.jvm.internal.Intrinsics;

public final class ProfileDialogObserver implements Observer<Object> {
    public final ProfileFragment fragment;

    public ProfileDialogObserver(ProfileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onChanged(Object t) {
        Fragment fragment = this.fragment;
        ErrorBody errorBody = (ErrorBody) t;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        // No tag is given and nothing checks for a dialog already showing, so two emissions show
        // two dialogs.
        new CustomDialog(errorBody.getTitle(), errorBody.getText(), errorBody.getCta(), "", NoOpAction.INSTANCE, null).show(fragment.getChildFragmentManager(), null);
    }

}
