/*
 * Observer that writes each upload progress string into the upload screen's subtitle, followed by
 * a space and the localized remaining-text string.
 */
package app.chat.listeners;

import androidx.lifecycle.Observer;
import kotlin.jvm.internal.Intrinsics;
import app.ui.binding2.MisabexUploadBindingBase;
import com.selrevel.R;
import com.selrevel.chat.conversation.ChatUploadMediaFragment;

public final class UploadProgressObserver implements Observer<String> {
    public final ChatUploadMediaFragment fragment;

    public UploadProgressObserver(ChatUploadMediaFragment chatUploadMediaFragment) {
        this.fragment = chatUploadMediaFragment;
    }

    @Override
    public final void onChanged(String progress) {
        ChatUploadMediaFragment chatUploadMediaFragment = this.fragment;
        Intrinsics.checkNotNullParameter(chatUploadMediaFragment, "this$0");
        // For a progress value of "40%", the subtitle becomes "40%" plus a space plus the resource
        // text; a null progress would be rendered as "null".
        String subtitle = progress + ' ' + chatUploadMediaFragment.getString(R.string.uploading_misabex_remaining);
        MisabexUploadBindingBase misabexUploadBindingBase = chatUploadMediaFragment.binding;
        if (misabexUploadBindingBase != null) {
            misabexUploadBindingBase.subtitleText.setText(subtitle);
        } else {
            // The text is built before the binding check, so an unset binding throws without
            // changing the view.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
