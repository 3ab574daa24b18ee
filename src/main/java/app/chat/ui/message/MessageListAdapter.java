/*
 * Backs a chat ListView with a list of ChatMessage values, choosing one of eight row layouts from
 * each message's type and whether the user sent it. A row is inflated once and reused through a
 * MessageViewHolder kept as the view's tag, and bindMessage then fills its time, body, tint,
 * action buttons and attachment handlers by type. Image and avatar loads run on
 * BackgroundExecutor, and audio rows register a per-path state callback on one shared AudioPlayer,
 * attaching its completion listener on first use. The click listeners and load runnables are given
 * the adapter itself.
 */
package app.chat.ui.message;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import app.chat.model.ChatAction;
import com.instabug.chat.model.ChatMessage;
import app.core.FeatureFlags;
import app.capture.util.SdkUtils;
import app.media.listeners.AudioCompletionListener;
import app.media2.AppUtils;
import app.media2.CoreUtils;
import app.core.util.ImageLoadTask;
import threading.BackgroundExecutor;

import com.selrevel.R;
import com.instabug.library.internal.media.AudioPlayer;

import java.util.List;

public class MessageListAdapter extends BaseAdapter {

    /**
     * Backing list, held by reference and read by position in every adapter call.
     */
    public List<ChatMessage> messages;

    public Context context;

    public ChatHost callback;

    /**
     * SRC_IN primary-colour filter for the play buttons of the user's own audio and video rows; it
     * is built once in the constructor, so a later change of the primary colour is not picked up.
     */
    public ColorFilter tintFilter;

    public ListView listView;

    /**
     * One player shared by all audio rows; bindMessage puts a state callback for each audio path
     * into its a map.
     */
    public final AudioPlayer audioPlayer;

    public boolean enabled = true;

    public MessageListAdapter(List<ChatMessage> messages, Context context, ListView listView, ChatHost chatHost) {
        this.messages = messages;
        this.listView = listView;
        this.context = context;
        this.callback = chatHost;
        audioPlayer = new AudioPlayer();
        // SRC_IN keeps the icon's alpha shape and replaces its colour with the primary colour.
        tintFilter = new PorterDuffColorFilter(
                FeatureFlags.getPrimaryColor(),
                PorterDuff.Mode.SRC_IN);
    }

    @Override
    public int getCount() {
        return messages.size();
    }

    @Override
    public Object getItem(int position) {
        return messages.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so a message's id shifts when rows are inserted or
        // removed before it.
        return position;
    }

    @Override
    public int getViewTypeCount() {
        // Must cover the values 0 to 7 returned by getItemViewType, so ListView keeps a separate
        // pool of recycled rows for each layout.
        return 8;
    }

    @Override
    public int getItemViewType(int position) {
        // Even numbers are the user's own messages and odd numbers the other side's: text 0/1,
        // image 2/3, audio 4/5, video 6/7; an incoming AUDIO message, for example, gives 5.
        ChatMessage message = messages.get(position);

        if (message.type != null) {
            switch (message.type) {
                case MESSAGE:
                    return message.fromMe ? 0 : 1;
                case IMAGE:
                    return message.fromMe ? 2 : 3;
                case AUDIO:
                    return message.fromMe ? 4 : 5;
                case VIDEO:
                    return message.fromMe ? 6 : 7;
            }
        }

        // A null or unlisted type gives -1, which ListView treats as IGNORE_ITEM_VIEW_TYPE and
        // does not recycle; getView inflates the default own-message layout for it.
        return -1;
    }

