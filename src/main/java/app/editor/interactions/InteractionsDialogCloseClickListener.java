package app.editor.interactions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenriro.sdk.veui.ui.editor.EditorFragment;
import com.fenriro.sdk.veui.ui.interaction.EditorInteractionsDialog;

import a0.l.b.Intrinsics;

import app.editor.util.EditorExtensionsKt;

public final class InteractionsDialogCloseClickListener implements View.OnClickListener {

    public final EditorInteractionsDialog dialog;

    public InteractionsDialogCloseClickListener(EditorInteractionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditorInteractionsDialog dialog = this.dialog;
        int indexZero = EditorInteractionsDialog.w;
        Intrinsics.i(dialog, "this$0");
        FragmentManager supportFragmentManager = dialog.requireActivity().getSupportFragmentManager();
        Intrinsics.h(supportFragmentManager, "requireActivity().supportFragmentManager");
        // The editor fragment is looked up through the activity's fragment manager. If it is not
        // found, b5 is skipped.
        EditorFragment editorFragment = EditorExtensionsKt.findEditorFragment(supportFragmentManager);
        if (editorFragment != null) {
            editorFragment.b5();
        }
        // The dialog is always dismissed, even when no editor fragment was found. Dismissal comes
        // after b5.
        dialog.dismiss();
    }
}
