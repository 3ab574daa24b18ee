/*
 * On each global layout pass, asks the host activity's decor view to apply the window insets
 * again. Each step from the activity to the window to the decor view is checked for null, so a
 * dialog that is not attached to an activity does nothing.
 */
package app.editor.stickers;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;

import androidx.fragment.app.Fragment;

import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog;

public final class StickerLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final EditorStickersDialog dialog;

    public StickerLayoutListener(EditorStickersDialog editorStickersDialog) {
        this.dialog = editorStickersDialog;
    }

    @Override
    public final void onGlobalLayout() {
        Fragment dialog = this.dialog;
        Activity activity = dialog.getActivity();
        if (activity != null) {
            Window window = activity.getWindow();
            if (window != null) {
                View decorView = window.getDecorView();
                if (decorView != null) {
                    decorView.requestApplyInsets();
                }
            }
        }
    }
}
