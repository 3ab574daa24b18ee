/*
 * Click handler that calls onLove100 on the variant manager on each click. The non-variant toggle
 * listener calls onLove500 instead.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantToggleClickListener implements View.OnClickListener {
    public final LovesAnimationManagerImpVariant manager;

    public LovesAnimationVariantToggleClickListener(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant) {
        this.manager = lovesAnimationManagerImpVariant;
    }

    @Override
    public final void onClick(View view) {
        this.manager.onLove100();
    }
}
