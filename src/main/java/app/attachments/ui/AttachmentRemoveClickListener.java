/*
 * Click handler for an attachment item's view in the report form: it clears focus and errors on
 * the email and comment fields, hides the keyboard, then posts the form's pending click runnable
 * to run 200 ms later. The runnable carries the clicked view's id, the view and the attachment,
 * and is built only when the form holds none yet, so a later click posts the runnable already
 * stored, with the values it was first built with.
 */
package app.attachments.ui;

import android.view.View;
import android.widget.EditText;

import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.library.model.Attachment;

import app.bugreport.ui.AttachmentClickRunnable;
import app.media2.CoreUtils;

public class AttachmentRemoveClickListener implements View.OnClickListener {

    public final AttachmentsAdapter adapter;
    public final View view;
    public final Attachment attachment;

    @Override
    public void onClick(View view) {
        AttachmentHost host = this.adapter.host;
        View attachmentView = this.view;
        Attachment attachmentItem = this.attachment;
        // The host must be a ReportingFragment, or this cast throws.
        ReportingFragment fragment = (ReportingFragment) host;

        // Either field may be null; a null field is skipped.
        EditText editText = fragment.emailField;
        if (editText != null) {
            editText.clearFocus();
            fragment.emailField.setError(null);
        }

        EditText editText2 = fragment.commentField;
        if (editText2 != null) {
            editText2.clearFocus();
            fragment.commentField.setError(null);
        }

        if (fragment.getActivity() != null) {
            CoreUtils.hideKeyboardIfFocused(fragment.getActivity());
        }

        int attachmentType = attachmentView.getId();
        if (fragment.pendingClick == null) {
            fragment.pendingClick = new AttachmentClickRunnable(fragment, attachmentType, attachmentView, attachmentItem);
        }

        fragment.clickHandler.postDelayed(fragment.pendingClick, 200L);
    }

    public AttachmentRemoveClickListener(AttachmentsAdapter adapter, View view, Attachment attachment) {
        this.adapter = adapter;
        this.view = view;
        this.attachment = attachment;
    }
}
