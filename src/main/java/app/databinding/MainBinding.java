/*
 * Gathers into final fields the views of a screen built from a CoordinatorLayout, an app bar with
 * a collapsing toolbar, a swipe-to-refresh area, tabs and a ViewPager2. The constructor passes the
 * binding component, root view and observed-field count to ViewDataBinding. It stores sixteen of
 * its nineteen view arguments, renaming most of them, while the three layout roots get no fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;

public abstract class MainBinding extends ViewDataBinding {

    public final TextView titleText;
    public final AppBarLayout appBar;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final Group contentGroup;
    public final TextView emptyText;
    public final ImageView avatarImage;
    public final TextView countText;
    public final ImageView backImage;
    public final ImageView shareImage;
    public final SwipeRefreshLayout refreshLayout;
    public final TextView errorText;
    public final TabLayout tabLayout;
    public final TextView headerText;
    public final ViewPager2 pager;

    /**
     * Arguments are positional, and dailyPoints, alltimePoints and yesterdayPoints are all
     * TextView. Reordering them at a call site compiles without error but swaps firstText,
     * secondText and thirdText.
     */
    public MainBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final TextView collapsingToolbarTitle, final AppBarLayout appBar, final TextView dailyPoints, final TextView alltimePoints, final TextView yesterdayPoints, final Group progressContent, final CollapsingToolbarLayout root, final ConstraintLayout root_1, final TextView emptyText, final ImageView avatarImage, final TextView avatarCount, final ImageView avatarBack, final CoordinatorLayout root_2, final ImageView avatarShare, final SwipeRefreshLayout refreshLayout, final TextView errorText, final TabLayout tabLayout, final TextView toolbarTitle, final ViewPager2 vpViewPager) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = collapsingToolbarTitle
        ;
        this.appBar = appBar;
        // The three point texts map in argument order: dailyPoints to firstText, alltimePoints to
        // secondText and yesterdayPoints to thirdText.
        this.firstText = dailyPoints;
        this.secondText = alltimePoints;
        this.thirdText = yesterdayPoints;
        this.contentGroup = progressContent;
        this.emptyText = emptyText;
        this.avatarImage = avatarImage;
        // avatarCount, avatarBack and avatarShare lose their prefix here and become countText,
        // backImage and shareImage.
        this.countText = avatarCount;
        this.backImage = avatarBack;
        this.shareImage = avatarShare;
        this.refreshLayout = refreshLayout;
        this.errorText = errorText;
        this.tabLayout = tabLayout;
        // There are two title views: collapsingToolbarTitle feeds titleText, while toolbarTitle
        // feeds headerText.
        this.headerText = toolbarTitle;
        this.pager = vpViewPager;
    }
}
