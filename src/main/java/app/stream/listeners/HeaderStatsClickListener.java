/*
 * On click, switches the header's third item to its other stats display: descriptionOne and
 * imageOne are hidden, and priceOne and imageThree are shown through ViewAnimations.
 * HeaderToggleClickListener applies the exact reverse, so between them the two listeners flip the
 * header back and forth. Each view is looked up again through getBinding() at click time rather
 * than stored.
 */
package app.stream.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.anim.ViewAnimations;

public final class HeaderStatsClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    public HeaderStatsClickListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = activity.getBinding().thirdItem.descriptionOne;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.iHeader.tvLovesTotalQty");
        ViewAnimations.hide(textView);
        TextView textView2 = activity.getBinding().thirdItem.priceOne;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.iHeader.tvRevenueQuantity");
        ViewAnimations.show(textView2);
        ImageView imageView = activity.getBinding().thirdItem.imageThree;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iHeader.ivRevenueIcon");
        ViewAnimations.show(imageView);
        ImageView imageView2 = activity.getBinding().thirdItem.imageOne;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iHeader.ivLoveIcon");
        ViewAnimations.hide(imageView2);
    }
}
