/*
 * Item source that can be added to, read by position, locked for reading, and bound to a
 * StateHandler with event names grouped by thread.
 */
package app.lazy.list;

import java.util.HashSet;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

public interface StateSource {
    void add(Object obj);

    Object get(int i);

    String[] getMainThreadEventNames();

    String[] getSynchronyEventNames();

    String[] getWorkerThreadEventNames();

    boolean readLock();

    void readUnlock();

    boolean remove(Object obj);

    void setHandler(StateHandler stateHandler, HashSet<String> hashSet);
}
