package app.alvevo.net

import com.fenriro.sdk.alvevo.ext.UnpackFileException
import java.io.BufferedInputStream
import java.io.File
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException
import java.util.zip.ZipEntry
import java.util.zip.ZipException
import java.util.zip.ZipInputStream

/**
 * Simple implementation of zip archive unpacking into the directory that contains the archive.
 */
internal object ZipUnpacker {

    @Throws(IOException::class, UnpackFileException::class, ZipException::class, NullPointerException::class)
    fun unpack(zipFile: File): File {
        val fin = FileInputStream(zipFile)
        val buffer = ByteArray(1024)
        // Canonical form, so the prefix checks compare resolved paths; a path with no parent falls
        // back to itself.
        val destDirectory = File(zipFile.parent ?: zipFile.path).canonicalPath
        return ZipInputStream(BufferedInputStream(fin)).use { zin ->
            var ze: ZipEntry?
            while (zin.nextEntry.also {
                    ze = it
                } != null) {
                val entryName = ze!!.name
                val unpackFilePath = "$destDirectory/$entryName"
                val unzipEntry = File(unpackFilePath)
                val canonicalPath = unzipEntry.canonicalPath

                // Rejects entries such as ../x whose resolved path leaves destDirectory.
                if (!canonicalPath.startsWith(destDirectory)) {
                    throw UnpackFileException()
                }

                // Matched against the whole entry name, ignoring case.
                if (IGNORED_ENTRIES.any { entryName.equals(it, ignoreCase = true) }) {
                    continue
                }

                // An existing directory is wiped first, so files from an earlier unpack do not
                // linger.
                if (ze!!.isDirectory) {
                    if (unzipEntry.exists()) {
                        unzipEntry.deleteRecursively()
                    }
                    unzipEntry.mkdirs()
                    continue
                } else {
                    // Archives may omit directory entries, so parents are created for each file.
                    unzipEntry.parent?.let { parentFile ->
                        val parentDir = File(parentFile)
                        if (!parentDir.exists()) {
                            parentDir.mkdirs()
                        }
                    }
                }

                // Any existing file at this path is overwritten.
                FileOutputStream(unpackFilePath).use { fout ->
                    while (true) {
                        val numberOfBytesRead = zin.read(buffer)
                        if (numberOfBytesRead == -1) {
                            break
                        }
                        fout.write(buffer, 0, numberOfBytesRead)
                    }
                }
                zin.closeEntry()
            }
            // For example, a.zip must yield a top-level entry named a, or unpacking fails.
            val configPath = "$destDirectory/${zipFile.nameWithoutExtension}"

            File(configPath).let { targetFile ->
                val canonicalConfigPath = targetFile.canonicalPath
                if (canonicalConfigPath.startsWith(destDirectory).not()) {
                    throw UnpackFileException()
                }
                if (!targetFile.exists()) {
                    throw UnpackFileException()
                }
                targetFile
            }
        }
    }

    /**
     * ZIP archive entries that are skipped during unpacking.
     */
    private val IGNORED_ENTRIES = setOf(
        "__MACOSX", "Ds_Store",
    )

}
