package app.viewhierarchy.task;

import android.app.Activity;
import android.content.res.Resources;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.library.model.Attachment;
import com.instabug.library.model.BaseReport;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

import app.media2.CoreUtils;
import app.sdk.bug.viewhierarchy.model.utils.ViewHierarchyStorage;
import sdk.core.bug.BugReportManager;
import threading.BackgroundExecutor;

/**
 * Captures the view tree of the screen a report was started from (class, id, bounds, visibility of
 * each view) and attaches it to the current report as a view-hierarchy file.
 */
public class ViewHierarchyInspector {
    public volatile boolean inspecting;
    public volatile boolean cancelled;

    /** Reads the tree on the calling (main) thread, writes the file in the background. */
    public void start(Activity activity) {
        inspecting = true;
        final JSONObject tree;
        try {
            tree = describe(activity.getWindow().getDecorView(), activity.getResources());
        } catch (JSONException e) {
            CoreUtils.logErrorWithThrowable("IBG-BR", "view inspection failed", e);
            inspecting = false;
            return;
        }
        final File directory = ViewHierarchyStorage.getDirectory(activity);
        final String screen = activity.getClass().getSimpleName();
        BackgroundExecutor.execute(new Runnable() {
            @Override
            public void run() {
                save(directory, screen, tree);
            }
        });
    }

    void save(File directory, String screen, JSONObject tree) {
        if (cancelled) {
            return;
        }
        File file = new File(directory, "view_hierarchy_" + screen + ".json");
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(tree.toString().getBytes(StandardCharsets.UTF_8));
        } catch (IOException e) {
            CoreUtils.logErrorWithThrowable("IBG-BR", "couldn't save the view hierarchy", e);
            inspecting = false;
            return;
        }
        BaseReport report = BugReportManager.getInstance().report;
        if (report != null && !cancelled) {
            Attachment attachment = new Attachment();
            attachment.name = file.getName();
            attachment.localPath = file.getPath();
            attachment.type = Attachment.Type.VIEW_HIERARCHY;
            synchronized (BugReportManager.getInstance()) {
                report.attachments.add(attachment);
            }
        }
        inspecting = false;
    }

    static JSONObject describe(View view, Resources resources) throws JSONException {
        JSONObject node = new JSONObject();
        node.put("type", view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                node.put("id", resources.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                node.put("id", view.getId());
            }
        }
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        node.put("frame", new JSONArray().put(location[0]).put(location[1]).put(view.getWidth()).put(view.getHeight()));
        node.put("visible", view.getVisibility() == View.VISIBLE);
        if (view instanceof ViewGroup) {
            JSONArray children = new JSONArray();
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                children.put(describe(group.getChildAt(i), resources));
            }
            node.put("nodes", children);
        }
        return node;
    }
}
