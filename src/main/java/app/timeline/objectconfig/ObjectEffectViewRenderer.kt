/*
 * Turns object effects into timeline item views. createItemView builds an image, a styled text
 * view or a blank view depending on the effect class, then sets the width from the effect
 * duration. bindItem later refreshes the text on a text view that createItemView produced. The
 * other two overrides return values that do not depend on their view argument.
 */
package app.timeline.objectconfig

import android.content.Context
import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import com.selrevel.R
import kotlin.random.Random
import app.ui.anim.resolveAttrResourceId
import app.editor.drafts.TimelineItemAdapter
import app.jallalio.timeline.TimelineEffect
import kotlin.math.roundToInt

class ObjectEffectViewRenderer : TimelineItemAdapter {

    override fun bindItem(
        view: View,
        newEffect: TimelineEffect,
        previousEffect: TimelineEffect,
        visibleItemWidthMs: Double
    ) {
        // Only text effects are rebound; other effect types leave the view untouched. The require
        // calls throw IllegalArgumentException if the view or the previous effect has another
        // type.
        if (newEffect is ObjectEffect.TextEffect) {
            require(view is TextView)
            require(previousEffect is ObjectEffect.TextEffect)
            // Text is reassigned when either the text or the duration changed, and skipped when
            // both match.
            if (newEffect.appearanceParams.text != previousEffect.appearanceParams.text
                || newEffect.effectDurationMs != previousEffect.effectDurationMs
            ) {
                view.text = newEffect.appearanceParams.text
            }
        }
    }

    override fun createItemView(
        context: Context,
        info: TimelineEffect,
        visibleItemWidthMs: Double
    ): View {

        // Throws IllegalArgumentException for a non-object effect and smart-casts info so the when
        // below can match its subclasses.
        require(info is ObjectEffect)

        val itemView: View = when (info) {
            is ObjectEffect.StickerEffect -> {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_START
                    contentDescription = info.title
                    setImageURI(info.uri)
                }
            }
            is ObjectEffect.TextEffect -> {
                // Both text branches wrap the context with the style resolved from this theme
                // attribute, so the new TextView is built with that style.
                val style = context.resolveAttrResourceId(
                    R.attr.timelineTextViewStyle
                )

                TextView(ContextThemeWrapper(context, style)).apply {
                    text = info.appearanceParams.text
                }
            }
            is ObjectEffect.BlurEffect -> {
                val style = context.resolveAttrResourceId(
                    R.attr.timelineTextViewStyle
                )

                TextView(ContextThemeWrapper(context, style)).apply {
                    text = info.title
                }
            }
            else -> {
                // Any other object effect gets an empty view that still receives the width below.
                View(context)
            }
        }

        val durationMs = info.effectDurationMs
        // Width is duration times visibleItemWidthMs; e.g. 3000 ms times 0.05 gives 150.0, rounded
        // to 150 px, while height wraps content.
        val itemWidthPx = durationMs * visibleItemWidthMs
        itemView.layoutParams = ViewGroup.LayoutParams(
            itemWidthPx.roundToInt(),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return itemView
    }

    // Random color with the given alpha.
    override fun measureWidth(view: View, timeMs: Int): Int {
        // Each call draws fresh random channels, so results differ between calls even for the same
        // arguments.
        return Color.argb(
            timeMs,
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256)
        )
    }

    override fun getItemIndex(view: View): Int {
        // Returns the same drawable resource id for every view, ignoring the argument.
        return R.drawable.bg_selectable_object_effect
    }
}
