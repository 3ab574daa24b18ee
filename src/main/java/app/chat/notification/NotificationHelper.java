/*
 * Turns a list of incoming chat messages into either an in-app notification or a system
 * notification. showNotification counts the chats in the list to choose a single-chat or
 * multi-chat mode, which sets the text and the intent to open. It takes the in-app path when an
 * activity is started or there is no intent, provided the chat plugin and the REPLIES feature
 * allow it. Otherwise it falls through to a NotificationCompat notification on a sound or silent
 * channel. Shared state lives in the lazily created singleton: its view, last message list and
 * mode.
 */
package app.chat.notification;

import android.app.Activity;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.AudioAttributes;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

import app.chat2.ChatFeatures;
import app.chat.data.NotificationData;
import app.chat.settings.ChatPreferences;
import app.chat.settings.ChatSettings;
import app.chat.settings.ShapeTemplates;
import app.core.ContextProvider2;
import app.core.CoreState;
import app.core.FeatureFlags;
import app.media2.AppInfoReader;
import app.tracking.steps.activity.ActivityTracker;

import com.instabug.chat.ChatPlugin;
import com.instabug.chat.model.ChatMessage;
import com.instabug.chat.model.MessageComparator;
import com.instabug.library.Feature;
import com.selrevel.R;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import androidx.core.app.NotificationCompat;

import sdk.core.app.features.plugins.PluginRegistry;

public class NotificationHelper {
    /**
     * Created on the first getInstance() call, and never reset here.
     */
    public static NotificationHelper instance;
    public final InAppNotificationView inAppNotification;
    public AppInfoReader resourceHelper;
    /**
     * The list from the last showNotification call, kept as passed (unsorted).
     */
    public List messages;
    /**
     * 0 when all non-null chat ids match, 1 when more than one chat is involved.
     */
    public int notificationMode;

    public NotificationHelper() {
        this.inAppNotification = new InAppNotificationView();
    }

    public static NotificationHelper getInstance() {
        if (instance == null) {
            instance = new NotificationHelper();
        }
        return instance;
    }

    /**
     * Type 0 gives "name (label)", e.g. "Sam Lee (MyApp)". Type 1 gives only the label, and any
     * other type gives "". A null name is appended as "null".
     */
    public final String formatSender(int type, String chatName) {
        if (type != 0) {
            if (type != 1) {
                return "";
            }
            return ShapeTemplates.getAppLabel();
        }
        return new StringBuilder().append(chatName).append(" (").append(ShapeTemplates.getAppLabel()).append(")").toString();
    }

