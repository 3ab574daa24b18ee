/*
 * Dialog button listener that deletes one comment. On click it builds
 * ViewPagerStreamViewItemViewModel$deleteComment$1 for the stored comment id over the fragment's
 * view model. It passes that to B0 along with r.r.a.j of the view model. Which button was pressed
 * and which dialog it belongs to are ignored.
 */
package app.stream.listeners2;

import android.content.DialogInterface;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel$deleteComment$1;

import java.util.Objects;

public final class DeleteCommentClickListener implements DialogInterface.OnClickListener {
    /**
     * Id of the comment to delete, fixed when the listener is created.
     */
    public final int $commentId;
    public final int $index;
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i2 = this.$commentId;
        int i3 = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        ViewPagerStreamViewItemViewModel viewModel = viewPagerStreamViewItemFragment.getViewModel();
        // A null view model throws NullPointerException here, before any job is built.
        Objects.requireNonNull(viewModel);
        b0.a.d0_2 viewModelScope = r.r.a.j(viewModel);
        b0.a.a0_2 dispatcher = b0.a.n0.a_4;
        a0.q.t.a.s.n.d1.n.B0(viewModelScope, b0.a.i2.p.c, null, new ViewPagerStreamViewItemViewModel$deleteComment$1(viewModel, i2, null), 2, null);
    }

    /**
     * Argument order matters: the first int is the comment id and the second is the position.
     */
    public DeleteCommentClickListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment, int i, int i2) {
        this.fragment = viewPagerStreamViewItemFragment;
        this.$commentId = i;
        this.$index = i2;
    }
}
