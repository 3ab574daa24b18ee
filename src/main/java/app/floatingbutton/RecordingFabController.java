/*
 * Owns the recording overlay shown over an activity: show builds a full-screen FrameLayout on the
 * decor view holding the floating button, a mute button, a timer view and a hint bubble, and
 * computes the snap edges. The button's position (lastX, lastY, buttonParams) is shared state that
 * FloatingRecordButton rewrites, and reset keeps it, so the next show restores the old spot. The
 * first button click starts the recording service and opens the mute and timer menu; later clicks
 * toggle that menu. reset saves the position, disposes subscriptions and detaches the overlay.
 */
package app.floatingbutton;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.instabug.library.InstabugCustomTextPlaceHolder;
import com.selrevel.R;
import com.instabug.library.internal.video.ScreenRecordingService;
import com.instabug.library.internal.view.floatingactionbutton.h;

import io.reactivex.disposables.CompositeDisposable;

import java.lang.ref.WeakReference;

import com.instabug.library.core.eventbus.ActivityEventsHub;
import app.settings.events.ConfigurationEvent;
import app.capture.util.SdkUtils;
import app.core.ContextProvider2;
import app.core.events.FloatingButtonConfigHolder;
import app.media2.CoreUtils;
import app.media2.ScreenStateMonitor;
import app.recording.session.RecordingCoordinator;
import app.recording.session.RecordingDisposer;
import app.recording.session.RecordingStartTask;
import app.recording.widget.HintBubble;
import app.recording.widget.fab.MuteButton;
import app.recording.widget.fab.TimerView;

import static java.lang.Math.abs;

public class RecordingFabController implements View.OnClickListener {

    public interface RecordingCallback {}

    /**
     * Weak, so the overlay does not keep the activity alive; it is set at the end of show and
     * cleared by detach.
     */
    public WeakReference<Activity> activityRef;

    public FloatingRecordButton fab;
    public FrameLayout container;
    /**
     * Snap targets: leftEdge is the x of the right-hand position, and topEdge and bottomEdge are
     * the y values of the top and bottom positions.
     */
    public int leftEdge;
    public int topEdge;
    public int bottomEdge;
    public TimerView timerView;
    public MuteButton muteButton;
    public HintBubble hintBubble;
    /**
     * lastX and lastY are the button's current top-left in container pixels, written by moveTo;
     * maxX and maxY feed the margins in moveTo and the half-screen tests in snapToEdge.
     */
    public int lastX = 0, lastY = 0, maxX = 0, maxY = 0, screenWidth = 0;
    public int orientation = 0;
    public boolean recording = false, menuOpen = false, expandedByDefault = true;
    public int normalSize, miniSize, spacing;
    public float density;
    /**
     * hideHint acts only while this is true, removing the hint bubble and clearing it.
     */
    public boolean menuShown;

    public long timestamp;
    public final Handler handler = new Handler();
    public final Runnable hideHintTask;
    public ScreenStateMonitor screenStateMonitor;

    public boolean adjustForStatusBar = false;
    public FrameLayout.LayoutParams buttonParams;
    public final CompositeDisposable disposables = new CompositeDisposable();
    public final RecordingCallback callback;

    public RecordingFabController(final RecordingCallback callback) {
        hideHintTask = new RecordingTimerTask(this);
        this.callback = callback;
    }

    /**
     * Both subscriptions go into disposables, which reset clears, so after a reset this has to be
     * called again for lifecycle and configuration events to arrive.
     */
    public void subscribe() {
        disposables.add(
                ActivityEventsHub.get().subscribe(new LifecycleEventConsumer(this))
        );

        disposables.add(
                ConfigurationEvent.getInstance().subscribe(new ConfigurationChangeListener(this))
        );
    }

