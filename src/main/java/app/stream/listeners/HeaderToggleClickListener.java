/*
 * On click, switches the header's third item back from the priceOne/imageThree display: priceOne
 * and imageThree are hidden, and descriptionOne and imageOne are shown through ViewAnimations. It
 * is the mirror of HeaderStatsClickListener, which hides and shows the same four views the other
 * way round.
 */
package app.stream.listeners;

import kotlin.jvm.internal.Intrinsics;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selrevel.refactor.stream.activities.StreamingActivity;

import app.anim.ViewAnimations;

public final class HeaderToggleClickListener implements View.OnClickListener {
    public final StreamingActivity activity;

    public HeaderToggleClickListener(StreamingActivity streamActivity) {
        this.activity = streamActivity;
    }

    @Override
    public final void onClick(View view) {
        StreamingActivity activity = this.activity;
        String[] requiredPermissions = StreamingActivity.requiredPermissions;
        Intrinsics.checkNotNullParameter(activity, "this$0");
        TextView textView = activity.getBinding().thirdItem.priceOne;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.iHeader.tvRevenueQuantity");
        ViewAnimations.hide(textView);
        TextView textView2 = activity.getBinding().thirdItem.descriptionOne;
        Intrinsics.checkNotNullExpressionValue(textView2, "binding.iHeader.tvLovesTotalQty");
        ViewAnimations.show(textView2);
        ImageView imageView = activity.getBinding().thirdItem.imageOne;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.iHeader.ivLoveIcon");
        ViewAnimations.show(imageView);
        ImageView imageView2 = activity.getBinding().thirdItem.imageThree;
        Intrinsics.checkNotNullExpressionValue(imageView2, "binding.iHeader.ivRevenueIcon");
        ViewAnimations.hide(imageView2);
    }
}
