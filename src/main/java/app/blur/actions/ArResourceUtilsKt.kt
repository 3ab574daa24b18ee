/*
 * Two asset helpers: one checks that an asset folder lists entries, logging IOException and
 * returning false; the other cuts a path to its base name.
 */
package app.blur.actions

import android.content.res.AssetManager
import android.util.Log
import java.io.IOException

fun hasAssets(
    assetManager: AssetManager,
    path: String,
): Boolean {
    return try {
        assetManager.list(path)?.isNotEmpty() ?: false
    } catch (e: IOException) {
        Log.w("ArResourceManager", e)
        false
    }
}

/**
 * Takes the text between the first "/" and the first ".", so "models/cube.glb" gives "cube".
 */
fun fileBaseName(fileName: String): String =
    fileName.substring(fileName.indexOf("/") + 1, fileName.indexOf("."))
