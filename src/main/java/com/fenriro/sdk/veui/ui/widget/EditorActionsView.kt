/*
 * Builds the editor's row of action buttons from an inflated layout. The constructor gives each
 * button its state icons from styled attributes. It then places the icon container against a
 * guideline whose offset comes from the button style's icon width plus a start margin. Every child
 * lookup goes through findCachedView, which keeps views by id so later calls skip findViewById.
 * The public setSupports methods only toggle visibility of single buttons, and they rely on the
 * inflation done in init.
 */
package com.fenriro.sdk.veui.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.IdRes
import androidx.annotation.StyleRes
import androidx.appcompat.view.ContextThemeWrapper
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isVisible
import app.ui.anim.layoutInflater
import app.ui.anim.resolveAttrResourceId
import com.fenriro.sdk.core.ui.widget.TitledImageView
import com.selrevel.R

class EditorActionsView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs, 0) {

    /**
     * Id-to-view map filled lazily by findCachedView; entries are only ever added, so it assumes
     * children are not replaced after inflation.
     */
    private val viewCache = LinkedHashMap<Int, View>()

    init {
        // Inflation attaches the layout's children to this view, so every findCachedView call
        // below depends on it running first.
        context.layoutInflater().inflate(R.layout.view_editor_actions, this)

        // The indices passed to readResourceId below are positions in this styleable array, and
        // each button reads a pair of consecutive indices, such as 4 and 5 for the LUTs button.
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.EditorActionsView)
        // Init icons.
        findCachedView<TitledImageView>(R.id.editorLutsEffectsBtn).setStateIcons(
            typedArray.readResourceId(4),
            typedArray.readResourceId(5),
            null,
        )
        findCachedView<TitledImageView>(R.id.editorVisualEffectsBtn).setStateIcons(
            typedArray.readResourceId(18),
            typedArray.readResourceId(19),
            null,
        )
        // Only the time, music and captions buttons pass a third drawable; every other button
        // passes null.
        findCachedView<TitledImageView>(R.id.editorTimeEffectsBtn).setStateIcons(
            typedArray.readResourceId(16),
            typedArray.readResourceId(17),
            R.drawable.ic_time_disabled,
        )
        findCachedView<TitledImageView>(R.id.editorMusicBtn).setStateIcons(
            typedArray.readResourceId(10),
            typedArray.readResourceId(11),
            R.drawable.ic_music_disabled,
        )
        findCachedView<TitledImageView>(R.id.editorTextBtn).setStateIcons(
            typedArray.readResourceId(14),
            typedArray.readResourceId(15),
            null,
        )
        // The captions button is the only one whose icons are fixed drawables that attributes
        // cannot change.
        findCachedView<TitledImageView>(R.id.editorCaptionsBtn).setStateIcons(
            R.drawable.ic_captions_off,
            R.drawable.ic_captions_on,
            R.drawable.ic_captions_disabled,
        )
        findCachedView<TitledImageView>(R.id.editorStickersBtn).setStateIcons(
            typedArray.readResourceId(12),
            typedArray.readResourceId(13),
            null,
        )
        findCachedView<TitledImageView>(R.id.editorInteractionsBtn).setStateIcons(
            typedArray.readResourceId(6),
            typedArray.readResourceId(7),
            null,
        )
        findCachedView<TitledImageView>(R.id.editorMaskEffectsBtn).setStateIcons(
            typedArray.readResourceId(8),
            typedArray.readResourceId(9),
            null,
        )
        findCachedView<TitledImageView>(R.id.editorBlurEffectsBtn).setStateIcons(
            typedArray.readResourceId(2),
            typedArray.readResourceId(3),
            null,
        )
        findCachedView<TitledImageView>(R.id.editorAutoCutBtn).setStateIcons(
            typedArray.readResourceId(0),
            typedArray.readResourceId(1),
            null,
        )
        // we need to calculate guideline position, from where icons will be placed (to have half of icon width
        // plus the start margin in front of it)
        val defaultIconWidth = context.resources.getDimensionPixelSize(R.dimen.action_icon_size)
        @StyleRes val buttonStyleId = context.resolveAttrResourceId(R.attr.editorActionButtonStyle)
        // defaultIconWidth should be used as the default value when the button style sets no icon width
        val iconKitContext = ContextThemeWrapper(context, buttonStyleId)

        // iconWidth is read from the theme wrapped with the button style.
        val iconWidthArray = iconKitContext.obtainStyledAttributes(intArrayOf(R.attr.iconWidth))
        // Falls back to defaultIconWidth when the style leaves iconWidth unset, and the array is
        // recycled at once since only this value is needed.
        val dscIconWidth = iconWidthArray.getDimensionPixelSize(0, defaultIconWidth)
        iconWidthArray.recycle()