    /**
     * A null context plays nothing.
     */
    public void playMessageSound(Context context) {
        if (context != null) {
            AudioManager audioManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
            // The sound plays when the ringer mode is normal or when no audio manager is available.
            if (audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL) {
                MediaPlayer mp = MediaPlayer.create(context, R.raw.ib_core_sound_new_message);
                mp.setAudioAttributes(new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_NOTIFICATION).setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION).build());
                mp.start();
                // The listener frees the player once playback ends, so each call's player is
                // released by itself.
                mp.setOnCompletionListener(new ReleasePlayerListener(mp));
            }
        }
    }

    /**
     * Type 0 returns the body of the last entry of messages. Type 1 formats the
     * list size with the first word of the last entry's sender name; for example, 3 messages with
     * sender "Sam Lee" give 3 and "Sam". Type 1 without a context or sender name gives "".
     */
    public final String getNotificationText(Context context, int type, List messages) {
        if (type != 0) {
            if (type != 1 || context == null) {
                return "";
            }
            Resources resources = context.getResources();
            String chatName = ((ChatMessage) messages.get(messages.size() - 1)).senderName;
            if (chatName != null) {
                // Splitting on a single space means a name that starts with a space yields an
                // empty first word.
                String[] split = chatName.split(" ");
                return String.format(resources.getString(R.string.instabug_str_notifications_body), messages.size(), split[0]);
            } else {
                return "";
            }
        }
        return ((ChatMessage) messages.get(messages.size() - 1)).body;
    }

    public void showNotification(Context context, List messages) {
        this.resourceHelper = new AppInfoReader(context);
        String chatId;
        int total;
        NotificationData data;
        // The copy is sorted so the caller's list order stays untouched; this.messages keeps the
        // original order.
        ArrayList copy = new ArrayList(messages);
        total = 1;
        // Counting starts at 1 and grows on each change of chat id in sorted order, skipping null
        // ids. Example: messages[0] is in chat A and the sorted ids are A, A, B, which gives 2 and
        // mode 1.
        String prevChatId = ((ChatMessage) messages.get(0)).chatId;
        Collections.sort(copy, new MessageComparator(1));
        Iterator messageIter = copy.iterator();
        while (messageIter.hasNext()) {
            ChatMessage message = (ChatMessage) messageIter.next();
            chatId = message.chatId;
            if (chatId != null && !chatId.equals(prevChatId)) {
                total++;
                prevChatId = chatId;
            }
        }
        if (total == 1) {
            this.notificationMode = 0;
        } else {
            notificationMode = 1;
        }
        this.messages = messages;
        Intent intent;
        String notificationText;
        // Mode 0 opens the one chat of the newest message, and mode 1 opens the chat list.
        switch (notificationMode) {
            case 0:
                ChatMessage message = (ChatMessage) messages.get(messages.size() - 1);
                notificationText = getNotificationText(context, 0, messages);
                intent = ShapeTemplates.getChatIntent(context, message.chatId);
                break;
            case 1:
                notificationText = getNotificationText(context, 1, messages);
                intent = ShapeTemplates.getChatsIntent(context);
                break;
            default:
                intent = null;
                notificationText = "";
                break;
        }
        // break inApp jumps to the system-notification code below, while return ends with no
        // notification at all.
        inApp:
        {
            // The in-app path is tried when any activity is started, or when there is no intent
            // for a system notification.
            if (ActivityTracker.getStartedActivitiesCount() > 0 || intent == null) {
                Activity currentActivity = context instanceof Activity ? (Activity) context : ActivityTracker.getCurrentActivity();
                if (!PluginRegistry.plugins.isEmpty()) {
                    ChatPlugin chatPlugin = (ChatPlugin) PluginRegistry.getPlugin(ChatPlugin.class);
                    // The plugin must report state 1 and an activity must be available.
                    if (chatPlugin == null || chatPlugin.getState() != 1 || currentActivity == null) {
                        // Fall back to a system notification when there is an intent to open
                        if (intent != null) {
                            break inApp;
                        }
                        return;
                    }
                } else if (currentActivity == null) {
                    return;
                }
                // Without REPLIES the method returns here and shows nothing.
                if (FeatureFlags.isFeatureEnabled(Feature.REPLIES)) {
                    WeakReference activityWeakReference = new WeakReference(currentActivity);
                    ChatMessage latestMessage = (ChatMessage) messages.get(messages.size() - 1);
                    Context latestContext = ContextProvider2.getContext();
                    if (notificationMode != 1) {
                        data = new NotificationData();
                        // The text uses the provider's context, not the context passed in.
                        data.message = getNotificationText(latestContext, 0, this.messages);
                        data.sender = formatSender(0, latestMessage.senderName);
                    } else {
                        data = new NotificationData();
                        data.message = getNotificationText(latestContext, 1, this.messages);
                        data.sender = formatSender(1, latestMessage.senderName);
                    }
                    data.avatarUrl = latestMessage.senderAvatarUrl;
                    inAppNotification.show(activityWeakReference, data, new InAppReplyAction(this, latestMessage));
                    // Set after show() and cleared again by hide() and by the reply action.
                    CoreState.getInstance().inAppNotificationShown = true;
                    return;
                }
                return;
            }
        }
        // The system notification is posted only when chats are enabled.
        if (ChatFeatures.isChatsEnabled()) {
            ChatPreferences sharedPrefsHelper = ChatPreferences.getInstance();
            int notificationIcon = -1;
            if (sharedPrefsHelper.preferences != null) {
                notificationIcon = sharedPrefsHelper.preferences.getInt("ibc_push_notification_icon", -1);
            }
            // Stored values -1 (missing) and 0 fall back to the app icon, or to 0 when no app info
            // is available.
            if (notificationIcon == -1 || notificationIcon == 0) {
                notificationIcon = resourceHelper.appInfo == null ? 0 : resourceHelper.appInfo.icon;
            }
            Objects.requireNonNull(ChatSettings.getInstance());
            if (!ShapeTemplates.isNotificationSoundEnabled()) {
                // The chatId variable is reused as the channel id. Separate silent and sound
                // channels are needed because a channel's sound cannot change after it is created.
                chatId = "ibg-replies-channel-silent";
            } else {
                chatId = "ibg-replies-channel";
            }
            int sdkVersion = Build.VERSION.SDK_INT;
            // Request code 0 with FLAG_UPDATE_CURRENT reuses one PendingIntent and updates its
            // extras each time.
            PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
            Uri defSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(context, chatId);
            notificationBuilder.setSmallIcon(notificationIcon);
            notificationBuilder.setContentTitle(resourceHelper.getAppName());
            notificationBuilder.setContentText(notificationText);
            notificationBuilder.setAutoCancel(true);
            notificationBuilder.setContentIntent(pendingIntent);
            notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH);
            // The vibration pattern is empty, so no vibration steps are given.
            long[] vibratePattern = new long[]{};
            notificationBuilder.setVibrate(vibratePattern);
            if (ShapeTemplates.isNotificationSoundEnabled()) {
                notificationBuilder.setSound(defSound);
            }
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            if (notificationManager != null) {
                // Creating a channel that already exists leaves its settings as they are, so
                // calling this on every notification is harmless.
                if (sdkVersion >= Build.VERSION_CODES.O) {
                    CharSequence channelName = resourceHelper.getAppName();
                    NotificationChannel channel = new NotificationChannel(chatId, channelName, NotificationManager.IMPORTANCE_HIGH);
                    if (ShapeTemplates.isNotificationSoundEnabled()) {
                        channel.setSound(defSound, null);
                    } else {
                        channel.setSound(null, null);
                    }
                    notificationManager.createNotificationChannel(channel);
                }
                // The id is always 0, so each new notification replaces the previous one.
                notificationManager.notify(0, notificationBuilder.build());
            }
        }
    }
}
