/*
 * Starts a sound clip search when the keyboard's search action fires in the fragment's text field.
 */
package app.misabex.adapters;

import android.view.KeyEvent;
import android.widget.TextView;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

import kotlin.jvm.internal.Intrinsics;

public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final TalvodorSelectionFragment fragment;

    public SearchEditorActionListener(TalvodorSelectionFragment talvodorSelectionFragment) {
        this.fragment = talvodorSelectionFragment;
    }

    @Override // android.widget.TextView.OnEditorActionListener
    public final boolean onEditorAction(TextView v, int i, KeyEvent keyEvent) {
        TalvodorSelectionFragment this$0 = this.fragment;
        int i2 = TalvodorSelectionFragment.defaultCode;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // 3 is EditorInfo.IME_ACTION_SEARCH; returning false for other actions lets the platform
        // handle them.
        if (i != 3) {
            return false;
        }
        // After the query runs, the keyboard is hidden and focus cleared; returning true marks the
        // action as consumed.
        this$0.searchSoundclips(v.getText().toString());
        this$0.hideKeyboard();
        this$0.getBinding().searchInput.clearFocus();
        return true;
    }
}
