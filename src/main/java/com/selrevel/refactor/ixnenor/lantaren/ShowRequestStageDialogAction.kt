/*
 * Shows a stage invitation dialog whose accept, decline and dismiss callbacks are the three
 * request-stage actions, all given the same invitation id. The dialog is stored on the fragment.
 * That stored reference is what the next call checks before building another dialog.
 */
package com.selrevel.refactor.ixnenor.lantaren

import com.selrevel.R
import com.selrevel.refactor.ixnenor.topdialog.TopBaseDialog

class ShowRequestStageDialogAction(
    private val fragment: LantaRenWithServiceFragment,
    private val message: String,
    private val invitationId: Int?
) : () -> Unit {

    override fun invoke() {
        if (fragment.stageInvitationDialog == null || !fragment.stageInvitationDialog!!.isAdded) {
            // The message argument fills the placeholder of the moderator invite string.
            val invitationMessage = fragment.getString(R.string.moderator_with_name_invite_message, message)
            val alertDialog = TopBaseDialog(
                message = invitationMessage,
                positiveAction = RequestStageAcceptAction(fragment, invitationId),
                negativeAction = RequestStageCancelAction(fragment, invitationId),
                onDismissAction = RequestStageCancelWithDismissAction(fragment, invitationId)
            )

            fragment.stageInvitationDialog = alertDialog
            // The pending notification is marked read on the event bus before the dialog is shown.
            fragment.eventBusMediator.sendReadPendingNotification()
            fragment.lantaRenViewModel.targetUser?.isPendingInviteToStage()

            if (!fragment.stageInvitationDialog!!.isAdded)
                fragment.showDialogSafely(fragment.stageInvitationDialog!!)
        }
    }
}
