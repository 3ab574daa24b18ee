/*
 * Selects the font for the text effect being edited once the font list is ready. A stored font
 * name takes priority: the font with that name is chosen, compared case-insensitively, or the
 * first font when none matches. With no stored name, the stored font index is used instead,
 * clamped to the list's bounds.
 */
package app.editor.text;

import com.fenriro.sdk.veui.domain.effects.ObjectEffect;
import com.fenriro.sdk.veui.domain.jallalio.JallaLioAppearanceParams;
import com.fenriro.sdk.veui.ui.text.JallaLioFragment;
import app.jallalio.typeface.JallaLioTypeface;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.ranges.IntRange;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class TextFontPreselector implements Runnable {
    public final List fonts;
    public final JallaLioFragment fragment;

    public TextFontPreselector(List list, JallaLioFragment jallaLioFragment) {
        this.fonts = list;
        this.fragment = jallaLioFragment;
    }

    @Override
    public final void run() {
        List fonts = this.fonts;
        JallaLioFragment fragment = this.fragment;
        // An empty list selects nothing, which also keeps fonts.get(0) and the clamp below within
        // range.
        if (!fonts.isEmpty()) {
            ObjectEffect.TextEffect effect = fragment.getEffect();
            JallaLioAppearanceParams params;
            String typefaceName;
            if (effect == null || (params = effect.getAppearanceParams()) == null
                    || (typefaceName = params.getFontName()) == null) {
                typefaceName = "";
            }
            // A missing effect, missing params or missing name all leave a zero-length string and
            // fall through to the index path.
            if (typefaceName.length() > 0) {
                // Select the font by name, falling back to the first one
                JallaLioTypeface found = null;
                for (Object font : fonts) {
                    if (StringsKt.equals(((JallaLioTypeface) font).getName(), typefaceName, true)) {
                        found = (JallaLioTypeface) font;
                        break;
                    }
                }
                fragment.selectTypeface(found == null ? (JallaLioTypeface) fonts.get(0) : found);
                return;
            }
            ObjectEffect.TextEffect effect1 = fragment.getEffect();
            JallaLioAppearanceParams params1;
            int typefaceIndex;
            if (effect1 != null && (params1 = effect1.getAppearanceParams()) != null) {
                typefaceIndex = params1.getFontTypeIndex();
            } else {
                typefaceIndex = 0;
            }
            // The index is clamped to 0..lastIndex. For example, index 7 with 5 fonts selects
            // fonts[4], and index -1 selects fonts[0].
            fragment.selectTypeface((JallaLioTypeface) fonts.get(
                    RangesKt.coerceIn(typefaceIndex, new IntRange(0, CollectionsKt.getLastIndex(fonts)))));
        }
    }
}
