/*
 * On a click, builds and shows a pin-link dialog whose title, message and two button labels come
 * from the fragment's string resources. A new PinLinkClickListener bound to the fragment is given
 * as the first button handler and NoOpDialogListener2 as the second, so pressing the second button
 * has no effect beyond what the dialog does by itself. A new dialog is created on every click.
 */
package app.lantaren.listeners;

import android.content.Context;
import android.view.View;

import com.selrevel.R;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;

import app.dialog.Dialogs;
import app.helpers.common.AppHelpers;

public final class PinLinkShareDialogClickListener implements View.OnClickListener {
    public final LantaRenWithServiceFragment fragment;

    public PinLinkShareDialogClickListener(LantaRenWithServiceFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LantaRenWithServiceFragment fragment = this.fragment;
        int initTrigger = LantaRenWithServiceFragment.CLASS_INIT_TRIGGER;
        a0.l.b.f.i(fragment, "this$0");
        Context context = fragment.getContext();
        // Falls back to requireContext when getContext is null; requireContext throws on a
        // detached fragment, so a click after detaching fails instead of building a dialog without
        // a context.
        Context dialogContext = context == null ? fragment.requireContext() : context;
        // 32 is the default-argument mask of the Kotlin helper
        Dialogs.Companion.createDialog$default(Dialogs.Companion, dialogContext, AppHelpers.getFragmentString(dialogContext, "this@LantaRenWithServic\u2026ntext ?: requireContext()", fragment, R.string.direct_voice_dialog_pin_link_intent_title, "getString(R.string.direc\u2026og_pin_link_intent_title)"), fragment.getString(R.string.direct_voice_dialog_pin_link_intent_message), fragment.getString(R.string.direct_voice_dialog_pin_link_intent_btn_accept), fragment.getString(R.string.direct_voice_dialog_pin_link_intent_btn_cancel), null, new PinLinkClickListener(fragment), NoOpDialogListener2.INSTANCE, 32).show();
    }
}
