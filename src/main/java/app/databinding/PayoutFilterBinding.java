/*
 * Binds a payout filter panel made of thirteen CustomPayoutFilterButton views, a root layout, a
 * text view exposed as reset and a divider. The constructor maps arguments to fields strictly by
 * position, and the field names do not follow the argument names. For example, timeAll becomes
 * audioButton and statusPaid becomes todayButton. Of the twenty-two view arguments, sixteen are
 * kept, including all thirteen buttons.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomPayoutFilterButton;

public abstract class PayoutFilterBinding extends ViewDataBinding {

    /**
     * Holds the root ConstraintLayout, passed as rootLayout, under the name apply.
     */
    @NonNull
    public final ConstraintLayout apply;

    @NonNull
    public final CustomPayoutFilterButton audioButton;

    @NonNull
    public final CustomPayoutFilterButton chatMessageButton;

    @NonNull
    public final CustomPayoutFilterButton misabexButton;

    @NonNull
    public final CustomPayoutFilterButton liveButton;

    @NonNull
    public final CustomPayoutFilterButton plusButton;

    @NonNull
    public final CustomPayoutFilterButton postButton;

    @NonNull
    public final CustomPayoutFilterButton storiesButton;

    /**
     * Filled from timeQuarterly, not timeAll. Because button field names and argument names
     * disagree throughout, check a button's argument before wiring its click handler.
     */
    @NonNull
    public final CustomPayoutFilterButton allTimeButton;

    @NonNull
    public final CustomPayoutFilterButton monthButton;

    @NonNull
    public final CustomPayoutFilterButton quarterButton;

    @NonNull
    public final CustomPayoutFilterButton todayButton;

    @NonNull
    public final CustomPayoutFilterButton weekButton;

    @NonNull
    public final CustomPayoutFilterButton yearButton;

    /**
     * A TextView filled from summaryText.
     */
    @NonNull
    public final TextView reset;

    @NonNull
    public final View dividerView;

    /**
     * activeText, periodCard, periodTitle, periodSubtitle, payoutsCard and payoutsTitle have no
     * fields and are reachable only through the view tree.
     */
    public PayoutFilterBinding(@NonNull Object component,
                                  @NonNull View root,
                                  int localFieldCount,
                                  @NonNull ConstraintLayout rootLayout,
                                  @NonNull TextView activeText,
                                  @NonNull CustomPayoutFilterButton timeAll,
                                  @NonNull CustomPayoutFilterButton timeWeek,
                                  @NonNull CustomPayoutFilterButton timeMonth,
                                  @NonNull CustomPayoutFilterButton timeYear,
                                  @NonNull CustomPayoutFilterButton timeCustom,
                                  @NonNull CustomPayoutFilterButton timeDaily,
                                  @NonNull CustomPayoutFilterButton timeWeekly,
                                  @NonNull ConstraintLayout periodCard,
                                  @NonNull TextView periodTitle,
                                  @NonNull TextView periodSubtitle,
                                  @NonNull CustomPayoutFilterButton timeQuarterly,
                                  @NonNull ConstraintLayout payoutsCard,
                                  @NonNull CustomPayoutFilterButton periodHalfYear,
                                  @NonNull CustomPayoutFilterButton statusPending,
                                  @NonNull TextView payoutsTitle,
                                  @NonNull CustomPayoutFilterButton statusPaid,
                                  @NonNull CustomPayoutFilterButton statusRefunded,
                                  @NonNull CustomPayoutFilterButton statusFailed,
                                  @NonNull TextView summaryText,
                                  @NonNull View dividerView) {
        super(component, root, localFieldCount);
        this.apply = rootLayout;
        // In order: timeAll to audioButton, timeWeek to chatMessageButton, timeMonth to
        // misabexButton, timeYear to liveButton, timeCustom to plusButton, timeDaily to
        // postButton, timeWeekly to storiesButton.
        this.audioButton = timeAll;
        this.chatMessageButton = timeWeek;
        this.misabexButton = timeMonth;
        this.liveButton = timeYear;
        this.plusButton = timeCustom;
        this.postButton = timeDaily;
        this.storiesButton = timeWeekly;
        this.allTimeButton = timeQuarterly;
        this.monthButton = periodHalfYear;
        // The four status arguments fill quarterButton, todayButton, weekButton and yearButton in
        // that order.
        this.quarterButton = statusPending;
        this.todayButton = statusPaid;
        this.weekButton = statusRefunded;
        this.yearButton = statusFailed;
        this.reset = summaryText;
        this.dividerView = dividerView;
    }
}
