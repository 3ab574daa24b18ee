/*
 * Adapts swipe gestures to the survey fragment: vertical swipes are forwarded to its onSwipeUp and
 * onSwipeDown, while taps and horizontal swipes do nothing.
 */
package app.survey.ui.navigation;

import app.gesture2.SwipeListener;

import com.instabug.survey.ui.survey.BaseSurveyFragmentWithTouch;

public class SurveyNavigator implements SwipeListener {

    public final BaseSurveyFragmentWithTouch fragment;

    public SurveyNavigator(BaseSurveyFragmentWithTouch fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTap() {

    }

    @Override
    public void onSwipeUp() {
        fragment.onSwipeUp();
    }

    @Override
    public void onSwipeRight() {

    }

    @Override
    public void onSwipeDown() {
        fragment.onSwipeDown();
    }

    @Override
    public void onSwipeLeft() {

    }
}
