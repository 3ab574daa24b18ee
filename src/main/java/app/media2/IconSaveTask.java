/*
 * Saves a drawable as an icon file named after an id in hidden storage. It builds the path
 * icon_<id>.png, for example icon_7.png for id 7, then hands the drawable to
 * SdkUtils.loadDrawableBitmap with a BitmapReadyListener carrying this task and the file.
 */
package app.media2;

import android.content.Context;
import android.graphics.drawable.Drawable;

import app.capture.util.SdkUtils;
import app.core.ContextProvider2;

import java.io.File;

public class IconSaveTask implements Runnable {
    public final long id;
    public final Drawable drawable;
    public final FileCallback callback;

    public IconSaveTask(long id, Drawable drawable, FileCallback callback) {
        this.id = id;
        this.drawable = drawable;
        this.callback = callback;
    }

    @Override
    public void run() {
        Context context;
        try {
            long iconId = id;
            context = ContextProvider2.getContext();
            File dir = CoreUtils.getHiddenStorageDir(context);
            File outFile = new File(dir, "icon_" + iconId + ".png");
            SdkUtils.loadDrawableBitmap(drawable, new BitmapReadyListener(this, outFile));
        } catch (Exception e) {
            // Failures while getting the context or directory, building the path or starting the
            // load go to onError instead of escaping run.
            callback.onError(e);
        }
    }
}
