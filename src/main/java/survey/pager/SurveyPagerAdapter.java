/*
 * Pager adapter that serves survey pages from a list it holds by reference. As a
 * FragmentStatePagerAdapter, it destroys the fragments of pages that are off screen and saves
 * their state.
 */
package survey.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import androidx.fragment.app.FragmentStatePagerAdapter;

import com.instabug.survey.ui.survey.BaseSurveyFragment;

public class SurveyPagerAdapter extends FragmentStatePagerAdapter {
    public List fragments;

    public SurveyPagerAdapter(FragmentManager fragmentManager, List fragments) {
        // With this behavior only the current page reaches the resumed state; the other pages stop
        // at started.
        super(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        this.fragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Every element must be a BaseSurveyFragment, or the cast throws.
        return (BaseSurveyFragment) fragments.get(position);
    }

    @Override
    public int getCount() {
        return fragments.size();
    }

    /**
     * Makes the same cast as getItem but returns the BaseSurveyFragment type, so callers need no
     * cast of their own.
     */
    public BaseSurveyFragment getSurveyFragment(int position) {
        return (BaseSurveyFragment) fragments.get(position);
    }
}
