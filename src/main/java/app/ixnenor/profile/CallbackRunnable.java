/*
 * Runnable wrapper that calls a stored Kotlin zero-argument function when run, so a lambda can be
 * posted wherever a Runnable is expected.
 */
package app.ixnenor.profile;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import com.selrevel.refactor.ixnenor.profile.DvProfileFragment;

public final class CallbackRunnable implements Runnable {

    private final Function0 call;

    public CallbackRunnable(final Function0 call) {
        this.call = call;
    }

    @Override
    public final void run() {
        final Function0 call = this.call;
        final int NO_ARG = DvProfileFragment.NO_ARG;
        // A wrapper built with a null function fails here with NullPointerException, before
        // anything is invoked.
        Intrinsics.checkNotNullParameter(call, "$call");
        call.invoke();
    }
}
