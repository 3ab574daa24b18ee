/*
 * Click handler that calls onLove1000 on the variant manager on each click. The non-variant play
 * listener calls resumeLove instead.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantPlayClickListener implements View.OnClickListener {
    public final LovesAnimationManagerImpVariant manager;

    public LovesAnimationVariantPlayClickListener(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant) {
        this.manager = lovesAnimationManagerImpVariant;
    }

    @Override
    public final void onClick(View view) {
        this.manager.onLove1000();
    }
}
