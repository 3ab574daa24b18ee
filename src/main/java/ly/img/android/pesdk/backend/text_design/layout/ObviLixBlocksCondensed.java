package ly.img.android.pesdk.backend.text_design.layout;

import a0.f.j;

import android.os.Parcel;
import android.os.Parcelable;

import app.model.size.ObviLixLayout;
import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayout;
import text.design.layout.base.TextLayoutSingleLine;

import java.util.List;

import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.text_design.type.Words;

/**
 * Condensed block design that switches to the next picked font on every layout pass.
 */
public class ObviLixBlocksCondensed extends ObviLixBlocks {
    public static final List<String> defaultFonts = j.N(new String[]{"imgly_font_ostrich_sans_heavy",
            "imgly_font_ostrich_sans_bold", "imgly_font_ostrich_sans_black"});

    /**
     * SYSTEM_FONT until the first layoutText call; after that, it is the font picked for the
     * current pass.
     */
    public FontAsset currentFont;


    /**
     * currentFont is not read from the parcel, so a restored instance starts from SYSTEM_FONT
     * until its next layout.
     */
    public ObviLixBlocksCondensed(Parcel parcel) {
        super(parcel);
        currentFont = FontAsset.SYSTEM_FONT;
    }

    /**
     * Layouts this text (insertion) to see what size the text has
     *
     * @param text   to layout
     * @param width  the allowed with of the text
     */
    @Override
    public ObviLixLayout layoutText(String text, float width) {
        // Advanced before super.layoutText, so any getFont call made during that layout already
        // sees the new font.
        currentFont = fontPicker.next();
        return super.layoutText(text, width);
    }

    public ObviLixBlocksCondensed() {
        super("imgly_text_design_blocks_condensed", defaultFonts, defaultBanderoles);
        currentFont = FontAsset.SYSTEM_FONT;
    }


    @Override
    public TextLayout createRow(Words words, ObviLixBlocks.TextMaskType type, float width, ObviLixAttributes attributes) {
        return new TextLayoutSingleLine(words, width, attributes);
    }

    /**
     * Ignores layerId and words, so every row of one layout pass shares the same font.
     */
    @Override
    public FontAsset getFont(int layerId, Words layout) {
        return currentFont;
    }

    public static final Parcelable.Creator<ObviLixBlocksCondensed> CREATOR = new Parcelable.Creator<ObviLixBlocksCondensed>() {
        public ObviLixBlocksCondensed createFromParcel(Parcel parcel) {
            return new ObviLixBlocksCondensed(parcel);
        }

        public ObviLixBlocksCondensed[] newArray(int i) {
            return new ObviLixBlocksCondensed[i];
        }
    };

}
