/*
 * Mutable session extras: a list of tags, a list of attachment objects, string properties, and
 * file names keyed by Uri. All four start empty.
 */
package app.session.model;

import android.net.Uri;

import com.instabug.library.model.a;

import java.util.ArrayList;
import java.util.HashMap;

public class SessionAttachments {
    public ArrayList<String> tags = new ArrayList<>();
    public ArrayList<a> attachments = new ArrayList<>();
    public HashMap<String, String> properties = new HashMap<>();
    public HashMap<Uri, String> fileNames = new HashMap<>();

    public interface Listener {
    }
}
