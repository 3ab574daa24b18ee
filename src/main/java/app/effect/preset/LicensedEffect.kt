/*
 * Base for licensed effects: each instance gets a random UUID and is refused construction unless
 * its registry feature is supported.
 */
package app.effect.preset

import app.effects.catalog.EffectRegistry
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import gl.render.AlphaIdentifiable
import java.util.UUID

abstract class LicensedEffect : AlphaIdentifiable {
    private val mUuid: UUID = UUID.randomUUID()

    override fun getUuid(): UUID = mUuid

    init {
        val clazz = javaClass
        val feature = EffectRegistry.getIdForClass(clazz)
        // Runs inside the superclass constructor, where javaClass is already the concrete
        // subclass. An unsupported feature throws IllegalArgumentException, so no instance exists.
        require(FenriroLicenseManager.isFeatureSupported(feature)) { "Not available" }
    }
}
