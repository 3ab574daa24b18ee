/*
 * Click handler that calls onLove500 on the variant manager on each click. The non-variant reset
 * listener calls onLove100 instead.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantResetClickListener implements View.OnClickListener {
    public final LovesAnimationManagerImpVariant manager;

    public LovesAnimationVariantResetClickListener(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant) {
        this.manager = lovesAnimationManagerImpVariant;
    }

    @Override
    public final void onClick(View view) {
        this.manager.onLove500();
    }
}