    @Override
    public View getView(int position, View view, ViewGroup parent) {
        // Without a parent there is nothing to inflate into, so the recycled view, which may be
        // null, is returned unchanged.
        if (parent == null) {
            return view;
        }
        final int viewType = getItemViewType(position);
        final MessageViewHolder holder;
        // A non-null view comes from the pool of the same view type and already carries the holder
        // set as its tag when it was first inflated.
        if (view == null) {
            switch (viewType) {
                case 1: // other message
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item, parent, false);
                    break;
                case 2: // image message from me
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_img_me, parent, false);
                    break;
                case 3: // image message from other
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_img, parent, false);
                    break;
                case 4: // audio message from me
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_voice_me, parent, false);
                    break;
                case 5: // audio message from other
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_voice, parent, false);
                    break;
                case 6: // video message from me
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_video_me, parent, false);
                    break;
                case 7: // video message from other
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_video, parent, false);
                    break;
                case 0: // message from me
                // Type 0 and the fallback -1 share this layout.
                default:
                    view = LayoutInflater.from(parent.getContext()).inflate(R.layout.instabug_message_list_item_me, parent, false);
                    break;
            }
            // Caching the looked-up child views in the tag avoids repeating findViewById each time
            // the row is reused.
            holder = new MessageViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (MessageViewHolder) view.getTag();
        }

        // Any exception thrown while binding is discarded and the row is still returned, possibly
        // still showing values from the message it displayed before.
        try {
            bindMessage(holder, messages.get(position));
        } catch (Exception ignored) {
        }

        return view;
    }

    /**
     * Fills one holder from one message; each holder view is null-checked because each layout
     * holds only some of the ids the holder looks up.
     */
    public final void bindMessage(final MessageViewHolder holder, final ChatMessage message) {
        com.instabug.chat.model.MessageType messageType;
        // Rows without a holder or without a message type are returned as they are.
        if (holder == null || ((messageType = message.type) == null)) {
            return;
        }

        switch (messageType) {
            case MESSAGE:
                // Own text messages get a primary-colour tinted bubble, while incoming ones get
                // their action buttons rebuilt instead.
                if (message.fromMe) {
                    if (holder.bodyText != null) {
                        Drawable drawable = holder.bodyText.getBackground();
                        SdkUtils.tintDrawable(drawable);
                        holder.bodyText.setBackgroundDrawable(drawable);
                    }
                } else {
                    if (holder.actionsContainer != null) {
                        // Cleared first because a recycled row may still hold the buttons of the
                        // message it showed before.
                        holder.actionsContainer.removeAllViews();
                    }

                    boolean shouldHaveActions = message.actions != null && message.actions.size() > 0;

                    if (shouldHaveActions && message.actions != null && message.actions.size() > 0) {
                        final List<ChatAction> actions = message.actions;
                        // One button per action, in list order; the loop index becomes the view
                        // id, so ids 0, 1, 2 and so on are unique only within one row.
                        for (int x = 0; x < actions.size(); x++) {
                            ChatAction action = actions.get(x);
                            Button actionBtn = new Button(context);
                            actionBtn.setLayoutParams(
                                    new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                            // 8 dp of horizontal padding, converted to pixels for the device's
                            // density.
                            actionBtn.setPadding(CoreUtils.dpToPx(context, 8), 0, CoreUtils.dpToPx(context, 8), 0);
                            actionBtn.setText(action.title);
                            actionBtn.setTextColor(androidx.core.content.ContextCompat.getColor(context, android.R.color.white));
                            actionBtn.setBackgroundColor(FeatureFlags.getPrimaryColor());
                            // Caps the width at 30 ems and the title at one line.
                            actionBtn.setMaxEms(30);
                            actionBtn.setMaxLines(1);
                            actionBtn.setId(x);

                            // Each listener is given the adapter and the action its button was
                            // built for.
                            actionBtn.setOnClickListener(new ActionClickListener(this, action));
                            if (holder.actionsContainer != null) {
                                holder.actionsContainer.addView(actionBtn);
                            }
                        }
                    }
                }

                if (holder.timeText != null) {
                    holder.timeText.setText(CoreUtils.formatDate(context, message.messagedAt));
                }

                // The body is set only when present, so a recycled row keeps its previous body
                // text if this message has none.
                if (message.body != null) {
                    if (holder.bodyText != null) {
                        holder.bodyText.setText(message.body);
                    }
                }

                // The avatar loads on a background thread with forceOverwrite false; the same step
                // closes every message type.
                if (holder.senderAvatar != null && message.senderAvatarUrl != null) {
                    loadImage(message.senderAvatarUrl, holder.senderAvatar, false);
                }
                break;
            case VIDEO:

                if (message.fromMe) {
                    if (holder.videoAttachmentImage != null) {
                        Drawable drawable = holder.videoAttachmentImage.getBackground();
                        SdkUtils.tintDrawable(drawable);
                        holder.videoAttachmentImage.setBackgroundDrawable(drawable);
                    }
                    if (holder.playVideoButton != null) {
                        holder.playVideoButton.setColorFilter(tintFilter);
                    }
                }
                if (holder.timeText != null) {
                    holder.timeText.setText(CoreUtils.formatDate(context, message.messagedAt));
                }
                // With a remote URL the progress bar is hidden, the play button shown, the
                // attachment made clickable and the thumbnail fetched from that URL into the
                // holder through ImageLoadCallback.
                if (message.remoteUrl != null) {
                    // Show thumbnail bitmap instead of loading indicator.
                    if (holder.videoProgressBar != null) {
                        holder.videoProgressBar.setVisibility(View.GONE);
                    }
                    if (holder.playVideoButton != null) {
                        holder.playVideoButton.setVisibility(View.VISIBLE);
                    }
                    if (holder.videoAttachment != null) {
                        holder.videoAttachment.setOnClickListener(new SelectItemListener(this, message));
                    }
                    String thumbName = message.remoteUrl;
                    if (thumbName != null) {
                        AppUtils.loadBitmap(thumbName, new ImageLoadCallback(holder));
                    }
                } else if (message.localPath != null) {
                    // With only a local file the work moves to a background thread through
                    // VideoLoadRunnable, and the progress and play views are not touched here.
                    BackgroundExecutor.execute(new VideoLoadRunnable(this, message, holder));
                }

                if (holder.senderAvatar != null && message.senderAvatarUrl != null) {
                    loadImage(message.senderAvatarUrl, holder.senderAvatar, false);
                }
                break;
            case AUDIO:
                if (message.fromMe) {
                    if (holder.audioAttachment != null) {
                        Drawable drawable = holder.audioAttachment.getBackground();
                        SdkUtils.tintDrawable(drawable);
                        holder.audioAttachment.setBackgroundDrawable(drawable);
                    }
                    if (holder.playAudioButton != null) {
                        holder.playAudioButton.setColorFilter(tintFilter);
                    }
                }
                if (holder.timeText != null) {
                    holder.timeText.setText(CoreUtils.formatDate(context, message.messagedAt));
                }

                // The local file is preferred over the remote URL, so a message with both plays
                // from localPath; with neither, the path and the map key below are null.
                final String audioPath = message.localPath != null ? message.localPath : message.remoteUrl;
                // The progress bar is hidden and the play button shown on each bind, so this
                // method puts no audio row into a loading state.
                if (holder.audioProgressBar != null && holder.audioProgressBar.getVisibility() == View.VISIBLE) {
                    holder.audioProgressBar.setVisibility(View.GONE);
                }

                if (holder.playAudioButton != null && holder.playAudioButton.getVisibility() == View.GONE) {
                    holder.playAudioButton.setVisibility(View.VISIBLE);
                }
                if (holder.audioAttachment != null) {
                    // The listener is given the message, the chosen path and this row's holder.
                    holder.audioAttachment.setOnClickListener(new AudioPlayClickListener(this, message, audioPath, holder));
                }

                // register the state callback and attach the completion listener once
                audioPlayer.a.put(audioPath, new AudioStateCallback(audioPath, message, holder));
                // Callbacks are keyed by path, so a second row bound to the same audio replaces
                // the first row's callback. A null d_3 means no completion listener exists yet; if
                // the player's MediaPlayer is still null at that moment, the listener is only
                // stored and not attached here.
                if (audioPlayer.d_3 == null) {
                    AudioCompletionListener completionListener = new AudioCompletionListener(audioPlayer);
                    audioPlayer.d_3 = completionListener;
                    MediaPlayer mediaPlayer = audioPlayer.c;
                    if (mediaPlayer != null) {
                        mediaPlayer.setOnCompletionListener(completionListener);
                    }
                }

                if (holder.senderAvatar != null && message.senderAvatarUrl != null) {
                    loadImage(message.senderAvatarUrl, holder.senderAvatar, false);
                }
                break;
            case IMAGE:
                // set tint to attachmentImage background
                if (message.fromMe) {
                    if (holder.attachmentImage != null) {
                        Drawable drawable = holder.attachmentImage.getBackground();
                        SdkUtils.tintDrawable(drawable);
                        holder.attachmentImage.setBackgroundDrawable(drawable);
                    }
                }

                if (holder.timeText != null) {
                    holder.timeText.setText(CoreUtils.formatDate(context, message.messagedAt));
                }
                // A remote URL wins over a local path: remote images load through ImageLoadTask,
                // local ones through loadImage with forceOverwrite true, unlike avatars which pass
                // false.
                if (message.remoteUrl != null && holder.attachmentImage != null) {
                    new ImageLoadTask(holder.attachmentImage).execute(message.remoteUrl);
                } else if (message.localPath != null && holder.attachmentImage != null) {
                    loadImage(message.localPath, holder.attachmentImage, true);

                }

                if (holder.attachmentImage != null) {
                    // The click listener is given the adapter and this message.
                    holder.attachmentImage.setOnClickListener(new ImageClickListener(this, message));
                }

                if (holder.senderAvatar != null && message.senderAvatarUrl != null) {
                    loadImage(message.senderAvatarUrl, holder.senderAvatar, false);
                }
                break;
        }
    }

    /**
     * Hands the load to BackgroundExecutor and returns at once; the runnable gets the adapter, the
     * file name, the target view and the forceOverwrite flag.
     */
    public final void loadImage(String fileName, ImageView image, boolean forceOverwrite) {
        BackgroundExecutor.execute(new ImageLoadRunnable(this, fileName, image, forceOverwrite));
    }
}
