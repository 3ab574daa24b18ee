/*
 * Builds masked text-design blocks: in this class each block of words is laid over the black
 * background image as a MaskedMultilineLayout tinted white, with image insets scaled from
 * fractions of the frame width. On each block, createBlock draws a new alignment from a seeded
 * picker, sizes the layout and sets forceOverlay from a seeded roller. After the parent has laid
 * out the lines, layoutLines squares the first layout again. modifiedLines merges the input lines
 * into one Words, and formatText lowercases the text. E() decides whether layouts are forced
 * square, and RowType holds the shared background presets, including the badges used by
 * ObviLixMaskedBadge.
 */
package ly.img.android.pesdk.backend.text_design.layout

import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.os.Parcel
import android.os.Parcelable

import com.selrevel.R

import studio.imaging.mobile.editor.engine.binding.ConfigBinder
import app.random.ChanceRoller
import app.random.RandomArrayPicker
import text.design.attributes.ObviLixAttributes
import text.design.layout.base.TextLayout
import text.design.layout.masked.MaskedMultilineLayout

import ly.img.android.pesdk.backend.decoder.ImageSource
import ly.img.android.pesdk.backend.model.chunk.MultiRect
import ly.img.android.pesdk.backend.text_design.type.Words

import kotlin.math.max

open class ObviLixMasked : ObviLix {
    companion object {
        /**
         * A single-entry font identifier list, visible within the module.
         */
        @JvmField
        internal val p = listOf("imgly_font_galano_grotesque_bold")

        @JvmField
        val CREATOR = object : Parcelable.Creator<ObviLixMasked> {
            override fun createFromParcel(source: Parcel) = ObviLixMasked(source)
            override fun newArray(size: Int) = arrayOfNulls<ObviLixMasked?>(size)
        }

        /**
         * Alignment choices for pseudoRandomAlignment, which reads this array through its lambda.
         */
        private val q = arrayOf(
            Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT
        )
    }

    /**
     * A new alignment is drawn from LEFT, CENTER and RIGHT on every call to createBlock, so layouts of one
     * design need not share an alignment.
     */
    private val pseudoRandomAlignment = RandomArrayPicker { q }.also { ConfigBinder.bind(it, seedRandoms) }

    /**
     * Its roll on each createBlock call sets forceOverlay; it is bound to seedRandoms the same way
     * as the alignment picker.
     */
    private val o = ChanceRoller(1, 1).also { ConfigBinder.bind(it, seedRandoms) }

    /**
     * Both constructors pass straight to ObviLix: this one restores from a parcel, the next takes
     * an identifier and a font list.
     */
    constructor(parcel: Parcel) : super(parcel)

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    /**
     * Changes the passed attributes by setting their alignment, so the caller's attributes object
     * keeps the last picked alignment after the call.
     */
    override fun createBlock(
        words: Words,
        index: Int,
        width: Float,
        attributes: ObviLixAttributes
    ): TextLayout {
        attributes.alignment = pseudoRandomAlignment.pick()

        // The preset's relativeInsets is one shared MultiRect, so it is copied before
        // scale(width); scaling the shared one in place would grow the insets on every call. For
        // width 500 the 0.1 fractions give insets of 50 on each side.
        with(RowType.blackBackground) {
            // words, frame width, attributes, image, image insets (relative insets times the
            // width), cap insets, tint, vertical bias 0.7; the mask 3840 keeps the defaults of the
            // rest (no wrapping, scale factor 0.95, no minimum height, not centred vertically).
            return MaskedMultilineLayout(
                words,
                width,
                attributes,
                image,
                MultiRect.obtainCopy(relativeInsets).apply { scale(width) },
                capInsets,
                Color.WHITE,
                0.7f,
                false, 0f, 0f, false,
                3840
            ).apply {
                // With E() true the layout becomes square; otherwise the height is raised to at
                // least width times minimumHeightRatio. blackBackground's ratio is 0, so with
                // width 500 and measured height 120 the false branch keeps 120, while a ratio of
                // 0.7 would give max(120, 350) = 350.
                size.let {
                    it.height = if (E()) it.width else max(
                        it.height,
                        it.width * minimumHeightRatio
                    )
                }

                // forceOverlay takes a fresh roll for every block, separately from the alignment
                // pick.
                forceOverlay = o.roll()
            }
        }
    }

    override fun layoutLines(lines: ArrayList<Words>, width: Float): MutableList<TextLayout> {
        // The list from the parent is changed in place and returned, not copied.
        val list = super.layoutLines(lines, width)
        // An empty result is returned as it is. When E() is true, the first layout is made square
        // after super.layoutLines has sized it.
        list.firstOrNull()?.let {
            if (E()) it.size.let { size -> size.height = size.width }
        }

        return list
    }

