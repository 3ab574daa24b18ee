/*
 * Exposes a MutableLiveData for interests results, initially without a value, and keeps a nullable
 * coroutine Job, initially null.
 */
package app.editor.interactions

import androidx.lifecycle.MutableLiveData
import app.editor.model.InterestProvider
import app.effects.ui.VideoRecordRangeTransformer
import kotlinx.coroutines.Job

class InterestsViewModel2(
    private val interestLoader: InterestProvider,
    private val sourceId: Long
) : VideoRecordRangeTransformer() {
    val interestsLiveData = MutableLiveData<InterestsResult>()
    private var job: Job? = null
}
