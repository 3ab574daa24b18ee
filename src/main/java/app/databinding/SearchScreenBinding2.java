/*
 * Abstract data binding base for a search screen with an ImageView, an EditText, an empty-state
 * LinearLayout, two RecyclerViews and two TextViews. The constructor receives thirteen views, lets
 * ViewDataBinding record the root and keeps seven of them under the same names as their
 * parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchScreenBinding2 extends ViewDataBinding {
    public final ImageView searchIcon;
    public final EditText searchInput;
    public final LinearLayout emptyState;
    public final RecyclerView resultsList;
    public final RecyclerView recentList;
    public final TextView titleText;
    public final TextView subtitleText;

    public SearchScreenBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView searchIcon
        , EditText searchInput
        , LinearLayout emptyState
        , CoordinatorLayout mainRefresh
        , RecyclerView resultsList
        , RecyclerView recentList
        , TextView titleText
        , TextView subtitleText
        , TextView emptyIcon
        , TextView emptyTitle
        , TextView emptySubtitle
        , TextView recentTitle
        , Toolbar searchBar
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes the parameter of the same name, and every cast matches that parameter's
        // declared type.
        this.searchIcon = (ImageView) searchIcon;
        this.searchInput = (EditText) searchInput;
        this.emptyState = (LinearLayout) emptyState;
        this.resultsList = (RecyclerView) resultsList;
        this.recentList = (RecyclerView) recentList;
        this.titleText = (TextView) titleText;
        this.subtitleText = (TextView) subtitleText;
    }

}
