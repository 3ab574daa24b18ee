/*
 * getItemViewType sorts each attachment into TYPE_VIDEO or TYPE_IMAGE, and onCreateViewHolder
 * inflates the matching layout. onBindViewHolder fills the row, sets a click listener on each
 * tappable view and gives those views accessibility delegates. The list is held by reference and
 * indexed directly, so its current contents decide the count and each position. progressBar and
 * playButton are overwritten on every video bind.
 */
package app.attachments.ui;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.instabug.library.model.Attachment;
import com.selrevel.R;

import java.util.List;

import app.core.settings.SettingsManager;
import app.media2.AppUtils;

/**
 * The report form's attachments: a video row for recordings, an image row for the rest. A tap on a
 * row or on its edit or remove button is handed to the form (AttachmentRemoveClickListener).
 */
public class AttachmentsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int TYPE_IMAGE = 0;
    public static final int TYPE_VIDEO = 1;

    public final Context activity;
    public final AttachmentHost host;
    public final List<Attachment> attachments;
    /** The last bound video row's loading spinner and play button. */
    public ProgressBar progressBar;
    public ImageView playButton;

    public AttachmentsAdapter(Context activity, AttachmentHost host, List<Attachment> attachments) {
        this.activity = activity;
        this.host = host;
        this.attachments = attachments;
    }

    /**
     * Uses the locale chosen in SettingsManager rather than the context's own.
     */
    public String getLocalizedString(int resId, Context context) {
        return AppUtils.getLocalizedString(SettingsManager.getInstance().getInstabugLocale(context), resId, context);
    }

    @Override
    public int getItemCount() {
        return attachments.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The type's ordinal goes through the switch map; results 4, 5 and 6 give a video row, and
        // every other result gives an image row.
        switch (AttachmentTypeIndex.$SwitchMap$com$instabug$library$model$Attachment$Type[attachments.get(position).type.ordinal()]) {
            case 4:
            case 5:
            case 6:
                return TYPE_VIDEO;
            default:
                return TYPE_IMAGE;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // Any view type other than TYPE_VIDEO gets the image layout.
        if (viewType == TYPE_VIDEO) {
            return new VideoAttachmentViewHolder(inflater.inflate(R.layout.instabug_lyt_attachment_video, parent, false));
        }
        return new ImageAttachmentViewHolder(inflater.inflate(R.layout.instabug_lyt_attachment_image, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Attachment attachment = attachments.get(position);
        // Branches on the holder's class, which onCreateViewHolder makes follow the view type.
        if (holder instanceof VideoAttachmentViewHolder) {
            VideoAttachmentViewHolder row = (VideoAttachmentViewHolder) holder;
            progressBar = row.progressBar;
            playButton = row.playButton;
            // Cleared first so a recycled row does not keep the previous attachment's thumbnail;
            // with no local path it stays empty.
            row.videoImage.setImageDrawable(null);
            if (attachment.localPath != null) {
                AppUtils.loadBitmap(attachment.localPath, new BitmapImageCallback(row));
            }
            listen(row.itemLayout, attachment);
            listen(row.removeButton, attachment);
            ViewCompat.setAccessibilityDelegate(row.itemLayout, new VideoItemAccessibilityDelegate(this, attachment.name, row));
            ViewCompat.setAccessibilityDelegate(row.removeButton, new ButtonAccessibilityDelegate());
        } else {
            ImageAttachmentViewHolder row = (ImageAttachmentViewHolder) holder;
            // Decodes the file at full size on the binding thread; a null path, or a file
            // BitmapFactory cannot decode, leaves the image empty.
            row.image.setImageBitmap(attachment.localPath == null ? null : BitmapFactory.decodeFile(attachment.localPath));
            row.image.setContentDescription(attachment.name);
            listen(row.itemLayout, attachment);
            // Only image rows have an edit button to listen on.
            listen(row.editButton, attachment);
            listen(row.removeButton, attachment);
            ViewCompat.setAccessibilityDelegate(row.itemLayout, new ImageItemAccessibilityDelegate(this, attachment.name, row));
            ViewCompat.setAccessibilityDelegate(row.editButton, new ActionButtonAccessibilityDelegate());
            ViewCompat.setAccessibilityDelegate(row.removeButton, new ButtonAccessibilityDelegate());
        }
    }

    /**
     * Each bind replaces the view's previous listener, so a recycled row reports its current
     * attachment and the view that was tapped.
     */
    private void listen(View view, Attachment attachment) {
        view.setOnClickListener(new AttachmentRemoveClickListener(this, view, attachment));
    }
}
