/*
 * Extends the document settings contract with removal and lookup of individual Settings entries by
 * their Java class, a modification flag, and access to the product the list is configured for.
 */
package ly.img.android.pesdk.backend.model.state.manager

import ly.img.android.IMGLYProduct

interface SettingsHolderInterface : IDocumentSettings {
    /**
     * True if any Settings were changed.
     */
    val isModified: Boolean

    /**
     * Remove a settings from the list
     */
    fun removeSettings(type: Class<out Settings<*>>)

    /**
     * Return a Setting by its type.
     */
    fun <StateClass : Settings<*>> getSettings(type: Class<StateClass>): StateClass

    /**
     * Get the Product that the SettingsList is using
     */
    fun getProduct(): IMGLYProduct
}