    /**
     * Merges all input lines into a one-element Words: words within a line are joined with spaces
     * and lines with newlines, so the lines big news and today become the single text big news, a
     * newline, then today.
     */
    override fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> =
        arrayListOf<Words>(Words(1) {
            inputLines.joinToString(separator = "\n") { it.joinToString(separator = " ") }
        })

    /**
     * Lowercases after the parent's formatting, using the device's default locale, so the result
     * can differ by locale (for example the Turkish dotted and dotless i).
     */
    override fun formatText(inputText: String): String =
        super.formatText(inputText).lowercase(java.util.Locale.getDefault())

    /**
     * Default true: createBlock and layoutLines then make layouts square and minimumHeightRatio
     * has no effect; a subclass returning false switches createBlock to the minimum-height rule.
     */
    open fun E(): Boolean = true

    /**
     * Preset for one background: its image, a minimum height as a fraction of width, cap insets
     * and insets as fractions of the layout width. The Rect and MultiRect values are single
     * instances shared by every use; createBlock copies relativeInsets before scaling but passes
     * capInsets on as the shared Rect.
     */
    internal data class RowType(
        @JvmField val image: ImageSource,
        @JvmField val minimumHeightRatio: Float = 0.0f,
        @JvmField val sizeToFitContent: Boolean = true,
        @JvmField val capInsets: Rect = Rect(),
        @JvmField val relativeInsets: MultiRect
    ) {
        /**
         * blackBackground is used by ObviLixMasked.createBlock and the four badges by
         * ObviLixMaskedBadge; each relativeInsets comes from MultiRect.obtain() and is then set
         * field by field.
         */
        companion object {
            // default
            @JvmField
            val blackBackground =
                RowType(
                    image = ImageSource.create(R.drawable.imgly_text_design_asset_black_background),
                    relativeInsets = MultiRect.obtain().apply {
                        top = 0.1f
                        left = 0.1f
                        right = 0.1f
                        bottom = 0.1f
                    }
                )

            // badge
            @JvmField
            val badge1 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge1),
                relativeInsets = MultiRect.obtain().apply {
                    // Badges keep more room at the top (0.3) than at the bottom (0.2): for width
                    // 400 that is 120 at the top, 72 on each side and 80 at the bottom.
                    top = 0.3f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )
            @JvmField
            val badge2 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge2),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.3f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )
            @JvmField
            val badge3 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge3),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.3f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )
            @JvmField
            val badge4 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge4),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.3f
                    left = 0.18f
                    right = 0.18f
                    bottom = 0.2f
                }
            )

            @JvmField
            val speechBubbleSmall2 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small2),
                capInsets = Rect().apply {
                    // Cap insets are whole numbers on a Rect, unlike the fractional
                    // relativeInsets, and createBlock passes them to MaskedMultilineLayout without
                    // scaling.
                    top = 57
                    left = 171
                    right = 51
                    bottom = 123
                },
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.04f
                    left = 0.07f
                    right = 0.07f
                    bottom = 0.120f
                }
            )

            @JvmField
            val speechBubble3 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble3),
                capInsets = Rect().apply {
                    top = 6
                    left = 105
                    right = 15
                    bottom = 87
                },
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.04f
                    left = 0.07f
                    right = 0.07f
                    bottom = 0.120f
                }
            )

            /**
             * speechBubbleSmall, speechBubble4 and the three watercolours set minimumHeightRatio to 0.7,
             * which createBlock applies only when E() is
             * false.
             */
            @JvmField
            val speechBubbleSmall = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.168f
                    left = 0.164f
                    right = 0.164f
                    bottom = 0.227f
                }
            )
            @JvmField
            val speechBubble4 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble4),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.12480023f
                    left = 0.2f
                    right = 0.2f
                    bottom = 0.29120052f
                }
            )
            /**
             * The largest bottom fraction of the presets, with the default minimumHeightRatio of
             * 0: width 200 gives a bottom inset of 90 against 56 at the top.
             */
            @JvmField
            val speechBubble5 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble5),
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.28f
                    left = 0.27f
                    right = 0.27f
                    bottom = 0.45f
                }
            )
            /**
             * The left and right fractions of 0.25 together take half the width: width 800 gives
             * 200 on each side.
             */
            @JvmField
            val watercolor01 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_01),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.2f
                    left = 0.25f
                    right = 0.25f
                    bottom = 0.2f
                }
            )
            @JvmField
            val watercolor02 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_02),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.08f
                    left = 0.25f
                    right = 0.25f
                    bottom = 0.30f
                }
            )
            @JvmField
            val watercolor03 = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_03),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    top = 0.1f
                    left = 0.2f
                    right = 0.2f
                    bottom = 0.15f
                }
            )
        }
    }
}
