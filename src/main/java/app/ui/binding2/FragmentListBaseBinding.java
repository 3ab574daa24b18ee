/*
 * Abstract data-binding base for the fragment_details layout. It keeps the layout's title,
 * subtitle, header, footer, empty-state and action texts as final fields, along with its icon, two
 * RecyclerViews, progress bar, container and divider. A subclass fills these fields by passing
 * views into the constructor in parameter order. inflate() builds the binding through
 * inflateInternal with no binding component.
 */
package app.ui.binding2;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class FragmentListBaseBinding extends ViewDataBinding {
    public final TextView actionText;
    public final View divider;
    public final TextView emptyText;
    public final TextView footerText;
    public final TextView headerText;
    public final ImageView iconImage;
    public final ConstraintLayout listContainer;
    public final ProgressBar progressBar;
    public final RecyclerView primaryList;
    public final RecyclerView secondaryList;
    public final TextView subtitleText;
    public final TextView titleText;
    public static final int DEFAULT_ID = 0;

    /**
     * Several arguments of the same type sit close together, such as footerText and headerText, or
     * primaryList and secondaryList. Swapping them still compiles but binds the wrong view to a
     * field, so callers must keep this exact order.
     */
    public FragmentListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView titleText, ImageView iconImage, TextView subtitleText, Toolbar toolbar, TextView emptyText, LinearLayout linearLayout, TextView footerText, TextView headerText, ConstraintLayout listContainer, ProgressBar progressBar, RecyclerView primaryList, RecyclerView secondaryList, ImageView actionIcon, ImageView smallIconImage, View divider, FrameLayout frameLayout, TextView actionText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.subtitleText = subtitleText;
        this.emptyText = emptyText;
        this.footerText = footerText;
        this.headerText = headerText;
        this.listContainer = listContainer;
        this.progressBar = progressBar;
        this.primaryList = primaryList;
        this.secondaryList = secondaryList;
        this.divider = divider;
        this.actionText = actionText;
    }

    /**
     * When attachToRoot is true, the inflated layout is added to root. When it is false, root only
     * supplies layout parameters and may be null.
     */
    public static FragmentListBaseBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflateInternal(inflater, com.selrevel.R.layout.fragment_details, root, attachToRoot, null);
    }

    /**
     * Inflates with no parent and without attaching; the caller places the returned binding's root
     * view.
     */
    public static FragmentListBaseBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }
}
