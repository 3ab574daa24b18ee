package app.media.util

import android.net.Uri
import java.io.File

/**
 * SessionFolders builds every one of its directories through toUri.
 */
open class UriHelper {
    /**
     * Converts a File to a URI.
     *
     * @param file The File to convert.
     * @return The URI representation of the File, or Uri.EMPTY if the File is null.
     */
    open fun toUri(file: File?): Uri {
        return file?.let { Uri.fromFile(file) } ?: Uri.EMPTY
    }

}