    public final void show(Activity activity, int screenHeight, int screenWidth) {
        // Empties the previous container before a new one replaces it; detach is what removes the
        // old container from its parent.
        if (container != null) {
            container.removeAllViews();
        }

        container = new FrameLayout(activity);
        orientation = activity.getResources().getConfiguration().orientation;

        final Rect visibleRect = new Rect();
        final View root = activity.getWindow().getDecorView();
        root.getWindowVisibleDisplayFrame(visibleRect);
        // The top of the visible window frame is taken as the status bar height and becomes
        // topEdge.
        int statusBar = visibleRect.top;
        density = activity.getResources().getDisplayMetrics().density;
        DisplayMetrics disp = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getRealMetrics(disp);
        this.screenWidth = disp.widthPixels;

        normalSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_normal);
        miniSize = (int) activity.getResources().getDimension(R.dimen.instabug_fab_size_mini);
        spacing = (int) activity.getResources().getDimension(R.dimen.instabug_fab_actions_spacing);
        // Edges leave room for one normal button plus spacing: a passed size of 1080 with a 168 px
        // button and 24 px spacing gives 888.
        leftEdge = screenHeight - (normalSize + spacing);
        topEdge = statusBar;
        bottomEdge = screenWidth - (normalSize + spacing);

        //Creating hint bubble
        hintBubble = new HintBubble(activity);
        hintBubble.setText(CoreUtils.getCustomTextOrDefault(ContextProvider2.getContext(), InstabugCustomTextPlaceHolder.Key.VIDEO_RECORDING_FAB_BUBBLE_HINT, R.string.instabug_str_video_recording_hint));

        //Creating mute button
        muteButton = new MuteButton(activity);
        if (!CoreUtils.hasRecordAudioPermission() && muteButton.getVisibility() == View.VISIBLE)
            muteButton.setVisibility(View.GONE);

        if (expandedByDefault) {
            muteButton.showActiveState();
        } else {
            muteButton.showInactiveState();
        }

        muteButton.setOnClickListener(new RecordingToggleClickListener(this));
        timerView = new TimerView(activity);

        RecordingCoordinator coordinator = RecordingCoordinator.getInstance();
        disposables.add(coordinator.stateSubject.hide().doOnNext(new RecordingDisposer(coordinator)).subscribe(new EnabledStateConsumer(this)));

        if (timerView != null) {
            timerView.setOnClickListener(new RecordingStopClickListener(this, activity));
        }

        //Creating fab button
        fab = new FloatingRecordButton(this, activity);
        // buttonParams survives reset, so only the first show places the button from
        // configuration; later ones reuse the saved margins and then snap.
        if (buttonParams == null) {
            buttonParams = new FrameLayout.LayoutParams(normalSize, normalSize, Gravity.TOP | Gravity.LEFT);

            // The params must be attached before moveTo, which only edits the layout when
            // buttonParams is set.
            fab.setLayoutParams(buttonParams);

            //Creating button position for the first time

            // the initial position comes from the configured recording button position
            switch (FloatingButtonConfigHolder.getInstance().recordingButtonPosition) {
                case LEFT_BOTTOM:
                    fab.moveTo(0, bottomEdge);
                    break;
                case LEFT_TOP:
                    fab.moveTo(0, topEdge);
                    break;
                case RIGHT_TOP:
                    fab.moveTo(leftEdge, topEdge);
                    break;
                default:
                    fab.moveTo(leftEdge, bottomEdge);
                    break;
            }
        } else {
            float xRatio = (float) (lastX * screenHeight) / screenHeight;
            float yRatio = (float) (lastY * screenWidth) / screenWidth;
            lastX = Math.round(xRatio);
            lastY = Math.round(yRatio);
            buttonParams.leftMargin = lastX;
            buttonParams.rightMargin = screenHeight - lastX;
            buttonParams.topMargin = lastY;
            buttonParams.bottomMargin = screenWidth - lastY;
            fab.setLayoutParams(buttonParams);
            // activityRef still holds the previous activity here, or null after detach, in which
            // case this snap uses the half-maxY test.
            fab.snapToEdge();
        }

        if (fab != null) {
            fab.setOnClickListener(this);
            if (container != null) {
                container.addView(fab);
            }
        }

        h st = recording ? h.RECORDING
                : h.STOPPED;

        if (fab != null) {
            fab.setRecordingState(st);
        }

