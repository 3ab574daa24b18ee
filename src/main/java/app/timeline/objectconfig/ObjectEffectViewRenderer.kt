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
import app.ui.anim.PermissionAndToastUtils
import app.editor.drafts.TimelineItemAdapter
import app.jallalio.timeline.TimelineEffect
import x.c.a0_2

class ObjectEffectViewRenderer : TimelineItemAdapter {

    override fun bindItem(
        view: View,
        newEffect: TimelineEffect,
        previousEffect: TimelineEffect,
        visibleItemWidthMs: Double
    ) {
        if (newEffect is ObjectEffect.c) {
            require(view is TextView)
            require(previousEffect is ObjectEffect.c)
            if (newEffect.m.a_4 != previousEffect.m.a_4
                || newEffect.effectDurationMs != previousEffect.effectDurationMs
            ) {
                view.text = newEffect.m.a_4
            }
        }
    }

    override fun createItemView(
        context: Context,
        info: TimelineEffect,
        visibleItemWidthMs: Double
    ): View {

        require(info is ObjectEffect)

        val itemView: View = when (info) {
            is ObjectEffect.b -> {
                ImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_START
                    contentDescription = info.o
                    setImageURI(info.m)
                }
            }
            is ObjectEffect.c -> {
                val style = PermissionAndToastUtils.resolveAttrResourceId(
                    context = context,
                    resId = R.attr.timelineTextViewStyle
                )

                TextView(ContextThemeWrapper(context, style)).apply {
                    text = info.m.a_4
                }
            }
            is ObjectEffect.BlurEffect -> {
                val style = PermissionAndToastUtils.resolveAttrResourceId(
                    context = context,
                    resId = R.attr.timelineTextViewStyle
                )

                TextView(ContextThemeWrapper(context, style)).apply {
                    text = info.n
                }
            }
            else -> {
                View(context)
            }
        }

        val durationMs = info.effectDurationMs
        val itemWidthPx = durationMs * visibleItemWidthMs
        itemView.layoutParams = ViewGroup.LayoutParams(
            a0_2.G2(itemWidthPx),
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        return itemView
    }

    // Random color with the given alpha.
    override fun measureWidth(view: View, timeMs: Int): Int {
        return Color.argb(
            timeMs,
            Random.nextInt(256),
            Random.nextInt(256),
            Random.nextInt(256)
        )
    }

    override fun getItemIndex(view: View): Int {
        return R.drawable.bg_selectable_object_effect
    }
}
