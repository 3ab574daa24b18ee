/*
 * Binds a search panel with a root and content layout, a search input, a result RecyclerView,
 * three icons and two text views. The constructor maps fourteen view arguments to nine fields by
 * position and renames most of them. CategoryGridBinding holds one instance as fifthItem.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchPanelBinding extends ViewDataBinding {
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Filled from the argument named layout, not from helpLayout or layoutPlaceholder.
     */
    @NonNull
    public final ConstraintLayout contentLayout;
    @NonNull
    public final EditText searchInput;
    @NonNull
    public final RecyclerView resultList;
    /**
     * searchIcon is rightIcon, clearIcon is bottomIcon and moreIcon is leftIcon; centerIcon,
     * leftGuide and imageLayout have no field.
     */
    @NonNull
    public final ImageView searchIcon;
    @NonNull
    public final ImageView clearIcon;
    @NonNull
    public final ImageView moreIcon;
    /**
     * titleText comes from rightText and subtitleText from leftText.
     */
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;

    public SearchPanelBinding(@NonNull Object _bindingComponent, @NonNull View _root, int _localFieldCount,
            @NonNull ConstraintLayout rootLayout, @NonNull ConstraintLayout helpLayout,
            @NonNull ConstraintLayout layout, @NonNull ConstraintLayout layoutPlaceholder, @NonNull EditText inputSearch,
            @NonNull RecyclerView resultsSearch, @NonNull ImageView rightIcon, @NonNull Guideline leftGuide,
            @NonNull ImageView bottomIcon, @NonNull ImageView leftIcon, @NonNull RelativeLayout imageLayout,
            @NonNull ImageView centerIcon, @NonNull TextView rightText, @NonNull TextView leftText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentLayout = layout;
        this.searchInput = inputSearch;
        this.resultList = resultsSearch;
        this.searchIcon = rightIcon;
        this.clearIcon = bottomIcon;
        this.moreIcon = leftIcon;
        this.titleText = rightText;
        this.subtitleText = leftText;
    }

}
