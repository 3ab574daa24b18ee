/*
 * Adapts a Kotlin no-argument function to Runnable so it can be posted to a Handler or a thread;
 * each run calls it once.
 */
package app.audio.pcm;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class InvokeRunnable implements Runnable {
    public final Function0<Unit> action;

    public InvokeRunnable(Function0<Unit> function0) {
        this.action = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        this.action.invoke();
    }
}
