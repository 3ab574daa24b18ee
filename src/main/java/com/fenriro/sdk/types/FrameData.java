/*
 * Declares a per-frame result store: add, set and replace methods push inputs such as action
 * units, masks, depth, external face data, feature parameters, the frame number and the full
 * image, while getters return segmentation masks, eye and brow data, flags and scalar values.
 * CppProxy implements it by holding a native handle and forwarding every call to a private native
 * method, so all state lives on the native side. The native object behind an instance is freed at
 * most once, by an explicit _djinni_private_destroy call or later from finalize.
 */
package com.fenriro.sdk.types;

import androidx.annotation.Keep;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/** Frame data. Results of a frame processing (masks, face features etc.) */
@Keep
public interface FrameData {
    /** Add action units data. */
    void addActionUnitsData(ActionUnitsData actionUnitsData);

    /** Add background mask. */
    void addBackground(TransformedMaskByte background);

    /** Depth data. */
    void addDepthMap(DepthMap depthMap);

    /** Add face data from an external source. */
    void addExternalFaceData(FaceDataSource source, ArrayList<ExternalFaceData> faces);

    /** Add feature parameters. */
    void addFeatureParameters(HashMap<FeatureId, ArrayList<FeatureParameter>> featureParameters);

    /** Add frame number. */
    void addFrameNumber(long frameNumber);

    /** Add full image. */
    void addFullImg(FullImageData fullImage);

    /** Replace full image. */
    void replaceFullImg(FullImageData fullImage);

    /** Frx recognition result. */
    FrxRecognitionResult getFrxRecognitionResult();

    /** Set frx recognition result. */
    void setFrxRecognitionResult(FrxRecognitionResult result);

    /** Action units data. */
    ActionUnitsData getActionUnits();

    /** Get acne regions. */
    AcneRegions getAcneRegions();

    /** Background segmentation data. */
    TransformedMaskByte getBackground();

    /** Background segmentation data from gpu. */
    TransformedMaskGpu getBackgroundGpu();

    /** Body segmentation data. */
    TransformedMaskByte getBody();

    /** Brows data. */
    BrowsMask getBrows();

    /** Eyes iris, corneosclera and pupil data. */
    EyesMask getEyes();

    /** Eyes openness. */
    EyesState getEyesState();

    /** Face segmentation data. */
    TransformedMaskByte getFace();

    /** Full image format. */
    FullImageFormat getFullImgFormat();

    /** transform matrix for full image. */
    ArrayList<Float> getFullImgTransform();

    /** Hair segmentation data. */
    TransformedMaskByte getHair();

    /** Hair segmentation data from gpu. */
    TransformedMaskGpu getHairGpu();

    /** is brows raised. */
    boolean getIsBrowsRaised();

    /** Is brows shifted. */
    boolean getIsBrowsShifted();

    /** Is mouth open. */
    boolean getIsMouthOpen();

    /** Is smile. */
    boolean getIsSmile();

    /** Is wear glasses. */
    boolean getIsWearGlasses();

    /** Light correction. */
    float getLightCorrection();

    /** Lips segmentation data. */
    TransformedMaskByte getLips();

    /** Lips segmentation data from gpu. */
    TransformedMaskGpu getLipsGpu();

    /** Get lips shine mask and parameters related */
    LipsShineMask getLipsShine();

    /** Get NeuroBeauty data. */
    NeuroBeautyData getNeuroBeautyData();

    /** Occlusion data. */
    TransformedMaskByte getOcclusion();

    /** Ruler. */
    float getRuler();

    /** Skin segmentation data. */
    TransformedMaskByte getSkin();

    /** Skin segmentation data from gpu. */
    TransformedMaskGpu getSkinGpu();

    /**
     * Java face of a native object: besides the handle and a destroyed flag it stores nothing, so
     * each getter crosses into native code on every call and nothing is cached. The constructor is
     * private, so callers outside this class obtain instances from native methods like create
     * rather than with new.
     */
    @Keep
    final class CppProxy implements FrameData
    {
        /**
         * Handle to the native object; it is the first argument to every native method and is
         * never zero after construction.
         */
        private final long nativeRef;
        /**
         * Starts false and flips to true on the first destroy; shared between an explicit destroy
         * call and finalize.
         */
        private final AtomicBoolean destroyed = new AtomicBoolean(false);

        private CppProxy(long nativeRef)
        {
            // Rejects a zero handle up front, so every later native call receives a nonzero value;
            // the RuntimeException stops construction and no object is returned.
            if (nativeRef == 0) throw new RuntimeException("nativeRef is zero");
            this.nativeRef = nativeRef;
        }

