package ui.preview;

import android.animation.ValueAnimator;
import android.graphics.Color;
import android.graphics.SurfaceTexture;
import android.hardware.Camera;
import android.util.Log;
import android.view.Surface;
import android.view.WindowManager;

import java.io.IOException;
import java.util.List;

import app.core.AppContext;
import ly.img.android.acs.CameraView;
import ly.img.android.acs.FocusRectView;
import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.acs.constants.FlashMode;
import ly.img.android.acs.constants.SceneMode;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The camera screen's device: one shared android.hardware.Camera. The camera view opens it for the
 * chosen facing when its preview resumes and frees it when paused; the settings state writes flash
 * and scene mode into the camera's parameters and tells the state listener what the camera took.
 */
public class CameraController {

    /** Marks a picture task whose replacement data is unset. */
    public static final byte[] EMPTY_DATA = new byte[0];

    /** Debug switch read by the preview frame callback. */
    public static boolean debugFrames = false;

    /** Whether tap-to-focus is used when the camera supports focus areas. */
    public static boolean focusEnabled = true;

    /** The open camera, while isCameraOpen. */
    public static Camera camera;
    public static boolean isCameraOpen = false;

    /** Set while the open camera supports focus areas: the autofocus result handler. */
    public static Camera.AutoFocusCallback focusHandler;

    private static CameraController instance;

    public static synchronized CameraController getInstance() {
        if (instance == null) {
            instance = new CameraController();
        }
        return instance;
    }

    public final CameraSettingsState settingsState = new CameraSettingsState(this);

    /** Receives the output uri request, the saved picture and errors of the capture in progress. */
    public CameraView.CameraCallback cameraCallback;
    public LocationProvider locationProvider;
    public OpenListener listener;
    public StateListener stateListener;
    /** The view that shows the focus rectangle of the last tap. */
    public FocusTarget focusView;
    /** The autofocus run in progress; cleared when the preview resumes, so a late result is ignored. */
    public Camera.AutoFocusCallback focusCallback;
    /** Where the camera draws its preview frames (the preview's GL texture). */
    public SurfaceTexture surfaceTexture;
    /** The open camera's sensor rotation against the screen, in degrees. */
    public int rotation;

    public int cameraCount = Camera.getNumberOfCameras();

    public CameraController() {
    }

    /** The camera's preview size, or null while no camera is open. */
    public synchronized PreviewSize getPreviewSize() {
        Camera.Parameters parameters = settingsState.cameraParameters();
        if (parameters == null || parameters.getPreviewSize() == null) {
            return null;
        }
        Camera.Size size = parameters.getPreviewSize();
        return new PreviewSize(size.width, size.height);
    }

    /** Tells the state listener (the camera view, or the camera screen while resumed) of new settings. */
    void notifyStateChanged() {
        StateListener stateListener = this.stateListener;
        if (stateListener != null) {
            stateListener.onSettingsChanged(settingsState);
        }
    }

    public interface StateListener {
        void onSettingsChanged(CameraSettingsState settings);
    }

    public interface OpenListener {
        void onCameraOpened(CameraSettingsState session);
    }

    /** A view that shows the result of a focus run. */
    public interface FocusTarget {
        void setFocusColor(int focusColor);

        int getFocusColor();
    }

    public static final class PreviewSize {
        public final int width;
        public final int height;

        public PreviewSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    /** The bytes of one capture: what the camera delivered, and data to save instead. */
    public static final class PictureTask {
        public byte[] pictureData;
        public byte[] replacementData = EMPTY_DATA;
    }

    /**
     * The camera's settings and its open session: facing, flash and scene mode, and the
     * Camera.Parameters they are written to.
     */
    public static final class CameraSettingsState {
        public final CameraController controller;
        public CameraFacing facing = CameraFacing.BACK;
        public Camera.CameraInfo cameraInfo;
        public FlashMode flashMode = FlashMode.AUTO;
        public SceneMode sceneMode = SceneMode.AUTO;

        CameraSettingsState(CameraController controller) {
            this.controller = controller;
        }

        /** The open camera's parameters, or null. */
        public Camera.Parameters cameraParameters() {
            return isCameraOpen && camera != null ? camera.getParameters() : null;
        }

        /** The facing changed: the next start opens the other camera. */
        public void onFacingChanged() {
            controller.notifyStateChanged();
        }

        /** Opens the camera of the current facing (once) and starts its preview. */
        public void startPreview() {
            synchronized (controller) {
                if (!isCameraOpen) {
                    int cameraId = findCameraId();
                    if (cameraId < 0) {
                        Log.e("CameraController", "no camera for " + facing);
                        return;
                    }
                    try {
                        camera = Camera.open(cameraId);
                    } catch (RuntimeException e) {
                        Log.e("CameraController", "camera can't be opened", e);
                        return;
                    }
                    isCameraOpen = true;
                    Camera.Parameters parameters = camera.getParameters();
                    focusHandler = focusEnabled && parameters.getMaxNumFocusAreas() > 0 ? new FocusResult(controller) : null;
                    controller.rotation = cameraInfo.orientation;
                    camera.setDisplayOrientation(getDisplayOrientation());
                    applySettings();
                    ThreadUtils.runOnMainThread(new CameraListenerNotifier(controller));
                }
                controller.focusCallback = null;
                refreshPreviewTexture();
                camera.setPreviewCallback(PreviewFrameCallback.instance);
                camera.startPreview();
            }
            // the listener of the running preview (the screen, once resumed) learns what the camera took
            controller.notifyStateChanged();
        }

