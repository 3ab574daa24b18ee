/*
 * Runnable for the variant manager that reports the item at its current index as hidden to the
 * manager's state store. It then hides the given view through ViewAnimations.
 */
package app.loves.animation;

import android.view.View;

import app.anim.ViewAnimations;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImpVariant;

public final class LovesAnimationVariantHideRunnable implements Runnable {
    public final LovesAnimationManagerImpVariant manager;
    public final View view;

    public LovesAnimationVariantHideRunnable(LovesAnimationManagerImpVariant lovesAnimationManagerImpVariant, View view) {
        this.manager = lovesAnimationManagerImpVariant;
        this.view = view;
    }

    @Override
    public final void run() {
        LovesAnimationManagerImpVariant manager = this.manager;
        View view = this.view;
        // The store is looked up when the task runs, not when it is built.
        LovesEventStore listener = manager.getStateStore();
        // The store hears HiddenEvent before ViewAnimations.hide runs. A missing listener does not
        // stop the view from hiding.
        if (listener != null) {
            listener.putEvent(manager.getCurrentIndex(), LovesEvent.HiddenEvent.INSTANCE);
        }
        ViewAnimations.hide(view);
    }
}
