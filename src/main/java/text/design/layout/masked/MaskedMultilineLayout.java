/*
 * Lays out the first word as a block of wrapped lines that is scaled to fit the inset frame. A
 * per-layout TextInBoundsDrawer holds the text, the wrap width and the wrapped lines.
 * getElementFrame fills the drawer, searches for a wrap width whose block shape matches the target
 * box, and places the scaled block according to centerVertically, alignment and verticalBias.
 * createElements uses that frame to set the height. draw calls getElementFrame again before
 * reading the drawer's lines, so the lines always match the frame being drawn.
 */
package text.design.layout.masked;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.TextPaint;

import photo.editor.core.lib.engine.text.TextInBoundsDrawer;

import java.util.List;
import java.util.Objects;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.model.constant.RectEdge;
import ly.img.android.pesdk.backend.text_design.model.row.masked.ObviLixRowMultilineTextInBoundsDrawer;
import ly.img.android.pesdk.backend.text_design.type.DrawableFont;
import ly.img.android.pesdk.backend.text_design.type.Words;

import app.model.size.SizeValue;
import app.model.size.ObviLixElement;
import text.design.attributes.ObviLixAttributes;

public class MaskedMultilineLayout extends MaskedLayout {
    /**
     * Cached per layout by the Lazy, so the drawer is built on the first getTextInBoundsDrawer
     * call and reused after that.
     */
    public final Lazy textInBoundsDrawer;
    /**
     * Read only in the CENTER branch, where it moves the block down by verticalBias times its
     * height.
     */
    public float verticalBias;
    /**
     * When true, the aspect-ratio search is skipped, and the frame height is always recomputed to
     * fit the text.
     */
    public boolean wrapText;
    /**
     * Fraction of the inset box width that the block fills; the default 0.95 leaves 5% free.
     */
    public float scaleFactor;
    /**
     * Lower limit that createElements applies to size.height.
     */
    public float minHeight;
    public boolean centerVertically;

    // Set bits in defaultsMask mark the arguments that take their default value
    public MaskedMultilineLayout(Words words, float frameWidth, ObviLixAttributes obviLixAttributes, ImageSource imageSource, MultiRect multiRect, Rect rect, int tintColor, float verticalBias, boolean wrapText, float scaleFactor, float minHeight, boolean centerVertically, int defaultsMask) {
        // Bit 32 replaces the clip with null; the remaining defaults are bias 0, no wrapping,
        // scale 0.95, no minimum height and no vertical centring.
        super(words, frameWidth, obviLixAttributes, imageSource, multiRect, (defaultsMask & 32) != 0 ? null : rect, tintColor);
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(obviLixAttributes, "attributes");
        Intrinsics.checkNotNullParameter(multiRect, "imageInsets");
        verticalBias = (defaultsMask & 128) != 0 ? 0.0f : verticalBias;
        wrapText = (defaultsMask & 256) != 0 ? false : wrapText;
        scaleFactor = (defaultsMask & 512) != 0 ? 0.95f : scaleFactor;
        minHeight = (defaultsMask & 1024) != 0 ? 0.0f : minHeight;
        centerVertically = (defaultsMask & 2048) != 0 ? false : centerVertically;
        this.verticalBias = verticalBias;
        this.wrapText = wrapText;
        this.scaleFactor = scaleFactor;
        this.minHeight = minHeight;
        this.centerVertically = centerVertically;
        this.textInBoundsDrawer = LazyKt.lazy(ObviLixRowMultilineTextInBoundsDrawer.INSTANCE);
    }

