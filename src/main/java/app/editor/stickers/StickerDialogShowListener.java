/*
 * Lays out the stickers bottom sheet when its dialog appears. The sheet is stretched to 90% of the
 * screen height, and the sticker grid gets its item size, adapter, four-column layout, spacing and
 * scroll listener. It also hooks up the search field, with a 300 ms text listener and a done
 * action, and gives the retry button its click listener.
 */
package app.editor.stickers;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.Button;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenriro.sdk.core.ui.widget.EditorSearchView;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersAdapter;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersKeyboardHider;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersQueryListener;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.effects.ui.Offset;
import app.effects.ui.OffsetItemDecoration;

public final class StickerDialogShowListener implements DialogInterface.OnShowListener {
    public final Dialog dialog;
    public final EditorStickersDialog stickersDialog;

    public StickerDialogShowListener(Dialog dialog, EditorStickersDialog editorStickersDialog) {
        this.dialog = dialog;
        this.stickersDialog = editorStickersDialog;
    }

    @Override
    public final void onShow(DialogInterface dialogInterface) {
        Dialog dialog = this.dialog;
        EditorStickersDialog stickersDialog = this.stickersDialog;
        View view = dialog.findViewById(R.id.design_bottom_sheet);
        if (view != null) {
            // The sheet takes 90% of the screen height
            int height = (int) (stickersDialog.getResources().getDisplayMetrics().heightPixels * 0.9);
            view.getLayoutParams().height = height;
            view.requestLayout();
            // A peek height equal to the full height makes the sheet open fully expanded instead
            // of partly peeking.
            BottomSheetBehavior.from(view).setPeekHeight(height);
        }
        RecyclerView recyclerView = (RecyclerView) stickersDialog.findCachedView(R.id.editorStickersRv);
        Context context = recyclerView.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.editor_sticker_margin);
        Context context1 = recyclerView.getContext();
        int screenPadding = context1.getResources().getDimensionPixelSize(R.dimen.editor_sticker_screen_padding);
        // Four columns share the screen width that is left after four item margins and the padding
        // on both sides. For example, width 1080, margin 8 and padding 16 give (1080 - 32 - 32) /
        // 4 = 254.
        int itemSize = (stickersDialog.getResources().getDisplayMetrics().widthPixels - margin * 4 - screenPadding * 2)
                / 4;
        EditorStickersAdapter adapter = stickersDialog.getStickersAdapter();
        adapter.setItemSize(itemSize);
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 4);
        manager.setSpanSizeLookup(new StickerSpanSizeLookup(stickersDialog, manager));
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(stickersDialog.getScrollListener());
        // Every item gets the same margin on all four sides, which matches the four margins taken
        // off each row when the item size was computed.
        recyclerView.addItemDecoration(new OffsetItemDecoration(new Offset(margin, margin, margin, margin)));
        // With no item animator, adapter updates are applied without change animations.
        recyclerView.setItemAnimator(null);
        ((EditorSearchView) stickersDialog.findCachedView(R.id.editorStickersSearch))
                .setTextListener(300L, new EditorStickersQueryListener(stickersDialog));
        ((EditorSearchView) stickersDialog.findCachedView(R.id.editorStickersSearch))
                .setOnDoneActionListener(new EditorStickersKeyboardHider(stickersDialog));
        ((Button) stickersDialog.findCachedView(R.id.noConnectionRetryButton))
                .setOnClickListener(new StickerRetryClickListener(stickersDialog));
    }
}
