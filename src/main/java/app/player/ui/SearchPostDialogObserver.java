/*
 * Observer that shows an error body as a CustomDialog in the fragment's child fragment manager,
 * using the body's title, text and call-to-action. Its callback returns Unit and does nothing
 * else.
 */
package app.player.ui;

import com.selrevel.refactor.selrevel.searchpost.SearchPostFragment;
import com.selrevel.utils.CustomDialog;

import kotlin.jvm.internal.Intrinsics;
import app.subscribe.ErrorBody;

public final class SearchPostDialogObserver implements androidx.lifecycle.Observer {
    public final SearchPostFragment fragment;

    public SearchPostDialogObserver(SearchPostFragment searchPostFragment) {
        this.fragment = searchPostFragment;
    }

    @Override
    public final void onChanged(Object value) {
        SearchPostFragment searchPostFragment = this.fragment;
        // A null emission throws on the first getter below, and no dialog is shown.
        ErrorBody errorBody = (ErrorBody) value;
        Intrinsics.checkNotNullParameter(searchPostFragment, "this$0");
        // The dialog is shown without a tag, so a second emission adds another dialog rather than
        // replacing this one.
        new CustomDialog(errorBody.getTitle(), errorBody.getText(), errorBody.getCta(), "", () -> kotlin.Unit.INSTANCE, null).show(searchPostFragment.getChildFragmentManager(), null);
    }
}
