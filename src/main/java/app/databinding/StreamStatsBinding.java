/*
 * Concrete binding for a stream statistics layout with a PieChart, progress bars and many text,
 * image and layout views, all handed to the ChartDashboardBinding superclass. A static map gives
 * each of 56 view ids a slot from 1 to 56. The public constructor lets mapBindings walk the view
 * tree into a 57-slot array with the root at slot 0, and the private constructor casts each slot
 * to its expected type and passes it on. After clearing a tag and registering itself on the root
 * view, the binding marks itself dirty; executeBindings only clears that flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.github.mikephil.charting.charts.PieChart;

public class StreamStatsBinding extends ChartDashboardBinding {

    /**
     * Slots run from 1 to 56 in the order of the puts, with no gaps and no repeats, so the array
     * size passed to mapBindings must be 56 + 1 = 57. Adding an id means extending both this map
     * and that count.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // For example, R.id.close_stats lands in slot 1, and the private constructor casts
        // bindings[1] to ImageView as its first view argument.
        StreamStatsBinding.sViewsWithIds.put(R.id.close_stats, 1);
        StreamStatsBinding.sViewsWithIds.put(R.id.linear_layout_stats, 2);
        StreamStatsBinding.sViewsWithIds.put(R.id.user_constraint, 3);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_user_avatar, 4);
        StreamStatsBinding.sViewsWithIds.put(R.id.tvCompleteName, 5);
        StreamStatsBinding.sViewsWithIds.put(R.id.tvUsername, 6);
        StreamStatsBinding.sViewsWithIds.put(R.id.line_stats_separator_1, 7);
        StreamStatsBinding.sViewsWithIds.put(R.id.title_constraint, 8);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_title_text, 9);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_description_text, 10);
        StreamStatsBinding.sViewsWithIds.put(R.id.tvLiveIcon, 11);
        StreamStatsBinding.sViewsWithIds.put(R.id.live_stats, 12);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_live_stats, 13);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_viewers_icon, 14);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_viewers_text, 15);
        StreamStatsBinding.sViewsWithIds.put(R.id.end_duration_icon, 16);
        StreamStatsBinding.sViewsWithIds.put(R.id.tvDurationStream, 17);
        StreamStatsBinding.sViewsWithIds.put(R.id.line_stats_separator_7, 18);
        StreamStatsBinding.sViewsWithIds.put(R.id.constraint_pie_interactions, 19);
        StreamStatsBinding.sViewsWithIds.put(R.id.guideline19, 20);
        StreamStatsBinding.sViewsWithIds.put(R.id.constraint_pie, 21);
        // R.id.pcStatsChart takes slot 22, which the private constructor casts to PieChart; a view
        // of another type under this id would make that cast throw ClassCastException.
        StreamStatsBinding.sViewsWithIds.put(R.id.pcStatsChart, 22);
        StreamStatsBinding.sViewsWithIds.put(R.id.constraint_internal_pie, 23);
        StreamStatsBinding.sViewsWithIds.put(R.id.pie_live_title, 24);
        StreamStatsBinding.sViewsWithIds.put(R.id.pie_live_revenue, 25);
        StreamStatsBinding.sViewsWithIds.put(R.id.tvRevenueEarned, 26);
        StreamStatsBinding.sViewsWithIds.put(R.id.pie_live_dolar, 27);
        StreamStatsBinding.sViewsWithIds.put(R.id.pie_live_usd, 28);
        StreamStatsBinding.sViewsWithIds.put(R.id.linear_interactions, 29);
        StreamStatsBinding.sViewsWithIds.put(R.id.total_interactions, 30);
        StreamStatsBinding.sViewsWithIds.put(R.id.title_total_interactions, 31);
        StreamStatsBinding.sViewsWithIds.put(R.id.total_interactions_qty, 32);
        StreamStatsBinding.sViewsWithIds.put(R.id.line_stats_separator_3, 33);
        StreamStatsBinding.sViewsWithIds.put(R.id.loves_interactions, 34);
        StreamStatsBinding.sViewsWithIds.put(R.id.title_loves_interactions, 35);
        StreamStatsBinding.sViewsWithIds.put(R.id.total_loves_qty, 36);
        StreamStatsBinding.sViewsWithIds.put(R.id.constraint_love_stats, 37);
        StreamStatsBinding.sViewsWithIds.put(R.id.loves_stats_icon, 38);
        StreamStatsBinding.sViewsWithIds.put(R.id.loves_stats_text, 39);
        // The three progress bars occupy slots 40, 48 and 56, and the constructor passes them in
        // the reverse order: 56, 48, 40.
        StreamStatsBinding.sViewsWithIds.put(R.id.progressBar_loves, 40);
        StreamStatsBinding.sViewsWithIds.put(R.id.line_stats_separator_4, 41);
        StreamStatsBinding.sViewsWithIds.put(R.id.likes_interactions, 42);
        StreamStatsBinding.sViewsWithIds.put(R.id.title_likes_interactions, 43);
        StreamStatsBinding.sViewsWithIds.put(R.id.total_likes_qty, 44);
        StreamStatsBinding.sViewsWithIds.put(R.id.constraint_likes_stats, 45);
        StreamStatsBinding.sViewsWithIds.put(R.id.likes_stats_icon, 46);
        StreamStatsBinding.sViewsWithIds.put(R.id.likes_stats_text, 47);
        StreamStatsBinding.sViewsWithIds.put(R.id.progressBar_likes, 48);
        StreamStatsBinding.sViewsWithIds.put(R.id.line_stats_separator_5, 49);
        StreamStatsBinding.sViewsWithIds.put(R.id.comments_interactions, 50);
        StreamStatsBinding.sViewsWithIds.put(R.id.title_comments_interactions, 51);
        StreamStatsBinding.sViewsWithIds.put(R.id.total_comments_qty, 52);
        StreamStatsBinding.sViewsWithIds.put(R.id.constraint_comments_stats, 53);
        StreamStatsBinding.sViewsWithIds.put(R.id.comments_stats_icon, 54);
        StreamStatsBinding.sViewsWithIds.put(R.id.comments_stats_text, 55);
        StreamStatsBinding.sViewsWithIds.put(R.id.progressBar_comments, 56);
    }

    /**
     * -1 marks all 64 bits dirty until the constructor's invalidateAll() narrows the flags to the single bit
     * 1.
     */
    public long mDirtyFlags = -1;

    public StreamStatsBinding(final DataBindingComponent bindingComponent, final View root) {
        // 57 is the array size: slot 0 for the layout root plus the 56 mapped ids. The null
        // argument means there are no included layouts.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 57, null, StreamStatsBinding.sViewsWithIds));
    }

    private StreamStatsBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {
        // Arguments follow the superclass parameter order, not slot order, so each cast must match
        // both the view's real type and its parameter position. Slot 0, the root, appears near the
        // middle as a ConstraintLayout. A wrong index of the same type compiles but hands the
        // superclass the wrong view, and one of another type throws on the cast.
        super(bindingComponent, root, 0, (ImageView) bindings[1], (ConstraintLayout) bindings[50], (ImageView) bindings[54], (TextView) bindings[55], (ConstraintLayout) bindings[53], (ConstraintLayout) bindings[23], (ConstraintLayout) bindings[45], (ConstraintLayout) bindings[37], (ConstraintLayout) bindings[21], (ConstraintLayout) bindings[19], (TextView) bindings[10], (ImageView) bindings[16], (TextView) bindings[13], (TextView) bindings[9], (ImageView) bindings[4], (ImageView) bindings[14], (TextView) bindings[15], (Guideline) bindings[20], (ConstraintLayout) bindings[42], (ImageView) bindings[46], (TextView) bindings[47], (ImageView) bindings[7], (ImageView) bindings[33], (ImageView) bindings[41], (ImageView) bindings[49], (ImageView) bindings[18], (LinearLayout) bindings[29], (LinearLayout) bindings[2], (ConstraintLayout) bindings[12], (ConstraintLayout) bindings[34], (ImageView) bindings[38], (TextView) bindings[39], (PieChart) bindings[22], (TextView) bindings[27], (TextView) bindings[25], (TextView) bindings[24], (TextView) bindings[28], (ProgressBar) bindings[56], (ProgressBar) bindings[48], (ProgressBar) bindings[40], (ConstraintLayout) bindings[0], (TextView) bindings[51], (ConstraintLayout) bindings[8], (TextView) bindings[43], (TextView) bindings[35], (TextView) bindings[31], (TextView) bindings[52], (ConstraintLayout) bindings[30], (TextView) bindings[32], (TextView) bindings[44], (TextView) bindings[36], (TextView) bindings[5], (TextView) bindings[17], (TextView) bindings[11], (TextView) bindings[26], (TextView) bindings[6], (ConstraintLayout) bindings[3]);
        // contentLayout is a superclass field. Data binding tags exist only so mapBindings can
        // find views, so the tag can go once the array is filled.
        this.contentLayout.setTag(null);
        // Registers the binding under R.id.dataBinding, so DataBindingUtil.getBinding(root)
        // returns this object.
        root.setTag(R.id.dataBinding, this);
        // invalidateAll() comes last, so the flags are set only after every view field is assigned.
        invalidateAll();
    }

    // marks everything dirty and schedules a rebind
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigning 1 replaces any earlier value, including the initial -1, rather than OR-ing
            // in a bit. requestRebind below is called after the lock is released.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    // reports whether any dirty flag is still set
    @Override
    public boolean hasPendingBindings() {
        // The read happens under the same lock as the writes in invalidateAll() and executeBindings(), so it sees a value
        // set on another thread.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // This binding has no variables, so every id is answered with true and the value is
        // dropped.
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no observed field change can trigger a rebind, which matches the
        // local field count of 0 passed in the constructor.
        return false;
    }

    // nothing to bind, only clears the dirty flags
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Java does not guarantee that a write to a plain long is atomic; doing the write
            // under the lock means a concurrent hasPendingBindings() sees either the old value or
            // 0.
            this.mDirtyFlags = 0;
        }
    }
}
