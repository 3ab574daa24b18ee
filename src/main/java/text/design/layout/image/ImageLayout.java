/*
 * Draws one image instead of text. The image fills the layout bounds and is tinted with
 * attributes.textColor. The layout is built with empty Words and the shared DEFAULT attributes, so
 * its tint is DEFAULT's text colour, opaque white, unless someone changes it. The caller gives the
 * height, and the placeholder element leaves it unchanged.
 */
package text.design.layout.image;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.selrevel.R;

import java.util.List;

import ly.img.android.pesdk.backend.decoder.ImageSource;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.config.FontAsset;
import ly.img.android.pesdk.backend.text_design.type.Words;
import ly.img.android.pesdk.kotlin_extension.ImageDrawMode;

import app.obvilix.DrawUtilsKt;
import app.model.size.ObviLixElement;
import text.design.attributes.ObviLixAttributes;
import text.design.layout.base.TextLayout;

public class ImageLayout extends TextLayout {
    /**
     * These image sources are created once, when the class is initialised, and any caller can pass
     * them as the image.
     */
    public static final ImageSource DECORATIVE_01;
    public static final ImageSource DECORATIVE_02;
    public static final ImageSource DECORATIVE_05;
    public static final ImageSource DECORATIVE_06;
    public static final ImageSource CELEBRATE_03;
    public static final ImageSource CELEBRATE_04;
    public static final ImageSource CELEBRATE_05;
    public ImageSource image;
    /**
     * Chooses ImageDrawMode.CENTER when true and FIT when false in draw.
     */
    public boolean centered;

    static {
        DECORATIVE_01 = ImageSource.create(R.drawable.imgly_text_design_asset_decorative_01);
        DECORATIVE_02 = ImageSource.create(R.drawable.imgly_text_design_asset_decorative_02);
        DECORATIVE_05 = ImageSource.create(R.drawable.imgly_text_design_asset_decorative_05);
        DECORATIVE_06 = ImageSource.create(R.drawable.imgly_text_design_asset_decorative_06);
        CELEBRATE_03 = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_03);
        CELEBRATE_04 = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_04);
        CELEBRATE_05 = ImageSource.create(R.drawable.imgly_text_design_asset_celebrate_05);
    }

    public ImageLayout(float frameWidth, float height, ImageSource imageSource, boolean centered) {
        // DEFAULT is passed by reference, so every ImageLayout and anything else holding DEFAULT
        // shares the one attributes object.
        super(new Words(), frameWidth, ObviLixAttributes.DEFAULT);
        Intrinsics.checkNotNullParameter(imageSource, "image");
        this.image = imageSource;
        this.centered = centered;
        // Unlike the text layouts, the height is fixed here and createElements does not change it.
        this.size.height = height;
    }

    @Override
    public List<ObviLixElement> createElements() {
        ObviLixElement[] obviLixElementArr = new ObviLixElement[1];
        MultiRect obtainCopy = MultiRect.obtainCopy(getBounds());
        Intrinsics.checkNotNullExpressionValue(obtainCopy, "MultiRect.obtain(textFrame)");
        FontAsset fontAsset = this.attributes.font;
        obviLixElementArr[0] = new ObviLixElement("", obtainCopy, fontAsset, 0.0f, false, 24);
        return CollectionsKt.mutableListOf(obviLixElementArr);
    }

    @Override
    public void draw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        ImageSource imageSource = this.image;
        MultiRect bounds = getBounds();
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setFilterBitmap(true);
        DrawUtilsKt.setTintColorFilter(paint, this.attributes.textColor);
        // A null clip is passed to drawImage.
        DrawUtilsKt.drawImage(canvas, imageSource, bounds, paint, this.centered ? ImageDrawMode.CENTER : ImageDrawMode.FIT, null);
    }
}
