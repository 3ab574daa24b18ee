/*
 * Keeps the survey fragment and its hosting activity in step with the pager. On each page
 * selection it records the new position and tells a SurveyActivity host. It then refreshes the
 * close button, the progress and the next button, in that order. Scroll events are ignored.
 */
package app.survey.ui.navigation;

import androidx.viewpager.widget.ViewPager;

import com.instabug.survey.models.Survey;

import com.instabug.survey.ui.SurveyActivity;
import com.instabug.survey.ui.survey.SurveyFragment;

public class SurveyPageChangeListener implements ViewPager.OnPageChangeListener {
        public final SurveyFragment fragment;
        public final Survey survey;

        public SurveyPageChangeListener(SurveyFragment fragment, Survey survey) {
            this.fragment = fragment;
            this.survey = survey;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            // no op
        }

        @Override
        public void onPageSelected(int position) {
            // Stored before the refresh calls run, and stored even when the host is not a
            // SurveyActivity.
            fragment.currentPosition = position;
            if (fragment.getActivity() != null && fragment.getActivity() instanceof SurveyActivity)
                ((SurveyActivity) fragment.getActivity()).onPageChanged(position);
            fragment.updateCloseButtonVisibility(position, survey);
            fragment.showProgress(position);
            fragment.updateNextButton();
        }

        @Override
        public void onPageScrollStateChanged(int state) {
            // no op
        }
    }
