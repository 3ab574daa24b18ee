/*
 * Clears the rooms search when tapped. It hides the soft keyboard from the window of the focused
 * view, drops focus from searchInput, empties its text and asks the view model for a new search.
 * Each binding read throws if the fragment's binding is unset. The keyboard step is skipped
 * without error when there is no InputMethodManager, no focused view or no window token.
 */
package app.ixnenor.rooms;

import android.os.IBinder;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.selrevel.refactor.ixnenor.listroom.RoomsFragment;

import app.databinding.IxneNorRoomBinding;

import kotlin.jvm.internal.Intrinsics;

public final class ClearSearchClickListener implements View.OnClickListener {
    public final RoomsFragment fragment;

    public ClearSearchClickListener(RoomsFragment roomsFragment) {
        this.fragment = roomsFragment;
    }

    @Override
    public final void onClick(View view) {
        RoomsFragment roomsFragment = this.fragment;
        Intrinsics.checkNotNullParameter(roomsFragment, "this$0");
        // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
        Object systemService = roomsFragment.requireActivity().getSystemService("input_method");
        InputMethodManager inputMethodManager;
        // instanceof is also false for null, so a missing service leaves inputMethodManager null
        // and the keyboard step is skipped.
        if (systemService instanceof InputMethodManager) {
            inputMethodManager = (InputMethodManager) systemService;
        } else {
            inputMethodManager = null;
        }
        if (inputMethodManager != null) {
            View currentFocus = roomsFragment.requireActivity().getCurrentFocus();
            if (currentFocus != null) {
                IBinder windowToken = currentFocus.getWindowToken();
                if (windowToken != null) {
                    Intrinsics.checkNotNullExpressionValue(windowToken, "windowToken");
                    inputMethodManager.hideSoftInputFromWindow(windowToken, 0);
                }
            }
        }
        IxneNorRoomBinding ixneNorRoomBinding = roomsFragment.binding;
        if (ixneNorRoomBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Focus is cleared only when searchInput holds it, and always before the text is emptied
        // and the search runs.
        if (ixneNorRoomBinding.searchInput.hasFocus()) {
            IxneNorRoomBinding ixneNorRoomBinding2 = roomsFragment.binding;
            if (ixneNorRoomBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ixneNorRoomBinding2.searchInput.clearFocus();
        }
        IxneNorRoomBinding ixneNorRoomBinding3 = roomsFragment.binding;
        if (ixneNorRoomBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // clear() empties the existing Editable in place, so search(true) then runs on an empty
        // query.
        ixneNorRoomBinding3.searchInput.getText().clear();
        roomsFragment.getViewModel().search(true);
    }
}
