package app.sdk.bug;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import com.instabug.bug.view.disclaimer.DisclaimerItem;

import java.util.ArrayList;
import java.util.List;

import app.attachment.model.AttachmentItem;

import app.viewhierarchy.task.ViewHierarchyInspector;

/**
 * Helpers for the data collected with a report.
 */
public final class AttachmentProcessor {

    /** The view inspection of the report being started; replaced under this class's lock. */
    public static ViewHierarchyInspector viewHierarchyTask;

    private AttachmentProcessor() {
    }

    /** Adds one row of the report's collected data to the list shown to the user. */
    public static void addToList(DisclaimerItem item, List<DisclaimerItem> items) {
        items.add(item);
    }

    /** Draws the item's view into a bitmap of its size; null for a view that has no size. */
    public static Bitmap captureBitmap(AttachmentItem item) {
        View view = item.view;
        if (view == null || view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        return bitmap;
    }

    /** The item and all the items under it, parents before their children. */
    public static List<AttachmentItem> convertViewHierarchyToList(AttachmentItem item) {
        List<AttachmentItem> items = new ArrayList<>();
        if (item != null) {
            items.add(item);
            for (Object child : item.children) {
                items.addAll(convertViewHierarchyToList((AttachmentItem) child));
            }
        }
        return items;
    }
}
