/*
 * Shows the cancel text while the watched view has focus and hides it when focus leaves, using the
 * ViewAnimations show and hide calls.
 */
package camp.list.listeners;

import android.view.View;
import android.widget.TextView;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;

import app.anim.ViewAnimations;
import com.selrevel.databinding.FragmentCampsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class CancelFocusChangeListener implements View.OnFocusChangeListener {
    public final FragmentCampsBinding binding;

    public CancelFocusChangeListener(FragmentCampsBinding campsListBinding) {
        this.binding = campsListBinding;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        FragmentCampsBinding campsListBinding = this.binding;
        Intrinsics.checkNotNullParameter(campsListBinding, "$this_with");
        TextView textView = campsListBinding.cancel;
        Intrinsics.checkNotNullExpressionValue(textView, "cancel");
        // The view argument is ignored and only hasFocus decides, so the same listener works for
        // any view it is attached to.
        if (hasFocus) {
            ViewAnimations.show(textView);
        } else {
            ViewAnimations.hide(textView);
        }
    }
}
