/*
 * Click handler for one skin-tone cell. It holds the adapter, the emoji string shown in that cell
 * and the cell's view holder. On click it reports the emoji and the holder's current position to
 * the adapter's listener.
 */
package app.ixnenor.reactions.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public final class EmojiClickListener implements View.OnClickListener {
    public final String emoji;
    public final SkinToneAdapter.SkinToneViewHolder holder;
    public final SkinToneAdapter owner;

    public EmojiClickListener(SkinToneAdapter skinToneAdapter, String str, SkinToneAdapter.SkinToneViewHolder skinToneViewHolder) {
        this.owner = skinToneAdapter;
        this.emoji = str;
        this.holder = skinToneViewHolder;
    }

    @Override
    public final void onClick(View view) {
        SkinToneAdapter skinToneAdapter = this.owner;
        String str = this.emoji;
        RecyclerView.ViewHolder skinToneViewHolder = this.holder;
        Intrinsics.checkNotNullParameter(skinToneAdapter, "this$0");
        Intrinsics.checkNotNullParameter(str, "$emoji");
        Intrinsics.checkNotNullParameter(skinToneViewHolder, "this$1");
        // The position is read at click time so it matches the adapter's current layout; it is
        // RecyclerView.NO_POSITION (-1) if the holder is no longer bound.
        skinToneAdapter.listener.onSkinToneSelected(str, skinToneViewHolder.getAbsoluteAdapterPosition());
    }
}
