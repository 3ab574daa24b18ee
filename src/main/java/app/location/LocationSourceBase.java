/*
 * On subscription, builds a client for the given API requests, connects it, and hands the work to
 * the subclass's fetchLocation once the connection callback arrives. LocationListener is the
 * bridge: it is registered for connection events and connection failures and holds the built
 * client. It turns a suspension or a failure into an IllegalStateException on the emitter.
 * Disposing the emitter runs an action that calls the client's e(), so the client lives as long as
 * the subscription.
 */
package app.location;

import android.content.Context;
import android.os.Bundle;

import com.google.android.gms.common.ConnectionResult;

import io.reactivex.rxjava3.disposables.ActionDisposable;
import io.reactivex.rxjava3.disposables.ReferenceDisposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;
import io.reactivex.rxjava3.internal.operators.observable.ObservableCreate;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;

public abstract class LocationSourceBase<T> implements x.e.d0.b.e<T> {

    public final Context context;

    public final List<t.q.a.f.e.g.a<? extends Object>> requests;

    @SafeVarargs
    public LocationSourceBase(Context context, t.q.a.f.e.g.a<? extends Object>... requests) {
        super();

        this.context = context;

        // The array becomes a fixed-size list; a call with no requests gives an empty list, and no
        // API is added to the builder.
        this.requests = Arrays.asList(requests);
    }

    @Override
    public void a(x.e.d0.b.d<T> emitter) throws Exception {
        LocationListener listener = new LocationListener(context, emitter);

        t.q.a.f.e.g.d.a builder = new t.q.a.f.e.g.d.a(context);

        for (t.q.a.f.e.g.a<? extends Object> request : requests) {
            builder.a(request);
        }

        t.q.a.f.c.a.m(listener, "Listener must not be null");
        builder.l.add(listener);
        t.q.a.f.c.a.m(listener, "Listener must not be null");
        builder.m.add(listener);

        // The client is stored on the listener before d() runs, so l() can pass it to
        // fetchLocation.
        t.q.a.f.e.g.d client = listener.locationClient = builder.b();

        try {
            client.d();
        } catch (Throwable e) {
            // An exception from d() is reported only while emitter.a() is false, and the
            // disconnect action is installed afterward either way.
            if (!emitter.a()) {
                emitter.c(e);
            }
        }

        x.e.d0.d.a disconnect = new x.e.d0.d.a() {

            @Override
            public void run() throws Exception {
                client.e();
            }

        };
        ReferenceDisposable<x.e.d0.d.a> disposable = new ActionDisposable(disconnect);

        // Install the disposable on the emitter and dispose the one it replaces
        AtomicReference reference = (ObservableCreate.CreateEmitter) emitter;
        x.e.d0.c.b current;
        do {
            current = (x.e.d0.c.b) reference.get();
            // If the emitter was already disposed, the new disposable is disposed at once, which
            // calls client.e(), and nothing is installed.
            if (current == DisposableHelper.DISPOSED) {
                disposable.dispose();
                return;
            }
        } while (!reference.compareAndSet(current, disposable));
        // current is null when no disposable was set before; otherwise it is the one just
        // replaced.
        if (current != null) {
            current.dispose();
        }
    }

    public abstract void fetchLocation(Context context, t.q.a.f.e.g.d client, x.e.d0.b.d<? super T> emitter);

    public class LocationListener implements t.q.a.f.e.g.d.b, t.q.a.f.e.g.d.c {

        public final Context context;
        public final x.e.d0.b.d<? super T> emitter;

        public t.q.a.f.e.g.d locationClient;

        public LocationListener(Context context, x.e.d0.b.d<? super T> emitter) {
            super();

            this.context = context;
            this.emitter = emitter;
        }

        @Override
        // ConnectionCallbacks
        public void l(Bundle bundle) {
            try {
                // Any throw from fetchLocation, including the cast in CurrentLocationSource, goes
                // through c unless emitter.a() is true.
                LocationSourceBase.this.fetchLocation(context, locationClient, emitter);
            } catch (Throwable e) {
                if (!emitter.a()) {
                    emitter.c(e);
                }
            }
        }

        @Override
        // ConnectionCallbacks
        public void o(int cause) {
            // A suspension is reported as an IllegalStateException with no message, and the cause
            // code is not passed on.
            if (!emitter.a()) {
                emitter.c(new IllegalStateException());
            }
        }

        @Override
        // OnConnectionFailedListener
        public void r(ConnectionResult result) {
            if (!emitter.a()) {
                emitter.c(new IllegalStateException("Error connecting to GoogleApiClient"));
            }
        }

    }

}
