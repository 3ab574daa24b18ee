/*
 * Binds the revenue tab layout. A static table gives each of 114 view slots an index, the
 * constructor maps the inflated tree into that array and hands the views to the superclass, and
 * the only live binding is the included toolbar in slot 1. The layout has no variables of its own,
 * so the dirty flags only record whether the toolbar changed or everything was invalidated. Work
 * flows from invalidateAll or a toolbar notification to requestRebind, then to executeBindings,
 * which clears the flags and runs the toolbar's bindings. The lifecycle owner is forwarded to the
 * toolbar, and the toolbar's pending state counts as pending here.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.selrevel.R;


/**
 * Concrete binding for the revenue tab; the abstract parent declares the view fields, such as
 * container and profileToolbar, that this class fills through its constructor.
 */
public class FragmentRevenueTabBindingImpl extends FragmentRevenueTabBinding  {

    /**
     * Describes which slots hold included layouts; it is static, so the table is built once per
     * class load and shared by every instance.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps each R.id value to the slot its view takes in the bindings array. For example,
     * R.id.tv_your_revenue maps to 10, so bindings[10] is that TextView.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The size 114 must equal the count passed to mapBindings in the public constructor, which
        // covers slots 0 through 113.
        sIncludes = new ViewDataBinding.IncludedLayouts(114);
        // Declares that the view in slot 0, the root, holds one include stored in slot 1 and
        // inflated from selrevel_complete_toolbar. The three arrays are parallel, with one entry
        // per include.
        sIncludes.setIncludes(0, 
            new String[] {"selrevel_complete_toolbar"},
            new int[] {1},
            new int[] {com.selrevel.R.layout.selrevel_complete_toolbar});
        // Only slots 2 to 113 appear in this map. Slot 0 is the root and slot 1 is the include, so
        // neither is keyed by id here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.revenue_empty_container, 2);
        sViewsWithIds.put(R.id.iv_revenue_empty_state_image, 3);
        sViewsWithIds.put(R.id.tv_revenue_empty_state_title, 4);
        sViewsWithIds.put(R.id.scrollView_rev, 5);
        sViewsWithIds.put(R.id.revenue_tab_container, 6);
        sViewsWithIds.put(R.id.cardViewRevenueContainer, 7);
        sViewsWithIds.put(R.id.revenueContainer, 8);
        sViewsWithIds.put(R.id.guideline_ver_5_rev, 9);
        sViewsWithIds.put(R.id.tv_your_revenue, 10);
        sViewsWithIds.put(R.id.tv_now_date_rev, 11);
        sViewsWithIds.put(R.id.tv_total_balance_rev, 12);
        sViewsWithIds.put(R.id.view_details, 13);
        sViewsWithIds.put(R.id.view_details_text, 14);
        sViewsWithIds.put(R.id.ll_balance_rev, 15);
        sViewsWithIds.put(R.id.tv_icon_number_rev, 16);
        sViewsWithIds.put(R.id.tvBalanceNumberRev, 17);
        sViewsWithIds.put(R.id.loveDivider, 18);
        sViewsWithIds.put(R.id.love_button, 19);
        sViewsWithIds.put(R.id.textView25, 20);
        sViewsWithIds.put(R.id.tv_loves_amount_rev, 21);
        sViewsWithIds.put(R.id.imageView6, 22);
        sViewsWithIds.put(R.id.subscriptionDivider, 23);
        sViewsWithIds.put(R.id.subs_button, 24);
        sViewsWithIds.put(R.id.textView26, 25);
        sViewsWithIds.put(R.id.tv_subs_amount_rev, 26);
        sViewsWithIds.put(R.id.imageView7, 27);
        sViewsWithIds.put(R.id.lastUpdatedDivider, 28);
        sViewsWithIds.put(R.id.textView28, 29);
        sViewsWithIds.put(R.id.lastUpdated, 30);
        sViewsWithIds.put(R.id.lastUpdateMiddleDivider, 31);
        sViewsWithIds.put(R.id.tvNextPayment, 32);
        sViewsWithIds.put(R.id.nextPayment, 33);
        sViewsWithIds.put(R.id.img_love_icon_rev, 34);
        sViewsWithIds.put(R.id.ll_loves_rev, 35);
        sViewsWithIds.put(R.id.tv_loves_qty_rev, 36);
        sViewsWithIds.put(R.id.tv_loves_title_rev, 37);
        sViewsWithIds.put(R.id.tv_loves_balance_rev, 38);
        sViewsWithIds.put(R.id.img_subs_icon_rev, 39);
        sViewsWithIds.put(R.id.ll_subscriptions_rev, 40);
        sViewsWithIds.put(R.id.tv_subs_qty_rev, 41);
        sViewsWithIds.put(R.id.tv_subs_title_rev, 42);
        sViewsWithIds.put(R.id.tv_subs_balance_rev, 43);
        sViewsWithIds.put(R.id.lastPaymentContainer, 44);
        sViewsWithIds.put(R.id.tv_last_payment_title, 45);
        sViewsWithIds.put(R.id.view_payments, 46);
        sViewsWithIds.put(R.id.view_payments_text, 47);
        sViewsWithIds.put(R.id.cardViewLastPaymentContainerFirst, 48);
        sViewsWithIds.put(R.id.lastPaymentContainerFirst, 49);
        sViewsWithIds.put(R.id.tvLastPaymentFirst, 50);
        sViewsWithIds.put(R.id.tvLastPaymentYearFirst, 51);
        sViewsWithIds.put(R.id.tvLastPaymentAmountFirst, 52);
        sViewsWithIds.put(R.id.cardViewLastPaymentContainerSecond, 53);
        sViewsWithIds.put(R.id.lastPaymentContainerSecond, 54);
        sViewsWithIds.put(R.id.tvLastPaymentSecond, 55);
        sViewsWithIds.put(R.id.tvLastPaymentYearSecond, 56);
        sViewsWithIds.put(R.id.tvLastPaymentAmountSecond, 57);
        sViewsWithIds.put(R.id.cardViewLastPaymentContainerThird, 58);
        sViewsWithIds.put(R.id.lastPaymentContainerThird, 59);
        sViewsWithIds.put(R.id.tvLastPaymentThird, 60);
        sViewsWithIds.put(R.id.tvLastPaymentYearThird, 61);
        sViewsWithIds.put(R.id.tvLastPaymentAmountThird, 62);
        sViewsWithIds.put(R.id.divider_stats_3_rev, 63);
        sViewsWithIds.put(R.id.cl_last_months_rev, 64);
        sViewsWithIds.put(R.id.tv_last_months_title, 65);
        sViewsWithIds.put(R.id.lastMonthsLineChart, 66);
        sViewsWithIds.put(R.id.divider_rev, 67);
        sViewsWithIds.put(R.id.allTimeStatisticsContainer, 68);
        sViewsWithIds.put(R.id.tv_statistics_title, 69);
        sViewsWithIds.put(R.id.ll_stats_reve_rev, 70);
        sViewsWithIds.put(R.id.icon_dollar_rev, 71);
        sViewsWithIds.put(R.id.tv_revenue_stats_rev, 72);
        sViewsWithIds.put(R.id.tv_revenue_qty_stats_rev, 73);
        sViewsWithIds.put(R.id.ll_stats_loves_rev, 74);
        sViewsWithIds.put(R.id.icon_love_rev, 75);
        sViewsWithIds.put(R.id.tv_love_stats_rev, 76);
        sViewsWithIds.put(R.id.tv_loves_qty_stats_rev, 77);
        sViewsWithIds.put(R.id.ll_stats_subs_rev, 78);
        sViewsWithIds.put(R.id.icon_subs_rev, 79);
        sViewsWithIds.put(R.id.tv_subs_stats_rev, 80);
        sViewsWithIds.put(R.id.tv_subs_qty_stats_rev, 81);
        sViewsWithIds.put(R.id.divider_engagement, 82);
        sViewsWithIds.put(R.id.cl_engagement_rev, 83);
        sViewsWithIds.put(R.id.tv_engagement_title, 84);
        sViewsWithIds.put(R.id.tv_engagement_rev_title, 85);
        sViewsWithIds.put(R.id.engmt_rev_pie_chart_container, 86);
        sViewsWithIds.put(R.id.engmt_rev_pie_chart, 87);
        sViewsWithIds.put(R.id.separator, 88);
        sViewsWithIds.put(R.id.love_icon, 89);
        sViewsWithIds.put(R.id.love_text, 90);
        sViewsWithIds.put(R.id.eng_love_qty, 91);
        sViewsWithIds.put(R.id.sub_icon, 92);
        sViewsWithIds.put(R.id.sub_text, 93);
        sViewsWithIds.put(R.id.eng_sub_qty, 94);
        sViewsWithIds.put(R.id.tv_engagement_non_rev_title, 95);
        sViewsWithIds.put(R.id.non_rev_pie_chart_container, 96);
        sViewsWithIds.put(R.id.engmt_non_rev_pie_chart, 97);
        sViewsWithIds.put(R.id.story_container, 98);
        sViewsWithIds.put(R.id.story_icon, 99);
        sViewsWithIds.put(R.id.story_text, 100);
        sViewsWithIds.put(R.id.story_qty, 101);
        sViewsWithIds.put(R.id.fol_conatiner, 102);
        sViewsWithIds.put(R.id.fol_icon, 103);
        sViewsWithIds.put(R.id.fol_text, 104);
        sViewsWithIds.put(R.id.fol_qty, 105);
        sViewsWithIds.put(R.id.likes_container, 106);
        sViewsWithIds.put(R.id.likes_icon, 107);
        sViewsWithIds.put(R.id.likes_text, 108);
        sViewsWithIds.put(R.id.likes_qty, 109);
        sViewsWithIds.put(R.id.comments_container, 110);
        sViewsWithIds.put(R.id.comments_icon, 111);
        sViewsWithIds.put(R.id.comments_text, 112);
        // The last entry uses slot 113, the highest index a 114-slot array allows. Adding a view
        // with an id means raising both 114 counts and the slot numbers together.
        sViewsWithIds.put(R.id.comments_qty, 113);
    }

    /**
     * Bit 0x1 marks a toolbar change and bit 0x2 marks a full invalidation. Starting at -1 sets
     * every bit, so the binding reports pending work until the constructor's invalidateAll narrows
     * it to 0x2. Every read and write happens while holding this.
     */
    private long mDirtyFlags = -1L;

