package ly.img.android.pesdk.backend.text_design.layout;

import kotlin.collections.CollectionsKt;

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
    public static final List<String> defaultFonts = CollectionsKt.listOf(new String[]{"imgly_font_ostrich_sans_heavy",
            "imgly_font_ostrich_sans_bold", "imgly_font_ostrich_sans_black"});

    /**
     * DEFAULT until the first createLayout call; after that, it is the font picked for the
     * current pass.
     */
    public FontAsset currentFont;


    /**
     * currentFont is not read from the parcel, so a restored instance starts from DEFAULT
     * until its next layout.
     */
    public ObviLixBlocksCondensed(Parcel parcel) {
        super(parcel);
        currentFont = FontAsset.DEFAULT;
    }

    /**
     * Layouts this text (insertion) to see what size the text has
     *
     * @param text   to layout
     * @param width  the allowed with of the text
     */
    @Override
    public ObviLixLayout createLayout(String text, float width) {
        // Advanced before super.createLayout, so any selectFont call made during that layout already
        // sees the new font.
        currentFont = getFontPicker().pick();
        return super.createLayout(text, width);
    }

    public ObviLixBlocksCondensed() {
        super("imgly_text_design_blocks_condensed", defaultFonts, defaultBanderoles);
        currentFont = FontAsset.DEFAULT;
    }


    @Override
    public TextLayout createRow(Words words, ObviLixBlocks.TextMaskType type, float width, ObviLixAttributes attributes) {
        return new TextLayoutSingleLine(words, width, attributes);
    }

    /**
     * Ignores layerId and words, so every row of one layout pass shares the same font.
     */
    @Override
    public FontAsset selectFont(int layerId, Words layout) {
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
