/*
 * Click handler for one reaction emoji. It turns the stored code point into a string, adds a
 * skin-tone modifier when the adapter has a nonzero tone and the emoji accepts one, and passes the
 * result to the adapter's listener.
 */
package app.ixnenor.reactions.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ReactionClickListener implements View.OnClickListener {
    public final ReactionsAdapter owner;
    public final int unicode;

    public ReactionClickListener(ReactionsAdapter reactionsAdapter, int i) {
        this.owner = reactionsAdapter;
        this.unicode = i;
    }

    @Override
    public final void onClick(View view) {
        ReactionsAdapter reactionsAdapter = this.owner;
        int unicode = this.unicode;
        Intrinsics.checkNotNullParameter(reactionsAdapter, "this$0");
        ReactionsAdapter.Listener listener = reactionsAdapter.listener;
        int skinTone = reactionsAdapter.skinTone;
        // Code points above U+FFFF give a surrogate pair, so the array can hold two chars.
        char[] chars = Character.toChars(unicode);
        Intrinsics.checkNotNullExpressionValue(chars, "toChars(unicode)");
        String emoji = new String(chars);
        // Tone 0 means no modifier; the plain emoji built above is sent unchanged.
        if (skinTone != 0) {
            // only the raised hand, thumbs up, thumbs down and clapping hands get a skin tone modifier
            if (unicode != 9995) {
                switch (unicode) {
                    case 128077:
                    case 128078:
                    case 128079:
                        break;
                    default:
                        // Emojis that take no tone are sent plain, even when a tone is selected.
                        listener.onEmojiSelected(emoji);
                        return;
                }
            }
            char[] baseChars = Character.toChars(unicode);
            Intrinsics.checkNotNullExpressionValue(baseChars, "toChars(unicode)");
            String base = new String(baseChars);
            // Tones 1 to 5 map onto U+1F3FB to U+1F3FF; for example, tone 3 gives 127995 + 3 - 1 =
            // 127997 (U+1F3FD), appended after the base emoji.
            char[] toneChars = Character.toChars(skinTone + 127995 - 1);
            Intrinsics.checkNotNullExpressionValue(toneChars, "toChars(0x1F3FB + skinTone - 1)");
            emoji = base + new String(toneChars);
        }
        listener.onEmojiSelected(emoji);
    }
}