        val iconMarginStart =
            context.resources.getDimensionPixelSize(R.dimen.editor_action_icon_start_margin)
        // Guideline offset is half the icon width plus the start margin; for example, a 48 px icon
        // and a 16 px margin put it at 24 + 16 = 40 px from the start.
        findCachedView<Guideline>(R.id.guidelineLeft).setGuidelineBegin(dscIconWidth / 2 + iconMarginStart)

        @StyleRes val descriptionStyleId = context.resolveAttrResourceId(R.attr.editorActionButtonStyle)
        // The value falls back to 3 when descriptionPosition is unset, and the run block recycles
        // the array after reading it.
        val descriptionPositionValue = ContextThemeWrapper(context, descriptionStyleId)
            .obtainStyledAttributes(intArrayOf(R.attr.descriptionPosition))
            .run { getInt(0, 3).also { recycle() } }
        // Maps the stored code to an enum entry; if no entry has that code, first throws
        // NoSuchElementException and construction fails.
        val descriptionPosition = TitledImageView.DescriptionPosition.values()
            .first { it.code == descriptionPositionValue }

        val constraintSet: ConstraintSet
        when (descriptionPosition.ordinal) {
            // the second declared position centers the icons on the guideline
            1 -> {
                findCachedView<LinearLayout>(R.id.iconsContainer).gravity = Gravity.CENTER
                constraintSet = ConstraintSet()
                // Cloning copies the constraints of the inflated children, so only the connections
                // added here change when they are applied.
                constraintSet.clone(this)
                // With the end edge also anchored to the guideline and center gravity set, the
                // container's contents sit centered on the guideline.
                constraintSet.connect(
                    findCachedView<LinearLayout>(R.id.iconsContainer).id,
                    ConstraintSet.END,
                    findCachedView<Guideline>(R.id.guidelineLeft).id,
                    ConstraintSet.END
                )
            }
            else -> {
                // All other positions keep the icons aligned to the start and attach only the
                // start edge below.
                findCachedView<LinearLayout>(R.id.iconsContainer).gravity = Gravity.START
                constraintSet = ConstraintSet()
                constraintSet.clone(this)
            }
        }
        // Runs for every position, so the container's start edge is always pinned to the
        // guideline.
        constraintSet.connect(
            findCachedView<LinearLayout>(R.id.iconsContainer).id,
            ConstraintSet.START,
            findCachedView<Guideline>(R.id.guidelineLeft).id,
            ConstraintSet.START
        )
        // Writes the collected constraints back onto the children; without this call the
        // connections above have no effect.
        constraintSet.applyTo(this)

        // Recycled last because readResourceId reads from this array throughout the icon setup
        // above.
        typedArray.recycle()
    }

    /**
     * Each setSupports method shows or hides one button; isVisible = false uses GONE, so a hidden
     * button takes no space in the container.
     */
    fun setSupportsAutoCut(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorAutoCutBtn).isVisible = supported
    }

    fun setSupportsBlurEffects(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorBlurEffectsBtn).isVisible = supported
    }

    fun setSupportsColorEffects(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorLutsEffectsBtn).isVisible = supported
    }

    fun setSupportsConfigView(supported: Boolean) {
        // Unlike the other buttons, the config entry is a plain TextView and gets no state icons
        // in init.
        findCachedView<TextView>(R.id.editorViewConfigBtn).isVisible = supported
    }

    fun setSupportsInteractions(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorInteractionsBtn).isVisible = supported
    }

    fun setSupportsMaskEffects(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorMaskEffectsBtn).isVisible = supported
    }

    fun setSupportsMusicMixer(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorMusicBtn).isVisible = supported
    }

    fun setSupportsStickers(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorStickersBtn).isVisible = supported
    }

    fun setSupportsJallaLio(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorTextBtn).isVisible = supported
    }

    fun setSupportsTimeEffects(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorTimeEffectsBtn).isVisible = supported
    }

    fun setSupportsVisualEffects(supported: Boolean) {
        findCachedView<TitledImageView>(R.id.editorVisualEffectsBtn).isVisible = supported
    }

    @Suppress("UNCHECKED_CAST")
    fun <T : View> findCachedView(
        @IdRes id: Int
    ): T {
        // Missing ids are not stored, so a failed lookup is retried on every call; the cast is
        // unchecked, so asking for the wrong type fails at the caller rather than here.
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view as T
    }

    /**
     * Returns ic_default for any attribute the XML or theme leaves unset, so every button still
     * gets a drawable.
     */
    fun TypedArray.readResourceId(index: Int): Int {
        return getResourceId(
            index,
            R.drawable.ic_default
        )
    }
}
