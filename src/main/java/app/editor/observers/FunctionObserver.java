package app.editor.observers;

import androidx.lifecycle.Observer;

import kotlin.jvm.functions.Function1;

/**
 * Observer that forwards every changed value to a {@link Function1}.
 */
public final class FunctionObserver implements Observer {

    /**
     * Function called with each changed value
     */
    private final Function1 function;

    public FunctionObserver(Function1 function) {
        this.function = function;
    }

    /**
     * Call handler function
     */
    @Override
    public void onChanged(Object value) {
        // Each value is passed to the function as is, null included; whatever the function returns
        // is discarded.
        function.invoke(value);
    }
}
