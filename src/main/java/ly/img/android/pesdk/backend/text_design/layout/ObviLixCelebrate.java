/*
 * Celebrate text design built on the blocks layout: it zeroes insets, fixes line spacing before
 * each layout, aims at one line per 5 of totalLength, caps lines at 70 percent of the parent's
 * limit, cycles fonts by layer id and lowercases words for two fonts before building single-line
 * blocks.
 */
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
import ly.img.android.pesdk.backend.text_design.model.ObviLixBanderole;
import ly.img.android.pesdk.backend.text_design.type.Words;

public class ObviLixCelebrate extends ObviLixBlocks {
    public static final List<String> defaultFonts = CollectionsKt.listOf(new String[]{"imgly_font_handycheera_regular", "imgly_font_rasa_regular"});
    public static final List<ObviLixBanderole> celebrateBanderoles = CollectionsKt.listOf(new ObviLixBanderole[]{ObviLixBanderole.CELEBRATE_01,
            ObviLixBanderole.CELEBRATE_02});

    {
        // no insets for this design
        getRelativeInsets().set(0, 0, 0, 0);
    }

    /**
     * The instance initializer runs after super(parcel) returns, so any insets set during that
     * call are overwritten with zeros.
     */
    public ObviLixCelebrate(Parcel parcel) {
        super(parcel);
    }

    /**
     * Callers choose identifier, fonts and banderoles; insets are already zero by the time this
     * body runs.
     */
    public ObviLixCelebrate(String identifier, List<String> fonts, List<ObviLixBanderole> banderoles) {
        super(identifier, fonts, banderoles);
    }

    /**
     * Layouts this text (insertion) to see what size the text has
     *
     * @param text   to layout
     * @param width  the allowed with of the text
     */
    @Override
    public ObviLixLayout createLayout(String text, float width) {

        // About 1/30. It is set on every call, replacing any earlier or restored relativeLineSpacing.
        setRelativeLineSpacing(0.033333335F);
        return super.createLayout(text, width);
    }

    @Override
    public int getLineCount(Words words) {
        // Example: totalLength 23 gives 23 / 5 = 4 lines; anything under 5 gives 0, which is
        // raised to 1.
        int wordCount = words.totalLength();
        int i = wordCount / 5;
        return Math.max(i, 1);
    }

    @Override
    public int getLineLimit(Words words) {
        final int lineLimit = super.getLineLimit(words);
        // The cast truncates toward zero: a parent limit of 5 gives 3.5, then 3; limits of 0 or 1
        // end at 1 through the max below.
        final int lineLimitRounded = (int) (lineLimit * 0.7F);

        return Math.max(lineLimitRounded, 1);
    }

    @Override
    public FontAsset selectFont(int layerId, Words layout) {
        // Needs a non-empty font array, or the modulo throws; with two fonts, layer ids 0, 1, 2, 3
        // get fonts 0, 1, 0, 1.
        int idx = layerId % getFontAssets().length;
        return getFontAssets()[idx];
    }

    /**
     * Creates a single row element
     */
    @Override
    public TextLayout createBlock(Words words, int layerId, float width, ObviLixAttributes attributes) {
        // these two fonts get the words from copyInLowerCase()
        String value = attributes.font.id;
        // Each hash case is confirmed with equals, so only the exact ids lowercase the words; any
        // other font keeps them as given.
        switch (value.hashCode()) {
            case -97700774:
                if (value.equals("imgly_font_handycheera_regular")) {
                    words = words.copyInLowerCase();
                }
                break;
            case 1611997780:
                if (value.equals("imgly_font_amberlight")) {
                    words = words.copyInLowerCase();
                }
                break;
            default:
                break;
        }
        return new TextLayoutSingleLine(words, width, attributes);
    }

    public static final Parcelable.Creator<ObviLixCelebrate> CREATOR = new Parcelable.Creator<ObviLixCelebrate>() {
        public ObviLixCelebrate createFromParcel(Parcel parcel) {
            return new ObviLixCelebrate(parcel);
        }

        public ObviLixCelebrate[] newArray(int i) {
            return new ObviLixCelebrate[i];
        }
    };

}
