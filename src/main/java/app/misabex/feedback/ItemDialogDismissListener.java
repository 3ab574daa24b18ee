package app.misabex.feedback;

import android.content.DialogInterface;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

/**
 * Stateless, so one shared instance serves every dialog that uses it.
 */
public final class ItemDialogDismissListener implements DialogInterface.OnClickListener {
    public static final ItemDialogDismissListener instance = new ItemDialogDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        // No action beyond touching the fragment class.
        int classInit = MisabexItemFragment.classInit;
    }
}
