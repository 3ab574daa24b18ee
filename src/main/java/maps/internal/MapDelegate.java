/*
 * Binder interface for one map instance: map type and style, UI settings, camera moves, marker
 * creation, and registration of click, long-click, marker-click, marker-drag and info-window
 * listeners. Every method may throw RemoteException, which the callers shown wrap as
 * RuntimeRemoteException.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.MapStyleOptions;
import com.google.android.gms.maps.model.MarkerOptions;

public interface MapDelegate extends IInterface {
    void setMapType(int i) throws RemoteException;

    UiSettingsDelegate getUiSettings() throws RemoteException;

    void setOnMapLongClickListener(MapLongClickListener mapLongClickListener) throws RemoteException;

    void setOnMarkerClickListener(MarkerClickListener markerClickListener) throws RemoteException;

    void moveCamera(t.q.a.f.f.b getRadiusProperty) throws RemoteException;

    t.q.a.f.h.f.i addMarker(MarkerOptions markerOptions) throws RemoteException;

    int getMapType() throws RemoteException;

    void setInfoWindowAdapter(IxneNorServicePing infoWindowAdapter, t.q.a.f.f.b getRadiusProperty) throws RemoteException;

    void setOnMarkerDragListener(MarkerDragListener markerDragListener) throws RemoteException;

    /**
     * Returns the boolean that the remote side reports for applying the given style.
     */
    boolean setMapStyle(MapStyleOptions mapStyleOptions) throws RemoteException;

    void setOnMapClickListener(MapClickListener injectedFragmentFactory) throws RemoteException;
}
