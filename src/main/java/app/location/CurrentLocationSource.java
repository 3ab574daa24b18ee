/*
 * Reads one location after the base source connects. fetchLocation builds a new t.q.a.f.i.a from
 * the context and takes the task from its c(). It then attaches a LocationSuccessListener and a
 * LastLocationSource.FailureListener, both bound to the emitter.
 */
package app.location;

import android.content.Context;
import android.location.Location;

import com.google.android.gms.location.LocationServices;

import t.q.a.f.o.j;
import t.q.a.f.o.l;

public abstract class CurrentLocationSource<T> extends LocationSourceBase<T> {

    public CurrentLocationSource(Context context) {
        super(context, LocationServices.a);
    }

    @Override
    public final void fetchLocation(Context context, t.q.a.f.e.g.d client, x.e.d0.b.d<? super T> emitter) {
        t.q.a.f.e.g.a<t.q.a.f.e.g.a.d.c> locationApi = LocationServices.a;
        t.q.a.f.i.a fusedClient = new t.q.a.f.i.a(context);
        // This cast lets fetchLocation work only when this object is a LastLocationSource.
        LastLocationSource source = (LastLocationSource) this;
        j<Location> task = fusedClient.c();
        task.g(l.a, new LocationSuccessListener(source, emitter));
        task.e(l.a, new LastLocationSource.FailureListener<>(emitter));
    }

}
