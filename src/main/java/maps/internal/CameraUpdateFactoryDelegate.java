/*
 * Binder interface with one call that turns a CameraPosition into a t.q.a.f.f.b camera update.
 */
package maps.internal;

import android.os.IInterface;
import android.os.RemoteException;

import com.google.android.gms.maps.model.CameraPosition;

public interface CameraUpdateFactoryDelegate extends IInterface {
    t.q.a.f.f.b newCameraUpdate(CameraPosition cameraPosition) throws RemoteException;
}
