package app.editor.interactions;

import android.view.View;

import androidx.fragment.app.FragmentManager;

import com.fenriro.sdk.veui.ui.editor.EditorFragment;
import com.fenriro.sdk.veui.ui.interaction.EditorInteractionsDialog;

import kotlin.jvm.internal.Intrinsics;

import app.editor.util.EditorExtensionsKt;

public final class InteractionsDialogCloseClickListener implements View.OnClickListener {

    public final EditorInteractionsDialog dialog;

    public InteractionsDialogCloseClickListener(EditorInteractionsDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public final void onClick(View view) {
        EditorInteractionsDialog dialog = this.dialog;
        int indexZero = 0;
        Intrinsics.checkNotNullParameter(dialog, "this$0");
        FragmentManager supportFragmentManager = dialog.requireActivity().getSupportFragmentManager();
        Intrinsics.checkNotNullExpressionValue(supportFragmentManager, "requireActivity().supportFragmentManager");
        // The editor fragment is looked up through the activity's fragment manager. If it is not
        // found, onViewsReady is skipped.
        EditorFragment editorFragment = EditorExtensionsKt.findEditorFragment(supportFragmentManager);
        if (editorFragment != null) {
            editorFragment.onViewsReady();
        }
        // The dialog is always dismissed, even when no editor fragment was found. Dismissal comes
        // after onViewsReady.
        dialog.dismiss();
    }
}
