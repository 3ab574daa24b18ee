/*
 * Shows a bottom-anchored notification view inside the current activity and hides it again. show()
 * reuses a view already in the activity (id instabug_in_app_notification) or inflates a new one,
 * then keeps only a weak reference to it. UI work is posted to the main thread, and avatars load
 * on a background executor. The visible, paused and dismissPending flags decide whether
 * showOrDefer posts work right away and whether hide() acts. The constructor hands this instance
 * to three event hubs so their handlers can drive it.
 */
package app.chat.notification;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.Surface;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;

import app.chat.data.NotificationData;
import app.chat.settings.ChatPreferences;
import app.core.ContextProvider2;
import app.core.CoreState;
import app.capture.util.ValueHolder;
import app.settings.events.ConfigurationEvent;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;

import com.instabug.library.core.eventbus.ActivityEventsHub;
import com.selrevel.R;
import com.instabug.library.ui.custom.CircularImageView;

import java.lang.ref.WeakReference;

public class InAppNotificationView {
    /**
     * Replaced together with notificationData on every show() call; earlier values are not kept.
     */
    public InAppReplyAction actionHandler;
    public NotificationData notificationData;
    /**
     * hide() does nothing unless this is true, and it resets the flag to false.
     */
    public boolean visible = false;
    /**
     * Weak, so the view can be garbage-collected with its activity; every read must handle a null
     * referent.
     */
    public WeakReference notificationViewRef;
    /**
     * While true, showOrDefer only records dismissPending instead of posting work.
     */
    public boolean paused;
    /**
     * Set by showOrDefer while paused and cleared by hide().
     */
    public boolean dismissPending;

    /**
     * Each construction adds three new subscriptions, and each handler holds this instance.
     */
    public InAppNotificationView() {
        ActivityEventsHub.get().subscribe(new ActivityEventHandler(this));
        ConfigurationEvent.getInstance().subscribe(new AppEventHandler(this));
        ValueHolder.getInstance().subscribe(new CoreEventHandler(this));
    }

    /**
     * Static, so callers pass the target view explicitly.
     */
    public static void showOrDefer(InAppNotificationView view) {
        if (view.paused) {
            view.dismissPending = true;
        } else {
            // Posting to the main looper lets this be called from any thread.
            new Handler(Looper.getMainLooper()).post(new ServiceManager(view));
            SharedPreferences sharedPreferences = ChatPreferences.getInstance().preferences;
            // The sound plays only when preferences are loaded and the flag is stored as true; a
            // missing key counts as false.
            if (sharedPreferences != null && sharedPreferences.getBoolean("ibc_in_app_notification_sound", false))
                NotificationHelper.getInstance().playMessageSound(ContextProvider2.getContext());
        }
    }

    /**
     * If the view was never created or has been collected, nothing happens. Binding the data is
     * posted to the main thread. The avatar is fetched in the background only when a URL is
     * present.
     */
    public static void updateNotificationViews(InAppNotificationView view, NotificationData data) {
        View view2 = view.notificationViewRef != null ? (View) view.notificationViewRef.get() : null;
        if (view2 != null) {
            CircularImageView imageView = (CircularImageView) view2.findViewById(R.id.senderAvatarImageView);
            new Handler(Looper.getMainLooper()).post(new simpleCache(view, view2, imageView, data));
            if (data.avatarUrl != null)
                BackgroundExecutor.execute(new PaddedDrawable(view, data, imageView, view2));
        }
    }

