/*
 * Observes revenue share content and, for each non-null value, opens the system share chooser with
 * the content's URL as plain text. Null emissions are ignored, so setting the observed value to
 * null opens nothing.
 */
package app.revenue;

import kotlin.jvm.internal.Intrinsics;

import android.content.Intent;

import com.selrevel.refactor.model.data.api.dto.revenue.RevenueShareContent;
import com.selrevel.refactor.revenue.RevenueFragment;

import androidx.lifecycle.Observer;

public final class RevenueShareObserver implements Observer {
    public final RevenueFragment fragment;

    public RevenueShareObserver(RevenueFragment revenueFragment) {
        super();
        this.fragment = revenueFragment;
    }

    @Override
    public final void onChanged(Object shareContent) {
        RevenueFragment revenueFragment = this.fragment;
        // The Observer is untyped, so the value arrives as Object and is cast here; a value of any
        // other type throws ClassCastException.
        RevenueShareContent revenueShareContent = (RevenueShareContent) shareContent;
        Intrinsics.checkNotNullParameter(revenueFragment, "this$0");
        if (revenueShareContent != null) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.SEND");
            intent.putExtra("android.intent.extra.TEXT", revenueShareContent.getAttributes().getUrl());
            intent.setType("text/plain");
            // A null chooser title leaves the title to the system default.
            revenueFragment.startActivity(Intent.createChooser(intent, null));
        }
    }
}
