/*
 * Intent builder that hands its launching activity and target activity class to ImgLyIntent.
 */
package ly.img.android.pesdk.ui.activity;

import android.app.Activity;

public class EditorBuilder extends ImgLyIntent {
    public EditorBuilder(Activity context, Class<? extends Activity> activityClass) {
        super(context, activityClass);
    }
}
