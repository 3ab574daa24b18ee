/*
 * Writes an item's captured thumbnail to a PNG under the view-hierarchy storage directory and
 * records the file URI on the item. It then drops the bitmap from the item and calls onCompleted.
 * A cancelled inspector skips all of this, including onCompleted. An item without a thumbnail goes
 * straight to onCompleted.
 */
package app.viewhierarchy.task;

import android.graphics.Bitmap;
import android.net.Uri;
import android.view.View;

import java.io.File;
import java.io.IOException;

import app.attachment.model.AttachmentItem;
import app.sdk.bug.viewhierarchy.model.utils.ViewHierarchyStorage;
import app.sdk.core.data.internal.DatabaseSession;
import app.media2.CoreUtils;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SaveHierarchyImageTask implements Runnable {
    public final ViewHierarchyInspector owner;
    public final AttachmentItem viewHierarchy;
    public final Function0 onCompleted;

    public SaveHierarchyImageTask(ViewHierarchyInspector inspector, AttachmentItem viewHierarchy, Function0 onCompleted) {
        this.owner = inspector;
        this.viewHierarchy = viewHierarchy;
        this.onCompleted = onCompleted;
    }

    @Override
    public final void run() {
        ViewHierarchyInspector viewHierarchyInspector = this.owner;
        AttachmentItem attachmentItem = this.viewHierarchy;
        Function0 onCompleted = this.onCompleted;
        if (!viewHierarchyInspector.cancelled) {
            if (attachmentItem.thumbnail != null) {
                CoreUtils.logVerbose("ActivityViewInspectorTask", Intrinsics.stringPlus("Started saving image on disk, viewHierarchyId: ", attachmentItem.title));
                View view = attachmentItem.view;
                // Without a view, no file is written, yet the thumbnail is still cleared below, so
                // the bitmap is dropped and uri keeps its previous value.
                if (view != null) {
                    StringBuilder sb = new StringBuilder();
                    // The path is the directory, a separator, the title and .png; for example,
                    // title 12 in directory /d gives /d/12.png, so items with equal titles write
                    // to the same file.
                    sb.append(ViewHierarchyStorage.getDirectory(view.getContext()).getAbsolutePath());
                    sb.append(File.separator);
                    sb.append(attachmentItem.title);
                    sb.append(".png");
                    File image = new File(sb.toString());
                    try {
                        Bitmap bitmap = attachmentItem.thumbnail;
                        if (bitmap != null) {
                            DatabaseSession.saveBitmap(bitmap, image);
                            // The URI is set only after saveBitmap returns, and on an IOException
                            // it keeps its previous value.
                            attachmentItem.uri = Uri.fromFile(image);
                        } else {
                            CoreUtils.logError("IBG-BR", "trying to save a null value bitmap");
                        }
                    } catch (IOException e) {
                        StringBuilder sb3 = new StringBuilder();
                        sb3.append("save viewHierarchy image got error: ");
                        sb3.append(e.getMessage());
                        CoreUtils.logErrorWithThrowable("IBG-BR", sb3.toString(), e);
                    }
                }
                // Drops the item's bitmap reference whether or not the save succeeded.
                attachmentItem.thumbnail = null;
                CoreUtils.logVerbose("ActivityViewInspectorTask", Intrinsics.stringPlus("view hierarchy image saved successfully, uri: ", attachmentItem.uri));
            }
            onCompleted.invoke();
        }
    }
}
