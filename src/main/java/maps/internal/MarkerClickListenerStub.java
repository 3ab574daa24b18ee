/*
 * Receives marker-click transactions and runs the location picker's selection logic inline instead
 * of forwarding to a separate method. For code 1 it looks the tapped marker up in the activity's
 * POI map, shows that POI's text and moves the camera to it, then always replies true. A marker
 * without a matching POI, or a null map, still gets the same reply.
 */
package maps.internal;

import android.location.Location;
import android.os.Parcel;
import android.os.RemoteException;
import android.widget.TextView;

import com.adevinta.leku.LekuPoi;
import com.adevinta.leku.LocationPickerActivity;
import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.Map;
import java.util.Objects;

import maps.fragment.CameraUpdateWrapper;
import maps.fragment.MapWrapper;
import maps.fragment.MarkerClickDelegate;

abstract public class MarkerClickListenerStub extends t.q.a.f.h.f.b implements MarkerClickListener {

    public MarkerClickListenerStub() {
        super("com.google.android.gms.maps.internal.IOnMarkerClickListener");
    }

    // The location picker's click handler runs inline: it selects the tapped POI and moves the camera to it.
    @Override
    public final boolean l(int code, Parcel in, Parcel out, int flags) throws RemoteException {
        switch (code) {
            case 1:
                // The marker binder from the request is wrapped as t.q.a.f.h.f.i before any
                // checks.
                t.q.a.f.h.f.i marker = t.q.a.f.h.f.h.o(in.readStrongBinder());
                // The stub assumes it is a MarkerClickDelegate, and the next steps require its
                // listener to be a t.a.a.f whose a field holds the LocationPickerActivity.
                MapWrapper.MarkerClickCallback host = ((MarkerClickDelegate)this).listener;
                // A null marker ends the call with a NullPointerException and no reply.
                Objects.requireNonNull(marker, "null reference");
                LocationPickerActivity activity = ((t.a.a.f) host).a;
                int pickerCompanion = LocationPickerActivity.p0;
                // POIs keyed by the value that marker.c() returns; while this map is null, taps
                // only produce the reply.
                Map<String, LekuPoi> map = activity.e0;
                if (map != null) {
                    String id;
                    try {
                        id = marker.c();
                    } catch (RemoteException e) {
                        throw new RuntimeRemoteException(e);
                    }
                    // A marker whose id has no entry changes nothing on screen.
                    LekuPoi poi = map.get(id);
                    if (poi != null) {
                        activity.d = poi;
                        TextView textView = activity.h;
                        if (textView != null) {
                            // Each text view is updated only if it exists: the first gets poi.c,
                            // the second poi.d, and the third is cleared.
                            textView.setText(poi.c);
                        }
                        textView = activity.l;
                        if (textView != null) {
                            textView.setText(poi.d);
                        }

                        textView = activity.m;
                        if (textView != null) {
                            textView.setText(null);
                        }

                        activity.Q2();

                        MapWrapper googleMap = activity.a_4;
                        if (googleMap != null) {
                            Location location = poi.b;
                            LatLng latLng = new LatLng(location.getLatitude(), location.getLongitude());
                            t.q.a.f.c.a.m(latLng, "location must not be null.");
                            // The first move after A is set uses zoom 6, and later moves use 16. A
                            // is reset just below, so if A is true the tap zooms to 6 and the next
                            // tap zooms to 16.
                            int zoom = activity.A ? 6 : 16;
                            // Tilt and bearing are both 0, so the camera looks straight down with
                            // north up.
                            CameraPosition cameraPosition = new CameraPosition(latLng, zoom, 0.0F, 0.0F);
                            activity.A = false;
                            CameraUpdateWrapper cameraUpdate = t.q.a.f.c.a.K(cameraPosition);

                            try {
                                t.q.a.f.c.a.m(cameraUpdate, "CameraUpdate must not be null.");
                                // The update goes through the map wrapper's delegate, and a binder
                                // failure is rethrown unchecked.
                                googleMap.delegate.moveCamera(cameraUpdate.update);
                            } catch (RemoteException e) {
                                throw new RuntimeRemoteException(e);
                            }
                        }
                    }
                }

                out.writeNoException();
                int parcelFlag = t.q.a.f.h.f.c.a;
                // The value 1 is written in every handled case, so the caller always reads true,
                // whether or not a POI matched.
                out.writeInt(1);
                return true;
            default:
                // Codes other than 1 return false and write no reply.
                return false;
        }
    }
}
