package snackbar;

/**
 * Hides the snackbar of an {@link AttachStateListener}.
 */
public class HideRunnable implements Runnable {
    public final AttachStateListener owner;

    public HideRunnable(final AttachStateListener owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // Calls hide directly, bypassing the posted dismiss and its slide-out animation.
        owner.toast.hide(Snackbar2.DISMISS_EVENT_MANUAL);
    }
}
