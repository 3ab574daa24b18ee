/*
 * Creates effects, previews and LUT folders under a storage directory during construction, then
 * copies bundled assets into local storage. prepareEffect turns an effect URI into a local folder
 * and passes it to copyAssetTree. copyAssetTree recurses through asset directories and hands each
 * single file to copyAssetToFile. A failed copy of one file is logged, not thrown.
 */
package ar.renrenix.resources

import android.content.res.AssetManager
import android.net.Uri
import android.util.Log
import app.editor.timeline.blur.isDirectory
import java.io.File
import java.io.FileOutputStream
import java.io.IOException

class EffectsResourceManager(
    private val assetManager: AssetManager,
    storageDir: File
) {
    
    /**
     * Property initializers and the init block run in declaration order, so the effects, previews
     * and luts folders are created in that order; the mkdirs result is never checked.
     */
    val effectsDir: File = File("${storageDir.path}/effects").apply {
        if (!exists()) mkdirs()
    }

    init {
        // The previews directory is created but not kept.
        File("${storageDir.path}/previews").apply {
            if (!exists()) mkdirs()
        }
    }

    val lutsDir: File = File("${storageDir.path}/luts").apply {
        if (!exists()) mkdirs()
    }

    fun copyAssetToFile(
        asset: String,
        file: File) {
        try {
            // The asset is opened before the output stream, so a missing asset leaves no
            // destination file; use closes both streams even when copying throws.
            assetManager.open(asset).use { source ->
                FileOutputStream(file).use { dest ->
                    source.copyTo(dest)
                }
            }
        } catch (e: IOException) {
            val tag = "EffectsResourceManager"
            Log.w(tag, "Could not copy file $asset")
        }
    }

    fun copyAssetTree(file: File, assetRoot: String) {
        if(assetManager.isDirectory(assetRoot)){
            // Example: assetRoot effects/fx1 with child shader.glsl gives subChild
            // effects/fx1/shader.glsl and target file/shader.glsl.
            val children = assetManager.list(assetRoot)
            children?.forEach { child ->
                val subChild = Uri.parse(assetRoot).buildUpon()
                    .appendEncodedPath(child)
                    .build()
                    .path ?: throw IllegalStateException("Source path cannot be null!")
                val target = File(file, child)
                // Child directories are created locally before recursing into them; a null list
                // copies nothing and raises no error.
                if (assetManager.isDirectory(subChild)) {
                    target.mkdirs()
                    copyAssetTree(target, subChild)
                } else {
                    copyAssetToFile(subChild, target)
                }
            }
        } else {
            // When assetRoot is not a directory, file itself becomes the copied file rather than a
            // folder.
            copyAssetToFile(assetRoot, file)
        }
    }

    fun prepareEffect(effectUri: Uri, assetEffectsPath: String) {
        // Start time for the elapsed milliseconds written to the debug log.
        val time = System.currentTimeMillis()

        // A file URI gives its path; a scheme-less one is used as written, like the callers'
        // File(effectUri.toString()).
        val effectLocalDir = File(effectUri.takeIf { it.scheme != null }?.path ?: effectUri.toString())
        copyAssetTree(effectLocalDir, assetEffectsPath)

        val tag = "EffectsResourceManager"
        Log.d(tag, "$assetEffectsPath: to prepare effect = ${(System.currentTimeMillis() - time)}}")
    }
}
