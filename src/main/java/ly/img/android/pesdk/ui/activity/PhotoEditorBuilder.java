/*
 * Builder whose intent always targets PhotoEditorActivity, passed up through EditorBuilder.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

public class PhotoEditorBuilder extends EditorBuilder {
    public static final Class<? extends Activity> ACTIVITY_CLASS = PhotoEditorActivity.class;

    public PhotoEditorBuilder(Activity context) {
        super(context, ACTIVITY_CLASS);
    }
}
