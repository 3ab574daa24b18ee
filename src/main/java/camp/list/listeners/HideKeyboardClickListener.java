/*
 * Handles a tap that leaves search mode. It hides the soft keyboard for whichever view holds
 * focus, drops focus from the search field, empties that field, and reloads camps with all three
 * flags true. Each step after the keyboard reads the fragment's binding field and throws
 * UninitializedPropertyAccessException if it is null.
 */
package camp.list.listeners;

import android.content.Context;
import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrevel.refactor.ixnenor.camp.list.CampsFragment;
import com.selrevel.refactor.ixnenor.camp.list.CampsViewModel;

import com.selrevel.databinding.FragmentCampsBinding;

import kotlin.jvm.internal.Intrinsics;

public final class HideKeyboardClickListener implements View.OnClickListener {
    public final CampsFragment fragment;

    public HideKeyboardClickListener(CampsFragment campsFragment) {
        this.fragment = campsFragment;
    }

    @Override
    public final void onClick(View view) {
        CampsFragment campsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(campsFragment, "this$0");
        // The service is used only when it really is an InputMethodManager. Otherwise the keyboard
        // step is skipped and the rest of the method still runs.
        Object systemService = campsFragment.requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        InputMethodManager inputMethodManager = null;
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        }
        if (inputMethodManager != null) {
            // The window token comes from the activity's currently focused view. With no focused
            // view, or a view without a token, nothing is hidden.
            View currentFocus = campsFragment.requireActivity().getCurrentFocus();
            if (currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                if (windowToken != null) {
                    Intrinsics.checkNotNullExpressionValue(windowToken, "windowToken");
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
        FragmentCampsBinding campsListBinding = campsFragment.binding;
        if (campsListBinding != null) {
            // Focus is cleared only when the search field holds it, but the text is cleared and
            // camps are reloaded either way.
            if (campsListBinding.search.hasFocus()) {
                FragmentCampsBinding campsListBinding2 = campsFragment.binding;
                if (campsListBinding2 != null) {
                    campsListBinding2.search.clearFocus();
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            }
            FragmentCampsBinding campsListBinding3 = campsFragment.binding;
            if (campsListBinding3 != null) {
                // The editable is emptied in place, then the same getCamps(true, true, true) call
                // used by the clear-search button runs.
                campsListBinding3.search.getText().clear();
                campsFragment.getViewModel().getCamps(true, true, true);
                return;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