        /** Points the open camera at the controller's preview texture. */
        public void refreshPreviewTexture() {
            if (!isCameraOpen || controller.surfaceTexture == null) {
                return;
            }
            try {
                camera.setPreviewTexture(controller.surfaceTexture);
            } catch (IOException e) {
                Log.e("CameraController", "preview texture", e);
            }
        }

        /** Stops the preview; with freeCamera the camera is released for other apps. */
        public void releaseCamera(boolean freeCamera) {
            synchronized (controller) {
                if (!isCameraOpen) {
                    return;
                }
                camera.setPreviewCallback(null);
                camera.stopPreview();
                if (freeCamera) {
                    camera.release();
                    camera = null;
                    isCameraOpen = false;
                    focusHandler = null;
                }
            }
        }

        /** Writes flash and scene mode into the open camera, as far as it supports them. */
        public void applySettings() {
            Camera.Parameters parameters = cameraParameters();
            if (parameters != null) {
                List<String> flashModes = parameters.getSupportedFlashModes();
                if (flashModes != null && flashModes.contains(flashMode.parameterValue)) {
                    parameters.setFlashMode(flashMode.parameterValue);
                }
                List<String> sceneModes = parameters.getSupportedSceneModes();
                if (sceneModes != null && sceneModes.contains(sceneMode.parameterValue)) {
                    parameters.setSceneMode(sceneMode.parameterValue);
                }
                camera.setParameters(parameters);
            }
            controller.notifyStateChanged();
        }

        /** The flash mode in effect: the camera's when one is open, else the one asked for. */
        public FlashMode getFlashMode() {
            Camera.Parameters parameters = cameraParameters();
            return parameters != null ? FlashMode.fromParameterValue(parameters.getFlashMode()) : flashMode;
        }

        /** The scene mode in effect: the camera's when one is open, else the one asked for. */
        public SceneMode getSceneMode() {
            Camera.Parameters parameters = cameraParameters();
            return parameters != null ? SceneMode.fromParameterValue(parameters.getSceneMode()) : sceneMode;
        }

        /** The preview's rotation for the current screen rotation (front camera mirrored). */
        public int getDisplayOrientation() {
            if (cameraInfo == null) {
                return 0;
            }
            WindowManager windowManager = (WindowManager) AppContext.getContext().getSystemService(android.content.Context.WINDOW_SERVICE);
            int degrees;
            switch (windowManager.getDefaultDisplay().getRotation()) {
                case Surface.ROTATION_90:
                    degrees = 90;
                    break;
                case Surface.ROTATION_180:
                    degrees = 180;
                    break;
                case Surface.ROTATION_270:
                    degrees = 270;
                    break;
                default:
                    degrees = 0;
            }
            if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
                return (360 - (cameraInfo.orientation + degrees) % 360) % 360;
            }
            return (cameraInfo.orientation - degrees + 360) % 360;
        }

        /** Focuses and meters on the given areas (camera coordinates -1000..1000). */
        public static void applyFocus(CameraSettingsState state, List<Camera.Area> areas) {
            Camera.Parameters parameters = state.cameraParameters();
            if (parameters == null || focusHandler == null) {
                return;
            }
            parameters.setFocusAreas(areas);
            if (parameters.getMaxNumMeteringAreas() > 0) {
                parameters.setMeteringAreas(areas);
            }
            camera.setParameters(parameters);
            camera.cancelAutoFocus();
            state.controller.focusCallback = focusHandler;
            camera.autoFocus(focusHandler);
        }

        /** The id of the device camera with this facing, or -1; fills cameraInfo. */
        private int findCameraId() {
            for (int id = 0; id < Camera.getNumberOfCameras(); id++) {
                Camera.CameraInfo info = new Camera.CameraInfo();
                Camera.getCameraInfo(id, info);
                if (info.facing == facing.cameraInfoFacing) {
                    cameraInfo = info;
                    return id;
                }
            }
            return -1;
        }
    }

    /** Colours the focus rectangle green when the camera focused, red when it could not. */
    static final class FocusResult implements Camera.AutoFocusCallback {
        final CameraController controller;

        FocusResult(CameraController controller) {
            this.controller = controller;
        }

        @Override
        public void onAutoFocus(boolean success, Camera unused) {
            FocusTarget target = controller.focusView;
            if (controller.focusCallback != this || target == null) {
                return;
            }
            controller.focusCallback = null;
            int color = success ? Color.GREEN : Color.RED;
            if (target instanceof FocusRectView) {
                ValueAnimator animator = ValueAnimator.ofArgb(target.getFocusColor(), color);
                animator.addUpdateListener(new FocusColorListener((FocusRectView) target));
                animator.start();
            } else {
                target.setFocusColor(color);
            }
        }
    }
}
