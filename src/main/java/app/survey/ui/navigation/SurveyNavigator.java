package app.survey.ui.navigation;

import app.gesture2.SwipeListener;

/**
 * Only vertical swipes act on the fragment; taps and horizontal swipes do nothing.
 */
public class SurveyNavigator implements SwipeListener {

    public final com.instabug.survey.ui.survey.c fragment;

    public SurveyNavigator(com.instabug.survey.ui.survey.c fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTap() {

    }

    @Override
    public void onSwipeUp() {
        fragment.f();
    }

    @Override
    public void onSwipeRight() {

    }

    @Override
    public void onSwipeDown() {
        fragment.c();
    }

    @Override
    public void onSwipeLeft() {

    }
}
