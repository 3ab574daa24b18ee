/*
 * Captures a bitmap for the first item of a flat list of view hierarchies, then hands that item to
 * SaveHierarchyImageTask on the background executor. The completion callback is a
 * ScreenshotSubmitAction built from the same inspector, activity, list and onCompleted. An empty
 * list calls onCompleted directly. A cancelled inspector makes the task do nothing. Under low
 * memory the item is skipped, and neither the save task nor onCompleted runs. For a ViewGroup, the
 * child visibility is changed around the capture and then put back.
 */
package app.viewhierarchy.task;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

import app.sdk.bug.AttachmentProcessor;
import app.attachment.model.AttachmentItem;
import app.media2.CoreUtils;
import threading.BackgroundExecutor;
import kotlin.jvm.functions.Function0;

public final class FlatHierarchyCaptureTask implements Runnable {
    public final ViewHierarchyInspector owner;
    public final List viewHierarchies;
    public final Activity activity;
    public final Function0 onCompleted;

    public FlatHierarchyCaptureTask(ViewHierarchyInspector inspector, List hierarchies, Activity activity, Function0 onCompleted) {
        this.owner = inspector;
        this.viewHierarchies = hierarchies;
        this.activity = activity;
        this.onCompleted = onCompleted;
    }

    @Override
    public final void run() {
        ViewHierarchyInspector viewHierarchyInspector = this.owner;
        List hierarchies = this.viewHierarchies;
        Activity activity = this.activity;
        Function0 onCompleted = this.onCompleted;
        if (!viewHierarchyInspector.cancelled) {
            if (!hierarchies.isEmpty()) {
                // Only index 0 is read, and the list is not changed here.
                AttachmentItem attachmentItem = (AttachmentItem) hierarchies.get(0);
                if (!CoreUtils.isLowMemory(activity)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("staring capture viewHierarchy: ");
                    sb.append(attachmentItem.title);
                    CoreUtils.logVerbose("IBG-BR", sb.toString());
                    View view = attachmentItem.view;
                    if (view instanceof ViewGroup) {
                        ViewGroup viewGroup = (ViewGroup) view;
                        int childCount = viewGroup.getChildCount();
                        // Records which children were VISIBLE so that only those are restored,
                        // while children already INVISIBLE or GONE keep their state; for example,
                        // children that are visible, gone and visible give true, false, true.
                        boolean[] originalChildVisibility = new boolean[childCount];
                        // hide the visible children so only the container itself is captured
                        for (int i = 0; i < viewGroup.getChildCount(); i++) {
                            if (viewGroup.getChildAt(i).getVisibility() == View.VISIBLE) {
                                originalChildVisibility[i] = true;
                                // INVISIBLE rather than GONE keeps each child's layout space, so
                                // the container's size and the positions inside it are unchanged
                                // in the capture.
                                viewGroup.getChildAt(i).setVisibility(View.INVISIBLE);
                            } else {
                                originalChildVisibility[i] = false;
                            }
                        }
                        Bitmap viewHierarchyBitmap = AttachmentProcessor.captureBitmap(attachmentItem);
                        ViewGroup capturedGroup = (ViewGroup) attachmentItem.view;
                        // Uses the child count taken before the capture, which matches the array
                        // length, and reads the group again from the item.
                        for (int i = 0; i < childCount; i++) {
                            if (originalChildVisibility[i]) {
                                capturedGroup.getChildAt(i).setVisibility(View.VISIBLE);
                            }
                        }
                        attachmentItem.thumbnail = viewHierarchyBitmap;
                    } else {
                        Bitmap bitmap = AttachmentProcessor.captureBitmap(attachmentItem);
                        attachmentItem.thumbnail = bitmap;
                    }
                    StringBuilder doneMessage = new StringBuilder();
                    doneMessage.append("capture viewHierarchy done successfully: ");
                    doneMessage.append(attachmentItem.title);
                    CoreUtils.logVerbose("IBG-BR", doneMessage.toString());
                    // The callback gets the same list, activity and onCompleted, so whatever it
                    // does after the save works on the same inputs.
                    com.instabug.bug.screenshot.ScreenshotSubmitAction onTaskCompletedCallback = new com.instabug.bug.screenshot.ScreenshotSubmitAction(viewHierarchyInspector, activity, hierarchies, onCompleted);
                    BackgroundExecutor.execute(new SaveHierarchyImageTask(viewHierarchyInspector, attachmentItem, onTaskCompletedCallback));
                }
            } else {
                // An empty list ends the chain here without any capture.
                onCompleted.invoke();
            }
        }
    }
}
