/*
 * Client side of the camera update factory interface, bound to the descriptor string given to its
 * parent.
 */
package maps.internal;

import android.os.IBinder;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public final class CameraUpdateFactoryProxy extends t.q.a.f.h.f.a implements CameraUpdateFactoryDelegate {

    public CameraUpdateFactoryProxy(IBinder iBinder) {
        super(iBinder, "com.google.android.gms.maps.internal.ICameraUpdateFactoryDelegate");
    }

    @Override
    public final t.q.a.f.f.b newCameraUpdate(CameraPosition cameraPosition) throws RemoteException {
        Parcel data = o();
        t.q.a.f.h.f.c.b(data, cameraPosition);
        // The CameraPosition written into data goes to l with code 7; the strong binder read from
        // the reply is converted, and the reply is recycled before returning.
        Parcel reply = l(7,data);
        t.q.a.f.f.b update = t.q.a.f.f.b.a.o(reply.readStrongBinder());
        reply.recycle();
        return update;
    }

}
