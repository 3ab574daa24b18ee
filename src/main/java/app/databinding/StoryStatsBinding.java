/*
 * Holds the views of a story statistics screen without binding any data. The screen is made of
 * constraint layouts, text and image views, a pie chart, a toolbar, a guideline and a progress
 * bar. The constructor maps 67 slots, passes every one to the superclass, and schedules one pass
 * that only clears dirtyFlags. setVariable accepts the view model id without keeping the model.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

public class StoryStatsBinding extends DashboardBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists slots 1 to 66. Slot 0 is the only one left out, so mapBindings finds that view through
     * its binding tag.
     */
    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.constraint_title, 1);
        viewIdMap.put(R.id.selrevel_toolbar2, 2);
        viewIdMap.put(R.id.text_title, 3);
        viewIdMap.put(R.id.engagement_line2, 4);
        viewIdMap.put(R.id.constraint_image, 5);
        viewIdMap.put(R.id.constraint_image_full, 6);
        viewIdMap.put(R.id.image, 7);
        viewIdMap.put(R.id.corner1, 8);
        viewIdMap.put(R.id.corner2, 9);
        viewIdMap.put(R.id.corner3, 10);
        viewIdMap.put(R.id.corner4, 11);
        viewIdMap.put(R.id.constraint_engagement, 12);
        viewIdMap.put(R.id.engagement_title, 13);
        viewIdMap.put(R.id.non_revenue_yet, 14);
        viewIdMap.put(R.id.engagement_line, 15);
        viewIdMap.put(R.id.title_engagement, 16);
        viewIdMap.put(R.id.title_revenue, 17);
        viewIdMap.put(R.id.engagement_stats, 18);
        viewIdMap.put(R.id.guideline_revenue, 19);
        viewIdMap.put(R.id.revenue_stats, 20);
        viewIdMap.put(R.id.pie_chart, 21);
        viewIdMap.put(R.id.constraint_internal_pie, 22);
        viewIdMap.put(R.id.pie_live_title, 23);
        viewIdMap.put(R.id.pie_live_revenue, 24);
        viewIdMap.put(R.id.pie_live_value, 25);
        viewIdMap.put(R.id.pie_live_dolar, 26);
        viewIdMap.put(R.id.pie_live_usd, 27);
        viewIdMap.put(R.id.revenue_numbers, 28);
        viewIdMap.put(R.id.big_love_1000_constraint, 29);
        viewIdMap.put(R.id.big_love_icon_1000, 30);
        viewIdMap.put(R.id.big_love_qty_1000, 31);
        viewIdMap.put(R.id.big_love_text_1000, 32);
        viewIdMap.put(R.id.big_love_500_constraint, 33);
        viewIdMap.put(R.id.big_love_icon_500, 34);
        viewIdMap.put(R.id.big_love_text_500, 35);
        viewIdMap.put(R.id.big_love_qty_500, 36);
        viewIdMap.put(R.id.big_love_100_constraint, 37);
        viewIdMap.put(R.id.big_love_icon_100, 38);
        viewIdMap.put(R.id.big_love_text_100, 39);
        viewIdMap.put(R.id.big_love_qty_100, 40);
        viewIdMap.put(R.id.big_love_constraint, 41);
        viewIdMap.put(R.id.big_love_icon, 42);
        viewIdMap.put(R.id.big_love_qty, 43);
        viewIdMap.put(R.id.big_love_text, 44);
        viewIdMap.put(R.id.constraint_subs, 45);
        viewIdMap.put(R.id.subscriptors_line, 46);
        viewIdMap.put(R.id.title_new_subs, 47);
        viewIdMap.put(R.id.image_flag, 48);
        viewIdMap.put(R.id.title_subscriptors, 49);
        viewIdMap.put(R.id.subcriptors, 50);
        viewIdMap.put(R.id.constraint_non, 51);
        viewIdMap.put(R.id.non_revenue_line, 52);
        viewIdMap.put(R.id.title_non_revenue, 53);
        viewIdMap.put(R.id.non_revenue_views, 54);
        viewIdMap.put(R.id.icon_view, 55);
        viewIdMap.put(R.id.title_views, 56);
        viewIdMap.put(R.id.views, 57);
        viewIdMap.put(R.id.non_revenue_likes, 58);
        viewIdMap.put(R.id.like_icon, 59);
        viewIdMap.put(R.id.title_likes, 60);
        viewIdMap.put(R.id.likes, 61);
        viewIdMap.put(R.id.non_revenue_comments, 62);
        viewIdMap.put(R.id.comments_icon, 63);
        viewIdMap.put(R.id.title_comments, 64);
        viewIdMap.put(R.id.comments, 65);
        viewIdMap.put(R.id.progressBar, 66);
    }

    /**
     * Starts at -1 until the constructor's invalidateAll replaces it with 0x2.
     */
    public long dirtyFlags = -1L;

    public StoryStatsBinding(DataBindingComponent bindingComponent, View root) {
        // 67 is the array size, one slot for each index from 0 to 66.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, viewIdMap));
    }

    private StoryStatsBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means nothing is observed. The 67 casts follow the superclass
        // parameter order, which is unrelated to slot order: slot 29 is the first argument and
        // slot 0 the twenty-sixth.
        super(bindingComponent, root, 0
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[29]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[33]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[41]
                , (android.widget.ImageView) bindings[42]
                , (android.widget.ImageView) bindings[38]
                , (android.widget.ImageView) bindings[30]
                , (android.widget.ImageView) bindings[34]
                , (android.widget.TextView) bindings[43]
                , (android.widget.TextView) bindings[40]
                , (android.widget.TextView) bindings[31]
                , (android.widget.TextView) bindings[36]
                , (android.widget.TextView) bindings[44]
                , (android.widget.TextView) bindings[39]
                , (android.widget.TextView) bindings[32]
                , (android.widget.TextView) bindings[35]
                , (android.widget.TextView) bindings[65]
                , (android.widget.ImageView) bindings[63]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[6]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[22]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[51]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
                , (android.widget.ImageView) bindings[8]
                , (android.widget.ImageView) bindings[9]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.ImageView) bindings[11]
                , (android.widget.ImageView) bindings[15]
                , (android.widget.ImageView) bindings[4]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[18]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
                , (androidx.appcompat.widget.Toolbar) bindings[2]
                , (androidx.constraintlayout.widget.Guideline) bindings[19]
                , (android.widget.ImageView) bindings[55]
                , (android.widget.ImageView) bindings[7]
                , (android.widget.ImageView) bindings[48]
                , (android.widget.ImageView) bindings[59]
                , (android.widget.TextView) bindings[61]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[62]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
                , (android.widget.ImageView) bindings[52]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[54]
                , (android.widget.TextView) bindings[14]
                , (com.github.mikephil.charting.charts.PieChart) bindings[21]
                , (android.widget.TextView) bindings[26]
                , (android.widget.TextView) bindings[24]
                , (android.widget.TextView) bindings[23]
                , (android.widget.TextView) bindings[27]
                , (android.widget.TextView) bindings[25]
                , (android.widget.ProgressBar) bindings[66]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[28]
                , (androidx.constraintlayout.widget.ConstraintLayout) bindings[20]
                , (android.widget.TextView) bindings[50]
                , (android.widget.ImageView) bindings[46]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[64]
                , (android.widget.TextView) bindings[16]
                , (android.widget.TextView) bindings[60]
                , (android.widget.TextView) bindings[47]
                , (android.widget.TextView) bindings[53]
                , (android.widget.TextView) bindings[17]
                , (android.widget.TextView) bindings[49]
                , (android.widget.TextView) bindings[56]
                , (android.widget.TextView) bindings[57]
        );

        // Clears the binding tag used during mapping, so it does not stay on the view.
        this.cardThree.setTag(null);

        // Lets the binding be recovered from the root view later.
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // No code tests individual bits here; any nonzero value just marks a pass as pending.
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until the first executeBindings, and again after each
            // invalidateAll.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing under the same lock as invalidateAll and hasPendingBindings keeps the three in
        // step.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed fields exist, so no change here can call for a rebind.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 17 is the view model's variable id. Returning true tells the caller this layout takes
        // that variable; any other id returns false.
        if (17 == variableId) {
            // The view model is accepted but nothing in this layout is bound to it
            com.selrevel.refactor.stories.stats.StoryStatsViewModel viewModel = (com.selrevel.refactor.stories.stats.StoryStatsViewModel) variable;
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
