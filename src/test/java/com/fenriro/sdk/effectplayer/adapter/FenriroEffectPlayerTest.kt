package com.fenriro.sdk.effectplayer.adapter

import app.media.EffectConfigParser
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

    private val renderer = FenriroEffectPlayer(
        EffectPlayer.create(EffectPlayerConfiguration.create(720, 1280)), EffectConfigParser()
    )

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
        renderer.loadEffectWithListener("fx/c", null)
        assertEquals(listOf("fx/a"), first)
        assertEquals(listOf("fx/b"), second)
    }

    @Test
    fun effectDurationComesFromTheConfigInMilliseconds() {
        val path = effectFolder("{\"recordDuration\": 15}")
        val info = renderer.findEffect(path)
        assertEquals(path, info.path)
        assertEquals(15_000L, info.effectDuration)
        assertEquals(0L, renderer.findEffect(effectFolder("{broken")).effectDuration)
        assertEquals(0L, renderer.findEffect(effectFolder("{}")).effectDuration)
    }
}
