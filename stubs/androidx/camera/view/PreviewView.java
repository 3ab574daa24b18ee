// Stand-in for CameraX's camera-view PreviewView (androidx.camera:camera-view is not served): the
// view that a camera preview is drawn into. There is no camera here, so it stays an empty frame.
package androidx.camera.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class PreviewView extends FrameLayout {

    public PreviewView(Context context) {
        super(context);
    }

    public PreviewView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
