/*
 * Checks FenriroEffectPlayer over a real EffectPlayer. An activation listener must hear only about
 * its own load, and MaskOnVideoRenderer must report a mask load as two info messages in both
 * consistency modes. findEffect must read recordDuration from an effect folder's config.json as
 * milliseconds.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.net.Uri
import android.util.Size
import app.effects.gl.MaskOnVideoRenderer
import app.effects.gl.StatusListener
import app.media.EffectConfigParser
import app.media.ResolutionCalculator
import app.render.mask.MaskEffect
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.params.ConsistencyMode
import com.fenriro.sdk.effect_player.EffectPlayer
import com.fenriro.sdk.effect_player.EffectPlayerConfiguration
import java.io.File
import java.nio.file.Files
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FenriroEffectPlayerTest {

    /**
     * A 720x1280 player shared by the tests within one instance; JUnit makes a new instance for
     * each test.
     */
    private val renderer = FenriroEffectPlayer(
        EffectPlayer.create(EffectPlayerConfiguration.create(720, 1280)), EffectConfigParser()
    )

    /**
     * Writes the given text as config.json in a fresh temp folder and returns that folder's path,
     * so findEffect can be pointed at any config.
     */
    private fun effectFolder(config: String): String {
        val dir = Files.createTempDirectory("fx").toFile()
        File(dir, "config.json").writeText(config)
        return dir.path
    }

    @Test
    fun onlyTheLatestActivationListenerIsTold() {
        val first = mutableListOf<String>()
        val second = mutableListOf<String>()
        renderer.loadEffectWithListener("fx/a", { first += it })
        renderer.loadEffectWithListener("fx/b", { second += it })
        // A load with a null listener must reach neither earlier listener, so each list holds only
        // its own path.
        renderer.loadEffectWithListener("fx/c", null)
        assertEquals(listOf("fx/a"), first)
        assertEquals(listOf("fx/b"), second)
    }

    /** The mask renderer over this player tells its status listener of a finished load as info, in either mode. */
    @Test
    fun aLoadedMaskIsReportedAsInfo() {
        val sizes = object : ResolutionCalculator {
            override fun computeSize(videoResolution: VideoResolution.Exact, ratio: AspectRatio) = Size(360, 640)
            override fun computeSizeFromWidth(width: Int, ratio: AspectRatio) = Size(width, 640)
            override fun adjustResolution(videoResolution: VideoResolution.Exact) = videoResolution
        }
        for (mode in listOf(ConsistencyMode.SYNCHRONOUS, ConsistencyMode.ASYNCHRONOUS_CONSISTENT)) {
            val player = FenriroEffectPlayer(EffectPlayer.create(EffectPlayerConfiguration.create(360, 640)), EffectConfigParser())
            // A fresh player and renderer for each mode keep the two runs apart, and release at
            // the end of the loop frees this one.
            val masks = MaskOnVideoRenderer(player, sizes, 360, mode)
            val infos = mutableListOf<String>()
            val errors = mutableListOf<String>()
            masks.setCallback(object : StatusListener {
                override fun onInfo(text: String) { infos += text }
                override fun onError(text: String) { errors += text }
            })
            masks.setEffectLayer(MaskEffect(Uri.parse("file:///masks/bunny")))
            // the load's start, then its end
            assertEquals(listOf("file:///masks/bunny", "file:///masks/bunny"), infos)
            assertEquals(emptyList<String>(), errors)
            masks.release()
        }
    }

    @Test
    fun effectDurationComesFromTheConfigInMilliseconds() {
        // recordDuration 15 is read as seconds and becomes 15 * 1000 = 15000 ms.
        val path = effectFolder("{\"recordDuration\": 15}")
        val info = renderer.findEffect(path)
        assertEquals(path, info.path)
        assertEquals(15_000L, info.effectDuration)
        // Unreadable JSON and a config without recordDuration both give 0 instead of failing.
        assertEquals(0L, renderer.findEffect(effectFolder("{broken")).effectDuration)
        assertEquals(0L, renderer.findEffect(effectFolder("{}")).effectDuration)
    }
}
