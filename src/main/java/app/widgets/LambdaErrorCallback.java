/*
 * Adapts a Kotlin one-argument function to ErrorCallback, boxing the boolean result for invoke and
 * ignoring what the function returns.
 */
package app.widgets;

import kotlin.jvm.functions.Function1;

public final class LambdaErrorCallback implements ErrorDialog.ErrorCallback {

    public final Function1 callback;

    public LambdaErrorCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onResult(boolean result) {
        this.callback.invoke(result);
    }
}
