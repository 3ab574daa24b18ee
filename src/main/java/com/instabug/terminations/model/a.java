/*
 * Fills a new termination's defaults in place: the name of the last tracked activity, a freshly
 * captured State whose currentView is that same name, and stateUri pointing at the State's JSON
 * saved under the SDK folder. Because it is a Function2, it returns Unit; a_4 is a shared
 * instance.
 */
package com.instabug.terminations.model;

import android.content.Context;
import android.net.Uri;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.capture.util.SdkUtils;
import app.media2.CoreUtils;
import app.terminations.model.Termination;
import app.tracking.steps.activity.ActivityTracker;
import com.instabug.library.model.State;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import sdk.core.bug.BugReportManager;

/**
 * Fills a new termination's defaults: the screen last in front and the device/app
 * state, written to a file under the SDK's folder (stateUri) for the report.
 */
public final class a implements Function2<Termination, Context, Unit> {
    public static final a a_4 = new a();

    @Override
    public Unit invoke(Termination termination, Context context) {
        termination.activityName = ActivityTracker.getLastActivityName();
        State state = BugReportManager.captureState(context);
        state.currentView = termination.activityName;
        termination.state = state;
        File dir = new File(SdkUtils.getInstabugDirectory(context), "terminations");
        // A termination id of 42 gives terminations/termination-42.json. The same id writes over
        // the same file.
        File file = new File(dir, "termination-" + termination.terminationId + ".json");
        try {
            // The result of mkdirs is ignored: an existing folder is fine, and a missing one makes
            // the open below fail.
            dir.mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                out.write(state.toJson().getBytes(StandardCharsets.UTF_8));
            }
            // This is set only after the write and close succeed. On IOException, stateUri keeps
            // its previous value, while activityName and state are already set.
            termination.stateUri = Uri.fromFile(file);
        } catch (IOException e) {
            CoreUtils.logError("IBG-CR", "Couldn't save the termination's state: " + e.getMessage());
        }
        return Unit.INSTANCE;
    }
}
