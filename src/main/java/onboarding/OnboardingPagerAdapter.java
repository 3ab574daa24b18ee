/*
 * Pager adapter over the list of fragments given at construction: l returns the fragment at a
 * position and c reports the page count. A position at or beyond c() throws.
 */
package onboarding;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import java.util.List;

import r.r.c.y_2;

public class OnboardingPagerAdapter extends y_2 {

    public List fragments;

    public OnboardingPagerAdapter(FragmentManager fm, List fragments) {
        super(fm);
        this.fragments = fragments;
    }

    @Override
    public Fragment l(int position) {
        return (Fragment) fragments.get(position);
    }

    @Override
    public int c() {
        return fragments.size();
    }
}