        ((FrameLayout) activity.getWindow().getDecorView()).addView(container, new ViewGroup.LayoutParams
                (ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        new Handler(Looper.getMainLooper()).postDelayed(new KeyboardVisibilityTask(this, activity), 100);

        this.activityRef = new WeakReference<>(activity);
        this.screenStateMonitor = new ScreenStateMonitor(activity, new RecordingVisibilityCallback(this));
    }

    public void reset() {
        // Runs first because it needs the button and activityRef, which detach and the nulling
        // below remove.
        updatePosition();
        disposables.clear();
        // lastX, lastY and buttonParams are not cleared, which is how the next show restores the
        // position.
        recording = false;
        expandedByDefault = true;
        menuOpen = false;
        handler.removeCallbacks(hideHintTask);
        detach();
        fab = null;
        container = null;
        muteButton = null;
        timerView = null;
        hintBubble = null;
    }

    /**
     * Toggles the menu and starts recording if it is not running yet.
     * @param view fab button
     */
    @Override
    public void onClick(View view) {
        if (menuOpen) {
            hideMenu();
        } else {
            showMenu();
        }
        // Only the first click starts recording; later clicks just toggle the menu.
        if (recording == false) {
            if (fab != null) {
                fab.setTimerText("00:00", true);
            }
            recording = true;

            if (callback != null) {
                // callback has to be a RecordingCoordinator, or this cast throws
                // ClassCastException.
                RecordingCoordinator coordinator = (RecordingCoordinator) callback;
                coordinator.isRecording = true;
                Context context = ContextProvider2.getContext();
                if (context != null) {
                    // From Android 10 the service is started as a foreground service; earlier
                    // releases use startService.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                        context.startForegroundService(ScreenRecordingService.a(context, -1, SdkUtils.pendingIntent, true));
                    } else {
                        context.startService(ScreenRecordingService.a(context, -1, SdkUtils.pendingIntent, true));
                    }
                }
                // RecordingStartTask runs one second later on the current thread's looper, after
                // the service start request.
                new Handler().postDelayed(new RecordingStartTask(coordinator), 1000L);
            }
            if (fab != null) {
                fab.setRecordingState(com.instabug.library.internal.view.floatingactionbutton.h.RECORDING);
            }
        }
        hideHint();
    }

    public final int getAvailableHeight(Activity activity) {
        View view = activity.getWindow().getDecorView().getRootView();
        Rect rect = new Rect();
        view.getWindowVisibleDisplayFrame(rect);
        int menuButtons = spacing + normalSize;
        // For example, a visible height of 1800 with a 168 px button and 24 px spacing gives 1608,
        // which is used as the lower snap target.
        return rect.height() - menuButtons;
    }

    public final void hideMenu() {
        if (container != null && muteButton != null) {
            // Both menu views are detached but kept, so showMenu can add them back.
            container.removeView(muteButton);
        }
        if (container != null && timerView != null) {
            container.removeView(timerView);
        }
        menuOpen = false;
    }

    /**
     * open the container menu
     */
    public final void showMenu() {
        Activity activity = null;
        // nextY is the vertical target the button must sit on for the menu to open: topEdge, or
        // the available height when adjusting for the status bar and the button's screen y is not
        // topEdge.
        int nextY = topEdge;
        if (activityRef != null) {
            activity = activityRef.get();
        }
        int[] fabPos = new int[]{0, 0};
        if (fab != null) {
            fab.getLocationOnScreen(fabPos);
        }
        if (adjustForStatusBar && activity != null && fabPos[1] != topEdge) {
            nextY = getAvailableHeight(activity);
        }
        int dx = 0;
        int dy = nextY;
        // The menu opens only with no params, or when the button is within 20 px of a horizontal
        // target (0 or leftEdge) and of a vertical one (nextY or bottomEdge): with leftEdge 900, a
        // leftMargin of 890 passes and 500 does not.
        if (buttonParams == null || (!(abs(buttonParams.leftMargin + dx) > 20) || !(abs(buttonParams.leftMargin - leftEdge) > 20))
                &&
                (!(abs(buttonParams.topMargin - dy) > 20) || !(abs(buttonParams.topMargin - bottomEdge) > 20))) {
            layoutMenuButtons();
            if (muteButton != null) {
                // Each menu view is first removed from any current parent, since addView rejects a
                // child that already has one.
                if (muteButton.getParent() != null) {
                    ((ViewGroup)muteButton.getParent()).removeView(muteButton);
                }
            }
            if (container != null) {
                if (muteButton != null) {
                    container.addView(muteButton);
                    container.setNextFocusForwardId(R.id.instabug_video_mute_button);
                }
            }
            if (timerView != null && timerView.getParent() != null) {
                ((ViewGroup)timerView.getParent()).removeView(timerView);
            }
            if (container != null) {
                if (timerView != null) {
                    container.addView(timerView);
                }
            }
            // Set only when the views were added; otherwise menuOpen stays false and the next
            // click tries again.
            menuOpen = true;
        }
    }

