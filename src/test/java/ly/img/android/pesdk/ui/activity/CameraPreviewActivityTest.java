/*
 * Drives CameraPreviewActivity through CameraPreviewBuilder. A plain host activity runs the
 * builder, and the recorded intent is then built into the screen. setUp registers one back camera
 * at id 0 and resets the shadow's picture. tearDown shuts the screen down and clears the camera
 * registry. The DeviceCamera shadow hands a set byte array to the JPEG callback, so a shot's
 * output file can be checked byte for byte. The other tests cover the permission denial, the
 * filter list's visibility and a gallery pick that opens the photo editor.
 */
package ly.img.android.pesdk.ui.activity;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.editor.core.sdk.base.permission.PermissionHelper;

import com.selrevel.R;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;

import ly.img.android.acs.constants.CameraFacing;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.constant.OutputType;
import ly.img.android.pesdk.backend.model.state.CameraSettings;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowCamera;

import ui.preview.CameraController;

/**
 * The photo editor's camera screen as CameraPreviewBuilder opens it (the camera permission is asked
 * first), on a device with one back camera. Without a licence the filter feature is off, so the
 * screen shows no filter list. A shot is written to the camera settings' output; a picked photo
 * opens the photo editor on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = CameraPreviewActivityTest.DeviceCamera.class)
public class CameraPreviewActivityTest {

    /** The device's camera: it delivers {@link #picture} for a shot (Robolectric's delivers none). */
    @Implements(Camera.class)
    public static class DeviceCamera extends ShadowCamera {
        /**
         * Static, so the test sets it before a shot; setUp resets it to an empty array for each
         * test.
         */
        static byte[] picture = new byte[0];
        /**
         * The Camera this shadow belongs to, passed back to the callback as the real camera would.
         */
        @RealObject Camera camera;

        @Implementation
        @Override
        protected void takePicture(Camera.ShutterCallback shutter, Camera.PictureCallback raw, Camera.PictureCallback jpeg) {
            // Only the JPEG callback is called, at once and on the calling thread; the shutter and
            // raw callbacks are ignored.
            if (jpeg != null) {
                jpeg.onPictureTaken(picture, camera);
            }
        }
    }

    /**
     * Taken when the test instance is built; setUp passes it to AppContext.
     */
    private final Application app = ApplicationProvider.getApplicationContext();
    /**
     * Stays null unless a test calls open, which tearDown checks before shutting the screen down.
     */
    private ActivityController<CameraPreviewActivity> screen;

    @Before
    public void setUp() {
        AppContext.init(app);
        // One camera, id 0, facing back and mounted at 90 degrees.
        Camera.CameraInfo back = new Camera.CameraInfo();
        back.facing = Camera.CameraInfo.CAMERA_FACING_BACK;
        back.orientation = 90;
        ShadowCamera.addCameraInfo(0, back);
        // Clears any picture left by an earlier test, since the field is static.
        DeviceCamera.picture = new byte[0];
    }

    @After
    public void tearDown() {
        if (screen != null) {
            // pause, stop and destroy run in lifecycle order, so the screen lets go of the camera
            // before the next test.
            screen.pause().stop().destroy();
        }
        // Camera info is kept in a static registry, so it is cleared between tests.
        ShadowCamera.clearCameraInfo();
    }

    private Intent startThroughBuilder(Activity host) {
        return startThroughBuilder(host, new PhotoEditorSettingsList());
    }

    private Intent startThroughBuilder(Activity host, PhotoEditorSettingsList settings) {
        // Request code 1 and the camera permission. The builder goes through an ActivityDelegator
        // on the host.
        new CameraPreviewBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[]{Manifest.permission.CAMERA});
        // When the permission is granted this is the camera screen's intent; when denied it is the
        // permission request.
        return shadowOf(host).getNextStartedActivity();
    }

    private CameraPreviewActivity open(PhotoEditorSettingsList settings) {
        // Granting first lets the builder start the screen without asking.
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        Intent started = startThroughBuilder(host, settings);
        assertEquals(CameraPreviewActivity.class.getName(), started.getComponent().getClassName());
        // setup() runs the screen through create, start and resume with the builder's intent;
        // idle() then runs any work it posted.
        screen = Robolectric.buildActivity(CameraPreviewActivity.class, started).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return screen.get();
    }

    private static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Up to 1000 polls 10 ms apart, about ten seconds. The final assert fails the test if the
        // condition never held.
        for (int i = 0; i < 1000 && !condition.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(condition.getAsBoolean());
    }

    @Test
    public void theBuilderOpensTheBackCameraWithoutTheLicensedFilterList() {
        CameraPreviewActivity camera = open(new PhotoEditorSettingsList());

        assertTrue(CameraController.isCameraOpen);
        // Id 0 is the only camera registered in setUp.
        assertEquals(0, ShadowCamera.getLastOpenedCameraId());
        assertTrue(shadowOf(CameraController.camera).isPreviewing());
        assertEquals(CameraFacing.BACK, camera.getCameraView().getCameraFacing());
        // With no licence the filter list is GONE.
        assertEquals(View.GONE, camera.getFilterList().getVisibility());
        TextView flashLabel = camera.findViewById(R.id.flashButtonLabel);
        // the flash mode the screen keeps (CameraState: AUTO until the user toggles it)
        assertEquals(app.getString(R.string.pesdk_camera_button_flashAuto), flashLabel.getText().toString());
    }

    @Test
    public void withTheCameraPermissionDeniedTheBuilderOpensNothing() {
        shadowOf(app).denyPermissions(Manifest.permission.CAMERA);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        Intent asked = startThroughBuilder(host);
        // With the permission denied, the host asked for it instead of starting the screen.
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS, asked.getAction());
        ShadowActivity.PermissionsRequest request = shadowOf(host).getLastRequestedPermission();
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);
        // Hands the denial to PermissionHelper as the host's permission callback would.
        PermissionHelper.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});

        // After the denial the builder started nothing.
        assertNull(shadowOf(host).getNextStartedActivity());
    }

    @Test
    public void aShotIsWrittenToTheOutputUriOfTheCameraSettings() throws Exception {
        File output = new File(app.getCacheDir(), "shot.jpg");
        // Starts with the JPEG start marker 0xFF 0xD8 and ends with the end marker 0xFF 0xD9, with
        // three filler bytes between.
        DeviceCamera.picture = new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2, 3, (byte) 0xFF, (byte) 0xD9};
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        CameraSettings cameraSettings = settings.getSettings(CameraSettings.class);
        // USER_URI makes the output go to the file URI given here, in the app's cache directory.
        cameraSettings.setOutputType(OutputType.USER_URI);
        cameraSettings.setOutputUri(Uri.fromFile(output));
        CameraPreviewActivity camera = open(settings);
        // The controller is held before the shot so its callback can be polled afterwards.
        CameraController controller = camera.getCameraView().cameraController;

        // The click reaches takePicture, where the shadow delivers the picture bytes.
        camera.findViewById(R.id.shutterButton).performClick();

        // the picture is saved on its own thread; the capture is over when the callback is released
        waitFor(() -> controller.cameraCallback == null);
        // An exact byte match: the file holds the delivered bytes unchanged.
        assertArrayEquals(DeviceCamera.picture, Files.readAllBytes(output.toPath()));
    }

    @Test
    public void aPhotoPickedFromTheGalleryOpensThePhotoEditorOnIt() throws Exception {
        File photo = new File(app.getCacheDir(), "picked.jpg");
        // A real 4x4 RGB JPEG written with ImageIO, so the picked URI points at a readable image.
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        CameraPreviewActivity camera = open(new PhotoEditorSettingsList());

        camera.findViewById(R.id.galleryButton).performClick();
        Intent pick = shadowOf(camera).getNextStartedActivity();
        assertEquals(Intent.ACTION_PICK, pick.getAction());
        // Returns the picked file's URI with RESULT_OK as the result of the pick intent.
        shadowOf(camera).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        shadowOf(Looper.getMainLooper()).idle();

        Intent editor = shadowOf(camera).getNextStartedActivity();
        assertEquals(PhotoEditorActivity.class.getName(), editor.getComponent().getClassName());
        // The editor's settings list is read from the SETTINGS_LIST bundle extra under the key
        // "BUNDLE".
        SettingsList editorSettings = editor.getBundleExtra(ImgLyIntent.Extra.SETTINGS_LIST.name()).getParcelable("BUNDLE");
        // The editor must load the picked file as its source.
        assertEquals(Uri.fromFile(photo), editorSettings.getSettings(LoadSettings.class).getSource());
    }
}
