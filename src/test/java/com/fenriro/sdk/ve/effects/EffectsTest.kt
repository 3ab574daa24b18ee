/*
 * Plain JUnit, with no Robolectric, on timed effects and the Effects stacks. The Speed stub
 * carries its factor as opacity, with type 3. The Visual stub has the type it is given and a cache
 * key, but no renderer. The speed helper builds a SpeedTimedEffect that runs from a given start to
 * the beginning of the next window. The tests check SpeedComparator ordering, the speed factor and
 * time containment, then removal, copying and lookup by uuid in Effects.
 */
package com.fenriro.sdk.ve.effects

import android.util.Size
import app.media.decode.SpeedComparator
import app.timeline.SpeedTimedEffect
import app.timeline.VisualTimedEffect
import com.fenriro.sdk.ve.domain.TimeBundle
import gl.render.AlphaIdentifiable
import gl.render.EffectSource
import gl.render.RenderParamsProvider
import gl.render.Renderer
import java.util.UUID
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test

class EffectsTest {

    /**
     * getSpeed on the timed effect returns this factor, as the test asserts.
     */
    private class Speed(private val factor: Float) : AlphaIdentifiable {
        private val id = UUID.randomUUID()
        override fun getOpacity() = factor
        override fun getType() = 3
        override fun getUuid(): UUID = id
    }

    private class Visual(private val type: Int) : EffectSource {
        private val id = UUID.randomUUID()
        override fun createEffectRenderer(resolution: Size): Renderer? = null
        override fun getCacheKey() = "visual$type"
        override fun getRenderParamsProvider(): RenderParamsProvider? = null
        override fun getType() = type
        override fun getUuid(): UUID = id
    }

    /**
     * The end is TimeBundle(startWindow + 1, 0). For speed(0.5f, 1, 100) the effect spans (1, 100)
     * to (2, 0).
     */
    private fun speed(factor: Float, startWindow: Int, startTime: Int) =
        SpeedTimedEffect(Speed(factor), TimeBundle(startWindow, startTime), 0, TimeBundle(startWindow + 1, 0), 0)

    @Test
    fun speedEffectsSortByStartAndReadTheirFactor() {
        val late = speed(2f, 1, 500)
        val early = speed(0.5f, 1, 100)
        // Both start in window 1, so the order comes from start times 100 and 500.
        val sorted = listOf(late, early).sortedWith(SpeedComparator())

        assertSame(early, sorted[0])
        assertEquals(0.5f, early.getSpeed())
        // The start (1, 100) is inside and (1, 99) is not. The end (2, 0) counts as inside too.
        assertTrue(TimeBundle(1, 100) in early)
        assertFalse(TimeBundle(1, 99) in early)
        assertTrue(TimeBundle(2, 0) in early)
    }

    @Test
    fun removeFirstUntypedDropsEveryEffectOfItsDrawable() {
        val untyped = Visual(0)
        val effects = Effects()
        effects.visualStack.push(VisualTimedEffect(Visual(5)))
        effects.visualStack.push(VisualTimedEffect(untyped))
        // A second effect of the same untyped drawable, with a different start.
        effects.visualStack.push(VisualTimedEffect(untyped, TimeBundle(2, 0)))
        val slow = speed(0.5f, 0, 0)
        effects.speedStack.push(slow)

        // Taken before removal, the copy still holds all 3 visual effects afterwards.
        val copy = effects.copyStacks()
        // One call removes both effects of the type-0 drawable and leaves only the type-5 one. The
        // second call finds nothing of type 0 and returns false.
        assertTrue(effects.removeFirstUntyped())
        assertEquals(1, effects.visualStack.size)
        assertFalse(effects.removeFirstUntyped())
        assertEquals(3, copy.visualStack.size)
        // findEffect also searches the speed stack by uuid.
        assertSame(slow, effects.findEffect(slow.uuid))
        assertTrue(effects.removeEffect(slow.uuid))
        assertNull(effects.findEffect(slow.uuid))
    }
}
