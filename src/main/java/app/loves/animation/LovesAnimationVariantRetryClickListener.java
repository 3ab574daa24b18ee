/*
 * Click handler that calls resumeLove on the variant manager on each click. The non-variant retry
 * listener calls onLove1000 instead.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantRetryClickListener implements View.OnClickListener {
    public final LovesAnimationManagerImpVariant manager;

    public LovesAnimationVariantRetryClickListener(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant) {
        this.manager = lovesAnimationManagerImpVariant;
    }

    @Override
    public final void onClick(View view) {
        this.manager.resumeLove();
    }
}
