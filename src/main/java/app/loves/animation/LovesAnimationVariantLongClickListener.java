/*
 * Long-click handler that passes each long press to the variant manager's onLongClick, whichever
 * view was pressed.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantLongClickListener implements View.OnLongClickListener {
    public final LovesAnimationManagerImpVariant manager;

    public LovesAnimationVariantLongClickListener(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant) {
        this.manager = lovesAnimationManagerImpVariant;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.manager.onLongClick();
        // Returning true consumes the press, so no ordinary click follows the same gesture.
        return true;
    }
}