        /**
         * Frees the native object behind the handle; in this class it is called only from
         * _djinni_private_destroy, behind the destroyed flag.
         */
        private native void nativeDestroy(long nativeRef);
        /**
         * Releases the native object ahead of garbage collection; repeated calls do nothing after
         * the first.
         */
        public void _djinni_private_destroy()
        {
            // getAndSet reads the old value and sets true in one atomic step, so if two threads
            // call this together exactly one sees false and frees the handle, where a separate
            // check and set could let both through.
            boolean destroyed = this.destroyed.getAndSet(true);
            if (!destroyed) nativeDestroy(this.nativeRef);
        }
        @Override
        public void finalize() throws java.lang.Throwable
        {
            // Runs the same guarded destroy, so an object already destroyed explicitly is not
            // freed again when collected.
            _djinni_private_destroy();
            // Chains to Object.finalize after releasing native memory, keeping the standard
            // finalizer contract.
            super.finalize();
        }

        @Override
        public void addActionUnitsData(ActionUnitsData actionUnitsData)
        {
            // Each forwarding method passes this.nativeRef first so the native side knows which
            // object to act on; the argument goes over unchanged and is not null-checked in Java.
            native_addActionUnitsData(this.nativeRef, actionUnitsData);
        }
        /**
         * The body is supplied by native code through JNI; if no matching native symbol is loaded,
         * the first call throws UnsatisfiedLinkError.
         */
        private native void native_addActionUnitsData(long _nativeRef, ActionUnitsData actionUnitsData);

        @Override
        public void addBackground(TransformedMaskByte background)
        {
            native_addBackground(this.nativeRef, background);
        }
        private native void native_addBackground(long _nativeRef, TransformedMaskByte background);

        @Override
        public void addDepthMap(DepthMap depthMap)
        {
            // DepthMap carries its width and height with the bytes, so the native side receives
            // the size along with the data in one argument.
            native_addDepthMap(this.nativeRef, depthMap);
        }
        private native void native_addDepthMap(long _nativeRef, DepthMap depthMap);

        @Override
        public void addExternalFaceData(FaceDataSource source, ArrayList<ExternalFaceData> faces)
        {
            // Takes the source value and the whole list in one call; each ExternalFaceData in the
            // list carries its own vertices, matrices, landmarks and latents.
            native_addExternalFaceData(this.nativeRef, source, faces);
        }
        private native void native_addExternalFaceData(long _nativeRef, FaceDataSource source, ArrayList<ExternalFaceData> faces);

        @Override
        public void addFeatureParameters(HashMap<FeatureId, ArrayList<FeatureParameter>> featureParameters)
        {
            // The map groups FeatureParameter lists by FeatureId; it is handed across as a single
            // object, so an empty map or list is passed as is.
            native_addFeatureParameters(this.nativeRef, featureParameters);
        }
        private native void native_addFeatureParameters(long _nativeRef, HashMap<FeatureId, ArrayList<FeatureParameter>> featureParameters);

        @Override
        public void addFrameNumber(long frameNumber)
        {
            native_addFrameNumber(this.nativeRef, frameNumber);
        }
        private native void native_addFrameNumber(long _nativeRef, long frameNumber);

        @Override
        public void addFullImg(FullImageData fullImage)
        {
            // Same signature and argument as replaceFullImg; the two differ in Java only in which
            // native method receives the image.
            native_addFullImg(this.nativeRef, fullImage);
        }
        private native void native_addFullImg(long _nativeRef, FullImageData fullImage);

        @Override
        public void replaceFullImg(FullImageData fullImage)
        {
            native_replaceFullImg(this.nativeRef, fullImage);
        }
        private native void native_replaceFullImg(long _nativeRef, FullImageData fullImage);

        @Override
        public FrxRecognitionResult getFrxRecognitionResult()
        {
            // This getter and setFrxRecognitionResult use the same handle, so a value set through
            // the proxy is held by the native object, not in a Java field.
            return native_getFrxRecognitionResult(this.nativeRef);
        }
        private native FrxRecognitionResult native_getFrxRecognitionResult(long _nativeRef);

        @Override
        public void setFrxRecognitionResult(FrxRecognitionResult result)
        {
            // The only property here with both a getter and a setter; the other inputs use add or
            // replace methods.
            native_setFrxRecognitionResult(this.nativeRef, result);
        }
        private native void native_setFrxRecognitionResult(long _nativeRef, FrxRecognitionResult result);

        @Override
        public ActionUnitsData getActionUnits()
        {
            // Returns ActionUnitsData, the same type addActionUnitsData takes; its faces list
            // holds ActionUnits, each with three rotation floats and a units list.
            return native_getActionUnits(this.nativeRef);
        }
        private native ActionUnitsData native_getActionUnits(long _nativeRef);

        @Override
        public AcneRegions getAcneRegions()
        {
            return native_getAcneRegions(this.nativeRef);
        }
        private native AcneRegions native_getAcneRegions(long _nativeRef);

        @Override
        public TransformedMaskByte getBackground()
        {
            // Returns a TransformedMaskByte; getBackgroundGpu is a separate native call returning
            // TransformedMaskGpu, and Java derives neither result from the other.
            return native_getBackground(this.nativeRef);
        }
        private native TransformedMaskByte native_getBackground(long _nativeRef);

