/*
 * Binds a layout of stats texts, images, guidelines and a ScrollView, but keeps only its
 * ConstraintLayout named rootLayout as a field. The constructor passes the binding component, root
 * view and observed-field count to ViewDataBinding; the other twenty views it receives are
 * accepted and not stored.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.ViewDataBinding;

public abstract class ScrollStatsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;

    public ScrollStatsBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final LinearLayout linearLayoutStats, final ConstraintLayout rootLayout, final Guideline guideline, final Guideline guideline_1, final Guideline guideline_2, final Guideline guideline_3, final Guideline guideline_4, final TextView endTitleText, final ImageView closeStats, final ImageView lineStatsSeparator1, final LinearLayout rootLayout_1, final TextView endDescriptionText, final TextView endLiveStats, final ConstraintLayout rootLayout_2, final ScrollView endViewersText, final LinearLayout endViewersIcon, final TextView tvDurationStream, final TextView liveStats, final TextView tvRevenueEarned, final TextView tvUsername, final TextView statsText) {
        super(_bindingComponent, _root, _localFieldCount);
        // Of the two ConstraintLayout arguments, rootLayout is kept and rootLayout_2 is not;
        // rootLayout_1 is a LinearLayout.
        this.rootLayout = rootLayout;
    }
}
