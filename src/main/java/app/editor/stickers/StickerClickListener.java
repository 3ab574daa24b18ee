/*
 * Turns a tap on a sticker cell into creation params for a sticker effect and passes them to the
 * adapter's click callback. The GIF drawable and the sticker data are read from view tags. When
 * either tag is missing or of another type, the callback still runs, but with null.
 */
package app.editor.stickers;

import android.content.Context;
import android.view.View;

import com.fenriro.sdk.veui.ui.sticker.EditorStickersAdapter;
import com.bumptech.glide.load.resource.gif.GifDrawable;
import com.selrevel.R;
import app.editor.drafts.Sticker;
import app.editor.drafts.StickerEffectCreationParams;

import java.nio.ByteBuffer;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import kotlin.math.MathKt;

public final class StickerClickListener implements View.OnClickListener {
    public final EditorStickersAdapter adapter;

    public StickerClickListener(EditorStickersAdapter editorStickersAdapter) {
        this.adapter = editorStickersAdapter;
    }

    @Override
    public final void onClick(View view) {
        EditorStickersAdapter adapter = this.adapter;
        Function1<StickerEffectCreationParams, Unit> onStickerClick = adapter.getOnStickerClickCallback();
        Context context = view.getContext();
        int dimensionPixelSize;
        if (context != null) {
            dimensionPixelSize = context.getResources().getDimensionPixelSize(R.dimen.editor_sticker_default_size);
        } else {
            // Without a context the width falls back to 0, and the derived height then becomes 0
            // as well.
            dimensionPixelSize = 0;
        }
        // Any tag other than a GifDrawable leaves params null.
        Object tag = view.getTag(R.id.tag_editor_sticker_resource);
        StickerEffectCreationParams params = null;
        GifDrawable gifDrawable;
        if (tag instanceof GifDrawable) {
            gifDrawable = (GifDrawable) tag;
        } else {
            gifDrawable = null;
        }
        if (gifDrawable != null) {
            Object dataTag = view.getTag(R.id.tag_editor_sticker_data);
            Sticker sticker;
            if (dataTag instanceof Sticker) {
                sticker = (Sticker) dataTag;
            } else {
                sticker = null;
            }
            if (sticker != null) {
                // Keep the sticker's aspect ratio at the default width
                int height = MathKt.roundToInt(dimensionPixelSize
                        / ((double) gifDrawable.getIntrinsicWidth() / gifDrawable.getIntrinsicHeight()));
                // Example: a 200px default size with a 400x200 GIF gives a ratio of 2.0, so 100.0
                // is rounded.
                ByteBuffer buffer = gifDrawable.getBuffer();
                // The params carry the GIF's byte buffer, the default width, the derived height,
                // and the sticker's original URL, title and id.
                params = new StickerEffectCreationParams(buffer, dimensionPixelSize, height, sticker.getOriginalUrl(),
                        sticker.getTitle(), sticker.getId());
            }
        }
        // This runs on every click, even when params stayed null, so the callback must accept
        // null.
        onStickerClick.invoke(params);
    }
}
