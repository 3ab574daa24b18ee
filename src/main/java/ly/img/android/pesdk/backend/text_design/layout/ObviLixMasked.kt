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

/**
 * Text design that draws each layout over a masked background image. Subclasses supply other
 * images and can turn off square sizing by overriding E().
 */
open class ObviLixMasked : ObviLix {
    companion object {
        internal val p = listOf("imgly_font_galano_grotesque_bold")

        @JvmField
        val CREATOR = object : Parcelable.Creator<ObviLixMasked> {
            override fun createFromParcel(source: Parcel) = ObviLixMasked(source)
            override fun newArray(size: Int) = arrayOfNulls<ObviLixMasked?>(size)
        }

        private val q = arrayOf(
            Paint.Align.LEFT, Paint.Align.CENTER, Paint.Align.RIGHT
        )
    }

    /**
     * A new alignment is drawn from LEFT, CENTER and RIGHT on every call to D, so layouts of one
     * design need not share an alignment.
     */
    private val pseudoRandomAlignment = RandomArrayPicker { q }.also { ConfigBinder.bind(it, f) }

    private val o = ChanceRoller().also { ConfigBinder.bind(it, f) }

    constructor(parcel: Parcel) : super(parcel)

    constructor(identifier: String, fonts: List<String>) : super(identifier, fonts)

    override fun D(
        words: Words,
        index: Int,
        width: Float,
        attributes: ObviLixAttributes
    ): TextLayout {
        // This replaces any alignment the caller set. Because the same attributes object is passed
        // on, the caller sees the change.
        attributes.alignment = pseudoRandomAlignment.pick()

        // Only the default row type is used here. The other RowType entries are there for
        // subclasses to pick from.
        with(RowType.f) {
            return MaskedMultilineLayout(
                words = words,
                frameWidth = width,
                attributes = attributes,
                image = image,
                imageClip = MultiRect.obtain(relativeInsets).scaleSize(width),
                capInsets = capInsets,
                tintColor = Color.WHITE,
                horizontalBias = 0.0f,
                verticalBias = 0.7f
            ).apply {
                // When E() is true the layout is made square. Otherwise the height is raised to at
                // least width * minimumHeightRatio. The default row type has a ratio of 0, so its
                // laid-out height stays. With a ratio of 0.7 and a width of 400, the height
                // becomes at least 280.
                size.let {
                    it.height = if (E()) it.width else max(
                        it.height,
                        it.width * minimumHeightRatio
                    )
                }

                // A new roll is made per layout, so the overlay can differ between calls.
                forceOverlay = o.roll()
            }
        }
    }

    override fun s(lines: ArrayList<Words>, width: Float): List<TextLayout> {
        val list = super.s(lines, width)
        // An empty result is returned as it is. When E() is true, the first layout is made square
        // after super.s has sized it.
        list.firstOrNull()?.let {
            if (E()) it.size.let { size -> size.height = size.width }
        }

        return list
    }

    /**
     * All input is merged into one Words holding a single string, with words joined by spaces and
     * lines by "\n". For example, [["hello","world"],["hi"]] becomes "hello world\nhi".
     */
    override fun modifiedLines(inputLines: ArrayList<Words>): ArrayList<Words> =
        arrayListOf<Words>(Words(1) {
            inputLines.joinToString(separator = "\n") { it.joinToString(separator = " ") }
        })

    /**
     * Lowercasing runs after the parent's change, so it applies to the parent's output.
     */
    override fun C(inputText: String): String =
        super.C(inputText).toLowerCase()

    /**
     * Subclasses return false to keep the content height, which is still held to
     * minimumHeightRatio.
     */
    open fun E(): Boolean = true

    /**
     * Holds a background image and its insets for one row. relativeInsets are fractions of the
     * frame width.
     */
    internal data class RowType(
        val image: ImageSource,
        val minimumHeightRatio: Float = 0.0f,
        val sizeToFitContent: Boolean = true,
        val capInsets: Rect = Rect(),
        val relativeInsets: MultiRect
    ) {
        companion object {
            // default
            val f =
                RowType(
                    image = ImageSource.create(R.drawable.imgly_text_design_asset_black_background),
                    relativeInsets = MultiRect.obtain().apply {
                        Q0(0.1f)
                        M0(0.1f)
                        P0(0.1f)
                        bottom = 0.1f
                    }
                )

            // badge
            val g = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge1),
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.3f)
                    M0(0.18f)
                    P0(0.18f)
                    bottom = 0.2f
                }
            )
            val h = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge2),
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.3f)
                    M0(0.18f)
                    P0(0.18f)
                    bottom = 0.2f
                }
            )
            val i = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge3),
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.3f)
                    M0(0.18f)
                    P0(0.18f)
                    bottom = 0.2f
                }
            )
            val j = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_badge4),
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.3f)
                    M0(0.18f)
                    P0(0.18f)
                    bottom = 0.2f
                }
            )

            /**
             * capInsets are whole numbers handed to the layout without scaling, unlike
             * relativeInsets.
             */
            val k = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small2),
                capInsets = Rect().apply {
                    top = 57
                    left = 171
                    right = 51
                    bottom = 123
                },
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.04f)
                    M0(0.07f)
                    P0(0.07f)
                    bottom = 0.120f
                }
            )

            val l = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble3),
                capInsets = Rect().apply {
                    top = 6
                    left = 105
                    right = 15
                    bottom = 87
                },
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.04f)
                    M0(0.07f)
                    P0(0.07f)
                    bottom = 0.120f
                }
            )

            /**
             * m, n, p, q and r set minimumHeightRatio to 0.7, which D applies only when E() is
             * false.
             */
            val m = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble_small),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.168f)
                    M0(0.164f)
                    P0(0.164f)
                    bottom = 0.227f
                }
            )
            val n = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble4),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.12480023f)
                    M0(0.2f)
                    P0(0.2f)
                    bottom = 0.29120052f
                }
            )
            val o = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_speech_bubble5),
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.28f)
                    M0(0.27f)
                    P0(0.27f)
                    bottom = 0.45f
                }
            )
            val p = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_01),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.2f)
                    M0(0.25f)
                    P0(0.25f)
                    bottom = 0.2f
                }
            )
            val q = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_02),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.08f)
                    M0(0.25f)
                    P0(0.25f)
                    bottom = 0.30f
                }
            )
            val r = RowType(
                image = ImageSource.create(R.drawable.imgly_text_design_asset_watercolor_03),
                minimumHeightRatio = 0.7f,
                relativeInsets = MultiRect.obtain().apply {
                    Q0(0.1f)
                    M0(0.2f)
                    P0(0.2f)
                    bottom = 0.15f
                }
            )
        }
    }
}
