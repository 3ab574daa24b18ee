/*
 * Builds a revenue screen binding of 114 slots. Slot 0 is the root, slot 1 holds the binding of an
 * included toolbar layout cast to SettingsBinding, and slots 2 to 113 are views found by id,
 * including one LineChart and two PieCharts. The binding evaluates no expressions of its own. Its
 * flags track only a full invalidation (0x2) and a toolbar change (0x1). invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings are each also passed to the toolbar
 * binding so the two stay in step.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

public class SelrevelRevenueBinding extends ChartStatsBinding {

    /**
     * The include table is sized to the same 114 slots as the bindings array, so mapBindings can
     * place the included layout's binding by slot number.
     */
    public static final ViewDataBinding.IncludedLayouts includes = new ViewDataBinding.IncludedLayouts(114);
    public static final SparseIntArray viewsWithIds = new SparseIntArray();

    static {
        // Declares that the view at slot 0 includes the selrevel_complete_toolbar layout.
        // mapBindings stores that layout's binding object in slot 1, not its root view, which is
        // why the constructor casts slot 1 to SettingsBinding instead of a View type.
        includes.setIncludes(0, new String[]{"selrevel_complete_toolbar"}, new int[]{1}, new int[]{R.layout.selrevel_complete_toolbar});
        // Slots 2 to 4 are cast in the constructor as a ConstraintLayout, an ImageView and a
        // TextView.
        viewsWithIds.put(R.id.revenue_empty_container, 2);
        viewsWithIds.put(R.id.iv_revenue_empty_state_image, 3);
        viewsWithIds.put(R.id.tv_revenue_empty_state_title, 4);
        // Slot 5 is the binding's only ScrollView; slot 6 is a ConstraintLayout.
        viewsWithIds.put(R.id.scrollView_rev, 5);
        viewsWithIds.put(R.id.revenue_tab_container, 6);
        // Slots 7 to 9 are a CardView, a ConstraintLayout and the Guideline given to the parent.
        viewsWithIds.put(R.id.cardViewRevenueContainer, 7);
        viewsWithIds.put(R.id.revenueContainer, 8);
        viewsWithIds.put(R.id.guideline_ver_5_rev, 9);
        viewsWithIds.put(R.id.tv_your_revenue, 10);
        viewsWithIds.put(R.id.tv_now_date_rev, 11);
        viewsWithIds.put(R.id.tv_total_balance_rev, 12);
        // Slots 13 and 46 are ConstraintLayouts, each paired with the TextView in the next slot
        // (14 and 47). The constructor passes these four as its last arguments.
        viewsWithIds.put(R.id.view_details, 13);
        viewsWithIds.put(R.id.view_details_text, 14);
        viewsWithIds.put(R.id.ll_balance_rev, 15);
        viewsWithIds.put(R.id.tv_icon_number_rev, 16);
        viewsWithIds.put(R.id.tvBalanceNumberRev, 17);
        viewsWithIds.put(R.id.loveDivider, 18);
        viewsWithIds.put(R.id.love_button, 19);
        viewsWithIds.put(R.id.textView25, 20);
        viewsWithIds.put(R.id.tv_loves_amount_rev, 21);
        viewsWithIds.put(R.id.imageView6, 22);
        viewsWithIds.put(R.id.subscriptionDivider, 23);
        viewsWithIds.put(R.id.subs_button, 24);
        viewsWithIds.put(R.id.textView26, 25);
        viewsWithIds.put(R.id.tv_subs_amount_rev, 26);
        viewsWithIds.put(R.id.imageView7, 27);
        viewsWithIds.put(R.id.lastUpdatedDivider, 28);
        viewsWithIds.put(R.id.textView28, 29);
        viewsWithIds.put(R.id.lastUpdated, 30);
        viewsWithIds.put(R.id.lastUpdateMiddleDivider, 31);
        viewsWithIds.put(R.id.tvNextPayment, 32);
        viewsWithIds.put(R.id.nextPayment, 33);
        viewsWithIds.put(R.id.img_love_icon_rev, 34);
        viewsWithIds.put(R.id.ll_loves_rev, 35);
        viewsWithIds.put(R.id.tv_loves_qty_rev, 36);
        viewsWithIds.put(R.id.tv_loves_title_rev, 37);
        viewsWithIds.put(R.id.tv_loves_balance_rev, 38);
        viewsWithIds.put(R.id.img_subs_icon_rev, 39);
        viewsWithIds.put(R.id.ll_subscriptions_rev, 40);
        viewsWithIds.put(R.id.tv_subs_qty_rev, 41);
        viewsWithIds.put(R.id.tv_subs_title_rev, 42);
        viewsWithIds.put(R.id.tv_subs_balance_rev, 43);
        // Slot 44 is a ConstraintLayout and 45 a TextView. Slots 48 to 62 form three groups of
        // five, 48 to 52, 53 to 57 and 58 to 62, each a CardView, a ConstraintLayout and three
        // TextViews. The constructor indexes each slot directly, so it does not rely on the groups
        // being contiguous.
        viewsWithIds.put(R.id.lastPaymentContainer, 44);
        viewsWithIds.put(R.id.tv_last_payment_title, 45);
        viewsWithIds.put(R.id.view_payments, 46);
        viewsWithIds.put(R.id.view_payments_text, 47);
        viewsWithIds.put(R.id.cardViewLastPaymentContainerFirst, 48);
        viewsWithIds.put(R.id.lastPaymentContainerFirst, 49);
        viewsWithIds.put(R.id.tvLastPaymentFirst, 50);
        viewsWithIds.put(R.id.tvLastPaymentYearFirst, 51);
        viewsWithIds.put(R.id.tvLastPaymentAmountFirst, 52);
        viewsWithIds.put(R.id.cardViewLastPaymentContainerSecond, 53);
        viewsWithIds.put(R.id.lastPaymentContainerSecond, 54);
        viewsWithIds.put(R.id.tvLastPaymentSecond, 55);
        viewsWithIds.put(R.id.tvLastPaymentYearSecond, 56);
        viewsWithIds.put(R.id.tvLastPaymentAmountSecond, 57);
        viewsWithIds.put(R.id.cardViewLastPaymentContainerThird, 58);
        viewsWithIds.put(R.id.lastPaymentContainerThird, 59);
        viewsWithIds.put(R.id.tvLastPaymentThird, 60);
        viewsWithIds.put(R.id.tvLastPaymentYearThird, 61);
        viewsWithIds.put(R.id.tvLastPaymentAmountThird, 62);
        // Slot 66 is the only LineChart; 63 is a plain View and 64 a ConstraintLayout.
        viewsWithIds.put(R.id.divider_stats_3_rev, 63);
        viewsWithIds.put(R.id.cl_last_months_rev, 64);
        viewsWithIds.put(R.id.tv_last_months_title, 65);
        viewsWithIds.put(R.id.lastMonthsLineChart, 66);
        viewsWithIds.put(R.id.divider_rev, 67);
        viewsWithIds.put(R.id.allTimeStatisticsContainer, 68);
        viewsWithIds.put(R.id.tv_statistics_title, 69);
        viewsWithIds.put(R.id.ll_stats_reve_rev, 70);
        viewsWithIds.put(R.id.icon_dollar_rev, 71);
        viewsWithIds.put(R.id.tv_revenue_stats_rev, 72);
        viewsWithIds.put(R.id.tv_revenue_qty_stats_rev, 73);
        viewsWithIds.put(R.id.ll_stats_loves_rev, 74);
        viewsWithIds.put(R.id.icon_love_rev, 75);
        viewsWithIds.put(R.id.tv_love_stats_rev, 76);
        viewsWithIds.put(R.id.tv_loves_qty_stats_rev, 77);
        viewsWithIds.put(R.id.ll_stats_subs_rev, 78);
        viewsWithIds.put(R.id.icon_subs_rev, 79);
        viewsWithIds.put(R.id.tv_subs_stats_rev, 80);
        viewsWithIds.put(R.id.tv_subs_qty_stats_rev, 81);
        // Slots 87 and 97 are the two PieCharts, each in a LinearLayout slot just before it (86
        // and 96). Slots 82 and 88 are plain Views.
        viewsWithIds.put(R.id.divider_engagement, 82);
        viewsWithIds.put(R.id.cl_engagement_rev, 83);
        viewsWithIds.put(R.id.tv_engagement_title, 84);
        viewsWithIds.put(R.id.tv_engagement_rev_title, 85);
        viewsWithIds.put(R.id.engmt_rev_pie_chart_container, 86);
        viewsWithIds.put(R.id.engmt_rev_pie_chart, 87);
        viewsWithIds.put(R.id.separator, 88);
        viewsWithIds.put(R.id.love_icon, 89);
        viewsWithIds.put(R.id.love_text, 90);
        viewsWithIds.put(R.id.eng_love_qty, 91);
        viewsWithIds.put(R.id.sub_icon, 92);
        viewsWithIds.put(R.id.sub_text, 93);
        viewsWithIds.put(R.id.eng_sub_qty, 94);
        viewsWithIds.put(R.id.tv_engagement_non_rev_title, 95);
        viewsWithIds.put(R.id.non_rev_pie_chart_container, 96);
        viewsWithIds.put(R.id.engmt_non_rev_pie_chart, 97);
        // Slots 98 to 113 form four groups of four: a RelativeLayout, an ImageView and two
        // TextViews.
        viewsWithIds.put(R.id.story_container, 98);
        viewsWithIds.put(R.id.story_icon, 99);
        viewsWithIds.put(R.id.story_text, 100);
        viewsWithIds.put(R.id.story_qty, 101);
        viewsWithIds.put(R.id.fol_conatiner, 102);
        viewsWithIds.put(R.id.fol_icon, 103);
        viewsWithIds.put(R.id.fol_text, 104);
        viewsWithIds.put(R.id.fol_qty, 105);
        viewsWithIds.put(R.id.likes_container, 106);
        viewsWithIds.put(R.id.likes_icon, 107);
        viewsWithIds.put(R.id.likes_text, 108);
        viewsWithIds.put(R.id.likes_qty, 109);
        viewsWithIds.put(R.id.comments_container, 110);
        viewsWithIds.put(R.id.comments_icon, 111);
        // The table is keyed by id, so putting slot 113 before 112 changes nothing; only the slot
        // number given to each id matters.
        viewsWithIds.put(R.id.comments_qty, 113);
        viewsWithIds.put(R.id.comments_text, 112);
    }

    /**
     * Starts with every bit set, so hasPendingBindings is true before the constructor's
     * invalidateAll resets the flags to 0x2.
     */
    public long mDirtyFlags = -1L;

    public SelrevelRevenueBinding(DataBindingComponent bindingComponent, View root) {
        // 114 is the bindings array size, one above the highest slot, 113.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 114, includes, viewsWithIds));
    }

    private SelrevelRevenueBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed-field slots; onFieldChange treats slot 0 as the toolbar.
        // Arguments follow the parent's parameter order, not slot order: slot 68 comes first and
        // the root, slot 0, twelfth. Every cast must match what was mapped at that slot; for
        // example, slot 1 must be the included SettingsBinding, not a View.
        super(bindingComponent, root, 1, (ConstraintLayout) bindings[68],
                (CardView) bindings[48], (CardView) bindings[53], (CardView) bindings[58], (CardView) bindings[7], (ConstraintLayout) bindings[83], (ConstraintLayout) bindings[64], (RelativeLayout) bindings[110], (ImageView) bindings[111], (TextView) bindings[113], (TextView) bindings[112], (ConstraintLayout) bindings[0], (View) bindings[82], (View) bindings[67], (View) bindings[63], (TextView) bindings[91], (TextView) bindings[94], (PieChart) bindings[97], (PieChart) bindings[87], (LinearLayout) bindings[86], (RelativeLayout) bindings[102], (ImageView) bindings[103], (TextView) bindings[105], (TextView) bindings[104], (Guideline) bindings[9], (ImageView) bindings[71], (ImageView) bindings[75], (ImageView) bindings[79], (ImageView) bindings[22], (ImageView) bindings[27], (ImageView) bindings[34], (ImageView) bindings[39], (ImageView) bindings[3], (LineChart) bindings[66], (ConstraintLayout) bindings[44], (ConstraintLayout) bindings[49], (ConstraintLayout) bindings[54], (ConstraintLayout) bindings[59], (View) bindings[31], (TextView) bindings[30], (View) bindings[28], (RelativeLayout) bindings[106], (ImageView) bindings[107], (TextView) bindings[109], (TextView) bindings[108], (LinearLayout) bindings[15], (LinearLayout) bindings[35], (ConstraintLayout) bindings[74], (ConstraintLayout) bindings[70], (ConstraintLayout) bindings[78], (LinearLayout) bindings[40], (ConstraintLayout) bindings[19], (View) bindings[18], (ImageView) bindings[89], (TextView) bindings[90], (TextView) bindings[33], (LinearLayout) bindings[96], (SettingsBinding) bindings[1], (ConstraintLayout) bindings[8], (ConstraintLayout) bindings[2], (ConstraintLayout) bindings[6], (ScrollView) bindings[5], (View) bindings[88], (RelativeLayout) bindings[98], (ImageView) bindings[99], (TextView) bindings[101], (TextView) bindings[100], (ImageView) bindings[92], (TextView) bindings[93], (ConstraintLayout) bindings[24], (View) bindings[23], (TextView) bindings[20], (TextView) bindings[25], (TextView) bindings[29], (TextView) bindings[17], (TextView) bindings[95], (TextView) bindings[85], (TextView) bindings[84], (TextView) bindings[16], (TextView) bindings[65], (TextView) bindings[52], (TextView) bindings[57], (TextView) bindings[62], (TextView) bindings[50], (TextView) bindings[55], (TextView) bindings[60], (TextView) bindings[45], (TextView) bindings[51], (TextView) bindings[56], (TextView) bindings[61], (TextView) bindings[76], (TextView) bindings[21], (TextView) bindings[38], (TextView) bindings[36], (TextView) bindings[77], (TextView) bindings[37], (TextView) bindings[32], (TextView) bindings[11], (TextView) bindings[4], (TextView) bindings[73], (TextView) bindings[72], (TextView) bindings[69], (TextView) bindings[26], (TextView) bindings[43], (TextView) bindings[41], (TextView) bindings[81], (TextView) bindings[80], (TextView) bindings[42], (TextView) bindings[12], (TextView) bindings[10], (ConstraintLayout) bindings[13], (TextView) bindings[14], (ConstraintLayout) bindings[46], (TextView) bindings[47]);
        this.contentLayout.setTag(null);
        // Makes this binding the toolbar's container, so rebind requests from the toolbar are
        // routed through this binding.
        setContainedBinding(this.toolbar);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full invalidation. The toolbar is invalidated too, so both rebind in the
            // same pass.
            mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar counts as pending here, even when this binding's own flags
        // are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;

        // Nothing is stored, and any variable id returns true.
        return variableSet;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Passed on so that LiveData observed by the toolbar binding follows the same lifecycle as
        // this binding.
        toolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only observed slot, so any change reported there is handled as
                // coming from the toolbar.
                return onChangeToolbar((SettingsBinding) object, fieldId);
        }
        return false;
    }

    private boolean onChangeToolbar(SettingsBinding Toolbar, int fieldId) {
        // fieldId 0 means the toolbar binding as a whole changed. Only then is bit 0x1 set and
        // true returned, so the caller schedules a rebind; other field ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
        // Runs the toolbar's pending bindings within this pass, since this binding contains the
        // toolbar.
        executeBindingsOn(toolbar);
    }
}
