/*
 * Declares the contract for a parcelable set of editor states: lookup of a single state by class,
 * a map of all contained states, the Uri-permission flag and a release call.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcelable
import kotlin.reflect.KClass

interface IDocumentSettings : Parcelable {
    /**
     * Return the state of the given class.
     */
    fun <StateClass : StateObservable<*>> getStateModel(theClass: KClass<StateClass>): StateClass

    /**
     * Return a Map with all [StateObservable] that are contained in the [SettingsList]
     */
    val stateObservables: Map<Class<out StateObservable<*>>, StateObservable<*>>

    /**
     * Whether the Uri permissions are saved (SettingsList.saveUriPermissions).
     */
    val isSaveUriPermissions: Boolean

    /**
     * Release all states
     */
    fun release()
}
