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
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog$initView$2;
import com.fenriro.sdk.veui.ui.sticker.EditorStickersDialog$initView$3;
import com.selrevel.R;
import com.google.android.material.bottomsheet.BottomSheetBehavior;
import app.effects.ui.ItemOffset;
import app.effects.ui.OffsetItemDecoration;

/**
 * Once the sticker sheet is shown, sizes it and wires up the grid, search and retry views.
 */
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
        // Without a bottom-sheet view the height is left unchanged, but the rest of the setup
        // still runs.
        if (view != null) {
            // The sheet takes 90% of the screen height
            int height = (int) (stickersDialog.getResources().getDisplayMetrics().heightPixels * 0.9);
            view.getLayoutParams().height = height;
            view.requestLayout();
            BottomSheetBehavior.from(view).M(height);
        }
        RecyclerView recyclerView = (RecyclerView) stickersDialog.findCachedViewById(R.id.editorStickersRv);
        Context context = recyclerView.getContext();
        int margin = context.getResources().getDimensionPixelSize(R.dimen.editor_sticker_margin);
        Context context1 = recyclerView.getContext();
        int screenPadding = context1.getResources().getDimensionPixelSize(R.dimen.editor_sticker_screen_padding);
        // Splits the screen width into 4 cells after 4 margins and padding on both sides, e.g.
        // (1080 - 4*8 - 2*16) / 4 = 254. The divisor must match the 4 spans of the
        // GridLayoutManager below.
        int itemSize = (stickersDialog.getResources().getDisplayMetrics().widthPixels - margin * 4 - screenPadding * 2)
                / 4;
        EditorStickersAdapter adapter = (EditorStickersAdapter) stickersDialog.adapter.getValue();
        // itemSize is set before the adapter is attached to the RecyclerView.
        adapter.itemSize = itemSize;
        recyclerView.setAdapter(adapter);
        GridLayoutManager manager = new GridLayoutManager(recyclerView.getContext(), 4);
        manager.setSpanSizeLookup(new StickerSpanSizeLookup(stickersDialog, manager));
        recyclerView.setLayoutManager(manager);
        recyclerView.addOnScrollListener(stickersDialog.scrollListener);
        // The same margin value is used for all four sides of each item.
        recyclerView.addItemDecoration(new OffsetItemDecoration(new ItemOffset(margin, margin, margin, margin)));
        recyclerView.setItemAnimator(null);
        ((EditorSearchView) stickersDialog.findCachedViewById(R.id.editorStickersSearch))
                .setQueryListener(300L, new EditorStickersDialog$initView$2(stickersDialog));
        ((EditorSearchView) stickersDialog.findCachedViewById(R.id.editorStickersSearch))
                .setOnDoneActionListener(new EditorStickersDialog$initView$3(stickersDialog));
        ((Button) stickersDialog.findCachedViewById(R.id.noConnectionRetryButton))
                .setOnClickListener(new StickerRetryClickListener(stickersDialog));
    }
}
