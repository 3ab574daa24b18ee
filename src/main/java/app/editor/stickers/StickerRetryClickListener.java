/*
 * Retries a failed sticker load. It hides the dialog's status views and then reloads the stickers
 * for the text currently in the search field.
 */
package app.editor.stickers;

import android.view.View;

import com.fenriro.sdk.core.ui.widget.EditorSearchView;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersViewModel;
import com.selrevel.R;

public final class StickerRetryClickListener implements View.OnClickListener {
    public final EditorStickersDialog stickersDialog;

    public StickerRetryClickListener(EditorStickersDialog editorStickersDialog) {
        this.stickersDialog = editorStickersDialog;
    }

    @Override
    public final void onClick(View view) {
        EditorStickersDialog stickersDialog = this.stickersDialog;
        stickersDialog.hideStatusViews();
        // The current search text is reused, so a retry repeats the query that was showing rather
        // than starting an empty one.
        String text = ((EditorSearchView) stickersDialog.findCachedView(R.id.editorStickersSearch)).getText();
        // From the first page again.
        stickersDialog.getViewModel().loadStickers(text, 0);
    }
}
