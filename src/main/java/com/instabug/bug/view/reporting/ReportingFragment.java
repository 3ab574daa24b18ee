/*
 * The report form's view: initViews builds a ReportingPresenter, keeps it in the inherited
 * presenter field and wires the fields, buttons and attachments row to it. The presenter and the
 * text watchers then drive the form through the ReportingView and AttachmentHost methods, which
 * fill or read the fields, replace the attachment list, toggle progress and open the thanks
 * screen. The attachments list is owned here and shared with the adapter, so every change mutates
 * it in place and then notifies the adapter. A refresh receiver lives only between onResume and
 * onPause, and both capture buttons share one system intent told apart by request code.
 */
package com.instabug.bug.view.reporting;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.media.projection.MediaProjectionManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.Spanned;
import android.util.Patterns;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.bug.view.ThanksFragment;
import com.instabug.bug.view.disclaimer.DisclaimerFragment;
import com.instabug.library.core.ui.InstabugBaseFragment;
import com.instabug.library.model.Attachment;
import com.selrevel.R;

import java.util.ArrayList;
import java.util.List;

import app.attachments.ui.AttachmentHost;
import app.attachments.ui.AttachmentsAdapter;
import app.bugreport.ui.AttachmentsRefreshReceiver;
import app.bugreport.ui.PrefillEmailRunnable;
import app.bugreport.ui.ReportDescriptionWatcher;
import app.bugreport.ui.ReportSubjectWatcher;
import app.bugreport.ui.ReportingPresenter;
import app.bugreport.ui.ReportingView;
import app.media2.CoreUtils;
import app.recording.session.RecordingCoordinator;
import app.screenshot.capture.ReportScreenshotAttacher;
import threading.BackgroundExecutor;

/**
 * The report form: email, title and comment, the report's attachments, a link to the data sent with
 * it, and the send button. Hosted by ReportingContainerActivity.
 */
public class ReportingFragment extends InstabugBaseFragment implements ReportingView, AttachmentHost {

    /** Broadcast that makes an open form list the report's attachments again. */
    public static final String ACTION_REFRESH_ATTACHMENTS = "com.instabug.bug.refresh.attachments";
    /** The screen-capture permission asked for a screen recording. */
    public static final int REQUEST_SCREEN_RECORDING = 2030;
    /** The screen-capture permission asked for a screenshot. */
    public static final int REQUEST_SCREENSHOT = 2031;

    public EditText emailField;
    public EditText titleField;
    public EditText commentField;
    public RecyclerView attachmentsList;
    public AttachmentsAdapter attachmentsAdapter;
    /** A tapped attachment's action (AttachmentClickRunnable), run by clickHandler shortly after the tap. */
    public Runnable pendingClick;
    /**
     * Bound to the main looper, so a delayed attachment action runs on the UI thread.
     */
    public final Handler clickHandler = new Handler(Looper.getMainLooper());
    /** Shows a screenshot's preview when accessibility is on. */
    public ReportingContainerActivity previewHost;
    public Button sendButton;
    public ProgressBar progressBar;
    /**
     * The adapter gets this same instance, which is why it is final and only cleared or filled,
     * never reassigned.
     */
    public final List<Attachment> attachments = new ArrayList<>();
    /**
     * Non-null only while the fragment is resumed.
     */
    public AttachmentsRefreshReceiver refreshReceiver;

    @Override
    public int getLayout() {
        return R.layout.instabug_lyt_bug_reporting;
    }

    @Override
    public void initViews(View view, Bundle savedInstanceState) {
        // submit casts presenter back to ReportingPresenter, so the field must keep holding this
        // type.
        ReportingPresenter reportingPresenter = new ReportingPresenter(this);
        presenter = reportingPresenter;
        emailField = findViewById(R.id.instabug_edit_text_email);
        titleField = findViewById(R.id.instabug_edit_text_title);
        commentField = findViewById(R.id.instabug_edit_text_message);
        attachmentsList = findViewById(R.id.instabug_attachments_list);
        attachmentsAdapter = new AttachmentsAdapter(getActivity(), this, attachments);
        attachmentsList.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
        attachmentsList.setAdapter(attachmentsAdapter);
        // Under any other host activity previewHost stays null.
        if (getActivity() instanceof ReportingContainerActivity) {
            previewHost = (ReportingContainerActivity) getActivity();
        }
        sendButton = findViewById(R.id.instabug_btn_send);
        progressBar = findViewById(R.id.instabug_progress);
        commentField.setHint(reportingPresenter.getTitle());
        titleField.addTextChangedListener(new ReportSubjectWatcher(this, reportingPresenter));
        commentField.addTextChangedListener(new ReportDescriptionWatcher(this));
        findViewById(R.id.instabug_text_view_disclaimer).setOnClickListener(v -> openDisclaimer());
        sendButton.setOnClickListener(v -> submit());
        findViewById(R.id.instabug_attach_video).setOnClickListener(v -> requestScreenRecording());
        findViewById(R.id.instabug_attach_screenshot).setOnClickListener(v -> requestScreenshot());
        // The email prefill runs on a background thread, off the UI thread.
        BackgroundExecutor.execute(new PrefillEmailRunnable(this));
        // Loads the report's current attachments into the row on first show.
        reportingPresenter.refreshAttachments();
    }

