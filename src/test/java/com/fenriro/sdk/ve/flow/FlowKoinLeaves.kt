package com.fenriro.sdk.ve.flow

import android.content.Context
import app.media.SupportChecker
import org.koin.dsl.module

/**
 * What the tests that open VideoCreationActivity behind its licence check put in place of the
 * machine's: the device counts as one the SDK runs on, and the native folder is the app's cache.
 */
object FlowKoinLeaves {

    val module = module {
        // the SDK's hardware class depends on the machine's cores and CPU: the device counts as one it runs on
        single<SupportChecker> { SupportChecker { true } }
    }

    /** The SDK's ffmpeg runner (the drafts' gif maker) looks for its library in the app's native folder. */
    fun prepare(context: Context) {
        context.applicationInfo.nativeLibraryDir = context.cacheDir.path
    }
}
