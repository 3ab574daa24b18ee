/*
 * Lays out the first chunk of the words as a single line stretched to the bounds width. The line
 * is measured at size 1000 and scaled uniformly to fit. The frame height becomes the scaled text
 * height plus the top and bottom text insets. Subclasses fill textInsets to make room for images
 * around the text.
 */
package text.design.layout.base;

import android.graphics.Paint;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.text_design.type.DrawableFont;
import ly.img.android.pesdk.backend.text_design.type.Words;

import app.model.size.SizeValue;
import app.model.size.ObviLixElement;
import text.design.attributes.ObviLixAttributes;

public class TextLayoutSingleLine extends TextLayout {
    /**
     * A permanent rectangle, not one taken from the pool. The constructor sets it to zero and
     * subclasses copy their insets into it. Top and bottom add to the frame height here.
     */
    public MultiRect textInsets;

    @Override
    public List<ObviLixElement> createElements() {
        // splitIntoChunks(1) is asked for one chunk; a missing chunk counts as empty text.
        String text = CollectionsKt.firstOrNull(this.words.splitIntoChunks(1));
        if (text == null) {
            text = "";
        }
        if (text.length() == 0) {
            // With empty text, size.height is left unchanged, and getElements will call this again
            // on the next use.
            return new ArrayList();
        }
        // Measured at size 1000 with spacing 1.0 and LEFT alignment, whatever the attributes say.
        MultiRect textBounds = new DrawableFont(this.attributes.font).getTextBounds(text, 1000.0f, MultiRect.obtain(), 1.0f, Paint.Align.LEFT);
        // Uniform scale to the bounds width: text 2000×500 with bounds 400 wide gives a factor of
        // 0.2, so 400×100, and with insets 10/10 the frame height becomes 120.
        textBounds.scale(getBounds().width() / textBounds.width());
        SizeValue sizeValue = this.size;
        sizeValue.height = textBounds.height() + this.textInsets.top + this.textInsets.bottom;
        ObviLixElement[] obviLixElementArr = new ObviLixElement[1];
        // The bounds copy keeps its width, takes the scaled text height and moves down by the top
        // inset; with the base getBounds this starts the text at textInsets.top.
        MultiRect obtainCopy = MultiRect.obtainCopy(getBounds());
        obtainCopy.setHeight(textBounds.height());
        obtainCopy.offset(0.0f, this.textInsets.top);
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(textFra\u2026geInsets.top)\n          }");
        FontAsset fontAsset = this.attributes.font;
        obviLixElementArr[0] = new ObviLixElement(text, obtainCopy, fontAsset, 0.0f, true, 8);
        return CollectionsKt.mutableListOf(obviLixElementArr);
    }

    public TextLayoutSingleLine(Words words, float frameWidth, ObviLixAttributes obviLixAttributes) {
        super(words, frameWidth, obviLixAttributes);
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(obviLixAttributes, "attributes");
        MultiRect obtainPermanentFromFloats = MultiRect.obtainPermanentFromFloats(0.0f, 0.0f, 0.0f, 0.0f);
        Intrinsics.checkNotNullExpressionValue(obtainPermanentFromFloats, "MultiRect.permanent(0f,0f,0f,0f)");
        this.textInsets = obtainPermanentFromFloats;
    }
}
