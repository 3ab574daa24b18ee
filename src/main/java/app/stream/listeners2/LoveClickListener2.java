/*
 * On click, plays the fragment's LoveAnimationManager and sends nothing through the view model.
 * loveAnimationManager must be set before clicks arrive; if it is null, the click ends in a throw.
 */
package app.stream.listeners2;

import android.view.View;

import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import app.loves.animation.LoveAnimationManager;

public final class LoveClickListener2 implements View.OnClickListener {
    public final ViewPagerStreamViewItemFragment fragment;

    @Override
    public final void onClick(View view) {
        ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment = this.fragment;
        int i = ViewPagerStreamViewItemFragment.$r8$clinit;
        a0.l.b.f.i(viewPagerStreamViewItemFragment, "this$0");
        LoveAnimationManager loveAnimationManager = viewPagerStreamViewItemFragment.loveAnimationManager;
        if (loveAnimationManager != null) {
            loveAnimationManager.play();
        } else {
            a0.l.b.f.p("loveAnimationManager");
            throw null;
        }
    }

    public LoveClickListener2(ViewPagerStreamViewItemFragment viewPagerStreamViewItemFragment) {
        this.fragment = viewPagerStreamViewItemFragment;
    }
}
