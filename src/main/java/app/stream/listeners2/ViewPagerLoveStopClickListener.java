/*
 * Stops the fragment's loveAnimationManager on each click.
 */
package app.stream.listeners2;

import android.view.View;

import app.loves.animation.LoveAnimationManager;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Stops the love animation on click.
 */
public final class ViewPagerLoveStopClickListener implements View.OnClickListener {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerLoveStopClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoveAnimationManager loveAnimationManager = fragment.loveAnimationManager;
        if (loveAnimationManager == null) {
            // If loveAnimationManager was never set, this call throws
            // UninitializedPropertyAccessException, so stop() is never called on null. The throw
            // null only closes the branch for Java's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
        loveAnimationManager.stop();
    }
}
