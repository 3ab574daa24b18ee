/*
 * Opens the camp screen for the fragment's current room when the view is clicked. It reads the
 * room's camp id and passes it to CampActivity.createIntent with false as the second argument.
 */
package app.lantaren.listeners;

import android.view.View;

import com.selrevel.refactor.ixnenor.camp.CampActivity;
import com.selrevel.refactor.ixnenor.lantaren.LantaRenWithServiceFragment;
import com.selrevel.refactor.model.data.api.dto.ixnenor.Camp;

import kotlin.jvm.internal.Intrinsics;

public final class CampClickListener implements View.OnClickListener {

    public final LantaRenWithServiceFragment fragment;

    public CampClickListener(LantaRenWithServiceFragment lantaRenWithServiceFragment) {
        this.fragment = lantaRenWithServiceFragment;
    }

    public final void onClick(View view) {
        LantaRenWithServiceFragment lantaRenWithServiceFragment = this.fragment;
        Intrinsics.checkNotNullParameter(lantaRenWithServiceFragment, "this$0");
        Camp camp = lantaRenWithServiceFragment.getRoom().getCamp();
        // i starts at 0, so a room with no camp, or a camp with a null id, still yields an int.
        // For example, a camp with id 42 gives createIntent(42, false), and a campless room gives
        // createIntent(0, false).
        int i = 0;
        if (camp != null) {
            Integer id = camp.getId();
            if (id != null) {
                i = id.intValue();
            }
        }
        lantaRenWithServiceFragment.startActivity(CampActivity.createIntent(i, false));
    }
}
