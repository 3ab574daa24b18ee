/*
 * Builder targeting VideoEditorActivity; it extends ImgLyIntent directly rather than
 * EditorBuilder.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

public class VideoEditorBuilder extends ImgLyIntent {
    public static final Class<? extends Activity> ACTIVITY_CLASS = VideoEditorActivity.class;

    public VideoEditorBuilder(Activity context) {
        super(context, ACTIVITY_CLASS);
    }
}
