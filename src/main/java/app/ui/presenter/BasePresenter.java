/*
 * Holds its view weakly, so viewRef.get() returns null once the view is collected.
 */
package app.ui.presenter;

import java.lang.ref.WeakReference;

public abstract class BasePresenter<V extends Screen> implements Presenter {
    public WeakReference<V> viewRef;

    public BasePresenter(V view) {
        viewRef = new WeakReference<>(view);
    }
}
