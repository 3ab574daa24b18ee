/*
 * Receives marker-drag transactions and passes each phase to the callback of a MarkerDragDelegate,
 * wrapping the marker binder in a new MarkerHandle for every event. Code 1 reports drag start,
 * code 2 reports movement and code 3 reports drag end. Any other code returns false with no reply.
 */
package maps.internal;

import android.os.Parcel;
import android.os.RemoteException;

import maps.fragment.MapWrapper;
import maps.fragment.MarkerDragDelegate;
import maps.fragment.marker.MarkerHandle;

abstract public class MarkerDragListenerStub extends t.q.a.f.h.f.b implements MarkerDragListener {

    public MarkerDragListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerDragListener");
    }

    @Override
    public final boolean l(int i, Parcel parcel, Parcel parcel2, int i2) throws RemoteException {
        switch (i) {
            case 1:
                t.q.a.f.h.f.i marker = t.q.a.f.h.f.h.o(parcel.readStrongBinder());
                MapWrapper.MarkerDragCallback host = ((MarkerDragDelegate)this).listener;
                // A new MarkerHandle is made for each event, so handles from start, drag and end
                // are separate objects for the same marker.
                host.onMarkerDragStart(new MarkerHandle(marker));
                break;

            case 2:
                marker = t.q.a.f.h.f.h.o(parcel.readStrongBinder());
                host = ((MarkerDragDelegate)this).listener;
                host.onMarkerDrag(new MarkerHandle(marker));
                break;


            case 3:
                marker = t.q.a.f.h.f.h.o(parcel.readStrongBinder());
                host = ((MarkerDragDelegate)this).listener;
                host.onMarkerDragEnd(new MarkerHandle(marker));
                break;

            default:
                return false;
        }
        // Written once, after whichever callback ran; unhandled codes returned earlier without it.
        parcel2.writeNoException();
        return true;
    }
}
