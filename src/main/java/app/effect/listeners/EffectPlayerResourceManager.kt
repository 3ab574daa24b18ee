/*
 * At construction, ensures that a resources directory named by BNB_RESOURCES_DIR exists under the
 * given storage directory, then exposes it along with the asset file names used to fill it.
 */
package app.effect.listeners

import android.content.res.AssetManager
import java.io.File

class EffectPlayerResourceManager(val assetManager: AssetManager, storageDir: File) {

    private val effectResourcesDir: File
    init {
        effectResourcesDir = File(storageDir.path + File.separator + BNB_RESOURCES_DIR)

        if (!effectResourcesDir.exists()) {
            // mkdirs also creates any missing parent directories of storageDir.
            effectResourcesDir.mkdirs()
        }

        File(effectResourcesDir, FILE_UTILS_PATH).path
    }

    fun getResourcesDir(): File {
        return effectResourcesDir
    }


    companion object {
        private const val BNB_RESOURCES_DIR = "bnb-resources"
        private const val FILE_UTILS_PATH = "android_nn"
        const val ZIP_RESOURCES_FILE_NAME = "bnb-resources.zip"
        const val CHECKSUM_FILE = "zip_checksum"
    }
}
