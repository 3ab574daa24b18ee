/*
 * Keeps the search close icon and the createCamp view in step with a boolean LiveData telling
 * whether the search text is empty.
 */
package camp.list.listeners;

import android.view.View;
import android.widget.ImageView;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;

import androidx.lifecycle.Observer;

import com.selrevel.databinding.FragmentCampsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ImageVisibilityObserver implements Observer {
    public final CampsFragment fragment;

    public ImageVisibilityObserver(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        CampsFragment campsFragment = this.fragment;
        // A null value fails the expression check below with an exception instead of being read as
        // false.
        Boolean isSearchEmpty = (Boolean) value;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        FragmentCampsBinding campsListBinding = campsFragment.binding;
        if (campsListBinding != null) {
            ImageView imageView = campsListBinding.searchClose;
            Intrinsics.checkNotNullExpressionValue(isSearchEmpty, "it");
            // The two views are always opposite: true hides the icon and shows the
            // subtitle, false does the reverse.
            imageView.setVisibility(isSearchEmpty.booleanValue() ? View.GONE : View.VISIBLE);
            // The binding is read again for the second view, and a null read throws like the first
            // one.
            FragmentCampsBinding campsListBinding2 = campsFragment.binding;
            if (campsListBinding2 != null) {
                // The second view set here is createCamp. For example, true makes searchClose GONE
                // and createCamp VISIBLE, while false does the reverse, so this observer never
                // leaves both visible.
                campsListBinding2.createCamp.setVisibility(isSearchEmpty.booleanValue() ? View.VISIBLE : View.GONE);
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
