/*
 * Runs as one JUnit test so that RobolectricTestRunner sets up Android, with native graphics so
 * that drawing gives real pixels. capture starts a backend and stops it in finally, even when a
 * screen throws. open builds the activity named by the screen property, settles the loopers and
 * follows each activity started, for at most MAX_HOPS screens. The last screen reached is walked
 * for its visible texts and drawn into a PNG file.
 */
package com.selrevel.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.VideoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.ui.activity.VideoEditorActivity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import standin.backend.BackendStandIn;

/**
 * Starts the backend stand-in, opens a screen, lets its work run, follows the screens it starts, and for the last one prints the visible
 * texts and saves a PNG (target/screenshots/NAME.png). Run by Start; not a test of its own.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScreenCapture {
    /**
     * Caps the chain of followed activities, so screens that keep starting others still end the
     * run.
     */
    private static final int MAX_HOPS = 5;

    @Test
    public void capture() throws Exception {
        BackendStandIn backend = new BackendStandIn().start();
        try {
            open();
        } finally {
            backend.stop();
        }
    }

    private void open() throws Exception {
        // The property must hold a fully qualified activity class name, since Class.forName loads
        // it below.
        String screen = System.getProperty("screen", "");
        Intent intent = new Intent().setClassName("com.selrevel", screen);
        Activity activity = null;
        // Ends after MAX_HOPS, which is 5 builds, or as soon as no further activity was started.
        for (int hop = 0; hop < MAX_HOPS && intent != null; hop++) {
            System.out.println("screen: " + intent.getComponent().getClassName());
            @SuppressWarnings("unchecked")
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            // the photo and video editor screens start only with the settings list their builders put in
            if (ImgLyActivity.class.isAssignableFrom(type) && !intent.hasExtra(ImgLyIntent.Extra.SETTINGS_LIST.name())) {
                SettingsList settings = VideoEditorActivity.class.isAssignableFrom(type) ? new VideoEditorSettingsList() : new PhotoEditorSettingsList();
                // Wraps the intent so it carries a settings list. Video editor activities get
                // VideoEditorSettingsList and other ImgLy activities get PhotoEditorSettingsList.
                intent = new ImgLyIntent.AbstractBreak(intent).withSettingsList(settings).intent;
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
            // Runs queued and delayed main-thread work, so any activity the screen starts is
            // recorded before the check below.
            settle();
            activity = controller.get();
            intent = shadowOf(activity).getNextStartedActivity();
            // An activity started through the application context is recorded on the application's
            // shadow, not the activity's.
            if (intent == null) intent = shadowOf(activity.getApplication()).getNextStartedActivity();
            // An intent with no component cannot be turned into an activity class, so following
            // stops at the current screen.
            if (intent != null && intent.getComponent() == null) intent = null;
        }
        View root = activity.getWindow().getDecorView().getRootView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("visible texts of " + activity.getClass().getName() + ":");
        for (String text : texts) System.out.println("  " + text);
        // The screen.out property replaces the default path, which is named after the activity's
        // simple class name.
        File out = new File(System.getProperty("screen.out",
                "target/screenshots/" + activity.getClass().getSimpleName() + ".png"));
        out.getAbsoluteFile().getParentFile().mkdirs();
        // A root that was never laid out reports zero size. 1080 by 1920 is used then, because
        // createBitmap needs positive dimensions.
        int width = root.getWidth() > 0 ? root.getWidth() : 1080;
        int height = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (OutputStream stream = new FileOutputStream(out)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream);
        }
        System.out.println("screenshot: " + out.getAbsolutePath());
    }

    private static void settle() {
        // Twenty passes, since work run in one pass may post more work for the next.
        for (int i = 0; i < 20; i++) {
            ShadowLooper.idleMainLooper();
            ShadowLooper.runUiThreadTasksIncludingDelayedTasks();
        }
    }

    private static void collectTexts(View view, List<String> texts) {
        // A view that is not VISIBLE skips its whole subtree, so texts under a hidden parent are
        // left out too.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) texts.add(text.toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collectTexts(group.getChildAt(i), texts);
        }
    }
}
