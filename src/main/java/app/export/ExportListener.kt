/*
 * Receives export progress as an Int and the finished result File.
 */
package app.export

import java.io.File

interface ExportListener {
    fun onProgress(progress: Int)
    fun onFinished(resultFile: File)
}
