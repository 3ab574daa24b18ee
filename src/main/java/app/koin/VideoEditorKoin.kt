package app.koin

import android.content.Context
import com.fenriro.sdk.alvevo.di.AlveVoKoinModule
import com.fenriro.sdk.effectplayer.adapter.FenriroEffectPlayerKoinModule
import com.fenriro.sdk.export.di.VeExportKoinModule
import com.fenriro.sdk.gallery.di.GalleryKoinModule
import com.fenriro.sdk.garnerex.di.GarneRexKoinModule
import com.fenriro.sdk.playback.di.VePlaybackSdkKoinModule
import com.fenriro.sdk.token.storage.di.TokenStorageKoinModule
import com.fenriro.sdk.ve.di.VeSdkKoinModule
import com.fenriro.sdk.ve.flow.di.VeFlowSdkKoinModule
import com.fenriro.sdk.veui.di.VeUiEditorKoinModule
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.GlobalContext
import org.koin.core.context.startKoin
import org.koin.core.module.Module
import org.koin.dsl.module
import com.selrevel.refactor.di.fenriro.IntegrationKoinModuleBlock

/**
 * Starts Koin for the video editor SDK where the app first uses the SDK (VideoCreationActivity),
 * once per process, with the SDK's modules below.
 */
object VideoEditorKoin {

    /** The SDK's Koin modules; a module that comes into the build is added here. */
    fun modules(): List<Module> = listOf(
        TokenStorageKoinModule.module,
        AlveVoKoinModule.module,
        GalleryKoinModule().module,
        FenriroEffectPlayerKoinModule().module,
        VePlaybackSdkKoinModule().module,
        VeSdkKoinModule.module,
        VeExportKoinModule.module,
        VeFlowSdkKoinModule.module,
        VeUiEditorKoinModule.module,
        GarneRexKoinModule().module,
        module(moduleDeclaration = IntegrationKoinModuleBlock),
    )

    /** Starts Koin with [modules] unless it is already running. */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        if (GlobalContext.getOrNull() != null) return
        startKoin {
            androidContext(context.applicationContext)
            modules(VideoEditorKoin.modules())
        }
    }
}
