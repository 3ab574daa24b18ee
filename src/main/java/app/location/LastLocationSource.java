/*
 * Concrete source of Location values; its nested FailureListener passes a task exception to the
 * emitter.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import t.q.a.f.o.f;

public class LastLocationSource extends CurrentLocationSource<Location> {

    public LastLocationSource(Context context) {
        super(context);
    }

    public static class FailureListener<T> implements f {

        public final x.e.d0.b.d<? super T> emitter;

        public FailureListener(x.e.d0.b.d<? super T> emitter) {
            super();

            this.emitter = emitter;
        }

        @Override
        // OnFailureListener
        public void a(Exception e) {
            // While emitter.a() is true nothing is forwarded; otherwise the exception goes to c
            // and b is called after it.
            if (emitter.a()) {
                return;
            }

            emitter.c(e);
            emitter.b();
        }

    }

}
