/*
 * Wraps the a0.l.a.a value given at construction as a Runnable; each run passes it to a0.l.b.f.i
 * and then calls its invoke.
 */
package app.lantaren.listeners;


public final class CallRunnable implements Runnable {
    public final a0.l.a.a call;

    @Override
    public final void run() {
        a0.l.a.a call = this.call;
        a0.l.b.f.i(call, "$call");
        call.invoke();
    }

    public CallRunnable(a0.l.a.a function0) {
        this.call = function0;
    }
}
