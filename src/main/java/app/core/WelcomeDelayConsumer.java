/*
 * RxJava consumer that, for each emitted event, puts a main-looper Handler on the owning
 * SdkContext and posts a StateChangeRunnable for that event to run 1000 ms later.
 */
package app.core;

import android.os.Handler;
import android.os.Looper;

import app.capture.util.TypedValue2;
import com.instabug.library.ui.onboarding.WelcomeMessage;

import io.reactivex.functions.Consumer;

/**
 * Used to delay the processing of an emitted event
 */
public class WelcomeDelayConsumer implements Consumer {

    public final WelcomeMessage.State state;
    public final SdkContext owner;

    public WelcomeDelayConsumer(SdkContext context, WelcomeMessage.State state) {
        owner = context;
        this.state = state;
    }

    @Override
    public void accept(Object o) throws Exception {
        TypedValue2 typedValue2 = (TypedValue2) o;
        // Both branches yield the main looper, so the delayed work always runs on the main thread.
        Looper looper = (Looper.myLooper() != Looper.getMainLooper()) ? Looper.getMainLooper() : Looper.myLooper();
        if (looper != null) {
            owner.handler = new Handler(looper);
            owner.handler.postDelayed(new StateChangeRunnable(this, typedValue2), 1000);
        }
    }
}
