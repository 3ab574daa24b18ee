package app.editor.timeline.blur

import android.content.res.AssetManager

/**
 * An asset path is a directory when listing it gives entries; a file or a missing path lists none.
 */
fun AssetManager.isDirectory(path: String): Boolean = list(path)?.isNotEmpty() == true
