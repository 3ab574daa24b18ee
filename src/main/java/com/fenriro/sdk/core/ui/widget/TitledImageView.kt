/*
 * Builds a compound widget from an inflated layout: an image next to a text container that holds a
 * title and a subtitle. Init reads styled attributes by index, and the description position
 * decides orientation, child order, padding and image gravity. That same position later decides
 * whether the title and subtitle are shown. Child lookups go through a per-instance id cache.
 * Callers register icons with setStateIcons and then switch between the active, non-active and
 * disabled looks, each of which swaps the image and the title color.
 */
package com.fenriro.sdk.core.ui.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.util.TypedValue
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.graphics.toColorInt
import androidx.core.view.isVisible
import app.ui.ext.ResourceIds
import com.selrevel.R

/**
 * Attributes are read from ResourceIds.layoutAttrs by position, so each integer index below is a
 * position in that array. The inflated layout must contain the image, container, title and
 * subtitle ids, or the casts below throw.
 */
open class TitledImageView @JvmOverloads constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Filled lazily by findCachedView, and only ids that were found get stored.
     */
    private val viewCache = HashMap<Int, View>()
    /**
     * Drawable ids stay null until setStateIcons runs. While they are null, the state methods log
     * an error instead of changing the image.
     */
    private var nonActiveIcon: Int? = null
    private var activeIcon: Int? = null
    private var disabledIcon: Int? = null
    /**
     * When true, the image is flagged permanent and setContentDescription(Int) can no longer
     * replace the description set in init.
     */
    private var permanent: Boolean = false
    /**
     * Stays NONE unless the position attribute is set. It is assigned before setDescription and
     * setSubtitle run in init, so their visibility checks see the final value.
     */
    private var descriptionPosition = DescriptionPosition.NONE
    var subtitleAvailable = false

    init {
        orientation = VERTICAL
        LayoutInflater.from(context).inflate(R.layout.view_control, this, true)

        val attributes = context.obtainStyledAttributes(attrs, ResourceIds.layoutAttrs)

        permanent = attributes.getBoolean(0, false)

        val imageDrawable = attributes
            .getDrawable(13)
        // A missing width or height keeps the size from the inflated layout.
        val imageWidth = attributes.getDimensionPixelOffset(
            12,
            DEFAULT_VALUE
        )
        val imageHeight = attributes.getDimensionPixelOffset(
            11,
            DEFAULT_VALUE
        )
        (findCachedView(R.id.titledImageImage) as PermanentImageView).apply {
            val lParams = layoutParams
            // Each hasValue guard keeps the layout's own dimension when the attribute is absent,
            // since DEFAULT_VALUE would otherwise force it to 0.
            if (attributes.hasValue(12)) lParams.width = imageWidth
            if (attributes.hasValue(11)) lParams.height = imageHeight
            // Reassigning the params object makes the view pick up the changed size and request a
            // new layout.
            layoutParams = lParams
        }

        if (imageDrawable != null) {
            ((findCachedView(R.id.titledImageImage)) as PermanentImageView).setImageDrawable(
                imageDrawable
            )
        }
        ((findCachedView(R.id.titledImageImage)) as PermanentImageView).permanentState = permanent
        // Setting the property goes through View's CharSequence setter, not the Int overload
        // below, so the permanent check there does not block it.
        if (permanent) contentDescription =
            context.getString(R.string.titled_image_icon_cd_permanent)

        val paddingBottom =
            attributes.getDimensionPixelSize(6, 0)
        val paddingEnd =
            attributes.getDimensionPixelSize(7, 0)
        val titledImagePosition = attributes.getInt(
            8,
            DescriptionPosition.NONE.code
        )

        // first throws NoSuchElementException when the attribute holds a code other than 0 to 3,
        // so construction fails for such values.
        descriptionPosition = DescriptionPosition.values().first {
            it.code == titledImagePosition
        }

        when (descriptionPosition) {
            DescriptionPosition.START -> {
                orientation = HORIZONTAL
                // START needs the text container first in the row, so the children are reversed
                // only if the image currently leads.
                reorderChildren(true)
                (findCachedView(R.id.titledImageTextContainer) as LinearLayout).setPadding(
                    paddingEnd,
                    0,
                    paddingBottom,
                    0,
                )

                ((findCachedView(R.id.titledImageImage)) as PermanentImageView).let {
                    val lParams = it.layoutParams as LayoutParams
                    // Centers the image vertically against the text column in the horizontal row.
                    lParams.gravity = Gravity.CENTER_VERTICAL
                    it.layoutParams = lParams
                }
            }
            DescriptionPosition.BOTTOM -> {
                orientation = VERTICAL
                // BOTTOM and END both want the image first, so reorderChildren(false) reverses
                // only if the text container currently leads.
                reorderChildren(false)
                (findCachedView(R.id.titledImageTextContainer) as LinearLayout).setPaddingRelative(
                    0, paddingEnd, 0, paddingBottom
                )
            }
            DescriptionPosition.END -> {
                orientation = HORIZONTAL
                reorderChildren(false)
                (findCachedView(R.id.titledImageTextContainer) as LinearLayout).setPaddingRelative(
                    paddingEnd,
                    0,
                    paddingBottom,
                    0,
                )

                ((findCachedView(R.id.titledImageImage)) as PermanentImageView).let {
                    val lParams = it.layoutParams as LayoutParams
                    lParams.gravity = Gravity.CENTER_VERTICAL
                    it.layoutParams = lParams
                }
            }
            DescriptionPosition.NONE -> {
                // NONE leaves the inflated vertical layout as it is, and setDescription and
                // setSubtitle below hide both texts for this position.
                Log.w("TitledImageView", "Unhandled state - $descriptionPosition")
            }
        }

        // A missing title attribute becomes an empty string, which hides the title view.
        setDescription(attributes.getString(1).orEmpty())
        // An unset size keeps the text size from the inflated layout.
        attributes.getDimensionPixelSize(9, 0)
            .takeIf { attributes.hasValue(9) }?.let {
                (findCachedView(R.id.titledImageText) as TextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.toFloat()
                )
            }

        (findCachedView(R.id.titledImageText) as TextView).setTextColor(
            attributes.getColorStateList(5)
                ?: ColorStateList.valueOf(Color.WHITE)
        )

        // A font id of 0 means the attribute is unset, so the typeface from the layout is kept.
        attributes.getResourceId(10, 0)
            .takeIf { it != 0 }?.let {
                (findCachedView(R.id.titledImageText) as TextView).typeface =
                    ResourcesCompat.getFont(context, it)
            }


        // Adds a fixed shadow with a 2 px radius, offset 1 px right and 1 px down.
        if (attributes.getBoolean(4, false)) {
            (findCachedView(R.id.titledImageText) as TextView).setShadowLayer(
                2.0f, 1.0f, 1.0f,
                "#4c000000".toColorInt()
            )
        }

        if (attributes.getBoolean(3, false)) {
            (findCachedView(R.id.titledImageText) as TextView).applyMarqueeSettings()
        }

        // The integer is assigned as a View text-alignment value, not as a gravity. When the
        // attribute is unset, Gravity.NO_GRAVITY is 0, which equals TEXT_ALIGNMENT_INHERIT.
        val textGravityOverride = attributes
            .getInteger(2, Gravity.NO_GRAVITY)
        (findCachedView(R.id.titledImageText) as TextView).textAlignment = textGravityOverride

        // The subtitle repeats the title's handling below, using its own attribute indices.
        setSubtitle(attributes.getString(14).orEmpty())
        subtitleAvailable =
            attributes.getBoolean(17, false)
        attributes.getDimensionPixelSize(
            19,
            0
        )
            .takeIf { attributes.hasValue(19) }?.let {
                (findCachedView(R.id.titledImageTextSubtitle) as TextView).setTextSize(
                    TypedValue.COMPLEX_UNIT_PX,
                    it.toFloat()
                )
            }

        (findCachedView(R.id.titledImageTextSubtitle) as TextView).setTextColor(
            attributes.getColorStateList(18)
                ?: ColorStateList.valueOf(Color.WHITE)
        )

        attributes.getResourceId(20, 0)
            .takeIf { it != 0 }?.let {
                (findCachedView(R.id.titledImageTextSubtitle) as TextView).typeface =
                    ResourcesCompat.getFont(context, it)
            }

        if (attributes.getBoolean(16, false)
        ) {
            (findCachedView(R.id.titledImageTextSubtitle) as TextView).setShadowLayer(
                2.0f, 1.0f, 1.0f,
                "#4c000000".toColorInt()
            )
        }

        if (attributes.getBoolean(
                15,
                false
            )
        ) {
            (findCachedView(R.id.titledImageTextSubtitle) as TextView).applyMarqueeSettings()
        }
        // Recycling hands the TypedArray back for reuse, so no attribute may be read after this
        // line.
        attributes.recycle()
    }

    // Reverses the child order when the text container is not on the requested side of the image
    private fun reorderChildren(textPrecedingImage: Boolean) {
        // Example with children [image, container] and textPrecedingImage true: the first child is
        // not the container, so the loop runs and yields [container, image].
        if ((textPrecedingImage && this.getChildAt(0) != (findCachedView(R.id.titledImageTextContainer) as LinearLayout))
            || (!textPrecedingImage && this.getChildAt(0) == (findCachedView(R.id.titledImageTextContainer) as LinearLayout))
        ) {
            // Removing the child at i and appending it, from last to first, reverses the list.
            // With [A, B, C], i = 2 leaves it unchanged, i = 1 gives [A, C, B] and i = 0 gives [C,
            // B, A].
            for (i in this.childCount - 1 downTo 0) {
                val view = this.getChildAt(i)
                this.removeViewAt(i)
                this.addView(view)
            }
        }
    }

    // Looks a child view up once and keeps it by id
    private fun findCachedView(id: Int): View? {
        // The return inside the lambda leaves the whole function, so a missing id yields null and
        // is not cached. Callers that cast the result then throw.
        return viewCache.getOrPut(id) {
            findViewById(id) ?: return null
        }
    }

    /**
     * Always re-enables the view and resets the title to white, which undoes applyDisabledState.
     * It then shows the active or non-active icon, or only logs if none was registered.
     */
    fun setActive(isActive: Boolean) {
        isEnabled = true
        isActivated = isActive

        (findCachedView(R.id.titledImageText) as TextView).setTextColor(
            ContextCompat.getColor(context, R.color.white)
        )

        (if (isActive) activeIcon else nonActiveIcon)?.let(::setImageResource)
            ?: Log.e("TitledImageView", "${if (isActive) "active" else "nonActive"}StateIcon not found")
    }

    /**
     * Shows the disabled icon if one was given, since setStateIcons accepts null for it. It then
     * disables the view and dims the title to white60.
     */
    fun applyDisabledState() {
        disabledIcon?.let(::setImageResource) ?: Log.e("TitledImageView", "disabledStateIcon not found")
        isEnabled = false

        (findCachedView(R.id.titledImageText) as TextView).setTextColor(
            ContextCompat.getColor(context, R.color.white60)
        )
    }

    /**
     * Must be called before setActive or applyDisabledState for those methods to change the image.
     */
    fun setStateIcons(
        @DrawableRes
        nonActive: Int,
        @DrawableRes
        active: Int,
        @DrawableRes
        disabled: Int?,
    ) {
        nonActiveIcon = nonActive
        activeIcon = active
        disabledIcon = disabled
    }

    /**
     * Reads the live text of the title view, so it returns the latest setDescription text even
     * while the view is hidden.
     */
    val description: CharSequence?
        get() = (findCachedView(R.id.titledImageText) as TextView).text

    val imageView: ImageView
        get() = findCachedView(R.id.titledImageImage) as PermanentImageView

    /**
     * Overload taking a string resource. It is ignored when permanent, so the description set in
     * init stays.
     */
    fun setContentDescription(descResId: Int) {
        if (!permanent) super.setContentDescription(context.getString(descResId))
    }

    /**
     * The text is assigned even when hidden, so description still returns it. For example,
     * position END with "" hides the title, and position NONE with "Play" hides it too.
     */
    fun setDescription(descriptionText: String) {
        val isDescriptionAvailable =
            descriptionPosition != DescriptionPosition.NONE && descriptionText.isNotEmpty()
        (findCachedView(R.id.titledImageText) as TextView).isVisible = isDescriptionAvailable
        (findCachedView(R.id.titledImageText) as TextView).text = descriptionText
    }

    fun setSubtitle(subtitleText: String) {
        val isSubtitleAvailable =
            descriptionPosition != DescriptionPosition.NONE && subtitleText.isNotEmpty()
        (findCachedView(R.id.titledImageTextSubtitle) as TextView).isVisible =
            isSubtitleAvailable
        (findCachedView(R.id.titledImageTextSubtitle) as TextView).text = subtitleText
    }

    /**
     * The gravity applies to the text container and positions the title and subtitle inside it,
     * not the image.
     */
    fun setDescriptionGravity(gravity: Int) {
        (findCachedView(R.id.titledImageTextContainer) as LinearLayout).gravity = gravity
    }

    fun setImageResource(@DrawableRes resId: Int) {
        (findCachedView(R.id.titledImageImage) as PermanentImageView).setImageResource(resId)
    }

    fun setImageBackgroundResource(resId: Int) {
        (findCachedView(R.id.titledImageImage) as PermanentImageView).setBackgroundResource(
            resId
        )
    }

    /**
     * Codes match the integer values read from the position attribute in init.
     */
    internal enum class DescriptionPosition(val code: Int) {
        START(0),
        BOTTOM(1),
        END(2),
        NONE(3)
    }

    /**
     * Marquee scrolling only runs while the TextView is selected, hence isSelected is set last. A
     * repeat limit of -1 scrolls without end.
     */
    private fun TextView.applyMarqueeSettings() {
        isSingleLine = true
        ellipsize = TextUtils.TruncateAt.MARQUEE
        marqueeRepeatLimit = -1
        isHorizontalFadingEdgeEnabled = true
        setFadingEdgeLength(16)
        isSelected = true
    }

    companion object {
        /**
         * Fallback passed for image width and height, which the hasValue checks keep from being
         * applied.
         */
        const val DEFAULT_VALUE = 0
    }
}
