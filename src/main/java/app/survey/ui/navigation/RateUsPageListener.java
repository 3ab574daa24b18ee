/*
 * Page callback that, when f is called with a position, fills the title and body text of a
 * rateus.b page from its h object, with fallbacks for each.
 */
package app.survey.ui.navigation;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.selrevel.R;

 public class RateUsPageListener extends ViewPager.k {
        public final com.instabug.survey.ui.survey.l surveyFragment;

        public RateUsPageListener(com.instabug.survey.ui.survey.l surveyFragment) {
            this.surveyFragment = surveyFragment;
        }

        @Override
        public void f(int position) {
            // The element is cast to Fragment before the type test, so an entry in l that is not a
            // Fragment throws ClassCastException.
            Fragment fragment = (Fragment) surveyFragment.l.get(position);
            if (fragment instanceof com.instabug.survey.ui.survey.rateus.b) {
                com.instabug.survey.ui.survey.rateus.b rateUsFragment = (com.instabug.survey.ui.survey.rateus.b) fragment;
                // Nothing changes unless h, e_3 and c_3 are all present; k is checked on its own
                // because it may still be null here.
                if (rateUsFragment.h != null && rateUsFragment.e_3 != null && rateUsFragment.c_3 != null) {
                    if (rateUsFragment.h.n() != null) {
                        TextView titleTextView = rateUsFragment.k;
                        if (titleTextView != null) {
                            titleTextView.setText(rateUsFragment.h.n());
                        }
                    } else if (rateUsFragment.k != null) {
                        // With no h.n(), the title falls back to the built-in thanks string.
                        rateUsFragment.k.setText(R.string.instabug_custom_survey_thanks_title);
                    }

                    // If both h.m() and c_3.b are null, e_3 keeps its current text.
                    if (rateUsFragment.h.m() != null) {
                        rateUsFragment.e_3.setText(rateUsFragment.h.m());
                    } else if (rateUsFragment.c_3.b != null) {
                        rateUsFragment.e_3.setText(rateUsFragment.c_3.b);
                    }
                }
            }
        }
    }
