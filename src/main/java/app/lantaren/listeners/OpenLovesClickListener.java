package app.lantaren.listeners;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity;

/**
 * Opens LovesAndSubscriptionsActivity from the voice room, started by the fragment.
 */
public final class OpenLovesClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    @Override
    public final void onClick(View view) {
        Fragment this$0 = this.fragment;
        int i = LantaRenWithServiceFragment.DEFAULT_INDEX;
        a0.l.b.f.i(this$0, "this$0");
        LovesAndSubscriptionsActivity.Companion companion = LovesAndSubscriptionsActivity.companion;
        // requireContext throws IllegalStateException when the fragment is detached, so the click
        // must come while the fragment is attached.
        Context requireContext = this$0.requireContext();
        a0.l.b.f.h(requireContext, "requireContext()");
        this$0.startActivity(LovesAndSubscriptionsActivity.Companion.createIntent(companion, requireContext, false, false, 6));
    }

    public OpenLovesClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }
}
