package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a searchable list screen with a title, search input, filter and sort layouts,
 * a footer and a RecyclerView. A subclass passes twenty views in the constructor's parameter
 * order. Those named like its fields are stored as public final references.
 */
public abstract class SearchListBinding extends ViewDataBinding {
    /**
     * Set to 0 in the static block, so it is read at runtime rather than inlined as a constant.
     */
    public static final int DEFAULT_STATE;

    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout searchLayout;

    @NonNull
    public final ImageView searchIcon;

    @NonNull
    public final TextView countText;

    @NonNull
    public final ConstraintLayout filterLayout;

    @NonNull
    public final ConstraintLayout sortLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final ImageView clearIcon;

    @NonNull
    public final ImageView backIcon;

    static {
        DEFAULT_STATE = 0;
    }

    /**
     * Neighbouring parameters share types, such as the four ConstraintLayouts and the ImageViews,
     * so a swapped argument still compiles. Arguments must follow this list exactly.
     */
    public SearchListBinding(Object _bindingComponent, View _root, int _localFieldCount,
            Group emptyGroup, TextView titleText, ConstraintLayout searchLayout,
            ImageView searchIcon, TextView subtitleText, ImageView sortIcon, TextView countText,
            ConstraintLayout filterLayout, TextView sortText, TextView filterText,
            ConstraintLayout sortLayout, ConstraintLayout footerLayout,
            RecyclerView itemsList, ProgressBar progress, EditText searchInput,
            FrameLayout searchWrap, ImageView clearIcon, TextView footerText, ImageView backIcon,
            TextView emptyText) {
        super(_bindingComponent, _root, _localFieldCount);
        // emptyGroup is a ConstraintLayout Group, so the views it references share one visibility.
        this.emptyGroup = emptyGroup;
        this.titleText = titleText;
        this.searchLayout = searchLayout;
        this.searchIcon = searchIcon;
        this.countText = countText;
        this.filterLayout = filterLayout;
        this.sortLayout = sortLayout;
        this.footerLayout = footerLayout;
        this.itemsList = itemsList;
        // searchInput is the EditText parameter that comes after progress in the list.
        this.searchInput = searchInput;
        this.clearIcon = clearIcon;
        // backIcon is the second-to-last parameter, just before emptyText.
        this.backIcon = backIcon;
    }
}
