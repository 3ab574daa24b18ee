/*
 * Declares a contract for applying an object effect, given by its class and an optional instance,
 * to a list of video ranges with an enabled flag, plus a separate enabled check; the fragment is
 * passed only through a WeakReference.
 */
package app.editor.model

import androidx.fragment.app.Fragment

import com.fenriro.sdk.ve.domain.VideoRangeList
import com.fenriro.sdk.veui.domain.effects.ObjectEffect

import java.lang.ref.WeakReference

import kotlin.reflect.KClass

interface FragmentEffectListener {
    fun isEnabled(): Boolean

    fun applyEffect(
        fragmentReference: WeakReference<Fragment>,
        tClass: KClass<out ObjectEffect>,
        t: ObjectEffect?,
        list: VideoRangeList,
        enabled: Boolean
    )
}
