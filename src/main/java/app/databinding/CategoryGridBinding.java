/*
 * Holds typed references to the views of one screen layout, so callers reach them without looking
 * them up by id. The constructor hands the binding component, root view and local field count to
 * ViewDataBinding, then stores nine nested include bindings and two plain views in final fields.
 * Each field is set once here and never reassigned, so a reference read from the binding stays the
 * same for the binding's lifetime. The ConstraintLayout passed as pageContainer has no field.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CategoryGridBinding extends ViewDataBinding {
    public static final int UNSET = 0;

    @NonNull
    public final SimpleLayoutBinding headerItem;
    @NonNull
    public final SimpleLayoutBinding2 secondItem;
    @NonNull
    public final PlanCardsBinding thirdItem;
    @NonNull
    public final SwitchRowBinding fourthItem;
    @NonNull
    public final SearchPanelBinding fifthItem;
    @NonNull
    public final DualTextBinding sixthItem;
    @NonNull
    public final RootOnlyBinding seventhItem;
    @NonNull
    public final ChartDashboardBinding eighthItem;
    @NonNull
    public final CoordinatorBinding ninthItem;
    @NonNull
    public final LinearLayout buttonContainer;
    @NonNull
    public final ProgressBar progressIndicator;

    /**
     * Arguments map to fields by position, not by name: top_bar becomes headerItem, middle_bar
     * becomes secondItem, plan_container becomes thirdItem, and so on through bottomSection
     * becoming ninthItem.
     */
    public CategoryGridBinding(
            @NonNull Object _bindingComponent,
            @NonNull View _root,
            int _localFieldCount,
            @NonNull SimpleLayoutBinding top_bar,
            @NonNull SimpleLayoutBinding2 middle_bar,
            @NonNull PlanCardsBinding plan_container,
            @NonNull SwitchRowBinding toggle_row,
            @NonNull SearchPanelBinding view_cart_panel,
            @NonNull DualTextBinding end_panel,
            @NonNull RootOnlyBinding loadingState,
            @NonNull ChartDashboardBinding chartsDashboard,
            @NonNull CoordinatorBinding bottomSection,
            @NonNull ConstraintLayout pageContainer,
            @NonNull LinearLayout buttonContainer,
            @NonNull ProgressBar progressIndicator) {
        // Java requires this call first; ViewDataBinding keeps the root and sizes its observer
        // storage from the local field count.
        super(_bindingComponent, _root, _localFieldCount);
        this.headerItem = top_bar;
        this.secondItem = middle_bar;
        this.thirdItem = plan_container;
        this.fourthItem = toggle_row;
        this.fifthItem = view_cart_panel;
        this.sixthItem = end_panel;
        this.seventhItem = loadingState;
        this.eighthItem = chartsDashboard;
        this.ninthItem = bottomSection;
        this.buttonContainer = buttonContainer;
        this.progressIndicator = progressIndicator;
    }

}
