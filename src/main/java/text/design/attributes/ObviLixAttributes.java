/*
 * Holds the font, tint, text colour, alignment and line spacing that a text layout reads when it
 * builds its paint and places its text. All fields are public and mutable; MaskedLayout rewrites
 * textColor while drawing. The constructor fills defaulted arguments first and then null-checks
 * font and alignment. equals and hashCode compare all five fields, so two instances with the same
 * values act as the same key.
 */
package text.design.attributes;

import kotlin.jvm.internal.Intrinsics;

import android.graphics.Paint;

import ly.img.android.pesdk.backend.model.config.FontAsset;

public final class ObviLixAttributes {
    /**
     * Mask 30 is 2+4+8+16, so every argument except the font takes its default: tint -1, text
     * colour copied from that tint, LEFT alignment and spacing 1.0. The null passed for alignment
     * is replaced before the null check runs. This one shared instance is handed to every
     * ImageLayout, so writing to its fields changes it for all of them.
     */
    public static final ObviLixAttributes DEFAULT = new ObviLixAttributes(new FontAsset("", ""), 0, 0, null, 0.0f, 30);
    public FontAsset font;
    public int tintColor;
    public int textColor;
    public Paint.Align alignment;
    public float lineSpacing;

    // Set bits in defaultsMask mark the arguments that take their default value
    public ObviLixAttributes(FontAsset fontAsset, int tintColor, int textColor, Paint.Align align, float lineSpacing, int defaultsMask) {
        // -1 is 0xFFFFFFFF, opaque white as an ARGB int.
        tintColor = (defaultsMask & 2) != 0 ? -1 : tintColor;
        // This must follow the tint line, because a defaulted text colour copies the already
        // resolved tint. With the mask 4 bit set and tintColor = 5, the text colour becomes 5.
        textColor = (defaultsMask & 4) != 0 ? tintColor : textColor;
        align = (defaultsMask & 8) != 0 ? Paint.Align.LEFT : align;
        lineSpacing = (defaultsMask & 16) != 0 ? 1.0f : lineSpacing;
        // The checks run after defaulting, so a null alignment is accepted only when bit 8
        // replaces it.
        Intrinsics.checkNotNullParameter(fontAsset, "font");
        Intrinsics.checkNotNullParameter(align, "alignment");
        this.font = fontAsset;
        this.tintColor = tintColor;
        this.textColor = textColor;
        this.alignment = align;
        this.lineSpacing = lineSpacing;
    }

    /**
     * The setter rejects null, but the public field can still be assigned directly without a
     * check.
     */
    public final void setAlignment(Paint.Align align) {
        Intrinsics.checkNotNullParameter(align, "<set-?>");
        this.alignment = align;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ObviLixAttributes) {
                ObviLixAttributes obviLixAttributes = (ObviLixAttributes) obj;
                if (Intrinsics.areEqual(this.font, obviLixAttributes.font)) {
                    if (this.tintColor == obviLixAttributes.tintColor) {
                        if ((this.textColor == obviLixAttributes.textColor) && Intrinsics.areEqual(this.alignment, obviLixAttributes.alignment)) {
                            // Float.compare treats NaN as equal to itself and 0.0f as different
                            // from -0.0f, unlike ==.
                            if (Float.compare(this.lineSpacing, obviLixAttributes.lineSpacing) == 0) {
                                return true;
                            }
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        FontAsset fontAsset = this.font;
        int i = 0;
        int hashCode = (((((fontAsset != null ? fontAsset.hashCode() : 0) * 31) + this.tintColor) * 31) + this.textColor) * 31;
        Paint.Align align = this.alignment;
        if (align != null) {
            i = align.hashCode();
        }
        // floatToIntBits matches the Float.compare rule in equals, so equal objects always hash
        // the same.
        return Float.floatToIntBits(this.lineSpacing) + ((hashCode + i) * 31);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("ObviLixAttributes(font=");
        sb.append(this.font);
        sb.append(", tintColor=");
        sb.append(this.tintColor);
        sb.append(", textColor=");
        sb.append(this.textColor);
        sb.append(", alignment=");
        sb.append(this.alignment);
        sb.append(", lineSpacing=");
        sb.append(this.lineSpacing);
        sb.append(")");
        return sb.toString();
    }
}
