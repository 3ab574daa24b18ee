/*
 * Checks EffectRegistry's lookups: ids by exact class, with -1 for a class it does not know, and
 * names by a drawable's simple name, with null when nothing matches. The second test builds the
 * equalizer provider from the registry entry for id 302. It expects the provider's id to be "echo"
 * and provide() to throw while the license manager holds no license.
 */
package app.effects.catalog

import app.effect.preset.HalfStrengthEffect
import com.fenriro.sdk.effects.ve.equalizer.EchoEqualizerEffect
import com.fenriro.sdk.effects.ve.equalizer.EqualizerEffectProvider
import com.fenriro.sdk.effects.ve.visual.glitch.GlitchDrawable
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class EffectRegistryTest {

    @Test
    fun idLookupMatchesExactClassOnly() {
        assertEquals(302L, EffectRegistry.getIdForClass(EchoEqualizerEffect::class.java))
        assertEquals(202L, EffectRegistry.getIdForClass(HalfStrengthEffect::class.java))
        // String is no effect class, so the lookup gives -1 rather than throwing.
        assertEquals(-1L, EffectRegistry.getIdForClass(String::class.java))
        assertEquals("glitch", EffectRegistry.findNameBySimpleName(GlitchDrawable::class.java.simpleName))
        assertNull(EffectRegistry.findNameBySimpleName("NoSuchDrawable"))
    }

    @Test
    fun equalizerEffectIsRefusedWithoutLicense() {
        // The license is cleared first, so the refusal does not depend on a license left behind by
        // another test.
        FenriroLicenseManager.license = null
        val provider = EqualizerEffectProvider(
            RuntimeEnvironment.getApplication(), EffectRegistry.equalizerEffects.getValue(302L)
        )
        assertEquals("echo", provider.id)
        assertThrows(Exception::class.java) { provider.provide() }
    }
}
