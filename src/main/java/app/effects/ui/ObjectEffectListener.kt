/*
 * Reports a change to an ObjectEffect class, null allowed, and asks to open a tagged Fragment.
 */
package app.effects.ui

import androidx.fragment.app.Fragment
import com.fenriro.sdk.veui.domain.effects.ObjectEffect
import kotlin.reflect.KClass

interface ObjectEffectListener {
    fun onEffectChanged(type: KClass<out ObjectEffect>, effect: ObjectEffect?)
    fun openFragment(fragment: Fragment, tag: String)
}
