/*
 * Carries the drag callback that MarkerDragListenerStub reads to report drag start, movement and
 * end.
 */
package maps.fragment;

import maps.internal.MarkerDragListenerStub;

final public class MarkerDragDelegate extends MarkerDragListenerStub {
    public final MapWrapper.MarkerDragCallback listener;

    public MarkerDragDelegate(MapWrapper.MarkerDragCallback listener) {
        this.listener = listener;
    }


}
