/*
 * Binds the story statistics screen. The static table gives each tagged view a slot, the public
 * constructor has ViewDataBinding.mapBindings fill a 67-slot array from the inflated root, and the
 * private constructor casts those slots into the typed view fields of the superclass. No view
 * expression is bound, so mDirtyFlags only tracks whether a rebind was asked for: invalidateAll
 * sets it, hasPendingBindings reads it and executeBindings clears it, each while holding the lock
 * on this. The view model can be set through setVariable or setViewModel, but it is only stored.
 */
package com.selrevel.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.github.mikephil.charting.charts.PieChart;

import unnamed.StoryStatsViewModel;

public class ActivityStoryStatsBindingImpl extends ActivityStoryStatsBinding  {

    /**
     * No layout is pulled in through an include, so the include table stays null and mapBindings
     * works from the view-id table alone.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so
     * numbering runs from 1 to 66 and gives 67 slots in all. The private constructor uses the same
     * numbers as indexes. A new id must therefore take an unused slot, the count passed to
     * mapBindings must grow with it, and the constructor cast must match that view's type.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.constraint_title, 1);
        sViewsWithIds.put(R.id.selrevel_toolbar2, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.engagement_line2, 4);
        sViewsWithIds.put(R.id.constraint_image, 5);
        sViewsWithIds.put(R.id.constraint_image_full, 6);
        sViewsWithIds.put(R.id.image, 7);
        sViewsWithIds.put(R.id.corner1, 8);
        sViewsWithIds.put(R.id.corner2, 9);
        sViewsWithIds.put(R.id.corner3, 10);
        sViewsWithIds.put(R.id.corner4, 11);
        sViewsWithIds.put(R.id.constraint_engagement, 12);
        sViewsWithIds.put(R.id.engagement_title, 13);
        sViewsWithIds.put(R.id.non_revenue_yet, 14);
        sViewsWithIds.put(R.id.engagement_line, 15);
        sViewsWithIds.put(R.id.title_engagement, 16);
        sViewsWithIds.put(R.id.title_revenue, 17);
        sViewsWithIds.put(R.id.engagement_stats, 18);
        sViewsWithIds.put(R.id.guideline_revenue, 19);
        sViewsWithIds.put(R.id.revenue_stats, 20);
        sViewsWithIds.put(R.id.pie_chart, 21);
        sViewsWithIds.put(R.id.constraint_internal_pie, 22);
        sViewsWithIds.put(R.id.pie_live_title, 23);
        sViewsWithIds.put(R.id.pie_live_revenue, 24);
        sViewsWithIds.put(R.id.pie_live_value, 25);
        sViewsWithIds.put(R.id.pie_live_dolar, 26);
        sViewsWithIds.put(R.id.pie_live_usd, 27);
        sViewsWithIds.put(R.id.revenue_numbers, 28);
        sViewsWithIds.put(R.id.big_love_1000_constraint, 29);
        sViewsWithIds.put(R.id.big_love_icon_1000, 30);
        sViewsWithIds.put(R.id.big_love_qty_1000, 31);
        sViewsWithIds.put(R.id.big_love_text_1000, 32);
        sViewsWithIds.put(R.id.big_love_500_constraint, 33);
        sViewsWithIds.put(R.id.big_love_icon_500, 34);
        sViewsWithIds.put(R.id.big_love_text_500, 35);
        sViewsWithIds.put(R.id.big_love_qty_500, 36);
        sViewsWithIds.put(R.id.big_love_100_constraint, 37);
        sViewsWithIds.put(R.id.big_love_icon_100, 38);
        sViewsWithIds.put(R.id.big_love_text_100, 39);
        sViewsWithIds.put(R.id.big_love_qty_100, 40);
        sViewsWithIds.put(R.id.big_love_constraint, 41);
        sViewsWithIds.put(R.id.big_love_icon, 42);
        sViewsWithIds.put(R.id.big_love_qty, 43);
        sViewsWithIds.put(R.id.big_love_text, 44);
        sViewsWithIds.put(R.id.constraint_subs, 45);
        sViewsWithIds.put(R.id.subscriptors_line, 46);
        sViewsWithIds.put(R.id.title_new_subs, 47);
        sViewsWithIds.put(R.id.image_flag, 48);
        sViewsWithIds.put(R.id.title_subscriptors, 49);
        sViewsWithIds.put(R.id.subcriptors, 50);
        sViewsWithIds.put(R.id.constraint_non, 51);
        sViewsWithIds.put(R.id.non_revenue_line, 52);
        sViewsWithIds.put(R.id.title_non_revenue, 53);
        sViewsWithIds.put(R.id.non_revenue_views, 54);
        sViewsWithIds.put(R.id.icon_view, 55);
        sViewsWithIds.put(R.id.title_views, 56);
        sViewsWithIds.put(R.id.views, 57);
        sViewsWithIds.put(R.id.non_revenue_likes, 58);
        sViewsWithIds.put(R.id.like_icon, 59);
        sViewsWithIds.put(R.id.title_likes, 60);
        sViewsWithIds.put(R.id.likes, 61);
        sViewsWithIds.put(R.id.non_revenue_comments, 62);
        sViewsWithIds.put(R.id.comments_icon, 63);
        sViewsWithIds.put(R.id.title_comments, 64);
        sViewsWithIds.put(R.id.comments, 65);
        sViewsWithIds.put(R.id.progressBar, 66);
    }

    /**
     * Starts at -1 so every bit reads as set until the constructor runs invalidateAll. After that
     * the shown code stores only 0x2 or zero, and zero means nothing is pending.
     */
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the inflated root once and returns an array of 67 entries, indexed by the
     * slots above, which the private constructor then unpacks.
     */
    public ActivityStoryStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 67, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 as the local field count because no observable is watched, which is why
     * onFieldChange always returns false. Each argument is cast from its slot to the type the
     * superclass field expects. A slot whose view has another type fails here with a
     * ClassCastException.
     */
    private ActivityStoryStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0 
            , (ConstraintLayout) bindings[29] // big_love_1000_constraint
            , (ConstraintLayout) bindings[37] // big_love_100_constraint
            , (ConstraintLayout) bindings[33] // big_love_500_constraint
            , (ConstraintLayout) bindings[41] // big_love_constraint
            , (ImageView) bindings[42] // big_love_icon
            , (ImageView) bindings[38] // big_love_icon_100
            , (ImageView) bindings[30] // big_love_icon_1000
            , (ImageView) bindings[34] // big_love_icon_500
            , (TextView) bindings[43] // big_love_qty
            , (TextView) bindings[40] // big_love_qty_100
            , (TextView) bindings[31] // big_love_qty_1000
            , (TextView) bindings[36] // big_love_qty_500
            , (TextView) bindings[44] // big_love_text
            , (TextView) bindings[39] // big_love_text_100
            , (TextView) bindings[32] // big_love_text_1000
            , (TextView) bindings[35] // big_love_text_500
            , (TextView) bindings[65] // comments
            , (ImageView) bindings[63] // comments_icon
            , (ConstraintLayout) bindings[12] // constraint_engagement
            , (ConstraintLayout) bindings[5] // constraint_image
            , (ConstraintLayout) bindings[6] // constraint_image_full
            , (ConstraintLayout) bindings[22] // constraint_internal_pie
            , (ConstraintLayout) bindings[51] // constraint_non
            , (ConstraintLayout) bindings[45] // constraint_subs
            , (ConstraintLayout) bindings[1] // constraint_title
            , (ConstraintLayout) bindings[0] // root view
            , (ImageView) bindings[8] // corner1
            , (ImageView) bindings[9] // corner2
            , (ImageView) bindings[10] // corner3
            , (ImageView) bindings[11] // corner4
            , (ImageView) bindings[15] // engagement_line
            , (ImageView) bindings[4] // engagement_line2
            , (ConstraintLayout) bindings[18] // engagement_stats
            , (ConstraintLayout) bindings[13] // engagement_title
            , (Toolbar) bindings[2] // selrevel_toolbar2
            , (Guideline) bindings[19] // guideline_revenue
            , (ImageView) bindings[55] // icon_view
            , (ImageView) bindings[7] // image
            , (ImageView) bindings[48] // image_flag
            , (ImageView) bindings[59] // like_icon
            , (TextView) bindings[61] // likes
            , (ConstraintLayout) bindings[62] // non_revenue_comments
            , (ConstraintLayout) bindings[58] // non_revenue_likes
            , (ImageView) bindings[52] // non_revenue_line
            , (ConstraintLayout) bindings[54] // non_revenue_views
            , (TextView) bindings[14] // non_revenue_yet
            , (PieChart) bindings[21] // pie_chart
            , (TextView) bindings[26] // pie_live_dolar
            , (TextView) bindings[24] // pie_live_revenue
            , (TextView) bindings[23] // pie_live_title
            , (TextView) bindings[27] // pie_live_usd
            , (TextView) bindings[25] // pie_live_value
            , (ProgressBar) bindings[66] // progressBar
            , (ConstraintLayout) bindings[28] // revenue_numbers
            , (ConstraintLayout) bindings[20] // revenue_stats
            , (TextView) bindings[50] // subcriptors
            , (ImageView) bindings[46] // subscriptors_line
            , (TextView) bindings[3] // text_title
            , (TextView) bindings[64] // title_comments
            , (TextView) bindings[16] // title_engagement
            , (TextView) bindings[60] // title_likes
            , (TextView) bindings[47] // title_new_subs
            , (TextView) bindings[53] // title_non_revenue
            , (TextView) bindings[17] // title_revenue
            , (TextView) bindings[49] // title_subscriptors
            , (TextView) bindings[56] // title_views
            , (TextView) bindings[57] // views
            );
        // Resets the container view's tag to null before setRootTag is called with the root.
        container.setTag(null);
        // set root tag

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so executeBindings runs once after
        // construction.
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it in, so any earlier bits are replaced. requestRebind then
     * schedules the pass that clears the flags.
     */
    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true from the moment invalidateAll runs until executeBindings resets the flags to
     * zero. For example, right after construction it returns true because the flags hold 0x2.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Accepts only variable id 17 and casts the value to StoryStatsViewModel; a value of another
     * type throws ClassCastException. Any other id gets false, which tells the caller this layout
     * does not declare that variable.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
            if (17 == variableId) {
                setViewModel((StoryStatsViewModel) variable);
            }
            else {
                variableSet = false;
            }
        
        return variableSet;
    }


    /**
     * Only stores the model in mViewModel. It sets no dirty bit and requests no rebind, since
     * executeBindings reads nothing from it.
     */
    @Override
    public void setViewModel(StoryStatsViewModel ViewModel) {

        this.mViewModel = ViewModel;
    }

    
    /**
     * With a local field count of 0, no observable is registered, so no field change can mark this
     * binding dirty.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    /**
     * Only resets the flags to zero; no view is written. As a result, hasPendingBindings returns
     * false until the next invalidateAll.
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
