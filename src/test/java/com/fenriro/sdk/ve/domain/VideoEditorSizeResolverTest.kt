package com.fenriro.sdk.ve.domain

import android.util.Size
import app.editor.license.EditorLicense
import app.media.effects.AspectRatioProvider
import com.fenriro.sdk.core.AspectRatio
import com.fenriro.sdk.core.VideoResolution
import com.fenriro.sdk.token.storage.license.FenriroLicenseManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The editor's output size: even dimensions for the aspect asked, and no more than HD unless the licence allows FHD. */
@RunWith(RobolectricTestRunner::class)
class VideoEditorSizeResolverTest {

    private val resolver = VideoEditorSizeResolver(object : AspectRatioProvider {
        override fun provide() = AspectRatio(9.0 / 16.0)
    })

    @After
    fun noLicence() {
        FenriroLicenseManager.license = null
    }

    private fun licence(supportsFhd: Boolean) = EditorLicense("client", false, null, false, 1, emptySet(), null, false, true,
        supportsFhd, false, false, false, false, false, false, false, false)

    @Test
    fun sizesAreEvenAndFollowTheAspect() {
        // portrait: the size is the width; landscape up to 2:1: the size is the height; odd values go up to even
        assertEquals(Size(720, 1280), resolver.computeSizeFromWidth(720, AspectRatio(9.0 / 16.0)))
        assertEquals(Size(1080, 720), resolver.computeSizeFromWidth(720, AspectRatio(1.5)))
        assertEquals(Size(406, 720), resolver.computeSizeFromWidth(405, AspectRatio(405.0 / 720.0)))
        // no aspect asked: the provider's 9:16
        assertEquals(Size(720, 1280), resolver.computeSizeFromWidth(720, AspectRatio(0.0)))
        // very wide: the provider's ratio turned to landscape gives the width
        assertEquals(Size(1280, 428), resolver.computeSizeFromWidth(720, AspectRatio(3.0)))
    }

    @Test
    fun aZeroSizeGivesAZeroSize() {
        assertEquals(Size(0, 0), resolver.computeSizeFromWidth(0, AspectRatio(9.0 / 16.0)))
    }

    @Test
    fun resolutionIsCappedAtHdWithoutAnFhdLicenceAndRefusedWithoutLicence() {
        assertThrows(IllegalArgumentException::class.java) { resolver.adjustResolution(VideoResolution.Exact.FHD) }

        FenriroLicenseManager.license = licence(supportsFhd = false)
        assertEquals(VideoResolution.Exact.HD, resolver.adjustResolution(VideoResolution.Exact.UHD))
        assertEquals(VideoResolution.Exact.QHD540, resolver.adjustResolution(VideoResolution.Exact.QHD540))
        assertEquals(Size(720, 1280), resolver.computeSize(VideoResolution.Exact.FHD, AspectRatio(9.0 / 16.0)))

        FenriroLicenseManager.license = licence(supportsFhd = true)
        assertEquals(VideoResolution.Exact.FHD, resolver.adjustResolution(VideoResolution.Exact.FHD))
    }
}
