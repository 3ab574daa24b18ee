package app.stream.listeners;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.anim.ViewAnimations;

/**
 * Switches the header back from revenue to the loves total: the revenue count and icon hide, and
 * the loves count and icon show. HeaderStatsClickListener does the reverse, so keep both in step.
 */
public final class HeaderToggleClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    public HeaderToggleClickListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        a0.l.b.f.i(activity, "this$0");
        TextView textView = activity.getBinding().iHeader.tvRevenueQuantity;
        a0.l.b.f.h(textView, "binding.iHeader.tvRevenueQuantity");
        ViewAnimations.hide(textView);
        TextView textView2 = activity.getBinding().iHeader.tvLovesTotalQty;
        a0.l.b.f.h(textView2, "binding.iHeader.tvLovesTotalQty");
        ViewAnimations.show(textView2);
        ImageView imageView = activity.getBinding().iHeader.ivLoveIcon;
        a0.l.b.f.h(imageView, "binding.iHeader.ivLoveIcon");
        ViewAnimations.show(imageView);
        ImageView imageView2 = activity.getBinding().iHeader.ivRevenueIcon;
        a0.l.b.f.h(imageView2, "binding.iHeader.ivRevenueIcon");
        ViewAnimations.hide(imageView2);
    }
}
