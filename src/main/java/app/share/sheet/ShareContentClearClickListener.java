package app.share.sheet;

import a0.l.b.f;

import android.view.View;
import android.widget.EditText;

import androidx.constraintlayout.widget.Group;

import app.anim.ViewAnimations;
import app.databinding.IxneNorBinding;

import com.selrevel.refactor.common.sharecontent.ShareContentModalBottomSheet;

/**
 * Replaces the default message with an empty, focused text field so the user can type their own.
 */
public final class ShareContentClearClickListener implements View.OnClickListener {
    public final ShareContentModalBottomSheet bottomSheet;

    public ShareContentClearClickListener(ShareContentModalBottomSheet shareContentModalBottomSheet) {
        super();
        this.bottomSheet = shareContentModalBottomSheet;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ShareContentModalBottomSheet shareContentModalBottomSheet = this.bottomSheet;
        int i = ShareContentModalBottomSheet.DEFAULT_FLAG;
        f.i(shareContentModalBottomSheet, "this$0");
        // This flag is set before any view is touched, so it stays on even if binding is missing
        // and the click then throws.
        shareContentModalBottomSheet.showNewMessage = true;
        IxneNorBinding ixneNorBinding = shareContentModalBottomSheet.binding;
        if (ixneNorBinding != null) {
            Group group = ixneNorBinding.gDefaultMessage;
            f.h(group, "binding.gDefaultMessage");
            // The send handler checks this group's visibility to choose between typed text and the
            // default message.
            ViewAnimations.hide(group);
            IxneNorBinding ixneNorBinding2 = shareContentModalBottomSheet.binding;
            if (ixneNorBinding2 != null) {
                // The field is cleared before it is shown so no earlier text reappears.
                ixneNorBinding2.tvNewMessage.getText().clear();
                IxneNorBinding ixneNorBinding3 = shareContentModalBottomSheet.binding;
                if (ixneNorBinding3 != null) {
                    EditText editText = ixneNorBinding3.tvNewMessage;
                    f.h(editText, "binding.tvNewMessage");
                    ViewAnimations.show(editText);
                    IxneNorBinding ixneNorBinding4 = shareContentModalBottomSheet.binding;
                    if (ixneNorBinding4 != null) {
                        // Binding is re-read and null-checked at every step. A null binding at any
                        // point ends in throw null.
                        ixneNorBinding4.tvNewMessage.requestFocus();
                    } else {
                        f.p("binding");
                        throw null;
                    }
                } else {
                    f.p("binding");
                    throw null;
                }
            } else {
                f.p("binding");
                throw null;
            }
        } else {
            f.p("binding");
            throw null;
        }
    }
}
