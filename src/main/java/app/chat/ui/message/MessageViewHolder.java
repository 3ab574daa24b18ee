/*
 * Caches the child views of one message row, looked up by id once when the row is inflated, so the
 * adapter can reuse them each time the row is recycled. The same set of ids is searched in every
 * row layout, and findViewById yields null for any id a layout lacks, so callers must check each
 * field before use.
 */
package app.chat.ui.message;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

/**
 * A class that holds messages view
 */
public class MessageViewHolder {
    public CircularImageView senderAvatar;
    public TextView timeText;
    /**
     * Text rows show the message body here, and for own messages its background serves as the
     * tinted bubble.
     */
    public TextView bodyText;

    // image attachment
    public ImageView attachmentImage;

    // audio attachment
    public ImageView playAudioButton;
    /**
     * The whole audio block: its background is tinted for own messages and it takes the play
     * click.
     */
    public FrameLayout audioAttachment;
    public ProgressBar audioProgressBar;

    // video attachment
    public ImageView playVideoButton;
    /**
     * videoAttachment takes the click, while the background of videoAttachmentImage is the one
     * tinted for own messages.
     */
    public FrameLayout videoAttachment;
    public ImageView videoAttachmentImage;
    public ProgressBar videoProgressBar;

    // action buttons
    public LinearLayout actionsContainer;

    /**
     * The casts assume each id, where a layout has it, belongs to a widget of the declared type.
     */
    public MessageViewHolder(View view) {
        senderAvatar = (CircularImageView) view.findViewById(R.id.instabug_img_message_sender);
        timeText = (TextView) view.findViewById(R.id.instabug_txt_message_time);
        bodyText = (TextView) view.findViewById(R.id.instabug_txt_message_body);

        // image attachment
        attachmentImage = (ImageView) view.findViewById(R.id.instabug_img_attachment);

        // audio attachment
        playAudioButton = (ImageView) view.findViewById(R.id.instabug_btn_play_audio);
        audioAttachment = (FrameLayout) view.findViewById(R.id.instabug_audio_attachment);
        audioProgressBar = (ProgressBar) view.findViewById(R.id.instabug_audio_attachment_progress_bar);

        // video attachment
        videoAttachmentImage = (ImageView) view.findViewById(R.id.instabug_img_video_attachment);
        playVideoButton = (ImageView) view.findViewById(R.id.instabug_btn_play_video);
        videoAttachment = (FrameLayout) view.findViewById(R.id.instabug_video_attachment);
        videoProgressBar = (ProgressBar) view.findViewById(R.id.instabug_video_attachment_progress_bar);

        // action buttons
        actionsContainer = (LinearLayout) view.findViewById(R.id.instabug_message_actions_container);
    }
}
