/*
 * On click, builds ViewPagerStreamViewItemViewModel$postLike$1 for the fragment's view model. It
 * passes that to B0 with r.r.a.j of the view model and b0.a.i2.p.c, then plays the fragment's love
 * animation. The animation starts right after the job is handed over and does not wait for it.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel;
import com.selrevel.refactor.stream.viewmodels.ViewPagerStreamViewItemViewModel$postLike$1;

import java.util.Objects;

public final class LikeClickListener implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onClick(View view) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        ViewPagerStreamViewItemViewModel viewModel = viewPagerStreamViewItemFragment.getViewModel();
        // A null view model throws here, before either the job or the animation starts.
        Objects.requireNonNull(viewModel);
        b0.a.d0_2 viewModelScope = r.r.a.j(viewModel);
        b0.a.a0_2 dispatcher = b0.a.n0.a_4;
        a0.q.t.a.s.n.d1.n.B0(viewModelScope, b0.a.i2.p.c, null, new ViewPagerStreamViewItemViewModel$postLike$1(viewModel, null), 2, null);
        viewPagerStreamViewItemFragment.animateLove();
    }

    public LikeClickListener(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
