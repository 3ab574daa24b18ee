package ar.renrenix.resources

import java.io.File

/**
 * Takes no constructor parameters; an effect's preview sits in its own folder.
 */
class EffectsPaths {

    /**
     * The preview of the effect unpacked at [effectPath]: its preview.png.
     */
    fun getPreviewPath(effectPath: String): String = File(effectPath, "preview.png").path
}