    @Override
    public List<ObviLixElement> createElements() {
        // Only the first entry of the words is laid out.
        Object word = this.words.get(0);
        Intrinsics.checkNotNullExpressionValue(word, "words[0]");
        String str = (String) word;
        MultiRect bounds = getBounds();
        FontAsset fontAsset = this.attributes.font;
        // The bounds act as a placeholder until the next line overwrites them.
        ObviLixElement obviLixElement = new ObviLixElement(str, bounds, fontAsset, 0.0f, false, 24);
        // set copies the values from the returned rectangle, so the element keeps its own frame.
        obviLixElement.frame.set(getElementFrame(obviLixElement, 1000.0f));
        // Runs while size.height is still 0, so the inset box is at most 1 tall and
        // getElementFrame skips the search. For example, insets 10/10 and a block 80 tall give a
        // height of 100. A height set by the caller is kept unless wrapText is true.
        if (this.wrapText || this.size.height <= 1) {
            this.size.height = this.textInsets.top + obviLixElement.frame.height() + this.textInsets.bottom;
        }
        SizeValue sizeValue = this.size;
        // minHeight can only raise the result, so a minimum of 150 turns that 100 into 150.
        sizeValue.height = Math.max(sizeValue.height, this.minHeight);
        return CollectionsKt.mutableListOf(new ObviLixElement[]{obviLixElement});
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        for (ObviLixElement obviLixElement : getElements()) {
            // Also sets the drawer's text and wrap width again, which the line loop below relies
            // on.
            RectF elementFrame = getElementFrame(obviLixElement, 1000.0f);
            TextInBoundsDrawer textInBoundsDrawer = getTextInBoundsDrawer();
            MultiRect obtainFromPool = MultiRect.obtain();
            textInBoundsDrawer.fillBounds(obtainFromPool);
            Intrinsics.checkNotNullExpressionValue(obtainFromPool, "textInBoundsDrawer.getRe\u2026ounds(MultiRect.obtain())");
            // The smaller ratio keeps the block's shape. A 300×100 frame and 3000×1200 drawer
            // bounds give min(0.1, 0.083) = 0.083.
            float min = Math.min(elementFrame.width() / obtainFromPool.width(), elementFrame.height() / obtainFromPool.height());
            canvas.save();
            // The steps run in this order: move to the frame corner, scale, then shift by the
            // drawer's bounds origin in unscaled units.
            canvas.translate(elementFrame.left, elementFrame.top);
            canvas.scale(min, min);
            canvas.translate(obtainFromPool.left, obtainFromPool.top);
            TextInBoundsDrawer textInBoundsDrawer2 = getTextInBoundsDrawer();
            Objects.requireNonNull(textInBoundsDrawer2);
            float textY = 0.0f;
            float textX;
            // The x anchor matches the Paint alignment: the left edge, the middle or the right
            // edge of the wrap width.
            switch (textInBoundsDrawer2.paint.getTextAlign()) {
                case LEFT:
                    textX = 0.0f;
                    break;
                case CENTER:
                    textX = textInBoundsDrawer2.width / 2;
                    break;
                case RIGHT:
                    textX = textInBoundsDrawer2.width;
                    break;
                default:
                    throw new RuntimeException("Paint has not Align align");
            }
            float lineHeight = textInBoundsDrawer2.lineHeight();
            // Each row holds a start and an end index into the text; a start of -1 ends the list
            // early.
            int[][] iArr = textInBoundsDrawer2.wrappedLines;
            int length = iArr.length;
            for (int i = 0; i < length; i++) {
                if (iArr[i][0] == -1) {
                    break;
                }
                int lineStart = iArr[i][0];
                // The end is clamped to the text length, so drawText never reads past the string.
                int lineEnd = Math.min(iArr[i][1], textInBoundsDrawer2.text.length());
                // Leave out a trailing whitespace character of the line
                if (lineEnd > 1 && textInBoundsDrawer2.text.charAt(lineEnd - 1) <= ' ') {
                    lineEnd--;
                }
                if (i == 0) {
                    // Only the first line is moved down, by the negated metrics top (a negative
                    // value), so glyph tops begin at y = 0.
                    textY -= textInBoundsDrawer2.getFontMetrics().top;
                }
                // An empty line is not drawn but still moves y down one line height.
                if (lineEnd > lineStart) {
                    canvas.drawText(textInBoundsDrawer2.text, lineStart, lineEnd, textX, textY, textInBoundsDrawer2.paint);
                }
                textY += lineHeight;
            }
            canvas.restore();
            obtainFromPool.recycle2();
        }
    }

