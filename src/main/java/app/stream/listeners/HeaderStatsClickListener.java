package app.stream.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.anim.ViewAnimations;

/**
 * Switches the header from the loves total to revenue: the loves count and icon hide, and the
 * revenue count and icon show. HeaderToggleClickListener does the reverse, so keep both in step.
 */
public final class HeaderStatsClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    public HeaderStatsClickListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        TextView textView = activity.getBinding().iHeader.tvLovesTotalQty;
        a0.l.b.f.h(textView, "binding.iHeader.tvLovesTotalQty");
        ViewAnimations.hide(textView);
        TextView textView2 = activity.getBinding().iHeader.tvRevenueQuantity;
        a0.l.b.f.h(textView2, "binding.iHeader.tvRevenueQuantity");
        ViewAnimations.show(textView2);
        ImageView imageView = activity.getBinding().iHeader.ivRevenueIcon;
        a0.l.b.f.h(imageView, "binding.iHeader.ivRevenueIcon");
        ViewAnimations.show(imageView);
        ImageView imageView2 = activity.getBinding().iHeader.ivLoveIcon;
        a0.l.b.f.h(imageView2, "binding.iHeader.ivLoveIcon");
        ViewAnimations.hide(imageView2);
    }
}
