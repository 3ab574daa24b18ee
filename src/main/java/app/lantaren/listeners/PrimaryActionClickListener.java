/*
 * On every click, toggles mute by passing the fragment given to the constructor to
 * LantaRenWithServiceFragment.toggleMute; the clicked view is not used and the listener holds no
 * other state.
 */
package app.lantaren.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

public final class PrimaryActionClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public PrimaryActionClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment fragment = this.fragment;
        a0.l.b.f.i(fragment, "this$0");
        LantaRenWithServiceFragment.toggleMute(fragment);
    }
}
