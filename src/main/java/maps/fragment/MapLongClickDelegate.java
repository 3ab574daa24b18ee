/*
 * Carries the long-click callback that MapLongClickListenerStub casts itself to read and call on
 * each long-press.
 */
package maps.fragment;

import maps.internal.MapLongClickListenerStub;

final public class MapLongClickDelegate extends MapLongClickListenerStub {
    public final MapWrapper.MapLongClickCallback listener;

    public MapLongClickDelegate(MapWrapper.MapLongClickCallback listener) {
        this.listener = listener;
    }


}
