/*
 * Shows the rooms screen's titleText view with ViewAnimations while the observed view has focus,
 * and hides it when focus is lost. The binding is captured at construction, so the listener always
 * acts on that binding's views.
 */
package app.ixnenor.rooms;

import android.view.View;
import android.widget.TextView;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import app.anim.ViewAnimations;
import app.databinding.IxneNorRoomBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CancelFocusListener implements View.OnFocusChangeListener {
    public final IxneNorRoomBinding roomBinding;

    public CancelFocusListener(IxneNorRoomBinding ixneNorRoomBinding) {
        this.roomBinding = ixneNorRoomBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean z) {
        IxneNorRoomBinding ixneNorRoomBinding = this.roomBinding;
        Intrinsics.checkNotNullParameter(ixneNorRoomBinding, "$this_with");
        TextView textView = ixneNorRoomBinding.titleText;
        Intrinsics.checkNotNullExpressionValue(textView, "cancel");
        if (z) {
            ViewAnimations.show(textView);
        } else {
            ViewAnimations.hide(textView);
        }
    }
}
