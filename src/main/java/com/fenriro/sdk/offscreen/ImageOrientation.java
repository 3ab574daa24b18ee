/*
 * Describes how a frame is rotated and mirrored before rendering. Each instance holds angles, a
 * rotation index, a mirroring flag and one of two fixed four-entry OrientationData tables, and
 * getDefaultDrawMatrix returns the drawMatrix of one table entry. The static factories pick the
 * table: getForCamera uses cameraOrientations and getForBufferFrame uses bufferFrameOrientations.
 * All fields are final, so an instance never changes after construction.
 */
package com.fenriro.sdk.offscreen;

import androidx.annotation.Keep;
import androidx.annotation.NonNull;

import unnamed.OrientationData;

@Deprecated
public final class ImageOrientation {

    /**
     * The two tables hold the same four entries in a different order, so one index selects a
     * different entry in each table.
     */
    public static final OrientationData[] cameraOrientations = new OrientationData[]{
            new OrientationData(90,  2, 3, 90,  2),
            new OrientationData(0,   1, 0, 0,   1),
            new OrientationData(90,  1, 2, 90,  1),
            new OrientationData(0,   2, 1, 0,   2)};


    public static final OrientationData[] bufferFrameOrientations = new OrientationData[]{
            new OrientationData(0,   1, 0, 0,   1),
            new OrientationData(90,  2, 3, 90,  2),
            new OrientationData(0,   2, 1, 0,   2),
            new OrientationData(90,  1, 2, 90,  1)};


    // orientation angle of the input image
    public final int imageOrientationAngle;

    // rotation index, used to select the draw matrix from the orientation table
    public final int rotationIndex;

    // device rotation angle used to render from camera texture
    public final int deviceOrientationAngle;

    // accelerometer device orientation
    public final int accelerometerDeviceOrientation;

    // rotation angle in degrees
    public final int rotationAngle;

    // need image mirroring for frames
    public final boolean requireMirroring;

    // set when created for camera frames with a device orientation
    public final boolean usesCameraOrientation;

    /**
     * Refers to one of the two static tables, shared by every instance that uses it; it is never
     * copied.
     */
    public final OrientationData[] orientationTable;


    /**
     * Buffer-frame form: only the clockwise angle is given, and the index comes from integer
     * division, so 270 gives index 3. An angle that is not a multiple of 90 loses the remainder in
     * the index, e.g. 135 gives index 1 while rotationAngle stays 135; the other angles stay 0 and
     * mirroring is off.
     */
    public ImageOrientation(@NonNull OrientationData[] o, int a) {
        requireMirroring = false;
        orientationTable = o;
        accelerometerDeviceOrientation = 0;
        deviceOrientationAngle = 0;
        imageOrientationAngle = 0;
        rotationIndex = a / 90;
        rotationAngle = a;
        usesCameraOrientation = false;
    }

    /**
     * Camera form: one device angle fills both deviceOrientationAngle and imageOrientationAngle,
     * and the angle is derived from the index, e.g. rotationIdx 3 gives 270.
     */
    public ImageOrientation(@NonNull OrientationData[] o, int deviceOrientation, int rotationIdx, int accDevOrientation) {
        this.requireMirroring = false;
        this.orientationTable = o;
        this.accelerometerDeviceOrientation = accDevOrientation;
        this.deviceOrientationAngle = deviceOrientation;
        this.imageOrientationAngle = deviceOrientation;
        this.rotationIndex = rotationIdx;
        this.rotationAngle = rotationIdx * 90;
        usesCameraOrientation = true;
    }

    /**
     * Mirroring form: deviceOrientationAngle is always 0 here, and the second int argument is
     * stored as accelerometerDeviceOrientation.
     */
    public ImageOrientation(@NonNull OrientationData[] o, int imgOrientationAngle, int deviceOrientation, int rotIdx, boolean shouldMirror) {
        this.orientationTable = o;
        this.usesCameraOrientation = false;
        this.imageOrientationAngle = imgOrientationAngle;
        this.rotationIndex = rotIdx;
        this.rotationAngle = rotIdx*90;
        this.accelerometerDeviceOrientation = deviceOrientation;
        this.requireMirroring = shouldMirror;
        this.deviceOrientationAngle = 0;
    }

    @Keep
    public static ImageOrientation getForCamera(int deviceOrientation, int rotationIdx, int accelerometerDeviceOrientation) {
        return new ImageOrientation(cameraOrientations, deviceOrientation, rotationIdx, accelerometerDeviceOrientation);
    }

    /**
     * Indexes the table directly, so an index outside 0..3 throws ArrayIndexOutOfBoundsException;
     * no copy of the matrix is made here.
     */
    @Keep
    public float[] getDefaultDrawMatrix(int cameraTextureIdx) {
        return orientationTable[cameraTextureIdx].drawMatrix;
    }

    @Keep
    public int getAccelerometerDeviceOrientation() {
        return accelerometerDeviceOrientation;
    }

    // orientation angle of the input image
    @Keep
    public int getImageOrientationAngle() {
        return imageOrientationAngle;
    }

    // rotation angle in degrees
    @Keep
    public int getRotationAngle() {
        return rotationAngle;
    }

    // index used to select the draw matrix from the orientation table
    @Keep
    public int getRotationIndex() {
        return rotationIndex;
    }

    /**
     * Arguments map onto the constructor by position: deviceOrientation becomes
     * imageOrientationAngle, accelerometerDeviceOrientation becomes
     * accelerometerDeviceOrientation, and rotationIdx becomes rotationIndex.
     * deviceOrientationAngle stays 0 and usesCameraOrientation is false, even though the camera
     * table is used.
     */
    @Keep
    public static ImageOrientation getForCamera(int deviceOrientation, int accelerometerDeviceOrientation, int rotationIdx, boolean shouldMirror) {
        return new ImageOrientation(cameraOrientations, deviceOrientation, accelerometerDeviceOrientation, rotationIdx, shouldMirror);
    }

    @Keep
    public boolean isRequireMirroring() {
        return requireMirroring;
    }

    /**
     * angleCW is passed through unchanged, so the index is angleCW / 90, as in the two-argument
     * constructor.
     */
    @Keep
    public static ImageOrientation getForBufferFrame(int angleCW) {
        return new ImageOrientation(bufferFrameOrientations, angleCW);
    }
}
