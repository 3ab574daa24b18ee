/*
 * Mirrors an activity's view tree as a tree of AttachmentItem nodes and later turns that tree into
 * nested JSON. start builds a root "screen" item for the decor view and queues a deferred walk
 * through describe, which copies class, id, screen bounds and visibility for each view. One
 * background job then runs the capture tasks that take this inspector. buildHierarchyString
 * recurses over the finished tree, including any image uri set on an item. The inspecting and
 * cancelled flags are volatile, so a write on one thread is seen by reads on another.
 */
package app.viewhierarchy.task;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import com.instabug.bug.screenshot.ScreenshotListHandler;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

import app.attachment.model.AttachmentItem;
import app.media2.CoreUtils;
import app.sdk.core.internal.execution.tasks.returnable.ReturnableExecutable;
import threading.BackgroundExecutor;

/**
 * Inspects the screen a report was started from: reads its view tree (class, id, bounds,
 * visibility of each view), draws each view and the whole screen into images, and puts the tree on
 * the current report (the images of an earlier inspection are cleared first; then RootViewsCaptureTask,
 * FlatHierarchyCaptureTask and SaveHierarchyImageTask view by view, ActivityCaptureTask,
 * InspectionDoneTask).
 */
public class ViewHierarchyInspector {
    public volatile boolean inspecting;
    public volatile boolean cancelled;

    /**
     * Without a window there is no decor view to walk, so it returns before inspecting is set.
     */
    public void start(Activity activity) {
        if (activity.getWindow() == null) {
            return;
        }
        inspecting = true;
        final View decorView = activity.getWindow().getDecorView();
        final Resources resources = activity.getResources();
        AttachmentItem root = new AttachmentItem();
        root.title = "screen";
        root.view = decorView;
        root.bounds = boundsOf(decorView);
        root.visible = true;
        try {
            // If put fails the exception is ignored and metadata stays null, which
            // buildHierarchyString skips.
            root.metadata = new JSONObject().put("screen", activity.getClass().getName());
        } catch (JSONException ignored) {
        }
        ArrayList<ReturnableExecutable<AttachmentItem>> executables = new ArrayList<>();
        // The walk is deferred: describe runs only when the capture task calls this executable,
        // not during start.
        executables.add(() -> describe(decorView, root, "0", resources));
        RootViewsCaptureTask capture = new RootViewsCaptureTask(this, executables, root, activity,
                new ScreenshotListHandler(this, activity, root));
        ClearActivityCacheTask clearPreviousImages = new ClearActivityCacheTask(activity);
        // Clearing and capture run one after the other in the same job, so capture never overlaps
        // the clearing.
        BackgroundExecutor.execute(() -> {
            clearPreviousImages.run();
            capture.run();
        });
    }

    /** The item of a view and, under it, the items of its children; titles follow the path ("0_2_1"). */
    static AttachmentItem describe(View view, AttachmentItem parent, String title, Resources resources) throws JSONException {
        AttachmentItem item = new AttachmentItem();
        item.parent = parent;
        item.view = view;
        item.title = title;
        item.bounds = boundsOf(view);
        // Only the view's own visibility is checked, so a VISIBLE child of a GONE parent is still
        // marked visible.
        item.visible = view.getVisibility() == View.VISIBLE;
        JSONObject metadata = new JSONObject();
        metadata.put("type", view.getClass().getName());
        if (view.getId() != View.NO_ID) {
            try {
                // Ids that no resource defines, such as ones generated at runtime, throw
                // NotFoundException and fall back to the number.
                metadata.put("id", resources.getResourceEntryName(view.getId()));
            } catch (Resources.NotFoundException e) {
                metadata.put("id", view.getId());
            }
        }
        item.metadata = metadata;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                // Recursion goes as deep as the view tree, and the child's index is appended to
                // the title, e.g. child 2 of "0_1" becomes "0_1_2".
                item.children.add(describe(group.getChildAt(i), item, title + "_" + i, resources));
            }
        }
        return item;
    }

    static Rect boundsOf(View view) {
        int[] location = new int[2];
        // Screen coordinates, e.g. location (10, 200) with size 100x50 gives Rect(10, 200, 110,
        // 250).
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    /** The tree as JSON: each item with its view's facts, frame, visibility, image file and children. */
    public JSONObject buildHierarchyString(AttachmentItem item) {
        JSONObject node = new JSONObject();
        try {
            node.put("id", item.title);
            if (item.metadata != null) {
                // names() is null for an empty object, hence the null test in the loop condition.
                JSONArray names = item.metadata.names();
                for (int i = 0; names != null && i < names.length(); i++) {
                    // Keys are copied after "id", so a metadata "id" (the resource name set by
                    // describe) replaces the title in the output.
                    node.put(names.getString(i), item.metadata.get(names.getString(i)));
                }
            }
            if (item.bounds != null) {
                // The frame is [left, top, width, height]: Rect(10, 200, 110, 250) becomes [10,
                // 200, 100, 50].
                node.put("frame", new JSONArray().put(item.bounds.left).put(item.bounds.top)
                        .put(item.bounds.width()).put(item.bounds.height()));
            }
            node.put("visible", item.visible);
            if (item.uri != null) {
                // Only the file name of the image uri is written.
                node.put("image", item.uri.getLastPathSegment());
            }
            if (!item.children.isEmpty()) {
                JSONArray children = new JSONArray();
                for (Object child : item.children) {
                    if (child != null) {
                        // Children are held as Object and cast; null entries are skipped.
                        children.put(buildHierarchyString((AttachmentItem) child));
                    }
                }
                node.put("nodes", children);
            }
        } catch (JSONException e) {
            // The node is still returned with whatever was put before the failure.
            CoreUtils.logErrorWithThrowable("IBG-BR", "couldn't describe the view hierarchy", e);
        }
        return node;
    }
}
