/*
 * A view that hosts a camera preview and passes user choices to the shared CameraController:
 * switching facing, setting the scene mode, and pausing or resuming the preview. Settings are read
 * and written on the controller's settingsState while holding the controller's lock. The view
 * registers as the controller's state listener and as an orientation listener, and redraws on
 * either callback. It shifts the preview vertically between optional top and bottom views named by
 * layout attributes. setPreview must run before pausePreview or resumePreview, since both call the
 * preview directly.
 */
package ly.img.android.acs;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import app.core.AppContext;
import ui.preview.CameraController;
import com.selrevel.R;
import sdk.runtime.core.editor.main.widget.base.EditorView;

import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.constants.FlashMode;
import ly.img.android.acs.constants.SceneMode;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.utils.OrientationSensor;
import ly.img.android.pesdk.utils.OrientationSensor.ScreenOrientation;

public class CameraView extends EditorView implements CameraController.StateListener, OrientationSensor.OrientationListener {

    public static final Paint fillPaint = new Paint();
    public static final Paint strokePaint = new Paint();
    public static final Rect bounds = new Rect();
    public int topViewId;
    public int bottomViewId;
    public Pausable preview;
    public View previewView;
    public AssetConfig assetConfig;
    public final CameraController cameraController;

    static {
        // 0xcc000000 is black at alpha 0xcc, which is 204 of 255, or about 80% opaque.
        fillPaint.setColor(0xcc000000);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);

