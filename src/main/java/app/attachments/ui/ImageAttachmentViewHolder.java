/*
 * RecyclerView holder for an image attachment row: its constructor looks up the row's child views
 * once, so binding code reuses them without searching the row again.
 */
package app.attachments.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.selrevel.R;
import com.instabug.library.view.IconView;

public class ImageAttachmentViewHolder extends RecyclerView.ViewHolder {

    public ImageView image;
    public ImageView editButton;
    public RelativeLayout itemLayout;
    public IconView removeButton;
    public RelativeLayout thumbBackground;
    public View removeCircle;

    public ImageAttachmentViewHolder(View view) {
        super(view);
        // findViewById returns null for an id absent from the inflated row, so any of these fields
        // may be null and callers must check before use.
        this.image = (ImageView) view.findViewById(R.id.instabug_img_attachment);
        this.editButton = (ImageView) view.findViewById(R.id.instabug_btn_image_edit_attachment);
        this.itemLayout = (RelativeLayout) view.findViewById(R.id.instabug_attachment_img_item);
        this.removeButton = (IconView) view.findViewById(R.id.instabug_btn_remove_attachment);
        this.thumbBackground = (RelativeLayout) view.findViewById(R.id.instabug_attachemnt_thumb_background);
        this.removeCircle = view.findViewById(R.id.instabug_btn_remove_attachment_circle);
    }
}
