/*
 * Abstract data-binding base that pairs a TabLayout with a ViewPager2 under a root
 * ConstraintLayout, storing all three views passed in.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TabLayout tabLayout;
    public final ViewPager2 pager;

    /**
     * This constructor only stores the references; it does not connect the tabs to the pager.
     */
    public TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                              ConstraintLayout rootLayout,
                              TabLayout tabLayout,
                              ViewPager2 pager) {

        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.tabLayout = tabLayout;
        this.pager = pager;
    }
}