    @Override
    public MultiRect getElementFrame(ObviLixElement obviLixElement, float f) {
        Intrinsics.checkNotNullParameter(obviLixElement, "element");
        // This rectangle is inset on the sides only, and its top and right are set below. The
        // second copy is the full inset box that the block is fitted into.
        MultiRect obtainCopy = MultiRect.obtainCopy(getFrame());
        obtainCopy.left = obtainCopy.left + this.textInsets.left;
        obtainCopy.right = obtainCopy.right - this.textInsets.right;
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(frame).\u2026ageInsets.right\n        }");
        Intrinsics.checkNotNullParameter(obviLixElement, "layoutElement");
        MultiRect obtainCopy2 = MultiRect.obtainCopy(getFrame());
        obtainCopy2.top = obtainCopy2.top + this.textInsets.top;
        obtainCopy2.left = obtainCopy2.left + this.textInsets.left;
        obtainCopy2.right = obtainCopy2.right - this.textInsets.right;
        obtainCopy2.bottom = obtainCopy2.bottom - this.textInsets.bottom;
        Intrinsics.checkNotNullExpressionValue(obtainCopy2, "MultiRect.obtain(this.fr\u2026geInsets.bottom\n        }");
        TextInBoundsDrawer textInBoundsDrawer = getTextInBoundsDrawer();
        String elementText = obviLixElement.text;
        FontAsset fontAsset = obviLixElement.font;
        Intrinsics.checkNotNullParameter(fontAsset, "font");
        DrawableFont drawableFont = new DrawableFont(fontAsset);
        TextPaint textPaint = new TextPaint();
        textPaint.setTypeface(drawableFont.getTypeface());
        textPaint.setAntiAlias(true);
        textPaint.setFilterBitmap(true);
        textPaint.setTextAlign(Paint.Align.LEFT);
        textPaint.setTextAlign(this.attributes.alignment);
        textPaint.setTextSize(1000.0f);
        textPaint.setColor(this.attributes.textColor);
        textInBoundsDrawer.setText(elementText, true, textPaint);
        // The search runs only when the target box is taller than 1 and wrapping is off. Otherwise
        // the width from setText stays.
        if (obtainCopy2.height() > 1 && !this.wrapText) {
            TextInBoundsDrawer textInBoundsDrawer2 = getTextInBoundsDrawer();
            float targetRatio = (float) obtainCopy2.getAspectRatio();
            if (textInBoundsDrawer2.forceMultiline || textInBoundsDrawer2.text.trim().contains(" ")) {
                // Binary search for the wrap width whose text block comes closest to the target aspect ratio
                String text = textInBoundsDrawer2.text;
                // The search starts at the single-line width w, with candidate w-1 and hi 2(w-1).
                // Each step sets the wrap width to mid and compares target with mid / (line height
                // × line count). A block that is too wide lowers hi, an exact match stops, and a
                // block that is too narrow raises lo. The search also stops once lo reaches w.
                int result = textInBoundsDrawer2.measureTextWidth(text, 0, text.length());
                int candidate = result - 1;
                int hi = candidate << 1;
                int lo = 0;
                while (true) {
                    if (lo > hi) {
                        result = candidate;
                        break;
                    }
                    int mid = ((hi - lo) >> 1) + lo;
                    textInBoundsDrawer2.width = mid;
                    textInBoundsDrawer2.calculateLines();
                    float lineCount = textInBoundsDrawer2.lineCount;
                    float ratio = mid / (textInBoundsDrawer2.lineHeight() * lineCount);
                    if (targetRatio < ratio) {
                        hi = mid - 1;
                        candidate = hi;
                        continue;
                    }
                    if (!(targetRatio > ratio)) {
                        result = mid - 1;
                        break;
                    }
                    lo = mid + 1;
                    if (lo >= result) {
                        break;
                    }
                }
                // The +1 gives the last mid that came out too wide, or the exact match. If lo
                // reached w first, the width becomes w+1.
                textInBoundsDrawer2.width = result + 1;
                textInBoundsDrawer2.calculateLines();
            } else {
                // Text with a single word and no forced wrap stays on one line.
                textInBoundsDrawer2.width = Math.min(textInBoundsDrawer2.singleLineWidth(), Integer.MAX_VALUE);
            }
        }
        TextInBoundsDrawer textInBoundsDrawer3 = getTextInBoundsDrawer();
        MultiRect obtainFromPool = MultiRect.obtain();
        textInBoundsDrawer3.fillBounds(obtainFromPool);
        Intrinsics.checkNotNullExpressionValue(obtainFromPool, "textInBoundsDrawer.getRe\u2026ounds(MultiRect.obtain())");
        // This is a scale factor, not a width. A 380-wide box and a 4000×2000 block with 0.95 give
        // 0.09025, so fArr holds about 361, 180.5 and the scale.
        float width = (obtainCopy2.width() / obtainFromPool.width()) * this.scaleFactor;
        // The box is returned to the pool here and must not be read after this point.
        obtainCopy2.recycle2();
        float[] fArr = {obtainFromPool.width() * width, obtainFromPool.height() * width, width};
        obtainFromPool.recycle2();
        // f is reused as the block height, plus the top and bottom insets when wrapping.
        if (this.wrapText) {
            f = this.textInsets.top + fArr[1] + this.textInsets.bottom;
        } else {
            f = fArr[1];
        }
        if (this.centerVertically) {
            obtainCopy.top = ((getFrame().height() - f) / 2) + this.textInsets.top;
        } else {
            // Ordinals follow Paint.Align: 0 LEFT, 1 CENTER, 2 RIGHT.
            int ordinal = this.attributes.alignment.ordinal();
            if (ordinal == 0) {
                // LEFT puts the block near the bottom: frame height 200, f 100 and top inset 10
                // give a top of 90.
                obtainCopy.top = (getFrame().height() - f) - this.textInsets.top;
            } else if (ordinal != 1) {
                if (ordinal == 2) {
                    // RIGHT puts the block at the top inset, with its right edge at the inset
                    // right side.
                    obtainCopy.top = this.textInsets.top;
                    obtainCopy.left = obtainCopy.right - fArr[0];
                } else {
                    throw new RuntimeException("Unsupported alignment mode");
                }
            } else {
                // Frame height 200, f 100 and bias 0.1 give a top of 10 + 50 = 60. The block is
                // also centred horizontally between the side insets.
                obtainCopy.top = (this.verticalBias * f) + ((getFrame().height() - f) / 2);
                float width2 = (obtainCopy.width() - fArr[0]) / 2;
                float f2 = obtainCopy.left;
                obtainCopy.left = width2 + f2;
            }
        }
        obtainCopy.right = obtainCopy.left + fArr[0];
        obtainCopy.applyConstraints(RectEdge.TOP_LEFT);
        // The height is the scaled block height, not f, so wrap insets never enlarge the element
        // itself.
        obtainCopy.setHeight(fArr[1]);
        return obtainCopy;
    }

    /**
     * The first call creates the drawer; after that the same instance is returned.
     */
    public final TextInBoundsDrawer getTextInBoundsDrawer() {
        return (TextInBoundsDrawer) this.textInBoundsDrawer.getValue();
    }
}
