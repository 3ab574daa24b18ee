/*
 * Holds one info-window callback for the stub it extends; the reference is fixed at construction.
 */
package maps.fragment;

import maps.internal.InfoWindowStub;

final public class InfoWindowDelegate extends InfoWindowStub {
    public final MapWrapper.InfoWindowCallback listener;

    public InfoWindowDelegate(MapWrapper.InfoWindowCallback listener) {
        this.listener = listener;
    }

}
