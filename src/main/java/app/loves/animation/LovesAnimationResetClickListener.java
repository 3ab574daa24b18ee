/*
 * Click handler that calls onLove100 on the shared LovesAnimationManagerImp on each click,
 * whatever view was clicked.
 */
package app.loves.animation;

import android.view.View;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

public final class LovesAnimationResetClickListener implements View.OnClickListener {
    public final LovesAnimationManagerImp manager;

    public LovesAnimationResetClickListener(LovesAnimationManagerImp lovesAnimationManagerImp) {
        this.manager = lovesAnimationManagerImp;
    }

    @Override
    public final void onClick(View view) {
        this.manager.onLove100();
    }
}
