/*
 * Handles editor actions on the comment input of a stream page. Only action id 6
 * (EditorInfo.IME_ACTION_DONE in Android) is consumed. It makes sure the input can hold focus,
 * hides the keyboard, and starts a send through the view model when the comment text is non-empty.
 * It then clears and unfocuses the input. Other action ids return false, so the caller's default
 * handling still applies.
 */
package app.stream.listeners2;

import android.app.Activity;
import android.view.KeyEvent;
import android.widget.TextView;

import androidx.lifecycle.LiveData;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel$sendComment$1;

import app.databinding.ViewPagerStreamViewItemBinding;

public final class CommentEditorActionListener implements TextView.OnEditorActionListener {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final boolean onEditorAction(TextView textView, int i, KeyEvent keyEvent) {
        boolean z;
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i2 = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        if (i == 6) {
            z = true;
            Activity activity = viewPagerStreamViewItemFragment.getActivity();
            // Focus goes to the comment field only when there is no activity or no focused view in
            // it, so the keyboard hiding and the later clearFocus have a view to act on.
            if ((activity == null ? null : activity.getCurrentFocus()) == null) {
                ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding = viewPagerStreamViewItemFragment.binding;
                if (viewPagerStreamViewItemBinding != null) {
                    viewPagerStreamViewItemBinding.sectionOne.sectionTwo.requestFocus();
                } else {
                    // Without a binding the method ends in a throw, so this listener must only
                    // fire while the view is bound.
                    a0.l.b.f.p("binding");
                    throw null;
                }
            }
            viewPagerStreamViewItemFragment.hideKeyboard();
            ViewPagerStreamViewItemViewModel viewModel = viewPagerStreamViewItemFragment.getViewModel();
            LiveData commentText = viewModel.commentText;
            String str = commentText != null ? (String) commentText.d() : null;
            // Null LiveData, a null value or "" sends nothing, but the field is still cleared
            // below.
            if (!(str == null || str.length() == 0)) {
                b0.a.d0_2 viewModelScope = r.r.a.j(viewModel);
                b0.a.a0_2 dispatcher = b0.a.n0.a_4;
                // The send job is built from the view model alone, not from this text, and is
                // handed over before the field is cleared.
                a0.q.t.a.s.n.d1.n.B0(viewModelScope, b0.a.i2.p.c, null, new ViewPagerStreamViewItemViewModel$sendComment$1(viewModel, null), 2, null);
            }
            ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding2 = viewPagerStreamViewItemFragment.binding;
            if (viewPagerStreamViewItemBinding2 != null) {
                // Clearing the text and then dropping focus resets the input for the next comment.
                viewPagerStreamViewItemBinding2.sectionOne.sectionTwo.getText().clear();
                ViewPagerStreamViewItemBinding viewPagerStreamViewItemBinding3 = viewPagerStreamViewItemFragment.binding;
                if (viewPagerStreamViewItemBinding3 != null) {
                    viewPagerStreamViewItemBinding3.sectionOne.sectionTwo.clearFocus();
                } else {
                    a0.l.b.f.p("binding");
                    throw null;
                }
            } else {
                a0.l.b.f.p("binding");
                throw null;
            }
        } else {
            z = false;
        }
        // true tells the editor that the Done action was consumed here.
        return z;
    }

    public CommentEditorActionListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
