package app.bugreport.ui;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.selrevel.R;
import com.instabug.bug.view.reporting.x_2;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;

import java.io.File;

import app.bug.preview.ScreenshotPreviewData;
import app.media2.AccessibilityUtils;

/**
 * Handles a click on an attachment row. viewType is the clicked view's id, and it selects image
 * preview or annotation, removal, or video playback.
 */
public class AttachmentClickRunnable implements Runnable {

    public final x_2 fragment;
    public final int viewType;
    public final View itemView;
    public final Attachment attachment;

    public AttachmentClickRunnable(x_2 fragment, int viewType, View itemView, Attachment attachment) {
        this.fragment = fragment;
        this.viewType = viewType;
        this.itemView = itemView;
        this.attachment = attachment;
    }

    @Override
    public void run() {


        // The image tile and the edit button share one path. Nothing happens without a presenter
        // in a_4 or an image path in c.
        if (viewType == R.id.instabug_attachment_img_item || viewType == R.id.instabug_btn_image_edit_attachment) {

            // open the image for preview or annotation
            if (fragment.a_4 != null) {
                fragment.e5();
                if (attachment.localPath != null) {
                    ImageView imageView = itemView.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        // With accessibility on, a preview screen is shown instead of the
                        // annotation screen, and only if p is set.
                        if (AccessibilityUtils.isAccessibilityEnabled()) {
                            String contentDescription = imageView.getContentDescription().toString();
                            String title = fragment.a_4 != null
                                    ? ((ReportingPresenter) fragment.a_4).getTitle()
                                    : contentDescription;
                            ScreenshotPreviewData previewData =
                                    new ScreenshotPreviewData(title, attachment.localPath, contentDescription);
                            if (fragment.p != null) {
                                fragment.p.showScreenshotPreview(previewData);
                            }
                        } else if (fragment.a_4 != null) {
                            String title = ((ReportingPresenter) fragment.a_4).getTitle();
                            if (attachment.localPath != null) {
                                fragment.k(false);
                                // Without a fragment manager the transaction stays null, and the
                                // annotation screen is never opened.
                                r.r.c.d transaction = null;
                                if (fragment.getFragmentManager() != null) {
                                    transaction = new r.r.c.d(fragment.getFragmentManager());
                                }
                                Uri imageUri = Uri.fromFile(new File(attachment.localPath));
                                // A shared-element transition is added only when the image view
                                // has a transition name.
                                String transitionName = r.k.l.e0_2.i.k(imageView);
                                if (transitionName != null && transaction != null) {
                                    transaction.d(imageView, transitionName);
                                }
                                // The annotation screen opens only when the image view holds a
                                // drawable. The cast means that drawable must be a BitmapDrawable.
                                if ((BitmapDrawable) imageView.getDrawable() != null && transaction != null) {
                                    Fragment annotationFragment = new com.instabug.bug.view.annotation.b();
                                    Bundle arguments = new Bundle();
                                    // The annotation screen receives the title, the image file
                                    // URI, and the attachment's b as "name".
                                    arguments.putString("title", title);
                                    arguments.putParcelable("image_uri", imageUri);
                                    arguments.putString("name", attachment.name);
                                    annotationFragment.setArguments(arguments);
                                    transaction.m(R.id.instabug_fragment_container, annotationFragment, "annotation");
                                    transaction.e("annotation");
                                    transaction.g();
                                }
                            }
                        }
                    }
                }
            }

        } else if (viewType == R.id.instabug_btn_remove_attachment) {

            // remove the attachment
            if (fragment.a_4 != null) {
                ((ReportingPresenter) fragment.a_4).removeAttachment(attachment);
            }
        } else if (viewType == R.id.instabug_attachment_video_item) {

            // play the video, or show the loading state when it cannot be played yet
            if (attachment.localPath != null) {
                // Playback needs a fragment manager; otherwise the row switches to its loading
                // state.
                String videoPath = attachment.localPath;
                if (videoPath != null && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    r.r.c.d transaction = new r.r.c.d(fragmentManager);
                    Fragment videoFragment = new VideoPlayerFragment();
                    Bundle arguments = new Bundle();
                    // The player receives the file path, not a URI string, under "video.uri".
                    arguments.putString("video.uri", videoPath);
                    videoFragment.setArguments(arguments);
                    transaction.k(R.id.instabug_fragment_container, videoFragment, "video_player", 1);
                    transaction.e("play video");
                    transaction.g();
                } else {
                    // Each visibility is changed only if it is not already in the target state.
                    ProgressBar progressBar = fragment.n_3.e_3;
                    if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    ImageView playButton = fragment.n_3.f_3;
                    if (playButton != null && playButton.getVisibility() == View.VISIBLE) {
                        playButton.setVisibility(View.GONE);
                    }
                }
            }
        }


        // drop the pending click runnable
        if (fragment.x != null && fragment.w != null) {
            fragment.x.removeCallbacks(fragment.w);
        }
        // w is cleared on every path, even when x or w was null and no callback was removed.
        fragment.w = null;
    }
}
