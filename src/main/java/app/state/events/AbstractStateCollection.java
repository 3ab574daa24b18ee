/*
 * Keeps weakly held objects in a WeakSet and exposes them through StateSource: add and remove, a
 * try-read-lock and unlock pair, and indexed lookup. It also holds the StateHandler and the
 * init-state names passed to setHandler, and forwards state model lookups to that handler.
 */
package app.state.events;

import app.audio.pcm.WeakSet;

import app.lazy.list.StateSource;

import java.util.HashSet;

import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.model.state.manager.StateObservable;

public abstract class AbstractStateCollection implements StateSource {
    private WeakSet<Object> weakSet = new WeakSet<Object>();
    private StateHandler handler;
    public HashSet<String> initStates;

    @Override
    public void add(Object obj) {
        weakSet.add(obj, false);
    }

    @Override
    public void readUnlock() {
        weakSet.readLock.unlock();
    }

    @Override
    public boolean remove(Object obj) {
        return weakSet.remove(obj, false);
    }

    public <StateClass extends StateObservable<?>> StateClass getStateModel(Class<StateClass> theClass) {
        // handler is null until setHandler runs, so calling this method first throws
        // NullPointerException.
        return handler.getStateModel(theClass);
    }

    @Override
    public Object get(int index) {
        return weakSet.nextFrom(index);
    }

    @Override
    public boolean readLock() {
        // Call readUnlock only after this method has returned true.
        return weakSet.tryReadLock();
    }

    @Override
    public void setHandler(StateHandler handler, HashSet<String> initStateNames) {
        this.handler = handler;
        this.initStates = initStateNames;
    }

}
