package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.selrevel.ui.toolbar.ToolbarComponent;

/**
 * Base binding for a screen with a toolbar and a list. Every constructor argument is kept, in
 * order.
 */
abstract public class ToolbarListBinding extends ViewDataBinding {
    // views
    public final ImageView icon;
    public final RecyclerView camps;
    public final LinearLayoutCompat actionBar;
    public final TextView emptyStateAction;
    public final ImageView emptyStateImage;
    public final TextView emptyStateTitle;
    public final View viewOne;
    public final View viewTwo;
    public final View viewThree;
    public final View viewFour;
    /**
     * Types differ from the neighbouring fields, so a misplaced argument here fails to compile.
     */
    public final ShimmerFrameLayout skeleton;
    public final View viewFive;
    public final TextView emptyText;
    public final ToolbarComponent toolbar;
    public final View viewSix;

    /**
     * Field names differ from parameters. icon ← topbarIcon, camps ← listOrder, actionBar ←
     * appBar, emptyStateAction ← topbarTitle, emptyStateImage ← fullLogo, emptyStateTitle ←
     * topbarSubtitle, skeleton ← shimmerLayout, emptyText ← hintText. viewOne to viewSix take
     * backButton, backButtonImage, garden, orderItems, hintView and loader. These six are typed View, so any
     * view fits and a swap goes unnoticed.
     */
    public ToolbarListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView topbarIcon, RecyclerView listOrder, LinearLayoutCompat appBar, TextView topbarTitle, ImageView fullLogo, TextView topbarSubtitle, View backButton, View backButtonImage, View garden, View orderItems, ShimmerFrameLayout shimmerLayout, View hintView, TextView hintText, ToolbarComponent toolbar, View loader
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = topbarIcon;
        this.camps = listOrder;
        this.actionBar = appBar;
        this.emptyStateAction = topbarTitle;
        this.emptyStateImage = fullLogo;
        this.emptyStateTitle = topbarSubtitle;
        this.viewOne = backButton;
        this.viewTwo = backButtonImage;
        this.viewThree = garden;
        this.viewFour = orderItems;
        this.skeleton = shimmerLayout;
        this.viewFive = hintView;
        this.emptyText = hintText;
        this.toolbar = toolbar;
        this.viewSix = loader;
    }

}
