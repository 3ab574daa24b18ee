/*
 * RecyclerView holder for a video attachment row: its constructor finds the row's child views once
 * and tints the progress bar's spinner with the configured primary color.
 */
package app.attachments.ui;

import android.graphics.PorterDuff;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.instabug.library.view.IconView;

import app.core.FeatureFlags;

public class VideoAttachmentViewHolder extends RecyclerView.ViewHolder {

    public ImageView playButton;
    public RelativeLayout itemLayout;
    public RelativeLayout thumbBackground;
    public IconView removeButton;
    public ImageView videoImage;
    public ProgressBar progressBar;

    public VideoAttachmentViewHolder(View view) {
        super(view);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.instabug_attachment_video_item);
        this.videoImage = (ImageView) view.findViewById(R.id.instabug_img_video_attachment);
        this.removeButton = (IconView) view.findViewById(R.id.instabug_btn_remove_attachment);
        this.progressBar = (ProgressBar) view.findViewById(R.id.instabug_attachment_progress_bar);
        this.playButton = (ImageView) view.findViewById(R.id.instabug_btn_video_play_attachment);
        this.thumbBackground = (RelativeLayout) view.findViewById(R.id.instabug_attachemnt_thumb_background);
        // The progress bar may be absent from the layout, in which case findViewById gives null
        // and the tint is skipped.
        ProgressBar pb = this.progressBar;
        if (pb != null) {
            // MULTIPLY scales the spinner's own pixels by the color instead of replacing them, and
            // multiplies the alphas too, so its transparent parts stay clear.
            pb.getIndeterminateDrawable().setColorFilter(FeatureFlags.getPrimaryColor(), PorterDuff.Mode.MULTIPLY);
        }
    }
}
