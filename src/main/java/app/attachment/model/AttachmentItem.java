/*
 * Plain mutable record for one attachment: a parent link and a raw child list form a tree, beside
 * JSON data, a path and Uri, a thumbnail, selection flags, a view and two rectangles, all set
 * directly by callers.
 */
package app.attachment.model;

import android.graphics.Bitmap;
import android.graphics.Rect;
import android.net.Uri;
import android.view.View;

import java.util.ArrayList;

import org.json.JSONObject;

public class AttachmentItem {

    public AttachmentItem parent;
    public ArrayList children = new ArrayList<>();

    public JSONObject metadata;
    public JSONObject extraData;

    public String title;
    public String path;
    public Uri uri;

    public Bitmap thumbnail;
    public String mimeType;

    public boolean checked;
    public boolean visible;

    public int state = 1;
    public View view;

    public Rect cropBounds;

    public Rect bounds;

    public AttachmentItem() {
    }
}