    public void show(WeakReference weakReference, NotificationData data, InAppReplyAction action) {
        notificationData = data;
        actionHandler = action;
        ScreenTracker tracker = new ScreenTracker(this, data);
        Activity activity = (Activity) weakReference.get();
        if (activity != null) {
            View view;
            // An existing notification view in this activity is reused and only rebound with the
            // new data.
            if ((view = activity.findViewById(R.id.instabug_in_app_notification)) != null) {
                notificationViewRef = new WeakReference(view);
                updateNotificationViews(tracker.notificationView, tracker.notificationData);
            } else {
                // Any earlier visible view is moved away at once, without animation, before a new
                // one is inflated.
                hide(false);
                LayoutInflater layoutInflater;
                if ((layoutInflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE)) == null) {
                    CoreUtils.logError("IBG-BR", "Unable to inflate the InAppNotifications view due to null Inflater");
                } else {
                    // With a null parent the XML root's layout params are ignored, which is why
                    // params are built and set explicitly below.
                    view = layoutInflater.inflate(R.layout.instabug_lyt_notification, null);
                    notificationViewRef = new WeakReference(view);
                    // Starts invisible so it is not seen before it is positioned.
                    view.setVisibility(View.INVISIBLE);
                    view.setOnClickListener(new AnimationListener());
                    FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.gravity = Gravity.BOTTOM;
                    Resources resources = activity.getResources();
                    int sdkVersion = Build.VERSION.SDK_INT;
                    // Keep the view clear of the navigation bar when the screen is rotated
                    if (CoreUtils.isSoftNavigationNeeded(activity) && CoreUtils.isLandscape(activity)) {
                        // With a soft navigation bar in landscape, rotation 90 gets a right
                        // margin. Rotation 270 gets a left margin from API N and a right margin
                        // below it. Both margins equal the bar width, and other rotations get no
                        // margin.
                        switch (activity.getWindowManager().getDefaultDisplay().getRotation()) {
                            case Surface.ROTATION_90:
                                layoutParams.rightMargin = CoreUtils.getNavigationBarWidth(resources);
                                break;
                            case Surface.ROTATION_270:
                                if (sdkVersion >= Build.VERSION_CODES.N) {
                                    layoutParams.leftMargin = CoreUtils.getNavigationBarWidth(resources);
                                    break;
                                } else {
                                    layoutParams.rightMargin = CoreUtils.getNavigationBarWidth(resources);
                                    break;
                                }
                            default:
                                break;
                        }
                    }
                    view.setLayoutParams(layoutParams);
                    // Attaching and showing are handed to the UI thread together with the params
                    // and the tracker.
                    activity.runOnUiThread(new ShowNotificationRunnable(view, activity, layoutParams, tracker));
                    // A new layout listener is added to the decor view each time a view is
                    // inflated, so it runs on every layout pass of that window.
                    activity.getWindow().getDecorView().getViewTreeObserver().addOnGlobalLayoutListener(new KeyboardOffsetLayoutListener(this, activity));
                }
            }
        }
        // The reference is read again because either branch may have set it. If the activity is
        // gone, the view from an earlier call is used when it still exists.
        View view = (notificationViewRef != null) ? (View) notificationViewRef.get() : null;
        if (view != null) {
            Button button = view.findViewById(R.id.replyButton);
            Button button2 = view.findViewById(R.id.dismissButton);
            // Each button is optional in the layout, so a missing one is skipped.
            if (button != null)
                button.setOnClickListener(new BitmapRequest(this));

            if (button2 != null)
                button2.setOnClickListener(new EffectPlayer2(this));
        }
    }

    public final void hide(boolean animate) {
        View view;
        if (notificationViewRef != null) {
            view = (View) notificationViewRef.get();
        } else {
            view = null;
        }
        if (visible && view != null) {
            // The target y is the screen height, which puts the view's top at the bottom edge,
            // off-screen. view.getContext() is cast to Activity.
            int top = CoreUtils.getScreenHeight((Activity) view.getContext());
            if (animate) {
                // The view is passed to the listener for the end of the animation. The flags below
                // are reset at once, not when the animation ends.
                view.animate().y(top).setListener(new HideAnimationListener(this, view)).start();
            } else {
                view.setY(top);
                view.setVisibility(View.INVISIBLE);
            }
            visible = false;
            dismissPending = false;
            CoreState.getInstance().inAppNotificationShown = false;
        }
    }
}
