/*
 * Forwards a successful task result to the emitter as a Location.
 */
package app.location;

import android.location.Location;

import t.q.a.f.o.g_2;

public class LocationSuccessListener implements g_2 {

    public final x.e.d0.b.d emitter;

    public LocationSuccessListener(LastLocationSource source, x.e.d0.b.d emitter) {
        super();

        this.emitter = emitter;
    }

    @Override
    // OnSuccessListener
    public void onSuccess(Object result) {
        Location location = (Location) result;

        // A null location sends no value through d, but b is still called.
        if (!emitter.a()) {
            if (location != null) {
                emitter.d(location);
            }

            emitter.b();
        }
    }

}
