/*
 * Carries the map-click callback that MapClickListenerStub casts itself to read and call on each
 * click transaction.
 */
package maps.fragment;

import maps.internal.MapClickListenerStub;

final public class MapClickDelegate extends MapClickListenerStub {
    public final MapWrapper.MapClickCallback listener;

    public MapClickDelegate(MapWrapper.MapClickCallback listener) {
        this.listener = listener;
    }
}
