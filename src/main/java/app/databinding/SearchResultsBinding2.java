/*
 * Abstract data binding base holding the views of a searchable list layout: a RecyclerView of
 * results, a search EditText, several containers, text views and two scroll views. The constructor
 * takes seventeen views and fills twelve fields by position.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.utils.suggestions.SuggestionView;

import unnamed.CommentsHandler;
import unnamed.CommentsState;

/**
 * Base binding for the comments layout. It declares the state and handler fields but no
 * setters for them.
 */
public abstract class SearchResultsBinding2 extends ViewDataBinding {

    public final RecyclerView resultList;
    public final EditText searchInput;
    public final ConstraintLayout searchContainer;
    public final ConstraintLayout contentContainer;
    public final TextView titleText;

    public final RelativeLayout emptyState;
    public final TextView hintText;
    public final ImageView clearIcon;

    public final RelativeLayout historyContainer;
    public final TextView footerText;

    public final NestedScrollView scrollView;
    public final HorizontalScrollView tagScroll;

    /**
     * Argument names do not predict the field each argument fills, so subclasses must keep this
     * exact order.
     */
    public SearchResultsBinding2(Object bindingComponent, View root, int localFieldCount,
            RecyclerView fragment_list, EditText searchBar, ConstraintLayout toolbarContainer,
            ConstraintLayout assets_container, ConstraintLayout editText,
            TextView selrevel_label_text, RelativeLayout reactions_container7,
            TextView choose_hint_text, ImageView image, RelativeLayout empty,
            ImageView close_button, RelativeLayout editexit_container, TextView hint_input,
            NestedScrollView searchScroll, HorizontalScrollView tags_scroll_view,
            ImageView imageView8, SuggestionView suggestionView) {
        super(bindingComponent, root, localFieldCount);

        this.resultList = fragment_list;
        this.searchInput = searchBar;
        // searchContainer takes assets_container, and contentContainer takes the ConstraintLayout
        // named editText, not the EditText searchBar.
        this.searchContainer = assets_container;
        this.contentContainer = editText;

        this.titleText = selrevel_label_text;

        // emptyState comes from reactions_container7, and clearIcon comes from the ImageView named
        // image, not from the empty or close_button arguments.
        this.emptyState = reactions_container7;
        this.hintText = choose_hint_text;
        this.clearIcon = image;

        // historyContainer is the RelativeLayout editexit_container, and footerText is the
        // TextView hint_input.
        this.historyContainer = editexit_container;
        this.footerText = hint_input;

        this.scrollView = searchScroll;
        this.tagScroll = tags_scroll_view;
    }

    /**
     * state and handler are plain public fields that nothing here assigns, so they read null until
     * set from outside.
     */
    public CommentsState state;

    public CommentsHandler handler;
}
