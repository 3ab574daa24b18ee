/*
 * On click, opens a new CaptionsDeleteAllDialog tagged "CaptionsDeleteDialog" under the bottom
 * sheet's child fragment manager, so the dialog is hosted inside the sheet. The listener itself
 * changes no captions.
 */
package app.timeline.captions;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.fenriro.android.sdk.ve.timeline.captions.CaptionsBottomSheet;
import com.fenriro.android.sdk.ve.timeline.captions.dialogs.CaptionsDeleteAllDialog;

public final class CaptionsClearClickListener implements View.OnClickListener {
    public final CaptionsBottomSheet owner;

    @Override
    public final void onClick(View view) {
        Fragment fragment = this.owner;
        new CaptionsDeleteAllDialog().show(fragment.getChildFragmentManager(), "CaptionsDeleteDialog");
    }

    public CaptionsClearClickListener(CaptionsBottomSheet captionsBottomSheet) {
        this.owner = captionsBottomSheet;
    }
}
