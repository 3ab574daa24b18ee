/*
 * Concrete binding for stream_stats. It resolves 65 view slots from the root, passes them to the
 * superclass constructor and tracks pending work in one dirty-flag word. sViewsWithIds maps each
 * view id to a slot from 1 to 64. Slot 0 is the root, which becomes statsConstraint. The class
 * declares no variables and no observed fields, so setVariable, onFieldChange and executeBindings
 * update no views. executeBindings only clears mDirtyFlags, and hasPendingBindings reports whether
 * that word is nonzero. The public constructor is the entry point; it ends with invalidateAll,
 * which marks the binding dirty and calls requestRebind.
 */
package com.selrevel.databinding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;

/**
 * Adds the id-to-slot table and the dirty-flag bookkeeping to the view fields inherited from
 * StreamStatsBinding.
 */
public class StreamStatsBindingImpl extends StreamStatsBinding  {

    /**
     * Null because this layout has no included sub-layouts to resolve.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps a view's resource id to its index in the bindings array that mapBindings fills. Built
     * once in the static block and shared by every instance.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Every index must be unique and lower than 65, the slot count passed to mapBindings.
        // Adding a view means adding an entry here, raising that count and inserting the matching
        // constructor argument.
        sViewsWithIds.put(R.id.close_stats, 1);
        sViewsWithIds.put(R.id.linear_layout_stats, 2);
        sViewsWithIds.put(R.id.user_constraint, 3);
        sViewsWithIds.put(R.id.end_user_avatar, 4);
        sViewsWithIds.put(R.id.tvCompleteName, 5);
        sViewsWithIds.put(R.id.tvUsername, 6);
        sViewsWithIds.put(R.id.line_stats_separator_1, 7);
        sViewsWithIds.put(R.id.title_constraint, 8);
        sViewsWithIds.put(R.id.end_title_text, 9);
        sViewsWithIds.put(R.id.end_description_text, 10);
        sViewsWithIds.put(R.id.tvLiveIcon, 11);
        sViewsWithIds.put(R.id.live_stats, 12);
        sViewsWithIds.put(R.id.end_live_stats, 13);
        sViewsWithIds.put(R.id.end_viewers_icon, 14);
        sViewsWithIds.put(R.id.end_viewers_text, 15);
        sViewsWithIds.put(R.id.end_duration_icon, 16);
        sViewsWithIds.put(R.id.tvDurationStream, 17);
        sViewsWithIds.put(R.id.line_stats_separator_7, 18);
        sViewsWithIds.put(R.id.constraint_pie_interactions, 19);
        sViewsWithIds.put(R.id.guideline19, 20);
        sViewsWithIds.put(R.id.constraint_pie, 21);
        sViewsWithIds.put(R.id.pcStatsChart, 22);
        sViewsWithIds.put(R.id.constraint_internal_pie, 23);
        sViewsWithIds.put(R.id.pie_live_title, 24);
        sViewsWithIds.put(R.id.pie_live_revenue, 25);
        sViewsWithIds.put(R.id.tvRevenueEarned, 26);
        sViewsWithIds.put(R.id.pie_live_dolar, 27);
        sViewsWithIds.put(R.id.pie_live_usd, 28);
        sViewsWithIds.put(R.id.linear_interactions, 29);
        sViewsWithIds.put(R.id.total_interactions, 30);
        sViewsWithIds.put(R.id.title_total_interactions, 31);
        sViewsWithIds.put(R.id.total_interactions_qty, 32);
        sViewsWithIds.put(R.id.line_stats_separator_3, 33);
        sViewsWithIds.put(R.id.loves_interactions, 34);
        sViewsWithIds.put(R.id.title_loves_interactions, 35);
        sViewsWithIds.put(R.id.total_loves_qty, 36);
        sViewsWithIds.put(R.id.constraint_love_stats, 37);
        sViewsWithIds.put(R.id.loves_stats_icon, 38);
        sViewsWithIds.put(R.id.loves_stats_text, 39);
        sViewsWithIds.put(R.id.progressBar_loves, 40);
        sViewsWithIds.put(R.id.line_stats_separator_4, 41);
        sViewsWithIds.put(R.id.likes_interactions, 42);
        sViewsWithIds.put(R.id.title_likes_interactions, 43);
        sViewsWithIds.put(R.id.total_likes_qty, 44);
        sViewsWithIds.put(R.id.constraint_likes_stats, 45);
        sViewsWithIds.put(R.id.likes_stats_icon, 46);
        sViewsWithIds.put(R.id.likes_stats_text, 47);
        sViewsWithIds.put(R.id.progressBar_likes, 48);
        sViewsWithIds.put(R.id.line_stats_separator_5, 49);
        sViewsWithIds.put(R.id.comments_interactions, 50);
        sViewsWithIds.put(R.id.title_comments_interactions, 51);
        sViewsWithIds.put(R.id.total_comments_qty, 52);
        sViewsWithIds.put(R.id.constraint_comments_stats, 53);
        sViewsWithIds.put(R.id.comments_stats_icon, 54);
        sViewsWithIds.put(R.id.comments_stats_text, 55);
        sViewsWithIds.put(R.id.progressBar_comments, 56);
        sViewsWithIds.put(R.id.line_stats_separator_6, 57);
        sViewsWithIds.put(R.id.subscriptors_interactions, 58);
        sViewsWithIds.put(R.id.title_subscriptors_interactions, 59);
        sViewsWithIds.put(R.id.total_subscriptors_qty, 60);
        sViewsWithIds.put(R.id.constraint_subscriptors_stats, 61);
        sViewsWithIds.put(R.id.subscriptors_stats_icon, 62);
        sViewsWithIds.put(R.id.subscriptors_stats_text, 63);
        sViewsWithIds.put(R.id.progressBar_subscriptors, 64);
    }

    /**
     * Entry point. The slot array is resolved first, then passed to the private constructor, so
     * all views exist before any field is assigned.
     */
    public StreamStatsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 65 slots cover the 64 mapped ids plus slot 0 for the root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 65, sIncludes, sViewsWithIds));
    }
    /**
     * Each argument is a slot cast to the type its field declares. For example, R.id.close_stats
     * maps to 1, so bindings[1] is cast to ImageView and becomes closeStats, and bindings[0] is
     * cast to ConstraintLayout and becomes statsConstraint. A slot whose view has a different type
     * throws ClassCastException here. The local field count is 0 because nothing is observed.
     */
    private StreamStatsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[50]
            , (android.widget.ImageView) bindings[54]
            , (android.widget.TextView) bindings[55]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[53]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[23]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[45]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[37]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[21]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[19]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[61]
            , (android.widget.TextView) bindings[10]
            , (android.widget.ImageView) bindings[16]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.Guideline) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[42]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.TextView) bindings[47]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[41]
            , (android.widget.ImageView) bindings[49]
            , (android.widget.ImageView) bindings[57]
            , (android.widget.ImageView) bindings[18]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[34]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.TextView) bindings[39]
            , (com.github.mikephil.charting.charts.PieChart) bindings[22]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[28]
            , (android.widget.ProgressBar) bindings[56]
            , (android.widget.ProgressBar) bindings[48]
            , (android.widget.ProgressBar) bindings[40]
            , (android.widget.ProgressBar) bindings[64]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[58]
            , (android.widget.ImageView) bindings[62]
            , (android.widget.TextView) bindings[63]
            , (android.widget.TextView) bindings[51]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[8]
            , (android.widget.TextView) bindings[43]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[59]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[36]
            , (android.widget.TextView) bindings[60]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[6]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            );
        // Clears any tag the root view had before setRootTag is applied to it.
        this.statsConstraint.setTag(null);
        setRootTag(root);
        // Runs last so that every field is assigned before a rebind is requested.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // mDirtyFlags is read and written only under this object's lock, here and in
        // hasPendingBindings and executeBindings.
        synchronized(this) {
                // A single bit is enough because the layout has nothing to bind individually.
                mDirtyFlags = 0x1L;
        }
        // Called after the lock is released, so the rebind request does not run while this
        // object's monitor is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction or any invalidateAll call until executeBindings resets the
            // word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Always returns true and stores nothing, whatever variableId is passed.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because no fields are observed and no change can require a rebind.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the pending state only. There are no expressions to evaluate, so no view
            // changes here.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