    @Override
    public void onResume() {
        super.onResume();
        // A fresh receiver is made each resume, and onPause drops it, so each registration has
        // exactly one matching unregistration.
        refreshReceiver = new AttachmentsRefreshReceiver(this);
        // RECEIVER_NOT_EXPORTED keeps broadcasts from other apps from reaching it, so only the
        // app's own refresh broadcasts arrive.
        ContextCompat.registerReceiver(requireContext(), refreshReceiver,
                new IntentFilter(ACTION_REFRESH_ATTACHMENTS), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (refreshReceiver != null) {
            // Unregistering the same receiver twice throws IllegalArgumentException; nulling it
            // after the first call makes a repeated onPause a no-op.
            requireContext().unregisterReceiver(refreshReceiver);
            refreshReceiver = null;
        }
    }

    /** Checks the email, then sends the report. */
    public void submit() {
        String email = getEmail();
        if (email.isEmpty() || !Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
            emailField.setError(getLocalizedString(R.string.instabug_err_invalid_email));
            emailField.requestFocus();
            return;
        }
        // The progress bar is shown before sending; santizeSubmitButtonViewState reads this
        // visibility to keep the send button disabled meanwhile.
        progressBar.setVisibility(View.VISIBLE);
        ((ReportingPresenter) presenter).sendBug();
    }

    /** Record video: asks for the screen-capture permission; RecordingCoordinator takes the answer. */
    public void requestScreenRecording() {
        hideKeyboard();
        MediaProjectionManager manager = (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        // Both buttons launch the same capture intent; only the request code lets onActivityResult
        // route the answer to the recorder or the screenshot attacher.
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREEN_RECORDING);
    }

    /** Attach screenshot: asks for the screen-capture permission; ReportScreenshotAttacher takes the answer. */
    public void requestScreenshot() {
        hideKeyboard();
        MediaProjectionManager manager = (MediaProjectionManager) requireContext().getSystemService(Context.MEDIA_PROJECTION_SERVICE);
        startActivityForResult(manager.createScreenCaptureIntent(), REQUEST_SCREENSHOT);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // With no activity attached the result is dropped, as both handlers need one.
        if (requestCode == REQUEST_SCREEN_RECORDING && getActivity() != null) {
            RecordingCoordinator.getInstance().onPermissionResult(getActivity(), resultCode, data);
        } else if (requestCode == REQUEST_SCREENSHOT && getActivity() != null) {
            ReportScreenshotAttacher.onPermissionResult(getActivity(), resultCode, data);
        }
    }

    /** Whether the user has typed a title or a comment. */
    public boolean hasInput() {
        // Whitespace alone counts as empty: a title of "  " and no comment give false, so Back
        // leaves without the discard dialog.
        return getTitleText().trim().length() > 0 || getComment().trim().length() > 0;
    }

    public void openDisclaimer() {
        hideKeyboard();
        // Added to the back stack, so Back returns to this form with its fields.
        getParentFragmentManager().beginTransaction()
                .replace(R.id.instabug_fragment_container, new DisclaimerFragment(), "disclaimer")
                .addToBackStack("disclaimer")
                .commit();
    }

    @Override
    public Activity getHostActivity() {
        return getActivity();
    }

    @Override
    public void setComment(String comment) {
        commentField.setText(comment);
    }

    @Override
    public void setEmail(String email) {
        emailField.setText(email);
    }

    @Override
    public String getEmail() {
        return emailField.getText().toString().trim();
    }

    @Override
    public String getComment() {
        return commentField.getText().toString();
    }

    @Override
    public String getDescription() {
        return commentField.getText().toString();
    }

    @Override
    public void setTitle(String title) {
        titleField.setText(title);
    }

    @Override
    public String getTitleText() {
        return titleField.getText().toString();
    }

    @Override
    public void setHint(String hint) {
        commentField.setHint(hint);
    }

    @Override
    public void santizeSubmitButtonViewState() {
        // Enabled exactly when the progress bar is not visible.
        sendButton.setEnabled(progressBar.getVisibility() != View.VISIBLE);
    }

    @Override
    public void clearAttachments() {
        attachments.clear();
        showAttachments();
    }

    @Override
    public void clearEmail() {
        emailField.setText("");
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) {
            CoreUtils.hideKeyboardIfFocused(getActivity());
        }
    }

    @Override
    public void setAttachments(List<Attachment> attachments) {
        // The items are copied into the owned list, keeping the adapter's reference valid.
        this.attachments.clear();
        this.attachments.addAll(attachments);
        showAttachments();
    }

    private void showAttachments() {
        attachmentsAdapter.notifyDataSetChanged();
        // The row is hidden when there is nothing to show.
        attachmentsList.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
    }

    @Override
    public void hideProgress() {
        progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showSubmitDialog() {
        progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void scrollToBottom() {
        commentField.requestFocus();
    }

    @Override
    public void showAttachmentsView() {
        attachmentsList.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDisclaimer(Spanned bugDisclaimer, String ok) {
        // The passed text and label are not used; this opens the same screen as the disclaimer
        // link.
        openDisclaimer();
    }

    @Override
    public void showThanks() {
        // After the fragment is detached, getParentFragmentManager would throw
        // IllegalStateException, so the thanks screen is skipped then.
        if (isAdded()) {
            // Not added to the back stack, so Back from the thanks screen cannot return to the
            // sent form.
            getParentFragmentManager().beginTransaction()
                    .replace(R.id.instabug_fragment_container, new ThanksFragment(), "Instabug-Thanks-Fragment")
                    .commit();
        }
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        sendButton.setEnabled(enabled);
    }

    @Override
    public void hideAttachmentsView() {
        attachmentsList.setVisibility(View.GONE);
    }

    @Override
    public void removeAttachment(Attachment attachment) {
        // indexOf matches by equals and removes only the first match; an attachment not in the
        // list gives -1 and leaves it unchanged, though visibility is still rechecked.
        int position = attachments.indexOf(attachment);
        if (position >= 0) {
            attachments.remove(position);
            attachmentsAdapter.notifyItemRemoved(position);
        }
        attachmentsList.setVisibility(attachments.isEmpty() ? View.GONE : View.VISIBLE);
    }
}
