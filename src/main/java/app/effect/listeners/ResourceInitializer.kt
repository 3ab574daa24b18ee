/*
 * Prepares SDK resources in storage, then initializes the UtilityManager with their directory and
 * the token. A checksum file in the resources directory is compared with the one in assets, and a
 * mismatch or any read error triggers a full refresh. The refresh wipes the directory, copies the
 * checksum and zip from assets, unpacks the zip and deletes it. Deleting the stored checksum after
 * a copy or unzip failure makes the next initialize refresh again.
 */
package app.effect.listeners

import android.content.Context
import android.util.Log
import app.camera.control2.copyAssetToFile
import app.media.Initializable
import com.fenriro.sdk.recognizer.UtilityManager
import com.fenriro.sdk.utils.ContextProvider
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipFile

/**
 * Will initialize Fenriro SDK
 * @param context - application context
 * @param faceArToken - Fenriro token
 */
class ResourceInitializer(
    private val context: Context,
    private val resourceManager: EffectPlayerResourceManager,
    private val faceArToken: String
) : Initializable {

    companion object {
        /**
         * Runs once, when the class is first used, before any instance init block.
         */
        init {
            System.loadLibrary("fenriro")
        }
    }

    init {
        // Set at construction, so the context is in place before initialize is called.
        ContextProvider.setContext(context)
    }

    override fun initialize() {
        // load effect-player resources to the storage
        val resourcesDir = resourceManager.getResourcesDir()

        val startTime = System.currentTimeMillis()

        // Check if we need to update resources
        val shouldCopyResources = try {
            // On a first run the stored checksum is missing, so readBytes throws and the catch
            // below forces a copy.
            val fileChecksum = File(
                resourcesDir,
                EffectPlayerResourceManager.CHECKSUM_FILE
            ).readBytes()

            val assetChecksum = resourceManager.assetManager.open(
                EffectPlayerResourceManager.CHECKSUM_FILE
            ).readBytes()

            // A byte-for-byte comparison: equal contents mean the stored resources match the
            // bundled assets, and copying is skipped.
            !fileChecksum.contentEquals(assetChecksum)

        } catch (exception: IOException) {
            Log.w("EffectPlayerResourceManager", "shouldCopyResources", exception)
            true
        }
        if (shouldCopyResources) {
            // Clearing the directory first removes files left from an older resource set before
            // the new archive is unpacked.
            resourcesDir.deleteRecursively()
            resourcesDir.mkdir()

            // Copy archive to Files directory
            arrayOf(
                EffectPlayerResourceManager.CHECKSUM_FILE,
                EffectPlayerResourceManager.ZIP_RESOURCES_FILE_NAME
            ).forEach { fileName ->
                val file = File(resourcesDir, fileName)
                // Copy failures are logged and the checksum file removed, so the next start
                // recopies.
                try {
                    resourceManager.assetManager.copyAssetToFile(fileName, file)
                } catch (ioException: IOException) {
                    Log.w("EffectPlayerResourceManager", "Could not copy file $fileName", ioException)
                    File(resourcesDir, EffectPlayerResourceManager.CHECKSUM_FILE).delete()
                }
            }

            // Unzip file
            val zipFile = File(resourcesDir, EffectPlayerResourceManager.ZIP_RESOURCES_FILE_NAME)
            try {
                ZipFile(zipFile).use { zip ->
                    zip.entries().asSequence().forEach { entry: ZipEntry ->
                        val entryPath = File(
                            resourcesDir,
                            entry.name.removePrefix(File.separator)
                        )
                        // Entry names have any leading separator stripped and resolve under
                        // resourcesDir; directory entries are created one level at a time with
                        // mkdir.
                        if (entry.isDirectory) {
                            entryPath.mkdir()
                        } else {
                            FileOutputStream(entryPath).use { outPutStream ->
                                zip.getInputStream(entry).use { it.copyTo(outPutStream) }
                            }
                        }
                    }
                }
            } catch (ioException: IOException) {
                // An unzip error is logged and the stored checksum removed, so the next start
                // recopies.
                Log.w("EffectPlayerResourceManager", "unzip error", ioException)
                File(resourcesDir, EffectPlayerResourceManager.CHECKSUM_FILE).delete()
            }
            // Delete zip archive
            zipFile.delete()
        } // end if

        // The logged elapsed milliseconds cover only the checksum check when no copy was needed;
        // UtilityManager is then initialized whether or not the refresh succeeded.
        Log.d(
            "EffectPlayerResourceManager",
            "Time to copy resources = " + (System.currentTimeMillis() - startTime)
        )

        // initialize utility manager
        UtilityManager.initialize(
            arrayListOf(resourceManager.getResourcesDir().absolutePath),
            faceArToken
        )
    }
}
