package app.editor.listeners;

import kotlin.jvm.functions.Function0;

/**
 * Runnable that calls a {@link Function0}.
 */
public final class InvokeRunnable implements Runnable {

    /**
     * Function called when run
     */
    private final Function0 function;

    public InvokeRunnable(Function0 function) {
        this.function = function;
    }

    /**
     * Call handler function
     */
    @Override
    public void run() {
        // The function's return value is discarded. Any exception it throws propagates to whoever
        // runs this runnable.
        function.invoke();
    }
}
