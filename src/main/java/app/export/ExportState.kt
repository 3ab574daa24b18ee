/*
 * Sealed export outcome: Success carries videos, a Bundle and a preview; Failure holds an optional
 * cause.
 */
package app.export

import android.os.Bundle
import com.fenriro.sdk.export.data.ExportedVideo

sealed class ExportState {

    data class Success(
        val videoList: List<ExportedVideo>,
        val exportBundle: Bundle,
        val preview: ExportedPreview
    ) : ExportState()

    data class Failure(val exportedTaskException: Throwable?) : ExportState()
}
