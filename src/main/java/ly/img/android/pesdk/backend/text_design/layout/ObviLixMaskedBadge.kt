/*
 * Badge variant of the masked design: each block sits on one of four badge images chosen by a
 * seeded list picker, is always centred and tinted white with vertical bias 0.9, and is forced
 * square. It replaces the parent's createBlock, while layoutLines, modifiedLines and formatText
 * are inherited, so the first layout is squared again when E() is true.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Color
import android.graphics.Paint
import android.os.Parcel
import android.os.Parcelable

import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import app.random.ChanceRoller
import app.random.RandomListPicker
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.masked.MaskedMultilineLayout

import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.type.Words

open class ObviLixMaskedBadge : ObviLixMasked {
    companion object {
        /**
         * The no-argument constructor passes this font list and its own identifier to the parent.
         */
        private val t = listOf("imgly_font_campton_bold")

        @JvmField
        val CREATOR = object : Parcelable.Creator<ObviLixMaskedBadge> {
            override fun createFromParcel(source: Parcel) = ObviLixMaskedBadge(source)
            override fun newArray(size: Int) = arrayOfNulls<ObviLixMaskedBadge?>(size)
        }

        /**
         * Candidate badge presets; all four carry the same relative insets, so a pick changes only
         * the image.
         */
        private val u = listOf(
            RowType.badge1,
            RowType.badge2,
            RowType.badge3,
            RowType.badge4
        )
    }

    /**
     * A badge image is picked on every call to createBlock, apart from the parent's alignment picker, which
     * is never called here.
     */
    private val pseudoRandomRowTypes = RandomListPicker { u }.also { ConfigBinder.bind(it, seedRandoms) }

    /**
     * Rolled once per block for forceOverlay, separately from the parent's roller.
     */
    private val s = ChanceRoller(1, 1).also { ConfigBinder.bind(it, seedRandoms) }

    constructor() : super("imgly_text_design_masked_badge", t)

    constructor(parcel: Parcel) : super(parcel)

    /**
     * Sets the attributes' alignment to CENTER on every call, overwriting whatever the caller
     * passed.
     */
    override fun createBlock(
        words: Words,
        index: Int,
        width: Float,
        attributes: ObviLixAttributes
    ): TextLayout {
        val rowType = pseudoRandomRowTypes.pick()
        attributes.alignment = Paint.Align.CENTER

        with(rowType) {
            // words, frame width, attributes, image, image insets (relative insets times the
            // width), cap insets, tint, vertical bias 0.9; the mask 3840 keeps the defaults of the
            // rest.
            return MaskedMultilineLayout(
                words,
                width,
                attributes,
                image,
                MultiRect.obtainCopy(relativeInsets).apply { scale(width) },
                capInsets,
                Color.WHITE,
                0.9f,
                false, 0f, 0f, false,
                3840
            ).apply {
                // Squared without checking E() or minimumHeightRatio: width 300 gives height 300.
                size.let { it.height = it.width }
                forceOverlay = s.roll()
            }
        }
    }
}
