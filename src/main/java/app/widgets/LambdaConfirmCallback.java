/*
 * Adapts a Kotlin one-argument function to ConfirmCallback; the boolean result is boxed for invoke
 * and the function's return value is discarded.
 */
package app.widgets;

import kotlin.jvm.functions.Function1;

public final class LambdaConfirmCallback implements ConfirmDialog.ConfirmCallback {

    public final Function1 callback;

    public LambdaConfirmCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override
    public void onResult(boolean result) {
        this.callback.invoke(result);
    }
}
