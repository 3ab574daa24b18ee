/*
 * Base for layouts that place ObviLixElement boxes inside a frame whose width is fixed and whose
 * height is set by subclasses. Subclasses implement createElements, and getElements builds the
 * list on first use and caches it. draw gives each element its own paint at a 1000 reference size
 * and fits the text into the rectangle that getElementFrame returns. The background and foreground
 * hooks do nothing here and are overridden by MaskedLayout.
 */
package text.design.layout.base;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.text.TextPaint;

import java.util.List;

import kotlin.collections.EmptyList;

import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.text_design.type.DrawableFont;
import ly.img.android.pesdk.backend.text_design.type.Words;

import app.obvilix.DrawUtilsKt;
import app.model.size.SizeValue;
import app.model.size.ObviLixElement;
import text.design.attributes.ObviLixAttributes;

public abstract class TextLayout {
    /**
     * Fixed at construction; size starts as (frameWidth, 0), and only its height is changed later.
     */
    public final float frameWidth;
    public SizeValue size;
    public List<ObviLixElement> elements;
    public ObviLixAttributes attributes;
    public float scale;
    public final Words words;

    /**
     * Spans from the origin to the current size, so it grows when a subclass raises size.height.
     * Each call returns a new pooled rectangle.
     */
    public MultiRect getFrame() {
        SizeValue size = this.size;
        MultiRect obtainFromFloats = MultiRect.obtainFromFloats(0.0f, 0.0f, size.width, size.height);
        Intrinsics.checkNotNullExpressionValue(obtainFromFloats, "MultiRect.obtain(0.0f, 0\u2026 size.width, size.height)");
        return obtainFromFloats;
    }

    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // On the first draw this can call createElements, which in several subclasses also changes
        // size.height.
        for (ObviLixElement obviLixElement : getElements()) {
            // The save/restore pair keeps canvas changes made while drawing one element from
            // carrying over to the next.
            canvas.save();
            String str = obviLixElement.text;
            FontAsset fontAsset = obviLixElement.font;
            // The typeface comes from the element's own font, not attributes.font; colour and
            // alignment come from attributes.
            DrawableFont drawableFont = new DrawableFont(fontAsset);
            TextPaint textPaint = new TextPaint();
            textPaint.setTypeface(drawableFont.getTypeface());
            textPaint.setAntiAlias(true);
            textPaint.setFilterBitmap(true);
            textPaint.setTextAlign(Paint.Align.LEFT);
            textPaint.setTextAlign(this.attributes.alignment);
            // The same 1000 is passed to getElementFrame, so the paint and the frame use one
            // reference size.
            textPaint.setTextSize(1000.0f);
            textPaint.setColor(this.attributes.textColor);
            MultiRect multiRect = getElementFrame(obviLixElement, 1000.0f);
            DrawUtilsKt.drawTextAccurateInFrame(canvas, str, textPaint, multiRect, obviLixElement.fixOffset);
            canvas.restore();
        }
    }

    public void drawBackground(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    public void drawForeground(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
    }

    /**
     * Defaults to a copy of the whole frame; MaskedLayout shrinks it by its insets.
     */
    public MultiRect getBounds() {
        MultiRect obtainCopy = MultiRect.obtainCopy(getFrame());
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(frame)");
        return obtainCopy;
    }

    public final List<ObviLixElement> getElements() {
        // An empty list counts as not yet built, so a layout whose createElements returns no
        // elements runs it again on every call.
        if (this.elements.isEmpty()) {
            this.elements = createElements();
        }
        return this.elements;
    }

    /**
     * The base version ignores the font size and returns a copy of the element's stored frame.
     */
    public MultiRect getElementFrame(ObviLixElement obviLixElement, float f) {
        Intrinsics.checkNotNullParameter(obviLixElement, "element");
        MultiRect obtainCopy = MultiRect.obtainCopy(obviLixElement.frame);
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(element.frame)");
        return obtainCopy;
    }

    /**
     * Rebuilds unconditionally, for use after words, size or attributes have changed.
     */
    public final void updateElements() {
        this.elements = createElements();
    }

    public abstract List<ObviLixElement> createElements();

    public TextLayout(Words words, float frameWidth, ObviLixAttributes obviLixAttributes) {
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(obviLixAttributes, "attributes");
        this.words = words;
        this.frameWidth = frameWidth;
        this.attributes = obviLixAttributes;
        this.size = new SizeValue(frameWidth, 0.0f);
        // The empty list marks the elements as not yet built, which getElements checks.
        this.elements = EmptyList.INSTANCE;
    }
}
