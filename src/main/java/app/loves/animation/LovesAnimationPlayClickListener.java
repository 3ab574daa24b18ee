/*
 * Click handler that calls resumeLove on the shared LovesAnimationManagerImp on each click; the
 * clicked view itself is never used.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

public final class LovesAnimationPlayClickListener implements View.OnClickListener {
    public final LovesAnimationManagerImp manager;

    public LovesAnimationPlayClickListener(LovesAnimationManagerImp lovesAnimationManagerImp) {
        this.manager = lovesAnimationManagerImp;
    }

    @Override
    public final void onClick(View view) {
        this.manager.resumeLove();
    }
}
