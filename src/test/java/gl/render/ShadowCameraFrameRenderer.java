package gl.render;

import org.robolectric.annotation.Implements;

/**
 * Stands in for the video SDK's native-core-sdk, which can't be had: CameraFrameRenderer (the
 * effect renderer without effects, which the export and the players create) loads it when the class
 * is first used. With this shadow the class is instrumented, so under Robolectric its loadLibrary is
 * a no-op and its own Java code runs as written: frames pass through unchanged (it has no other
 * native call). Registered for every test in robolectric.properties.
 */
@Implements(CameraFrameRenderer.class)
public class ShadowCameraFrameRenderer {
}
