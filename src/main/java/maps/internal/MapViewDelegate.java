/*
 * Binder interface for a remote map view. It is set up through initialize with map options and a
 * Bundle, asked for the map through getMapAsync with a MapReadyCallback, and then receives the
 * host's lifecycle calls from onCreate through onDestroy, plus onSaveInstanceState, onEnterAmbient
 * and onLowMemory.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.GoogleMapOptions;

public interface MapViewDelegate extends IInterface {

    void initialize(t.q.a.f.f.b getRadiusProperty, GoogleMapOptions googleMapOptions, Bundle bundle) throws RemoteException;

    void getMapAsync(MapReadyCallback injectedFragment) throws RemoteException;

    void onCreate(Bundle bundle) throws RemoteException;

    t.q.a.f.f.b onCreateView(t.q.a.f.f.b getRadiusProperty, t.q.a.f.f.b getRadiusProperty2, Bundle bundle) throws RemoteException;

    void onResume() throws RemoteException;

    void onPause() throws RemoteException;

    void onDestroy() throws RemoteException;

    void onSaveInstanceState(Bundle bundle) throws RemoteException;

    void onEnterAmbient() throws RemoteException;

    void onStart() throws RemoteException;

    void onStop() throws RemoteException;

    void onLowMemory() throws RemoteException;
}
