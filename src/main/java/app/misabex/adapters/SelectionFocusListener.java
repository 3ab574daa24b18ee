/*
 * Ties the visibility of the fragment's cancel view to the focus of the view this listener is
 * attached to.
 */
package app.misabex.adapters;

import android.view.View;

import com.selrevel.refactor.misabex.soundclip.selector.TalvodorSelectionFragment;

public final class SelectionFocusListener implements View.OnFocusChangeListener {
    public final TalvodorSelectionFragment fragment;

    public SelectionFocusListener(TalvodorSelectionFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onFocusChange(View view, boolean hasFocus) {
        final TalvodorSelectionFragment fragment = this.fragment;
        // The cancel button is only shown while the field has focus
        View cancelView = fragment.getBinding().cancel;
        // 0 and 8 are View.VISIBLE and View.GONE; GONE also removes the view from layout rather
        // than only hiding it.
        cancelView.setVisibility(hasFocus ? 0 : 8);
    }
}
