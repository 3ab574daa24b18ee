/*
 * Acts as a Boolean callback that serializes the session on the IO dispatcher, picks or creates a
 * draft, applies the range list and reports the flag with that draft. When DraftUtils.isLocked is
 * true, a current draft with a parent has a copy of itself set on analytics and its parent
 * restored, and then a fresh draft is built from the result bundle. A current draft without a
 * parent is passed on unchanged. When the check is false, a new draft is always created.
 */
package com.fenriro.sdk.veui.ui.editing

import android.os.Bundle
import com.fenriro.sdk.core.data.Draft
import com.fenriro.sdk.ve.domain.VideoRangeList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import unnamed.DraftUtils
import unnamed.SerializationDispatchers

internal class UpdateDraftExportLauncher(
    private  val helper: ExportHelper,
    private val scope: CoroutineScope,
    private val updateFragmentResultBundle: Bundle,
    private val rangeList: VideoRangeList,
    private val multiItemSession: Boolean,
    private val listener: (Boolean, Draft?) -> Unit
) : (Boolean) -> Unit {
    override fun invoke(isFinished: Boolean) {
        scope.launch(SerializationDispatchers.io) {
            serializeAllEffects(helper) {
                val draft = if (DraftUtils.isLocked(helper.analytics)) {
                    helper.analytics.currentDraft.value.run {
                        val parent = parentDraft
                        if (parent != null) {
                            helper.analytics.apply {
                                setDraft(this@run.copy())
                                restoreDraft(parent)
                            }
                            helper.createDraft(updateFragmentResultBundle)
                        } else {
                            this
                        }
                    }
                } else {
                    helper.createDraft(updateFragmentResultBundle)
                }

                // In every branch, the range list is applied after the draft is settled and before
                // the listener fires.
                helper.applyRangeList(rangeList, multiItemSession)

                listener.invoke(isFinished, draft)
            }
        }
    }
}
