/*
 * Screen contract for the bug reporting form. Through it, the user's email, comment and title are
 * read; fields, title and hint are set; the attachments list and its view are managed; and the
 * progress, submit, disclaimer and thanks states are shown.
 */
package app.bugreport.ui;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;

import com.instabug.library.model.Attachment;

import java.util.List;

import app.ui.presenter.Screen;

public interface ReportingView extends Screen {

    Activity getHostActivity();

    void setComment(String comment);

    void setEmail(String email);

    String getEmail();

    String getComment();

    String getDescription();

    void setTitle(String title);

    String getTitleText();

    void setHint(String hint);

    void santizeSubmitButtonViewState();

    void clearAttachments();

    void clearEmail();

    void hideKeyboard();

    void setAttachments(List<Attachment> attachments);

    void hideProgress();

    void showSubmitDialog();

    void scrollToBottom();

    void showAttachmentsView();

    void showDisclaimer(Spanned bugDisclaimer, String ok);

    void showThanks();

    Context getContext();

    void setSubmitEnabled(boolean enabled);

    String getLocalizedString(int resId);

    void hideAttachmentsView();

    /**
     * Called on the main thread by RemoveAttachmentRunnable once the attachment's file has been
     * deleted.
     */
    void removeAttachment(Attachment attachment);
}
