/*
 * Runs when the upload button is pressed on the media-picker screen. It reads the selected folder
 * string from the view model. For the video or image type it finds the NavController, takes the
 * conversation id from this screen's navigation arguments and the path of the selected Uri, and
 * navigates to the chat upload screen with a Bundle holding media_to_upload, conv_id and is_video.
 * The invalid type shows a long toast instead, and a null or unmatched string does nothing.
 */
package app.chat.mediaselector;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import kotlin.jvm.internal.Intrinsics;

import androidx.navigation.NavController;
import androidx.navigation.fragment.NavHostFragment;

import com.selrevel.R;
import com.selrevel.chat.mediaselector.MediaSelectorFragment;

public final class MediaUploadClickListener implements View.OnClickListener {
    public final MediaSelectorFragment fragment;

    @Override
    public final void onClick(View view) {
        MediaSelectorFragment fragment = this.fragment;
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        String type = fragment.getViewModel().getSelectedFolder().getValue();
        if (type != null) {
            // Switch on the media type string
            int hashCode = type.hashCode();
            // If no Uri is selected or the Uri has no path, this keeps its initial value and is
            // still sent.
            String mediaPath = "";
            if (hashCode != 100313435) {
                if (hashCode != 112202875) {
                    if (hashCode == 1959784951 && type.equals("invalid")) {
                        Toast.makeText(fragment.requireActivity(), "Invalid Media", Toast.LENGTH_LONG).show();
                    }
                } else if (type.equals("video")) {
                    Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                    NavController controller = NavHostFragment.findNavController(fragment);
                    Intrinsics.checkNotNullExpressionValue(controller, "NavHostFragment.findNavController(this)");
                    // The id is read from this screen's navigation arguments and passed on
                    // unchanged as conv_id.
                    String convId = fragment.getNavArgs().getConvId();
                    Uri uri = fragment.getViewModel().getSelectedImage().getValue();
                    if (uri != null) {
                        String path = uri.getPath();
                        if (path != null) {
                            mediaPath = path;
                        }
                    }
                    Intrinsics.checkNotNullParameter(mediaPath, "mediaToUpload");
                    Intrinsics.checkNotNullParameter(convId, "convId");
                    Intrinsics.checkNotNullParameter(mediaPath, "mediaToUpload");
                    Intrinsics.checkNotNullParameter(convId, "convId");
                    Bundle bundle = new Bundle();
                    bundle.putString("media_to_upload", mediaPath);
                    bundle.putString("conv_id", convId);
                    // is_video is the only value that differs from the image branch below, which
                    // sets it to false.
                    bundle.putBoolean("is_video", true);
                    // The two trailing nulls mean no NavOptions and no navigator extras.
                    controller.navigate(R.id.action_mediaSelectorFragment_to_chatUploadMediaFragment, bundle, null, null);
                }
            } else if (type.equals("image")) {
                Intrinsics.checkNotNullParameter(fragment, "$this$findNavController");
                NavController controller2 = NavHostFragment.findNavController(fragment);
                Intrinsics.checkNotNullExpressionValue(controller2, "NavHostFragment.findNavController(this)");
                String convId2 = fragment.getNavArgs().getConvId();
                Uri uri2 = fragment.getViewModel().getSelectedImage().getValue();
                if (uri2 != null) {
                    String path2 = uri2.getPath();
                    if (path2 != null) {
                        mediaPath = path2;
                    }
                }
                Intrinsics.checkNotNullParameter(mediaPath, "mediaToUpload");
                Intrinsics.checkNotNullParameter(convId2, "convId");
                Intrinsics.checkNotNullParameter(mediaPath, "mediaToUpload");
                Intrinsics.checkNotNullParameter(convId2, "convId");
                Bundle bundle2 = new Bundle();
                bundle2.putString("media_to_upload", mediaPath);
                bundle2.putString("conv_id", convId2);
                bundle2.putBoolean("is_video", false);
                // This branch uses the same destination and keys as the video branch, so the only
                // difference the destination receives is is_video.
                controller2.navigate(R.id.action_mediaSelectorFragment_to_chatUploadMediaFragment, bundle2, null, null);
            }
        }
    }

    public MediaUploadClickListener(MediaSelectorFragment fragment) {
        this.fragment = fragment;
    }
}
