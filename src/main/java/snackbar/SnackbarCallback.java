package snackbar;

/**
 * An event callback interface.
 *
 */
public interface SnackbarCallback {
    /**
     * This method is invoked when a snackbar should be made visible.
     */
    void show();

    /**
     * Dismisses the snackbar.
     *
     * @param event  the event
     */
    void dismiss(int event);

}
