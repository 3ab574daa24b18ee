package app.lantaren.listeners;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

/**
 * Wraps a function so it can be posted as a Runnable. Each run invokes the function once.
 */
public final class CallRunnable implements Runnable {
    public final a0.l.a.a call;

    @Override
    public final void run() {
        a0.l.a.a call = this.call;
        int i = LantaRenWithServiceFragment.DEFAULT_INDEX;
        a0.l.b.f.i(call, "$call");
        call.invoke();
    }

    public CallRunnable(a0.l.a.a function0) {
        this.call = function0;
    }
}
