/*
 * Starts LovesAndSubscriptionsActivity from the room fragment on click, building its intent from
 * the fragment's context with the flags true and false.
 */
package app.lantaren.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;

import kotlin.jvm.internal.Intrinsics;

public final class OpenLovesClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment this$0 = this.fragment;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // requireContext throws IllegalStateException if the fragment is no longer attached, so a
        // click after detach fails here instead of starting the activity.
        Context requireContext = this$0.requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The intent's own defaults: close after purchase, open on the loves tab.
        this$0.startActivity(LovesAndSubscriptionsActivity.Companion.createIntent(requireContext, true, false));
    }

    public OpenLovesClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
