/*
 * Builds an isolated Koin app from the effect player module plus test bindings for the device
 * class, the face AR licence flag and the size helpers. It then checks which RendererHost and
 * Initializable the app resolves. Without face AR the host is SimpleEffectPlayerManager, whose
 * CameraFrameRenderer turns a tiny YUV frame into RGBA. With face AR on a PERF_C3_MEDIUM device
 * the host is EffectPlayerProvider over a FenriroEffectPlayer. Each test closes its own Koin,
 * because koinApplication does not register it globally.
 */
package com.fenriro.sdk.effectplayer.adapter

import android.app.Application
import android.util.Size
import androidx.test.core.app.ApplicationProvider
import app.effect.listeners.EffectPlayerProvider
import app.media.HardwareClassProvider
import app.media.HardwareResolutionProvider
import app.media.Initializable
import app.media.NoOpInitializer
import app.media.RendererHost
import app.media.ResolutionCalculator
import app.media.ResolutionProvider
import app.media.effects.AspectRatioProvider
import app.media.effects.FixedAspectRatioProvider
import app.ui.overlay.EmptyHolder
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.HardwareClass
import com.fenriro.sdk.core.SimpleEffectPlayerManager
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.core.params.CameraOrientation
import com.fenriro.sdk.core.params.FullImageDataParams
import com.fenriro.sdk.core.params.PixelFormatType
import gl.render.CameraFrameRenderer
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.android.ext.koin.androidContext
import org.koin.core.Koin
import org.koin.core.qualifier.named
import org.koin.dsl.koinApplication
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/**
 * The effect player module picks the renderer from the device class and the licence's face AR flag.
 * The SDK's native libraries are not here: the packages whose classes load them are instrumented,
 * so Robolectric's no-op System.loadLibrary stands in for them.
 */
@RunWith(RobolectricTestRunner::class)
@Config(instrumentedPackages = ["gl.render", "app.effect.listeners"])
class EffectPlayerKoinModuleTest {

    private val app = ApplicationProvider.getApplicationContext<Application>()

    /**
     * Only hardware and licenceFaceAr vary between calls; the face count is fixed at one.
     */
    private fun koinFor(hardware: HardwareClass, licenceFaceAr: Boolean): Koin = koinApplication {
        androidContext(app)
        modules(FenriroEffectPlayerKoinModule().module, module {
            single<HardwareClassProvider> { object : HardwareClassProvider { override fun getHardwareClass() = hardware } }
            single(named("licenseSupportsFaceAR")) { licenceFaceAr }
            single(named("maxFacesSupported")) { 1 }
            single<ResolutionProvider> { HardwareResolutionProvider(get()) }
            single<AspectRatioProvider> { FixedAspectRatioProvider() }
            // Height is the width divided by the aspect, truncated: size 720 with aspect 9/16
            // gives 720 / 0.5625 = 1280.
            single<ResolutionCalculator> {
                object : ResolutionCalculator {
                    override fun computeSize(videoResolution: VideoResolution.Exact, ratio: AspectRatio) =
                        Size(videoResolution.size, (videoResolution.size / ratio.aspect).toInt())
                    override fun computeSizeFromWidth(width: Int, ratio: AspectRatio) = Size(width, (width / ratio.aspect).toInt())
                    override fun adjustResolution(videoResolution: VideoResolution.Exact) = videoResolution
                }
            }
        })
    }.koin

    /**
     * A 2x2 frame. The Y plane 235,16,235,16 puts white on the left and black on the right of each
     * row, and the single U and V bytes of 128 carry no colour. The format is the only argument
     * that varies.
     */
    private fun yuvFrame(format: Int) = FullImageDataParams(
        2, 2, ByteBuffer.wrap(byteArrayOf(235.toByte(), 16, 235.toByte(), 16)),
        ByteBuffer.wrap(byteArrayOf(128.toByte())), ByteBuffer.wrap(byteArrayOf(128.toByte())),
        2, 1, 1, 1, 1, 1, CameraOrientation.DEG_90, false, 0, format
    )

    @Test
    fun licenceWithoutFaceArGetsTheRendererWithoutEffects() {
        // PERF_C3_MEDIUM is the same class as in the face AR test, so the licence flag alone picks
        // the renderer here.
        val koin = koinFor(HardwareClass.PERF_C3_MEDIUM, licenceFaceAr = false)
        val host = koin.get<RendererHost>()
        assertTrue(host is SimpleEffectPlayerManager)
        assertTrue(koin.get<Initializable>() is NoOpInitializer)
        val renderer = host.getRenderer() as CameraFrameRenderer

        // A white column and a black column (video range Y 235 and 16, grey chroma) come out as
        // RGBA turned a quarter: the left column becomes the first row.
        val rgba = renderer.captureImage(yuvFrame(35), PixelFormatType.RGBA, EmptyHolder())!!
        // Four ints for four pixels. Read in native order, each int holds one RGBA pixel, so on a
        // little-endian machine the bytes R,G,B,A appear as 0xAABBGGRR. The grey and black
        // expected values read the same either way.
        val pixels = IntArray(4).also { rgba.order(ByteOrder.nativeOrder()).asIntBuffer().get(it) }
        assertArrayEquals(intArrayOf(0xFFFEFEFE.toInt(), 0xFFFEFEFE.toInt(), 0xFF000000.toInt(), 0xFF000000.toInt()), pixels)
        // Only YUV (35) and RGBA (1) frames can be captured.
        assertNull(renderer.captureImage(yuvFrame(17), PixelFormatType.RGBA, EmptyHolder()))
        // The Koin app is local, so closing it is the only cleanup needed.
        koin.close()
    }

    @Test
    fun faceArLicenceOnAMaskCapableDeviceGetsTheEffectPlayerWithItsResources() {
        val koin = koinFor(HardwareClass.PERF_C3_MEDIUM, licenceFaceAr = true)
        val host = koin.get<RendererHost>()
        assertTrue(host is EffectPlayerProvider)
        // The effect player's resources folder was prepared before the player was made.
        assertTrue(File(app.filesDir, "bnb-resources").isDirectory)
        assertTrue(host.getRenderer() is FenriroEffectPlayer)
        koin.close()
    }
}