        @Override
        public TransformedMaskGpu getBackgroundGpu()
        {
            return native_getBackgroundGpu(this.nativeRef);
        }
        private native TransformedMaskGpu native_getBackgroundGpu(long _nativeRef);

        @Override
        public TransformedMaskByte getBody()
        {
            return native_getBody(this.nativeRef);
        }
        private native TransformedMaskByte native_getBody(long _nativeRef);

        @Override
        public BrowsMask getBrows()
        {
            return native_getBrows(this.nativeRef);
        }
        private native BrowsMask native_getBrows(long _nativeRef);

        @Override
        public EyesMask getEyes()
        {
            // One native call yields all six eye masks, nested three pairs deep via EyesMask.
            return native_getEyes(this.nativeRef);
        }
        private native EyesMask native_getEyes(long _nativeRef);

        @Override
        public EyesState getEyesState()
        {
            // EyesState has primitive boolean fields, so its open flags have no null state once
            // the object exists.
            return native_getEyesState(this.nativeRef);
        }
        private native EyesState native_getEyesState(long _nativeRef);

        @Override
        public TransformedMaskByte getFace()
        {
            return native_getFace(this.nativeRef);
        }
        private native TransformedMaskByte native_getFace(long _nativeRef);

        @Override
        public FullImageFormat getFullImgFormat()
        {
            return native_getFullImgFormat(this.nativeRef);
        }
        private native FullImageFormat native_getFullImgFormat(long _nativeRef);

        @Override
        public ArrayList<Float> getFullImgTransform()
        {
            return native_getFullImgTransform(this.nativeRef);
        }
        private native ArrayList<Float> native_getFullImgTransform(long _nativeRef);

        @Override
        public TransformedMaskByte getHair()
        {
            return native_getHair(this.nativeRef);
        }
        private native TransformedMaskByte native_getHair(long _nativeRef);

        @Override
        public TransformedMaskGpu getHairGpu()
        {
            return native_getHairGpu(this.nativeRef);
        }
        private native TransformedMaskGpu native_getHairGpu(long _nativeRef);

        @Override
        public boolean getIsBrowsRaised()
        {
            // Boolean and float getters return primitives, so they cannot yield null; the value
            // comes straight from native code each time.
            return native_getIsBrowsRaised(this.nativeRef);
        }
        private native boolean native_getIsBrowsRaised(long _nativeRef);

        @Override
        public boolean getIsBrowsShifted()
        {
            return native_getIsBrowsShifted(this.nativeRef);
        }
        private native boolean native_getIsBrowsShifted(long _nativeRef);

        @Override
        public boolean getIsMouthOpen()
        {
            return native_getIsMouthOpen(this.nativeRef);
        }
        private native boolean native_getIsMouthOpen(long _nativeRef);

        @Override
        public boolean getIsSmile()
        {
            return native_getIsSmile(this.nativeRef);
        }
        private native boolean native_getIsSmile(long _nativeRef);

        @Override
        public boolean getIsWearGlasses()
        {
            return native_getIsWearGlasses(this.nativeRef);
        }
        private native boolean native_getIsWearGlasses(long _nativeRef);

        @Override
        public float getLightCorrection()
        {
            return native_getLightCorrection(this.nativeRef);
        }
        private native float native_getLightCorrection(long _nativeRef);

        @Override
        public TransformedMaskByte getLips()
        {
            return native_getLips(this.nativeRef);
        }
        private native TransformedMaskByte native_getLips(long _nativeRef);

        @Override
        public TransformedMaskGpu getLipsGpu()
        {
            return native_getLipsGpu(this.nativeRef);
        }
        private native TransformedMaskGpu native_getLipsGpu(long _nativeRef);

        @Override
        public LipsShineMask getLipsShine()
        {
            return native_getLipsShine(this.nativeRef);
        }
        private native LipsShineMask native_getLipsShine(long _nativeRef);

        @Override
        public NeuroBeautyData getNeuroBeautyData()
        {
            return native_getNeuroBeautyData(this.nativeRef);
        }
        private native NeuroBeautyData native_getNeuroBeautyData(long _nativeRef);

        @Override
        public TransformedMaskByte getOcclusion()
        {
            return native_getOcclusion(this.nativeRef);
        }
        private native TransformedMaskByte native_getOcclusion(long _nativeRef);

        @Override
        public float getRuler()
        {
            return native_getRuler(this.nativeRef);
        }
        private native float native_getRuler(long _nativeRef);

        @Override
        public TransformedMaskByte getSkin()
        {
            return native_getSkin(this.nativeRef);
        }
        private native TransformedMaskByte native_getSkin(long _nativeRef);

        @Override
        public TransformedMaskGpu getSkinGpu()
        {
            // Skin, like hair, lips and background, has both a TransformedMaskByte getter and a
            // TransformedMaskGpu getter, each a separate native call.
            return native_getSkinGpu(this.nativeRef);
        }
        private native TransformedMaskGpu native_getSkinGpu(long _nativeRef);

        /** Create empty FrameData */
        public static native FrameData create();
    }
}
