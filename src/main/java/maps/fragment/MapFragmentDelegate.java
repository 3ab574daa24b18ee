/*
 * Builds the map fragment's remote delegate once both an activity and a map-ready callback are
 * present. Calling a() stores the callback and calls initialize(), which does nothing while
 * activity is null, so the field order does not matter as long as initialize runs again later.
 * Street-view callbacks queued in pendingListeners are handed on and cleared once creation
 * succeeds.
 */
package maps.fragment;

import android.app.Activity;
import android.os.RemoteException;

import androidx.fragment.app.Fragment;

import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.util.VisibleForTesting;
import com.google.android.gms.maps.MapsInitializer;
import com.google.android.gms.maps.model.RuntimeRemoteException;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import maps.internal.DestinationRadiusProperty;
import maps.internal.MapDelegateFactory;
import maps.internal.StreetViewDelegate;

@VisibleForTesting
public final class MapFragmentDelegate extends t.q.a.f.f.a<MapFragmentHandle> {
  public final Fragment fragment;
  /**
   * Public and not final; while it is null, initialize() returns without doing anything.
   */
  public Activity activity;
  /**
   * Set only through a(), which then calls initialize() right away.
   */
  public t.q.a.f.f.e<MapFragmentHandle> mapReadyCallback;
  /**
   * Queue of callbacks flushed and emptied by initialize() after a successful creation.
   */
  public final List<StreetViewCallback> pendingListeners = new ArrayList();

  @VisibleForTesting
  public MapFragmentDelegate(Fragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void a(t.q.a.f.f.e<MapFragmentHandle> callback) {
    this.mapReadyCallback = callback;
    this.initialize();
  }

  // Creates the delegate once the activity and the callback are both set, then flushes queued callbacks.
  public final void initialize() {
    Activity activity = this.activity;
    if (activity != null) {
      t.q.a.f.f.e<MapFragmentHandle> callback = this.mapReadyCallback;
      // The inherited a must still be null, so a second call after creation does nothing.
      if (callback != null && a == null) {
        try {
          String tag = MapsInitializer.a_4;
          // The call runs while holding the MapsInitializer class lock, so concurrent initializers
          // run one at a time.
          synchronized (MapsInitializer.class) {
            MapsInitializer.a(activity, null, null);
          }
          DestinationRadiusProperty creator = MapDelegateFactory.getMapDelegate(this.activity, null);

          StreetViewDelegate delegate = creator.getStreetViewDelegate(new t.q.a.f.f.d<>(this.activity));

          callback.a(new MapFragmentHandle(this.fragment, delegate));
          // Queued listeners go to a.addCallback in the order they were added, only after the
          // handle has been passed to the callback.
          Iterator iterator = this.pendingListeners.iterator();

          while(iterator.hasNext()) {
            StreetViewCallback listener = (StreetViewCallback)iterator.next();
            a.addCallback(listener);
          }

          // Cleared so the same listeners are not added again if initialize() runs once more.
          this.pendingListeners.clear();
        } catch (RemoteException e) {
          // Binder failures are rethrown unchecked, so a() declares no checked exception.
          throw new RuntimeRemoteException(e);
        } catch (GooglePlayServicesNotAvailableException e) {
          // Play services unavailable: the delegate stays unset.
        }

      }
    }
  }
}
