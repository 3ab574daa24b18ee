/*
 * Plays the fragment's loveAnimationManager on each click.
 */
package app.stream.listeners2;

import android.view.View;

import app.loves.animation.LoveAnimationManager;
import com.selrevel.refactor.stream.fragments.ViewPagerStreamViewItemFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Starts the love animation on click.
 */
public final class ViewPagerLoveClickListener implements View.OnClickListener {

    public final ViewPagerStreamViewItemFragment fragment;

    public ViewPagerLoveClickListener(ViewPagerStreamViewItemFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        LoveAnimationManager loveAnimationManager = fragment.loveAnimationManager;
        if (loveAnimationManager == null) {
            // An unset manager raises Kotlin's UninitializedPropertyAccessException naming the
            // property. The throw null after it is never reached and only ends the branch for
            // Java's flow analysis.
            Intrinsics.throwUninitializedPropertyAccessException("loveAnimationManager");
            throw null;
        }
        loveAnimationManager.play();
    }
}
