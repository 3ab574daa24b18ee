/*
 * Abstract data binding base for a layout with a ViewPager2, a TabLayout, a back ImageView, a
 * title TextView and a background View. The constructor passes the root and field count to
 * ViewDataBinding, then keeps five views in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabItem;
import com.google.android.material.tabs.TabLayout;

public abstract class TabbedPagerBinding extends ViewDataBinding {
    public final ImageView backImage;
    public final ViewPager2 contentPager;
    public final TextView titleText;
    public final TabLayout tabBar;
    public final View footerView;

    public TabbedPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnBackMisabex
        , ViewPager2 vpStatsView
        , TextView titleText
        , Toolbar tbToolbar
        , TabLayout tlStatsViewTabLayout
        , TabItem tabItem1
        , TabItem tabItem2
        , TabItem tabItem3
        , View bgLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // backImage holds btnBackMisabex, contentPager holds vpStatsView, tabBar holds
        // tlStatsViewTabLayout and footerView holds bgLayout. The toolbar and TabItems are not
        // kept.
        this.backImage = (ImageView) btnBackMisabex;
        this.contentPager = (ViewPager2) vpStatsView;
        // titleText keeps its parameter name, and each cast in this constructor matches the
        // declared parameter type, so none can fail.
        this.titleText = (TextView) titleText;
        this.tabBar = (TabLayout) tlStatsViewTabLayout;
        this.footerView = (View) bgLayout;
    }

}
