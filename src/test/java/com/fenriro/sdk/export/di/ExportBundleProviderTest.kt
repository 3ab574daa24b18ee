/*
 * Starts Koin with one ExportStarter singleton from SimpleExportBundleProviderFactory. It checks
 * that each export Bundle holds the input Uri under "export_input" and nothing under
 * "export_output", and that each startExport call returns a new Bundle.
 */
package com.fenriro.sdk.export.di

import android.net.Uri
import android.os.Bundle
import app.export.ExportStarter
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ExportBundleProviderTest {

    @After
    fun tearDown() {
        // Koin's global context is stopped after each test so the next startKoin does not find one
        // already running.
        stopKoin()
    }

    @Test
    fun exportStarterFromKoinBundlesTheExportInput() {
        val koin = startKoin {
            modules(module { single<ExportStarter>(definition = SimpleExportBundleProviderFactory) })
        }.koin
        val starter = koin.get<ExportStarter>()
        assertSame(starter, koin.get<ExportStarter>())

        val input = Uri.parse("file:///draft/1")
        val bundle: Bundle = runBlocking { starter.startExport(input, emptyList()).await() }

        assertEquals(input, bundle.getParcelable<Uri>("export_input"))
        assertNull(bundle.get("export_output"))
        // A null input with an empty list still completes with a Bundle, and it is a different one
        // from the first call's.
        assertNotSame(bundle, runBlocking { starter.startExport(null, emptyList()).await() })
    }
}
