package snackbar;

/**
 * Simple sub-callback.
 *
 */
public interface ActionCallback {
    /**
     * This method is invoked when an action is clicked.
     */
    void onAction();
}
