package app.chat.upload;

import android.view.View;

import app.ui.binding2.MisabexUploadBinding;

import com.selrevel.chat.conversation.ChatUploadMediaViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlinx.coroutines.Job;

/**
 * The host must be a MisabexUploadBinding; onClick casts to it and throws ClassCastException for
 * any other UploadHost.
 */
public final class CancelUploadClickListener implements View.OnClickListener {
    public final UploadHost host;

    public interface UploadHost {

    }

    @Override
    public void onClick(View view) {
        ChatUploadMediaViewModel viewModel = ((MisabexUploadBinding) host).viewModel;
        // With no bound view model the click does nothing, but an unset uploadJob throws.
        if (viewModel != null) {
            Job uploadJob = viewModel.uploadJob;
            if (uploadJob == null) {
                Intrinsics.throwUninitializedPropertyAccessException("uploadJob");
                throw null;
            }
            // Cancels the running upload job
            uploadJob.cancel(null);
            viewModel.isUploading().postValue(Boolean.FALSE);
        }
    }

    public CancelUploadClickListener(UploadHost host, int variant) {
        this.host = host;
    }
}
