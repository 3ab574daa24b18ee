/*
 * Binder interface for a remote Street View panorama, which MapFragmentDelegate obtains from the
 * delegate factory. It takes panorama options and a Bundle at initialization, a ready listener,
 * and the same lifecycle calls that MapViewDelegate receives.
 */
package maps.internal;

import android.os.Bundle;
import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.StreetViewPanoramaOptions;

public interface StreetViewDelegate extends IInterface {

    void initializeStreetView(t.q.a.f.f.b getRadiusProperty, StreetViewPanoramaOptions streetViewPanoramaOptions, Bundle bundle) throws RemoteException;

    /**
     * The listener is a StreetViewReadyListener binder, which declares no methods of its own.
     */
    void setStreetViewReadyListener(StreetViewReadyListener streetViewReadyListener) throws RemoteException;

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