    public final void updatePosition() {
        int[] pos = new int[]{0, 0};
        if (fab != null) {
            fab.getLocationOnScreen(pos);
        }
        // A button not at topEdge is pinned to bottomEdge at its on-screen x; maxY is refreshed
        // from the display height first.
        if (pos[1] != topEdge && fab != null) {
            if (activityRef != null && activityRef.get() != null) {
                maxY = activityRef.get().getResources().getDisplayMetrics().heightPixels;
            }
            // bottomEdge is recomputed from the new maxY only at the right-hand x.
            if (pos[0] == leftEdge) {
                bottomEdge = maxY - (normalSize + spacing);
            }
            fab.moveTo(pos[0], bottomEdge);
            if (menuShown) {
                hideHint();
            }
        }
    }

    public final void hideHint() {
        if (menuShown) {
            menuShown = false;
            if (container != null && hintBubble != null) {
                container.removeView(hintBubble);
            }
        }
    }

    public final void layoutMenuButtons() {
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(miniSize, miniSize);
        if (buttonParams != null) {
            // Centres the mini buttons on the normal one: with 56 and 40 px sizes the offset is 8.
            params.leftMargin = buttonParams.leftMargin + (normalSize - miniSize) / 2;
            params.rightMargin = buttonParams.rightMargin + (normalSize - miniSize) / 2;
        }
        FrameLayout.LayoutParams textParams = null;
        if (timerView != null && buttonParams != null) {
            // getWidth and getHeight are 0 until the timer view has been laid out.
            textParams = new FrameLayout.LayoutParams(timerView.getWidth(), timerView.getHeight());
            textParams.leftMargin = buttonParams.leftMargin + (normalSize - miniSize) / 2;
            textParams.rightMargin = buttonParams.rightMargin + (normalSize - miniSize) / 2;
        }

        // Room above for two mini buttons with spacing: with spacing 8 and mini size 40 this is
        // 112 px.
        final int magic = (spacing * 2 + miniSize) * 2;
        if (buttonParams != null) {
            // Above that threshold, the timer sits one mini-plus-spacing step above the button and
            // the mute button two steps above: top 300 gives 252 and 204.
            if (buttonParams.topMargin > magic) {
                int microDisance = miniSize + spacing;
                if (textParams != null) {
                    textParams.topMargin = buttonParams.topMargin - microDisance;
                }
                params.topMargin = buttonParams.topMargin - microDisance - microDisance;
            } else {
                // Otherwise both go below: with a 56 px button, a 40 px mini size and 8 px
                // spacing, the timer sits at top + 64 and the mute button at top + 112.
                int microDisance = normalSize + spacing;
                if (textParams != null) {
                    textParams.topMargin = buttonParams.topMargin + microDisance;
                }
                params.topMargin = buttonParams.topMargin + microDisance + miniSize + spacing;
            }
        }
        if (muteButton != null) {
            muteButton.setLayoutParams(params);
        }
        if (timerView != null && textParams != null) {
            timerView.setLayoutParams(textParams);
        }
    }

    public final void detach() {
        // Drops the activity before releasing the screen monitor and removing the overlay; only
        // reset nulls the views themselves.
        activityRef = null;
        if (screenStateMonitor != null)
            screenStateMonitor.release();
        if (container != null) {
            container.setOnClickListener(null);
            if (container.getParent() != null) {
                if (container.getParent() instanceof ViewGroup) {
                    ((ViewGroup) container.getParent()).removeView(container);
                }
            }
        }
    }

}
