package app.attachments.ui;

import android.view.View;
import android.widget.EditText;

import com.instabug.bug.view.reporting.x_2;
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
        // The host must be an x_2 instance, or this cast throws.
        x_2 fragment = (x_2) host;

        // Both text fields drop focus and any error before the keyboard is hidden.
        EditText editText = fragment.c_3;
        if (editText != null) {
            editText.clearFocus();
            fragment.c_3.setError(null);
        }

        EditText editText2 = fragment.d_3;
        if (editText2 != null) {
            editText2.clearFocus();
            fragment.d_3.setError(null);
        }

        if (fragment.getActivity_2() != null) {
            CoreUtils.hideKeyboardIfFocused(fragment.getActivity_2());
        }

        int attachmentType = attachmentView.getId();
        // The runnable is built only once; later clicks post that first instance, with its
        // original view and attachment.
        if (fragment.w == null) {
            fragment.w = new AttachmentClickRunnable(fragment, attachmentType, attachmentView, attachmentItem);
        }

        // Runs the action 200 ms after the keyboard hide request.
        fragment.x.postDelayed(fragment.w, 200L);
    }

    public AttachmentRemoveClickListener(AttachmentsAdapter adapter, View view, Attachment attachment) {
        this.adapter = adapter;
        this.view = view;
        this.attachment = attachment;
    }
}
