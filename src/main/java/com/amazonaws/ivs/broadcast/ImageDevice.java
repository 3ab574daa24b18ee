package com.amazonaws.ivs.broadcast;

import com.amazonaws.ivs.broadcast.BroadcastConfiguration.AspectMode;

/**
 * Representation of video sources which either operate or render video content.
 */
public abstract class ImageDevice extends Device {
    /**
     * A Rotation can be applied to the video content captured by an {@link ImageDevice}
     */
    public enum Rotation {
        /**
         * 0.0 radians: No rotation
         */
        ROTATION_0(0.0f),

        /**
         * π/2 radians: 90 degree clockwise rotation
         */
        ROTATION_90(1.5708f),

        /**
         * π radians: 180 degree clockwise rotation
         */
        ROTATION_180(3.141592f),

        /**
         * 3π/2 radians: 270 degree clockwise rotation
         */
        ROTATION_270(4.71239f),
        ;

        public final float radians;
        /**
         * The stored radians are approximations, e.g. ROTATION_90 is 1.5708 against π/2 ≈
         * 1.570796, so compare them with a tolerance rather than with ==.
         */
        Rotation(float radians) {
            this.radians = radians;
        }
    }

    /**
     * Defines the rotation to apply to the video content of the {@link ImageDevice} instance. The
     * default rotation value is 0.0.
     *
     * @param rotationRadians New value to apply to the rotation property.
     *
     * @see Rotation
     */
    abstract public void setRotation(float rotationRadians);

    /**
     * Defines the rotation to apply to the video content of the {@link ImageDevice} instance. The
     * default rotation value is 0.0.
     *
     * @param rotation New value to apply to the rotation property.
     *
     * @see Rotation
     */
    public void setRotation(Rotation rotation) {
        // Passes the enum's radians unchanged to the float overload. Any direction handling
        // happens in that overload.
        setRotation(rotation.radians);
    }

    /**
     * If enabled, the {@link ImageDevice} instance will automatically update its rotation in
     * response to configuration changes in the host application / OS.
     *
     * The {@link #setRotation(float)} function and {@link #setRotation(Rotation)} function both
     * have no effect while automatic rotation is enabled.
     *
     * The rotation mechanism will recompute the current rotation as (applicationRotation +
     * deviceRotation) on each configuration change event; Where applicationRotation is either 0° or
     * 90° depending on whether the host application is rotated or not, while deviceRotation is the
     * current rotation reported by the Android API: 0°, 90°, 180°, or 270°. For example applications
     * running on a Pixel 3a (whose natural orientation is portrait) will have an applicationRotation
     * of 0°, while applications running on a Pixel Tablet (whose natural orientation is landscape)
     * will have an applicationRotation of 90° when held in portrait mode.
     *
     * Note that the ImageDevice's rotation values are always expressed in terms of counter-
     * clockwise turns, as counter-clockwise radians are the default for mathematical calculations
     * involving rotations. The {@link #setRotation(float)} and {@link #setRotation(Rotation)} APIs
     * hide this level of detail. However in the case of rotation using ImageDevice's enum is worth
     * pointing out that the enum values assume clockwise rotation.
     */
    abstract public void rotateOnConfigurationChanges(boolean aBool);

    /**
     * Returns true when automatic rotation via configuration changes is enabled. This capability is
     * only available for preview {@link ImageDevice}s.
     */
    abstract public boolean willRotateOnConfigurationChanges();

    /**
     * Returns an image device image content target based on the image device's built-in preview
     * surface. This capability is only available for preview {@link ImageDevice}s.
     *
     * @see ImagePreviewView
     */
    abstract public ImagePreviewView getPreviewTextureView(AspectMode aspectMode);

    /**
     * Returns an image device image content target based on the image device's built-in preview
     * surface. This capability is only available for preview {@link ImageDevice}s. Since the image
     * input source is configured to scale and crop the image content to fit the preview aspect
     * mode, the target view's aspect mode will be set to match the preview aspect mode.
     *
     * @see ImagePreviewView
     */
    abstract public ImagePreviewSurfaceView getPreviewSurfaceView(AspectMode aspectMode);

    /**
     * Returns the default image device image content target based on the image device's built-in
     * preview surface. This capability is only available for preview {@link ImageDevice}s. Since
     * the image input source is configured to scale and crop the image content to fit the preview
     * aspect mode, the target view's aspect mode will be set to match the preview aspect mode.
     *
     * @see ImagePreviewView
     */
    public ImagePreviewView getPreviewTextureView() {
        // The no-argument preview getters default to AspectMode.FIT.
        return getPreviewTextureView(AspectMode.FIT);
    }

    /**
     * Returns the default image device image content target based on the image device's built-in
     * preview surface. This capability is only available for preview {@link ImageDevice}s. Since
     * the image input source is configured to scale and crop the image content to fit the preview
     * aspect mode, the target view's aspect mode will be set to match the preview aspect mode.
     *
     * @see ImagePreviewView
     */
    public ImagePreviewSurfaceView getPreviewSurfaceView() {
        return getPreviewSurfaceView(AspectMode.FIT);
    }

    /**
     * Returns the default image device image content target based on the image device's built-in
     * preview surface. This capability is only available for preview {@link ImageDevice}s. Since
     * the image input source is configured to scale and crop the image content to fit the preview
     * aspect mode, the target view's aspect mode will be set to match the preview aspect mode.
     *
     * @see ImagePreviewView
     */
    public ImagePreviewView getPreviewView(AspectMode aspectMode) {
        // This is an alias for the TextureView variant, not the SurfaceView one.
        return getPreviewTextureView(aspectMode);
    }

    /**
     * Returns the default image device image content target based on the image device's built-in
     * preview surface. This capability is only available for preview {@link ImageDevice}s. Since
     * the image input source is configured to scale and crop the image content to fit the preview
     * aspect mode, the target view's aspect mode will be set to match the preview aspect mode.
     *
     * @see ImagePreviewView
     */
    public ImagePreviewView getPreviewView() {
        // Same as getPreviewTextureView(), with AspectMode.FIT.
        return getPreviewTextureView();
    }

    /**
     * Returns a target capable of rendering app content as an image input source. This capability is
     * only available for preview {@link ImageDevice}s which accept app content rendering.
     *
     * @see ImagePreviewSurfaceTarget
     */
    abstract public ImagePreviewSurfaceTarget getPreviewSurfaceTarget(AspectMode aspectMode);

    /**
     * Returns a target capable of rendering app content as an image input source. This capability is
     * only available for preview {@link ImageDevice}s which accept app content rendering. Since
     * the image input source is configured to scale and crop the image content to fit the preview
     * aspect mode, the target view's aspect mode will be set to match the preview aspect mode.
     *
     * @see ImagePreviewSurfaceTarget
     */
    public ImagePreviewSurfaceTarget getPreviewSurfaceTarget() {
        // Defaults to AspectMode.FIT, like the other no-argument getters.
        return getPreviewSurfaceTarget(AspectMode.FIT);
    }

    /**
     * Called when any new frame is received from the camera source.
     */
    public interface FrameCallback {
        /**
         * onFrame called by broadcasting library when a new frame has been received
         */
        void onFrame(ImageDeviceFrame frame);
    }

    /**
     * Can be used to set a callback which will be called when any new frame is received from the camera source.
     */
    public abstract void setOnFrameCallback(FrameCallback frameCallback);
}
