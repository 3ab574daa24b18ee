/*
 * Runnable that reports the item at the manager's love index as hidden to the manager's event
 * store, then hides the given view through ViewAnimations.
 */
package app.loves.animation;

import android.view.View;

import app.anim.ViewAnimations;

import com.selrevel.utils.LovesAnimation.LovesAnimationManagerImp;

public final class LovesAnimationHideRunnable implements Runnable {
    public final LovesAnimationManagerImp manager;
    public final View view;

    public LovesAnimationHideRunnable(LovesAnimationManagerImp lovesAnimationManagerImp, View view) {
        this.manager = lovesAnimationManagerImp;
        this.view = view;
    }

    @Override
    public final void run() {
        LovesAnimationManagerImp manager = this.manager;
        View view = this.view;
        // The listener is looked up when the task runs, not when it is built, so the store present
        // at that moment gets the event.
        LovesEventStore listener = manager.getStateListener();
        // The store hears HiddenEvent before ViewAnimations.hide is called. With no listener, the
        // view is still hidden.
        if (listener != null) {
            listener.putEvent(manager.getLoveIndex(), LovesEvent.HiddenEvent.INSTANCE);
        }
        ViewAnimations.hide(view);
    }
}
