/*
 * The share-content sheet's clear button marks that a new message is wanted, hides the empty-state
 * group, empties the search input, shows the input and gives it focus. Each step reads the sheet's
 * binding again. A null binding at any step throws UninitializedPropertyAccessException naming
 * binding, and the steps already done stay applied.
 */
package app.share.sheet;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import app.anim.ViewAnimations;
import app.databinding.IxneNorBinding;

import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet;

public final class ShareContentClearClickListener implements View.OnClickListener {
    public final ShareContentModalBottomSheet bottomSheet;

    public ShareContentClearClickListener(ShareContentModalBottomSheet shareContentModalBottomSheet) {
        super();
        this.bottomSheet = shareContentModalBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShareContentModalBottomSheet shareContentModalBottomSheet = this.bottomSheet;
        Intrinsics.checkNotNullParameter(shareContentModalBottomSheet, "this$0");
        // The flag is set before any binding check, so it changes even when the click then throws
        // for a missing binding.
        shareContentModalBottomSheet.setShowNewMessage(true);
        IxneNorBinding ixneNorBinding = shareContentModalBottomSheet.binding;
        if (ixneNorBinding != null) {
            Group group = ixneNorBinding.emptyGroup;
            Intrinsics.checkNotNullExpressionValue(group, "binding.emptyGroup");
            // The send listener chooses the message from emptyGroup's visibility, so this hide
            // changes what a later send uses.
            ViewAnimations.hide(group);
            IxneNorBinding ixneNorBinding2 = shareContentModalBottomSheet.binding;
            if (ixneNorBinding2 != null) {
                // Clearing comes before showing, so the input appears empty.
                ixneNorBinding2.searchInput.getText().clear();
                IxneNorBinding ixneNorBinding3 = shareContentModalBottomSheet.binding;
                if (ixneNorBinding3 != null) {
                    EditText editText = ixneNorBinding3.searchInput;
                    Intrinsics.checkNotNullExpressionValue(editText, "binding.searchInput");
                    ViewAnimations.show(editText);
                    IxneNorBinding ixneNorBinding4 = shareContentModalBottomSheet.binding;
                    if (ixneNorBinding4 != null) {
                        // Focus is requested only after the show call, as the last step.
                        ixneNorBinding4.searchInput.requestFocus();
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
