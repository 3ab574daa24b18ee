/*
 * Combines a single line of text with a tinted image that fills the frame, with textInsets leaving
 * room around the text. hasOverlay picks one of two modes. In overlay mode, drawBackground draws
 * the image with SRC_OUT. Otherwise drawForeground draws the image over the content and, if
 * adjustTextColor is set, picks black or white text for the tint. forceOverlay starts true, so
 * overlay mode is on until a caller clears it.
 */
package text.design.layout.masked;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.text_design.type.Words;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import app.obvilix.DrawUtilsKt;
import app.model.size.ObviLixElement;
import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayoutSingleLine;

public class MaskedLayout extends TextLayoutSingleLine {
    public final ImageSource image;
    /**
     * Passed to drawImage as its clip argument in both drawing paths, and may be null.
     */
    public final Rect imageClip;
    /**
     * Kept apart from attributes.tintColor. Only this value feeds the image colour filter and the
     * black-or-white text choice.
     */
    public int tintColor;
    /**
     * Honoured only outside overlay mode.
     */
    public boolean adjustTextColor;
    public boolean overlayEnabled;
    public boolean forceOverlay;
    /** Set off by ObviLixMultiline for each of its rows; no drawing step reads them yet. */
    public boolean flipHorizontal;
    public boolean flipVertical;

    /**
     * The image is not null-checked; a null image makes both drawing hooks return without drawing.
     */
    public MaskedLayout(Words words, float frameWidth, ObviLixAttributes obviLixAttributes, ImageSource imageSource, MultiRect multiRect, Rect rect, int tintColor) {
        super(words, frameWidth, obviLixAttributes);
        Intrinsics.checkNotNullParameter(words, "words");
        Intrinsics.checkNotNullParameter(obviLixAttributes, "attributes");
        Intrinsics.checkNotNullParameter(multiRect, "imageInsets");
        this.image = imageSource;
        this.imageClip = rect;
        this.tintColor = tintColor;
        // The insets are copied into the permanent rectangle inherited from TextLayoutSingleLine,
        // so later changes to the caller's rectangle have no effect.
        this.textInsets.set(multiRect);
        this.adjustTextColor = true;
        this.forceOverlay = true;
    }

    @Override
    public void drawBackground(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (hasOverlay() || this.overlayEnabled) {
            ImageSource imageSource = this.image;
            if (imageSource == null) {
                return;
            }
            MultiRect frame = getFrame();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            DrawUtilsKt.setTintColorFilter(paint, this.tintColor);
            // SRC_OUT keeps the image only where the canvas is still transparent. Pixels that
            // already have content become transparent, so anything drawn earlier is cut out of the
            // image.
            paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_OUT));
            DrawUtilsKt.drawImage(canvas, imageSource, frame, paint, ImageDrawMode.FIT, this.imageClip);
        }
    }

    @Override
    public MultiRect getBounds() {
        MultiRect obtainCopy = MultiRect.obtainCopy(getFrame());
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(frame)");
        obtainCopy.top = obtainCopy.top + this.textInsets.top;
        obtainCopy.left = obtainCopy.left + this.textInsets.left;
        obtainCopy.right = obtainCopy.right - this.textInsets.right;
        obtainCopy.bottom = obtainCopy.bottom - this.textInsets.bottom;
        return obtainCopy;
    }

    @Override
    public MultiRect getElementFrame(ObviLixElement obviLixElement, float f) {
        Intrinsics.checkNotNullParameter(obviLixElement, "element");
        MultiRect obtainCopy = MultiRect.obtainCopy(super.getElementFrame(obviLixElement, f));
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(super.t\u2026nt, fontSize = fontSize))");
        if (hasOverlay()) {
            obtainCopy.offset(0.0f, -this.textInsets.top);
        }
        return obtainCopy;
    }

    @Override
    public void drawForeground(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.adjustTextColor && !hasOverlay()) {
            // A pure white tint gets black text, any other tint white text
            this.attributes.textColor = Color.green(this.tintColor) + Color.red(this.tintColor) + Color.blue(this.tintColor) == 765 ? -16777216 : -1;
        }
        // Outside overlay mode the image is drawn with a plain paint on top of whatever is already
        // on the canvas.
        if (!hasOverlay() && !this.overlayEnabled) {
            ImageSource imageSource = this.image;
            if (imageSource == null) {
                return;
            }
            MultiRect frame = getFrame();
            Paint paint = new Paint();
            paint.setAntiAlias(true);
            paint.setFilterBitmap(true);
            DrawUtilsKt.setTintColorFilter(paint, this.tintColor);
            DrawUtilsKt.drawImage(canvas, imageSource, frame, paint, ImageDrawMode.FIT, this.imageClip);
        }
    }

    /**
     * True when either flag is set; with the constructor defaults, always true.
     */
    public final boolean hasOverlay() {
        return this.forceOverlay || this.overlayEnabled;
    }
}