        strokePaint.setColor(Color.WHITE);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setStrokeWidth(AppContext.getResources().getDisplayMetrics().density * 2f); // 2dp
        strokePaint.setAntiAlias(true);
    }

    public CameraView(Context context, AttributeSet attrs) {
        super(context, attrs, 0);
        TypedArray attributes = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ImglyCameraView, 0, 0);
        // Both ids are -1 when the attribute is missing; findViewById then returns null and that
        // view's height counts as 0 in setPreview.
        topViewId = attributes.getResourceId(R.styleable.ImglyCameraView_imglyCameraTopView, -1);
        bottomViewId = attributes.getResourceId(R.styleable.ImglyCameraView_imglyCameraBottomView, -1);
        attributes.recycle();

        cameraController = CameraController.getInstance();
        // Building a view takes over the controller's single listener slot, replacing any earlier
        // listener.
        cameraController.stateListener = this;
        setWillNotDraw(false);
    }

    @Override
    public void onAttach(StateHandler stateHandler) {
        assetConfig = (AssetConfig) stateHandler.getStateModel(AssetConfig.class);
    }

    /**
     * Pauses the preview and frees the camera, changes facing only when the device has more than
     * one camera and the facing differs, then resumes. With one camera or none it returns BACK
     * whatever was asked; otherwise it returns the facing now held in the settings.
     */
    public CameraFacing switchCameraFacing(CameraFacing newFacing) {
        pausePreview(true);
        CameraFacing facing;
        synchronized (cameraController) {
            boolean canSwitch = cameraController.cameraCount > 1;
            if (canSwitch) {
                CameraController.CameraSettingsState settingState = cameraController.settingsState;
                synchronized (settingState) {
                    if (settingState.facing != newFacing) {
                        settingState.cameraInfo = null;
                        settingState.facing = newFacing;
                        settingState.onFacingChanged();
                    }
                }
            }
            facing = canSwitch ? cameraController.settingsState.facing : CameraFacing.BACK;
        }
        resumePreview();
        return facing;
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        AssetConfig assetConfig = this.assetConfig;
        if (assetConfig == null) {
            return;
        }
        if (OrientationSensor.screenOrientation != ScreenOrientation.PORTRAIT) {
            ScreenOrientation currentOrientation = OrientationSensor.screenOrientation;
            ScreenOrientation screenOrientation = ScreenOrientation.REVERSED_PORTRAIT;
        }
    }

    /**
     * Any scene mode other than AUTO forces the flash OFF. The result is read back from the
     * settings after applySettings rather than echoing the argument.
     */
    public SceneMode setSceneMode(SceneMode mode) {
        SceneMode obtainedMode;
        synchronized (cameraController) {
            CameraController.CameraSettingsState settingState = cameraController.settingsState;
            settingState.sceneMode = mode;
            if (settingState.flashMode != FlashMode.OFF && mode != SceneMode.AUTO) {
                settingState.flashMode = FlashMode.OFF;
            }
            settingState.applySettings();
            obtainedMode = cameraController.settingsState.getSceneMode();
        }
        return obtainedMode;
    }

    /**
     * Takes this view's lock and then the controller's, the same order pausePreview uses, so the
     * two methods cannot deadlock against each other. Any pending focus callback is cleared before
     * the camera preview restarts.
     */
    public synchronized void resumePreview() {
        preview.resume();
        synchronized (cameraController) {
            cameraController.focusCallback = null;
            cameraController.settingsState.startPreview();
        }
    }

    public CameraFacing getCameraFacing() {
        return cameraController.settingsState.facing;
    }

    public FlashMode getFlashMode() {
        FlashMode flashMode;
        CameraController cameraController = this.cameraController;
        synchronized (cameraController) {
            CameraController.CameraSettingsState settingState = cameraController.settingsState;
            flashMode = settingState.flashMode;
        }

        return flashMode;
    }

    /**
     * With shouldFreeCamera true the camera callback is also dropped; the flag is passed on to
     * releaseCamera either way.
     */
    public synchronized void pausePreview(boolean shouldFreeCamera) {
        preview.pause();
        synchronized (cameraController) {
            if (shouldFreeCamera) {
                cameraController.cameraCallback = null;
            }
            cameraController.settingsState.releaseCamera(shouldFreeCamera);

        }
    }

    public void setOnStateChangeListener(CameraController.StateListener listener) {
        cameraController.stateListener = listener;
    }

    /**
     * The old preview is removed at once, but the new one is added in a posted runnable, after
     * layout has given this view its size. this.preview is set right away, so pause and resume
     * work even before the view is attached.
     */
    public void setPreview(final Pausable preview) {
        if (!(preview instanceof View)) {
            throw new IllegalArgumentException("Preview must be a View");
        }
        if (this.preview != null) {
            if (this.preview instanceof View) {
                removeView((View) this.preview);
            }
            this.preview = null;
        }

        post(new Runnable() {
            public void run() {
                CameraController.PreviewSize previewSize = cameraController.getPreviewSize();
                // Without a preview size the bounds are the whole view; otherwise the preview size
                // is fitted into the view's size.
                final RectF previewBounds = previewSize == null ? MultiRect.obtainFromInts(0, 0, getWidth(), getHeight()) : MultiRect.obtainFitRect(previewSize.width, previewSize.height, getWidth(), getHeight());
                addView(previewView = (View) preview, 0, new ViewGroup.LayoutParams(-1, -1));

                View rootView = getRootView();
                View topView = rootView.findViewById(CameraView.this.topViewId);
                View bottomView = rootView.findViewById(CameraView.this.bottomViewId);
                // Half the difference between the top and bottom heights. For example, top 200 and
                // bottom 100 move the preview down by 50. The shift is applied only if the fitted
                // preview's top stays at or below zero after it.
                float measure = ((topView != null ? topView.getHeight() : 0) - (bottomView != null ? bottomView.getHeight() : 0)) / 2.0F;
                if (previewBounds.top + measure >= 0.0F) {
                    previewView.setTranslationY(measure);
                }
            }
        });

        this.preview = preview;
    }

    @Override
    public void onOrientationChanged(ScreenOrientation orientation) {
        invalidate();
    }

    @Override
    public void onDetach(StateHandler stateHandler) {
        assetConfig = null;
    }

    @Override
    public void onSettingsChanged(CameraController.CameraSettingsState settings) {
        invalidate();
    }

    public Pausable getPreview() {
        return preview;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!isInEditMode()) {
            OrientationSensor.getInstance().addListener(this);
        }
        // Reclaims the listener slot only if it is free, so a listener set through
        // setOnStateChangeListener is kept.
        synchronized (cameraController) {
            if (cameraController.stateListener == null) {
                cameraController.stateListener = this;
            }
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (!isInEditMode()) {
            OrientationSensor.getInstance().removeListener(this);
        }
        // Releases the slot only if this view still holds it.
        synchronized (cameraController) {
            if (cameraController.stateListener == this) {
                cameraController.stateListener = null;
            }
        }
    }

    /**
     * Supplies the output location for a capture and receives its result or error.
     */
    public interface CameraCallback {
        Uri getOutputUri();

        void onError(Exception exception);

        void onImageSaved(Uri uri);
    }

    public interface Pausable {
        void pause();

        void resume();
    }
}
