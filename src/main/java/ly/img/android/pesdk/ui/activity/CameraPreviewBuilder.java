/*
 * Binds EditorBuilder to CameraPreviewActivity: the constructor passes ACTIVITY_CLASS to the base,
 * which builds the intent.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

/**
 * Launch intent for CameraPreviewActivity, built through EditorBuilder.
 */
public class CameraPreviewBuilder extends EditorBuilder {
    public static final Class<? extends Activity> ACTIVITY_CLASS = CameraPreviewActivity.class;

    public CameraPreviewBuilder(Activity context) {
        super(context, ACTIVITY_CLASS);
    }
}
