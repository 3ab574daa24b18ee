package app.invocation.prompt;

/**
 * Runnable that calls I3 on the dialog held by the given animation listener
 */
public class ShowFragmentRunnable implements Runnable {

    /**
     * The animation listener holding the dialog
     */
    public final AnimationListener fragment;

    /**
     * Creates an instance of {@link ShowFragmentRunnable}
     *
     * @param fragment the animation listener holding the dialog
     */
    public ShowFragmentRunnable(AnimationListener fragment) {
        this.fragment = fragment;
    }

    /**
     * Reads dialog from the listener when run, not at construction, so I3 goes to the dialog held
     * at that moment.
     */
    @Override
    public void run() {
        fragment.dialog.I3();
    }


}
