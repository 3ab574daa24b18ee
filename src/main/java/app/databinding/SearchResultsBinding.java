/*
 * Binds a search results screen built from a root layout, four nested bindings for included
 * layouts, a list container, a RecyclerView and an empty message. Nested bindings give access to
 * the included layouts' own views, for example searchBar.inputField for the query text.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchResultsBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * A SearchBarBinding, so its titleText and inputField are this screen's title and query field.
     */
    @NonNull
    public final SearchBarBinding searchBar;
    @NonNull
    public final BaseBinding4 filterPanel;
    @NonNull
    public final ProfileStatsBinding sortPanel;
    @NonNull
    public final ImageTextBinding tabPanel;
    @NonNull
    public final ConstraintLayout listContainer;
    @NonNull
    public final RecyclerView resultList;
    @NonNull
    public final TextView emptyMessage;

    /**
     * The ImageView noText is the only argument without a field; the empty message comes from
     * empty_title.
     */
    public SearchResultsBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull ConstraintLayout rootLayout, @NonNull SearchBarBinding centerTitleSearch,
            @NonNull BaseBinding4 include_filters, @NonNull ProfileStatsBinding include_sorts,
            @NonNull ImageTextBinding text_panel, @NonNull ImageView noText,
            @NonNull ConstraintLayout listContainer, @NonNull RecyclerView recyclerView,
            @NonNull TextView empty_title) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.searchBar = centerTitleSearch;
        this.filterPanel = include_filters;
        this.sortPanel = include_sorts;
        this.tabPanel = text_panel;
        this.listContainer = listContainer;
        this.resultList = recyclerView;
        this.emptyMessage = empty_title;
    }

}
