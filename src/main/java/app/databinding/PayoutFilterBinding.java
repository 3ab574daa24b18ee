package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomPayoutFilterButton;

/**
 * Payout filter binding with thirteen filter buttons plus a summary text and a divider.
 */
public abstract class PayoutFilterBinding extends ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final CustomPayoutFilterButton filterAll;

    @NonNull
    public final CustomPayoutFilterButton filterWeek;

    @NonNull
    public final CustomPayoutFilterButton filterMonth;

    @NonNull
    public final CustomPayoutFilterButton filterYear;

    @NonNull
    public final CustomPayoutFilterButton filterCustom;

    @NonNull
    public final CustomPayoutFilterButton filterDaily;

    @NonNull
    public final CustomPayoutFilterButton filterWeekly;

    @NonNull
    public final CustomPayoutFilterButton filterQuarterly;

    @NonNull
    public final CustomPayoutFilterButton filterHalfYear;

    @NonNull
    public final CustomPayoutFilterButton filterPending;

    @NonNull
    public final CustomPayoutFilterButton filterPaid;

    @NonNull
    public final CustomPayoutFilterButton filterRefunded;

    @NonNull
    public final CustomPayoutFilterButton filterFailed;

    @NonNull
    public final TextView summaryText;

    @NonNull
    public final View dividerView;

    /**
     * Thirteen CustomPayoutFilterButton parameters are spread among cards and titles. Swapping any
     * two compiles and silently binds the wrong button.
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
        this.rootLayout = rootLayout;
        // Field names drop the time, period and status prefixes. filterAll is timeAll,
        // filterHalfYear is periodHalfYear and filterPending is statusPending, so the field name
        // no longer shows the group.
        this.filterAll = timeAll;
        this.filterWeek = timeWeek;
        this.filterMonth = timeMonth;
        this.filterYear = timeYear;
        this.filterCustom = timeCustom;
        this.filterDaily = timeDaily;
        this.filterWeekly = timeWeekly;
        this.filterQuarterly = timeQuarterly;
        this.filterHalfYear = periodHalfYear;
        this.filterPending = statusPending;
        this.filterPaid = statusPaid;
        this.filterRefunded = statusRefunded;
        this.filterFailed = statusFailed;
        this.summaryText = summaryText;
        this.dividerView = dividerView;
    }
}
