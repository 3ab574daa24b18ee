/*
 * Switches the share screen from the default message to typing one's own. It hides the
 * default-message group, empties the secondary text input, shows the input and gives it focus. The
 * group's visibility is what ShareUserSendClickListener checks to choose between the typed text
 * and the default message.
 */
package app.share.ui;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import app.anim.ViewAnimations;
import app.databinding.ListScreenBinding;

import com.selrevel.refactor.selrevel.share.ShareContentUserFragment;

import kotlin.jvm.internal.Intrinsics;

public final class ShareUserClearClickListener implements View.OnClickListener {
    public final ShareContentUserFragment fragment;

    @Override
    public final void onClick(View view) {
        ShareContentUserFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        ListScreenBinding listScreenBinding = fragment.binding;
        if (listScreenBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Group group = listScreenBinding.emptyGroup;
        Intrinsics.checkNotNullExpressionValue(group, "binding.gDefaultMessage");
        // Hiding the group is what makes a later send use the typed text instead of the default
        // message.
        ViewAnimations.hide(group);
        ListScreenBinding listScreenBinding2 = fragment.binding;
        if (listScreenBinding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Clearing before showing means the input always starts empty, even if text was typed in
        // it earlier.
        listScreenBinding2.secondaryInput.getText().clear();
        ListScreenBinding listScreenBinding3 = fragment.binding;
        if (listScreenBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        EditText editText = listScreenBinding3.secondaryInput;
        Intrinsics.checkNotNullExpressionValue(editText, "binding.tvNewMessage");
        ViewAnimations.show(editText);
        ListScreenBinding listScreenBinding4 = fragment.binding;
        if (listScreenBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus is requested last, after the input is shown, because a view that is not visible
        // cannot take focus.
        listScreenBinding4.secondaryInput.requestFocus();
    }

    public ShareUserClearClickListener(ShareContentUserFragment shareContentUserFragment) {
        this.fragment = shareContentUserFragment;
    }
}
