/*
 * Click handler that calls LantaRenWithServiceFragment.toggleRaiseHand for the fragment it was
 * built with, so every click flips the raise-hand state; the clicked view is not used.
 */
package app.lantaren.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class SecondaryActionClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public SecondaryActionClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment fragment = this.fragment;
        a0.l.b.f.i(fragment, "this$0");
        LantaRenWithServiceFragment.toggleRaiseHand(fragment);
    }
}
