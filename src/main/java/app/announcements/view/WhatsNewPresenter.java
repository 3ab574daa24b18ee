/*
 * Presenter that turns gesture and sheet callbacks into closing its view. Only an upward swipe or
 * a sheet collapse calls close, and only while the view is still present. Taps and the other three
 * swipes are ignored.
 */
package app.announcements.view;

import android.view.GestureDetector;

import app.gesture2.SheetCallbacks;
import app.gesture2.SwipeListener;
import app.ui.presenter.BasePresenter;

public class WhatsNewPresenter extends BasePresenter<WhatsNewItemHolder> implements SheetCallbacks, SwipeListener {
    public GestureDetector gestureDetector;

    public WhatsNewPresenter(WhatsNewItemHolder newFeatureScreen) {
        super(newFeatureScreen);
    }

    @Override
    public void onTap() {
    }

    @Override
    public void onCollapse() {
        WhatsNewItemHolder view = viewRef.get();
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void onSwipeLeft() {

    }

    @Override
    public void onSwipeRight() {
    }

    @Override
    public void onSwipeUp() {
        // If the view is already gone, the swipe is dropped.
        WhatsNewItemHolder view = viewRef.get();
        if (view != null) {
            view.close();
        }
    }

    @Override
    public void onSwipeDown() {
    }

}
