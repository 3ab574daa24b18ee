package app.effect.preset

import app.effects.catalog.EffectRegistry
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import gl.render.AlphaIdentifiable
import java.util.UUID

abstract class LicensedEffect : AlphaIdentifiable {
    override val uuid: UUID = UUID.randomUUID()
    /**
     * Runs before subclass initializers and throws IllegalArgumentException unless the runtime
     * class's feature passes.
     */
    init {
        val clazz = javaClass
        val feature = EffectRegistry.getIdForClass(clazz)
        require(FenriroLicenseManager.isFeatureSupported(feature)) { "Not available" }
    }
}
