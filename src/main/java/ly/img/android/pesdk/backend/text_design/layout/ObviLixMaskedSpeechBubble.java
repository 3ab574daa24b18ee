/*
 * Masked speech-bubble text design: every block is a MaskedMultilineLayout whose mask RowType is
 * picked from a list, with left alignment and 0.9 line spacing forced on the attributes. Both
 * constructors build two random sources bound to getSeedRandoms: picker chooses the RowType and
 * shape decides forceOverlay, each used once per createBlock, picker first. Subclasses change the
 * mask choice by overriding getRowTypes.
 */
package ly.img.android.pesdk.backend.text_design.layout;

import kotlin.collections.CollectionsKt;

import android.graphics.Paint;
import android.graphics.Rect;
import android.os.Parcel;
import android.os.Parcelable;

import studio.imaging.mobile.editor.engine.binding.ConfigBinder;
import app.random.ChanceRoller;
import app.random.LcgRandom;
import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayout;
import text.design.layout.masked.MaskedLayout;
import text.design.layout.masked.MaskedMultilineLayout;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;

public class ObviLixMaskedSpeechBubble extends ObviLixMasked {

    public static final List<RowType> speechBubbleMasks = CollectionsKt.listOf(new RowType[]{
            RowType.speechBubbleSmall2,
            RowType.speechBubbleSmall});

    public static final List<String> defaultFonts = CollectionsKt.listOf(new String[]{
            "imgly_font_roboto_black",
            "imgly_font_roboto_light",
            "imgly_font_roboto_black_italic",
            "imgly_font_roboto_light_italic"
    });


    public final ChanceRoller shape;

    public ObviLixMaskedSpeechBubble(Parcel parcel) {
        super(parcel);

        // Both random sources are built and bound in the same order in each constructor, so
        // parcel-restored and newly made instances get one setup.
        ChanceRoller constructor = new ChanceRoller(0, 0, 3);
        ConfigBinder.bind(constructor, getSeedRandoms());
        shape = constructor;

        LcgRandom chanceRollerValue = new LcgRandom(0L, 1);
        ConfigBinder.bind(chanceRollerValue, getSeedRandoms());
        picker = chanceRollerValue;
    }

    public ObviLixMaskedSpeechBubble(String identifier, List<String> fonts) {
        super(identifier, fonts);

        ChanceRoller constructor = new ChanceRoller(0, 0, 3);
        ConfigBinder.bind(constructor, getSeedRandoms());
        shape = constructor;

        LcgRandom chanceRollerValue = new LcgRandom(0L, 1);
        ConfigBinder.bind(chanceRollerValue, getSeedRandoms());
        picker = chanceRollerValue;
    }

    public boolean isPseudoRandomAlignment() {
        return false;
    }

    public final LcgRandom picker;

    public List<RowType> getRowTypes(Words words) {
        return speechBubbleMasks;
    }

    public Paint.Align getAlign() {
        return Paint.Align.LEFT;
    }


    /**
     * Each call performs a fresh shape.roll(), and createBlock calls it exactly once per block.
     */
    public boolean isRounded() {
        return shape.roll();
    }

    @Override
    public TextLayout createBlock(Words words, int layerId, float width, ObviLixAttributes attributes) {

        RowType rowType = picker.pick(getRowTypes(words));

        // These setters change the attributes object passed in, so the caller sees left alignment
        // and 0.9 line spacing after the call.
        attributes.setAlignment(getAlign());
        attributes.lineSpacing = .9f;

        ImageSource image = rowType.image;
        // The rect from obtainCopy is scaled by width, e.g. a relative inset of 0.1 at width 400
        // becomes 40.
        MultiRect rect = MultiRect.obtainCopy(rowType.relativeInsets);
        rect.scale(width);

        Rect capInsets = rowType.capInsets;
        // Minimum height is relative to width: a ratio of 0.5 at width 400 gives 200.
        float f = rowType.minimumHeightRatio * width;
        boolean sizeToFitContent = rowType.sizeToFitContent;

        MaskedLayout value = new MaskedMultilineLayout(
                words,
                width,
                attributes,
                image,
                rect,
                capInsets,
                -1,
                0.0F,
                sizeToFitContent,
                1f,
                f,
                true,
                0x80);

        value.forceOverlay = isRounded();
        return value;
    }

    public static final Parcelable.Creator<ObviLixMaskedSpeechBubble> CREATOR = new Parcelable.Creator<ObviLixMaskedSpeechBubble>() {
        public ObviLixMaskedSpeechBubble createFromParcel(Parcel parcel) {
            return new ObviLixMaskedSpeechBubble(parcel);
        }

        public ObviLixMaskedSpeechBubble[] newArray(int i) {
            return new ObviLixMaskedSpeechBubble[i];
        }
    };

}
