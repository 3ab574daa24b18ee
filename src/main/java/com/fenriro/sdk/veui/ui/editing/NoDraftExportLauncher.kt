/*
 * Acts as a Boolean callback. On the serialization IO dispatcher it writes the current session,
 * applies the range list through the helper, and then passes the received flag on with a null
 * draft.
 */
package com.fenriro.sdk.veui.ui.editing

import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.VideoRangeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.SerializationDispatchers

internal class NoDraftExportLauncher(
    private val helper: ExportHelper,
    private val scope: CoroutineScope,
    private val rangeList: VideoRangeList,
    private val multiItemSession: Boolean,
    private val callback: (Boolean, Draft?) -> Unit
) : (Boolean) -> Unit {

    override fun invoke(isFinished: Boolean) {
        scope.launch(SerializationDispatchers.io) {
            serializeAllEffects(helper) {
                helper.applyRangeList(rangeList, multiItemSession)
                callback.invoke(isFinished, null)
            }
        }
    }
}