    /**
     * Public entry point: mapBindings walks root using the two static tables and returns a
     * 114-slot array, which the private constructor then unpacks.
     */
    public FragmentRevenueTabBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 114, sIncludes, sViewsWithIds));
    }
    /**
     * Private, so the bindings array can only come from the mapBindings call with the matching
     * size and tables.
     */
    private FragmentRevenueTabBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 1 as the local field count; the one observed field is the toolbar, which is id 0
        // in onFieldChange. Arguments follow the superclass parameter order, not slot order. Each
        // cast must match the view's type in the layout, or a ClassCastException is thrown here.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[68]
            , (androidx.cardview.widget.CardView) bindings[48]
            , (androidx.cardview.widget.CardView) bindings[53]
            , (androidx.cardview.widget.CardView) bindings[58]
            , (androidx.cardview.widget.CardView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[83]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[64]
            , (android.widget.RelativeLayout) bindings[110]
            , (android.widget.ImageView) bindings[111]
            , (android.widget.TextView) bindings[113]
            , (android.widget.TextView) bindings[112]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.view.View) bindings[82]
            , (android.view.View) bindings[67]
            , (android.view.View) bindings[63]
            , (android.widget.TextView) bindings[91]
            , (android.widget.TextView) bindings[94]
            , (com.github.mikephil.charting.charts.PieChart) bindings[97]
            , (com.github.mikephil.charting.charts.PieChart) bindings[87]
            , (android.widget.LinearLayout) bindings[86]
            , (android.widget.RelativeLayout) bindings[102]
            , (android.widget.ImageView) bindings[103]
            , (android.widget.TextView) bindings[105]
            , (android.widget.TextView) bindings[104]
            , (androidx.constraintlayout.widget.Guideline) bindings[9]
            , (android.widget.ImageView) bindings[71]
            , (android.widget.ImageView) bindings[75]
            , (android.widget.ImageView) bindings[79]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.ImageView) bindings[27]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.ImageView) bindings[3]
            , (com.github.mikephil.charting.charts.LineChart) bindings[66]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[49]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[59]
            , (android.view.View) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.view.View) bindings[28]
            , (android.widget.RelativeLayout) bindings[106]
            , (android.widget.ImageView) bindings[107]
            , (android.widget.TextView) bindings[109]
            , (android.widget.TextView) bindings[108]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[35]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[74]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[70]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[78]
            , (android.widget.LinearLayout) bindings[40]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (android.view.View) bindings[18]
            , (android.widget.ImageView) bindings[89]
            , (android.widget.TextView) bindings[90]
            , (android.widget.TextView) bindings[33]
            , (android.widget.LinearLayout) bindings[96]
            , (app.databinding.SettingsBinding) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
            , (android.widget.ScrollView) bindings[5]
            , (android.view.View) bindings[88]
            , (android.widget.RelativeLayout) bindings[98]
            , (android.widget.ImageView) bindings[99]
            , (android.widget.TextView) bindings[101]
            , (android.widget.TextView) bindings[100]
            , (android.widget.ImageView) bindings[92]
            , (android.widget.TextView) bindings[93]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[24]
            , (android.view.View) bindings[23]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[95]
            , (android.widget.TextView) bindings[85]
            , (android.widget.TextView) bindings[84]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[65]
            , (android.widget.TextView) bindings[52]
            , (android.widget.TextView) bindings[57]
            , (android.widget.TextView) bindings[62]
            , (android.widget.TextView) bindings[50]
            , (android.widget.TextView) bindings[55]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[45]
            , (android.widget.TextView) bindings[51]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[61]
            , (android.widget.TextView) bindings[76]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[77]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[69]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[81]
            , (android.widget.TextView) bindings[80]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[46]
            , (android.widget.TextView) bindings[47]
            );
        // mapBindings has already returned before this constructor body runs, so the tag on
        // container is cleared only after every view has been collected.
        this.container.setTag(null);
        // Registers the included toolbar binding as a child of this binding.
        setContainedBinding(this.profileToolbar);
        setRootTag(root);
        // Schedules the first binding pass. Without it, the flags would stay at -1 and no rebind
        // would be requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Replaces the flags rather than ORing them, because bit 0x2 alone already forces a
            // full pass and makes a pending 0x1 redundant. For example, 0x3 becomes 0x2.
            mDirtyFlags = 0x2L;
        }
        // Runs outside the synchronized block, so this binding's monitor is not held while the
        // child takes its own.
        profileToolbar.invalidateAll();
        // Asks for executeBindings to run later; nothing is bound synchronously here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the initial -1, means work is waiting.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked after the lock is released. Pending work in the toolbar counts as pending here,
        // so callers waiting on this also wait for the include.
        if (profileToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // The layout declares no variables, so nothing is stored, yet every id and value still
        // report success.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // Forwards the owner so the included toolbar observes with the same lifecycle as this
        // binding.
        profileToolbar.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the toolbar, is observed; any other id returns false without
        // touching the flags.
        switch (localFieldId) {
            case 0 :
                return onChangeProfileToolbar((app.databinding.SettingsBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Handles notifications from the toolbar binding; returning true tells the caller that a
     * rebind is needed.
     */
    private boolean onChangeProfileToolbar(app.databinding.SettingsBinding ProfileToolbar, int fieldId) {
        // Field id 0 stands for a change of all fields
        if (fieldId == 0) {
            synchronized(this) {
                    // ORs in bit 0x1 so an earlier 0x2 survives. For example, 0x2 becomes 0x3, and
                    // a repeated notification leaves 0x3 unchanged.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        // A change to one specific toolbar field does not dirty this binding; only a whole-object
        // change (field id 0) does.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work starts. A notification that arrives while the
            // toolbar binds sets a bit again and is picked up by the next pass instead of being
            // lost.
            mDirtyFlags = 0L;
        }
        // This layout binds nothing itself; the pass only runs the included toolbar's pending
        // bindings.
        ViewDataBinding.executeBindingsOn(profileToolbar);
    }

    /* flag mapping
        flag 0 (0x1L): ProfileToolbar
        flag 1 (0x2L): null
    flag mapping end*/
}
