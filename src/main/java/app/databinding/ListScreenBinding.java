package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Abstract base for a list screen with a search input, three RecyclerViews, header and footer
 * layouts and an action button. A subclass passes twenty-two views in the constructor's parameter
 * order. Those with a field of the same name are kept as public final references.
 */
public abstract class ListScreenBinding extends ViewDataBinding {
    @NonNull
    public final AppCompatButton actionButton;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * A ConstraintLayout Group, which applies one visibility to all the views it references.
     */
    @NonNull
    public final Group emptyGroup;

    @NonNull
    public final AppCompatImageButton closeButton;

    @NonNull
    public final RecyclerView listView;

    @NonNull
    public final RecyclerView secondaryList;

    @NonNull
    public final RecyclerView tertiaryList;

    @NonNull
    public final EditText searchInput;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final EditText secondaryInput;

    @NonNull
    public final View firstDivider;

    @NonNull
    public final View secondDivider;

    @NonNull
    public final TextView statusText;

    /**
     * Parameter order is the contract with subclasses. Neighbours share types, such as the
     * ConstraintLayouts from contentLayout to footerLayout and the three RecyclerViews, so a
     * swapped argument still compiles and lands in the wrong field.
     */
    public ListScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
            AppCompatButton actionButton, ConstraintLayout contentLayout,
            ConstraintLayout middleLayout, ConstraintLayout headerLayout, ConstraintLayout footerLayout,
            Group emptyGroup, AppCompatImageButton closeButton, RecyclerView listView,
            RecyclerView secondaryList, RecyclerView tertiaryList, EditText searchInput,
            ConstraintLayout headerContainer, ConstraintLayout searchContainer, TextView labelText,
            TextView titleText, EditText secondaryInput,
            AppCompatTextView searchTitle, AppCompatTextView searchHint, View firstDivider,
            View secondDivider, ImageView secondaryIcon, TextView statusText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each assignment takes the parameter of the same name, not the argument at the same
        // position as the field declarations.
        this.actionButton = actionButton;
        this.contentLayout = contentLayout;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.emptyGroup = emptyGroup;
        this.closeButton = closeButton;
        this.listView = listView;
        this.secondaryList = secondaryList;
        this.tertiaryList = tertiaryList;
        // searchInput and secondaryInput are both EditText, and each is taken from the parameter
        // of its own name.
        this.searchInput = searchInput;
        this.titleText = titleText;
        this.secondaryInput = secondaryInput;
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.statusText = statusText;
    }

}
