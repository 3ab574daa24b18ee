package app.survey.ui.navigation;

import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.models.Survey;

import app.sdk.survey.ui.SurveyActivity;

public class SurveyPageChangeListener implements ViewPager.i {
        public final com.instabug.survey.ui.survey.l fragment;
        public final Survey survey;

        public SurveyPageChangeListener(com.instabug.survey.ui.survey.l fragment, Survey survey) {
            this.fragment = fragment;
            this.survey = survey;
        }

        @Override
        public void O0(int position, float positionOffset, int positionOffsetPixels) {
            // no op
        }

        /**
         * The selected index is stored on the fragment before any callbacks. The host activity is
         * notified only when it is a SurveyActivity.
         */
        @Override
        public void f(int position) {
            fragment.g = position;
            if (fragment.getActivity_2() != null && fragment.getActivity_2() instanceof SurveyActivity)
                ((SurveyActivity) fragment.getActivity_2()).onPageChanged(position);
            // These three fragment calls run whatever the host activity is.
            fragment.d5(position, survey);
            fragment.f5(position);
            fragment.e5();
        }

        @Override
        public void Q1(int state) {
            // no op
        }
    }
