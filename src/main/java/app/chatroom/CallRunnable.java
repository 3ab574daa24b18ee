/*
 * Adapts a Kotlin Function0 to Runnable so it can be handed to APIs that take a Runnable; run
 * invokes the function and discards its result.
 */
package app.chatroom;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class CallRunnable implements Runnable {
    public final Function0 call;

    public CallRunnable(Function0 function0) {
        this.call = function0;
    }

    @Override // java.lang.Runnable
    public final void run() {
        Function0 function0 = this.call;
        Intrinsics.checkNotNullParameter(function0, "$call");
        function0.invoke();
    }
}
