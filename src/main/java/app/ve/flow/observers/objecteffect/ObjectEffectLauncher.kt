/*
 * Opens the object effect editor through the hosting activity. applyEffect proceeds only when the
 * fragment is still referenced and its activity implements ObjectEffectListener. The editor gets
 * the ranges, the effect's uuid (null when no effect is passed), the effect class and the captions
 * flag.
 */
package app.ve.flow.observers.objecteffect

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import app.editor.model.FragmentEffectListener
import app.effects.ui.ObjectEffectListener
import com.fenriro.android.sdk.ve.timeline.`object`.ObjectEffectEditorFragment
import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import java.lang.ref.WeakReference
import kotlin.reflect.KClass

class ObjectEffectLauncher : FragmentEffectListener {

    override fun applyEffect(
        from: WeakReference<Fragment>,
        effectType: KClass<out ObjectEffect>,
        effect: ObjectEffect?,
        videoRanges: VideoRangeList,
        isCaptions: Boolean
    ) {
        // requireActivity throws IllegalStateException on a fragment that is not attached, so a
        // detached fragment fails here instead of being skipped.
        val listener: ObjectEffectListener? = from.get()?.requireActivity() as? ObjectEffectListener

        listener?.let {
            it.openFragment(
                ObjectEffectEditorFragment().apply {
                    arguments = bundleOf(
                        "EXTRA_VIDEO_RANGES" to videoRanges,
                        "EXTRA_EFFECT_UUID" to effect?.uuid,
                        "EXTRA_EFFECT_TYPE" to effectType.java,
                        "EXTRA_IS_CAPTIONS" to isCaptions,
                    )
                },
                "ObjectEffectEditorFragment"
            )
        }
    }

    override fun isEnabled() = true
}
