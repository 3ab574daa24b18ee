package camp.list.listeners;

import android.widget.ImageView;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;

import androidx.lifecycle.Observer;

import app.databinding.CampsListBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVisibilityObserver implements Observer {
    public final CampsFragment fragment;

    public ImageVisibilityObserver(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override
    public final void onChanged(Object obj) {
        CampsFragment campsFragment = this.fragment;
        // Unboxed below, so a null value fails instead of picking a state.
        Boolean bool = (Boolean) obj;
        int i = CampsFragment.INITIAL_VALUE;
        Intrinsics.i(campsFragment, "this$0");
        CampsListBinding campsListBinding = campsFragment.binding;
        if (campsListBinding != null) {
            ImageView imageView = campsListBinding.emptyIcon;
            Intrinsics.h(bool, "it");
            // The two views are always opposite: true hides the icon (8 is GONE) and shows the
            // subtitle, false does the reverse.
            imageView.setVisibility(bool.booleanValue() ? 8 : 0);
            CampsListBinding campsListBinding2 = campsFragment.binding;
            if (campsListBinding2 != null) {
                campsListBinding2.subtitle.setVisibility(bool.booleanValue() ? 0 : 8);
            } else {
                // The binding is read again for the second view. A null binding at either read
                // throws.
                Intrinsics.p("binding");
                throw null;
            }
        } else {
            Intrinsics.p("binding");
            throw null;
        }
    }
}
