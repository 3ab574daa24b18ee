/*
 * Long-click handler that passes every long press to the manager's onLongClick, whichever view was
 * pressed.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

public final class LovesAnimationLongClickListener implements View.OnLongClickListener {
    public final LovesAnimationManagerImp manager;

    public LovesAnimationLongClickListener(LovesAnimationManagerImp lovesAnimationManagerImp) {
        this.manager = lovesAnimationManagerImp;
    }

    @Override
    public final boolean onLongClick(View view) {
        this.manager.onLongClick();
        // Returning true consumes the press, so Android fires no ordinary click for the same
        // gesture.
        return true;
    }
}
