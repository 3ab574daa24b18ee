/*
 * On click, takes the text currently shown in the profile's url view. Only if ImageLoader.isUrl
 * accepts it does it pass the text to the callbacks' showMessage and dismiss the sheet.
 */
package stream.profile.dialog;

import android.view.View;

import com.selrevel.refactor.stream.dialogs.StreamUserProfileBottomSheet;

import com.selrevel.databinding.FragmentStreamUserProfileBottomSheetBinding;
import app.stream.feed.StreamActionListener;
import app.image.ImageLoader;

import kotlin.jvm.internal.Intrinsics;

public final class SendMessageClickListener implements View.OnClickListener {
    public final StreamUserProfileBottomSheet sheet;

    @Override
    public final void onClick(View view) {
        StreamUserProfileBottomSheet sheet = this.sheet;
        Intrinsics.checkNotNullParameter(sheet, "this$0");
        FragmentStreamUserProfileBottomSheetBinding binding = sheet.binding;
        if (binding != null) {
            // The text comes from the view, such as what ProfileStateObserver wrote from the
            // profile url. When isUrl rejects it, the method returns and the sheet stays open.
            if (ImageLoader.isUrl(binding.tvUrl.getText().toString())) {
                StreamActionListener callbacks = sheet.callbacks;
                // The binding is read again here. If it is null, the method throws
                // UninitializedPropertyAccessException rather than returning quietly.
                FragmentStreamUserProfileBottomSheetBinding urlBinding = sheet.binding;
                if (urlBinding != null) {
                    callbacks.showMessage(urlBinding.tvUrl.getText().toString());
                    sheet.dismiss();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public SendMessageClickListener(StreamUserProfileBottomSheet sheet) {
        this.sheet = sheet;
    }
}
