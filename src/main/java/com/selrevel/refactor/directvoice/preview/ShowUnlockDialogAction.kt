/*
 * Builds and shows an UnlockDialog for a room described by Data. The first user with role 1
 * supplies the id, name and avatar, falling back to -1 and empty strings. The required love amount
 * is passed as text.
 */
package com.selrevel.refactor.directvoice.preview

import com.selrevel.refactor.component.UnlockDialog
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.Data

class ShowUnlockDialogAction(
    private val data: Data,
    private val fragment: PreviewRoomFragment
) : Function0<Unit> {
    override fun invoke() {
        val owner = data.users.firstOrNull {
            it.role == 1
        }

        // Stored on the fragment before show, because the confirm lambda reads
        // fragment.unlockDialog.onUnlockDone and ShowUnlockResultAction later dismisses this same
        // instance.
        fragment.unlockDialog =
            UnlockDialog(
                owner?.id ?: -1,
                owner?.name ?: "",
                owner?.avatar ?: "",
                "${data.requiredLove}",
                {
                    fragment.previewViewModel.unlockRoomWithLove(
                        roomName = data.name,
                        onSubscribe = fragment.unlockDialog.onUnlockDone
                    )
                }
            )
        fragment.unlockDialog.show(fragment.childFragmentManager, null)
    }
}
