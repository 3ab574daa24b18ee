/*
 * Handles a click on one attachment row by branching on the clicked view's id. Image tiles and the
 * edit button open either a preview or the annotation screen. The remove button asks the presenter
 * to drop the attachment. A video tile opens a player, or shows the loading state when it can't
 * play yet. All inputs are captured at construction, and after every branch the fragment's pending
 * click callback is removed from its handler and cleared.
 */
package app.bugreport.ui;

import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.core.view.ViewCompat;

import com.selrevel.R;
import com.instabug.bug.view.annotation.AnnotationFragment;
import com.instabug.bug.view.reporting.ReportingFragment;
import com.instabug.library.internal.video.VideoPlayerFragment;
import com.instabug.library.model.Attachment;

import java.io.File;

import app.bug.preview.ScreenshotPreviewData;
import app.media2.AccessibilityUtils;

public class AttachmentClickRunnable implements Runnable {

    public final ReportingFragment fragment;
    /**
     * Id of the clicked view, compared against resource ids in run to pick the branch; an id
     * matching none of them skips straight to the cleanup.
     */
    public final int viewType;
    /**
     * Row view that is searched for the attachment's image view in the image branch.
     */
    public final View itemView;
    public final Attachment attachment;

    public AttachmentClickRunnable(ReportingFragment fragment, int viewType, View itemView, Attachment attachment) {
        this.fragment = fragment;
        this.viewType = viewType;
        this.itemView = itemView;
        this.attachment = attachment;
    }

    @Override
    public void run() {


        // The image tile and the edit button share one path. Nothing happens without a presenter
        // or an image path.
        if (viewType == R.id.instabug_attachment_img_item || viewType == R.id.instabug_btn_image_edit_attachment) {

            // open the image for preview or annotation
            if (fragment.presenter != null) {
                // The keyboard is hidden before the path check, so it closes even when the
                // attachment has no local path.
                fragment.hideKeyboard();
                if (attachment.localPath != null) {
                    ImageView imageView = itemView.findViewById(R.id.instabug_img_attachment);
                    if (imageView != null) {
                        // With accessibility on, a preview screen is shown instead of the
                        // annotation screen, and only if previewHost is set.
                        if (AccessibilityUtils.isAccessibilityEnabled()) {
                            // The image view must have a content description here, because
                            // toString is called on it directly.
                            String contentDescription = imageView.getContentDescription().toString();
                            String title = fragment.presenter != null
                                    ? ((ReportingPresenter) fragment.presenter).getTitle()
                                    : contentDescription;
                            // The preview data is built even when previewHost is null; in that
                            // case nothing is shown.
                            ScreenshotPreviewData previewData =
                                    new ScreenshotPreviewData(title, attachment.localPath, contentDescription);
                            if (fragment.previewHost != null) {
                                fragment.previewHost.showScreenshotPreview(previewData);
                            }
                        } else if (fragment.presenter != null) {
                            String title = ((ReportingPresenter) fragment.presenter).getTitle();
                            if (attachment.localPath != null) {
                                // Hides the fragment's options menu before the annotation screen
                                // takes over the container.
                                fragment.setMenuVisibility(false);
                                // transaction stays null when there is no fragment manager, and
                                // every later step that needs it is then skipped.
                                FragmentTransaction transaction = null;
                                if (fragment.getFragmentManager() != null) {
                                    transaction = fragment.getFragmentManager().beginTransaction();
                                }
                                Uri imageUri = Uri.fromFile(new File(attachment.localPath));
                                String transitionName = ViewCompat.getTransitionName(imageView);
                                // The shared-element transition is added only when the image view
                                // has a transition name; otherwise the swap runs without it.
                                if (transitionName != null && transaction != null) {
                                    transaction.addSharedElement(imageView, transitionName);
                                }
                                // The annotation screen opens only when the image view holds a
                                // drawable, so an empty tile does nothing.
                                if ((BitmapDrawable) imageView.getDrawable() != null && transaction != null) {
                                    Fragment annotationFragment = new AnnotationFragment();
                                    Bundle arguments = new Bundle();
                                    // The annotation screen receives the title, the image file
                                    // URI, and the attachment's name as "name".
                                    arguments.putString("title", title);
                                    arguments.putParcelable("image_uri", imageUri);
                                    arguments.putString("name", attachment.name);
                                    annotationFragment.setArguments(arguments);
                                    // replace swaps the container's content under the tag
                                    // "annotation", and the back stack entry lets back navigation
                                    // return to the report.
                                    transaction.replace(R.id.instabug_fragment_container, annotationFragment, "annotation");
                                    transaction.addToBackStack("annotation");
                                    transaction.commit();
                                }
                            }
                        }
                    }
                }
            }

        } else if (viewType == R.id.instabug_btn_remove_attachment) {

            // remove the attachment
            if (fragment.presenter != null) {
                ((ReportingPresenter) fragment.presenter).removeAttachment(attachment);
            }
        } else if (viewType == R.id.instabug_attachment_video_item) {

            // play the video, or show the loading state when it cannot be played yet
            if (attachment != null) {
                String videoPath = attachment.localPath;
                // Playback needs both a local path and a fragment manager; if either is missing,
                // the loading state is shown instead.
                if (videoPath != null && fragment.getFragmentManager() != null) {
                    FragmentManager fragmentManager = fragment.getFragmentManager();
                    FragmentTransaction transaction = fragmentManager.beginTransaction();
                    Fragment videoFragment = new VideoPlayerFragment();
                    Bundle arguments = new Bundle();
                    arguments.putString("video.uri", videoPath);
                    videoFragment.setArguments(arguments);
                    // Because add is used rather than replace, the reporting fragment stays in the
                    // container beneath the player, and the "play video" back stack entry closes
                    // it.
                    transaction.add(R.id.instabug_fragment_container, videoFragment, "video_player");
                    transaction.addToBackStack("play video");
                    transaction.commit();
                } else {
                    // The progress bar is shown and the play button hidden, and each change is
                    // made only if the view is not already in that state.
                    ProgressBar progressBar = fragment.attachmentsAdapter.progressBar;
                    if (progressBar != null && progressBar.getVisibility() != View.VISIBLE) {
                        progressBar.setVisibility(View.VISIBLE);
                    }
                    ImageView playButton = fragment.attachmentsAdapter.playButton;
                    if (playButton != null && playButton.getVisibility() == View.VISIBLE) {
                        playButton.setVisibility(View.GONE);
                    }
                }
            }
        }


        // drop the pending click runnable
        if (fragment.clickHandler != null && fragment.pendingClick != null) {
            fragment.clickHandler.removeCallbacks(fragment.pendingClick);
        }
        // pendingClick is cleared on every path, even when no callback was removed.
        fragment.pendingClick = null;
    }
}
