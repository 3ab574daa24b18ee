/*
 * Receives long-click transactions and passes the decoded LatLng to the callback held by a
 * MapLongClickDelegate.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.maps.model.LatLng;

import maps.fragment.MapLongClickDelegate;
import maps.fragment.MapWrapper;

abstract public class MapLongClickListenerStub extends t.q.a.f.h.f.b implements MapLongClickListener {

    public MapLongClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMapLongClickListener");
    }
    @Override
    public final boolean l(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        // Only code 1 is handled; other codes return false and leave both parcels untouched.
        if (i != 1) {
            return false;
        }
        LatLng latLng = t.q.a.f.h.f.c.a(parcel, LatLng.CREATOR);
        // The cast fails with ClassCastException for any subclass other than MapLongClickDelegate.
        MapWrapper.MapLongClickCallback host = ((MapLongClickDelegate)this).listener;
        host.onMapLongClick(latLng);
        parcel2.writeNoException();
        return true;
    }
}
