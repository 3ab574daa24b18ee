package survey.pager;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import r.r.c.y_2;

/**
 * Pages come straight from the given list, which is not copied, so changes to it change the pages.
 */
public class SurveyPagerAdapter extends y_2 {
    public List fragments;

    public SurveyPagerAdapter(FragmentManager fragmentManager, List fragments) {
        super(fragmentManager);
        this.fragments = fragments;
    }

    @Override
    public Fragment l(int position) {
        // Every element must be of the survey.a type, or the cast throws.
        return (com.instabug.survey.ui.survey.a) fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }

    public com.instabug.survey.ui.survey.a getSurveyFragment(int position) {
        return (com.instabug.survey.ui.survey.a) fragments.get(position);
    }
}
