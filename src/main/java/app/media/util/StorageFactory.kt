/*
 * Creates the storage folder set under a root directory, which may be null.
 */
package app.media.util

import java.io.File

interface StorageFactory {
    fun createStorage(rootPath: File?): StorageFiles
}
