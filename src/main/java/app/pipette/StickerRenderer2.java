/*
 * Draws a text-design sticker layer: it renders the layout's text into an offscreen canvas texture
 * and composites that texture with GL, and it turns touch gestures into move, scale, rotate and
 * snap changes stored in the settings. Settings events arrive through acceptName, which either
 * only redraws or asks for a new texture through requestFullRender, renderIfVisible and
 * scheduleRender. scheduleRender picks a target pixel count and starts the nested RenderTask,
 * either inline or through b(); the task builds the layout, sizes and fills the texture and sets
 * contentReady. drawContent then draws the texture and, when I0() is true, a coloured cut-out
 * backdrop; shouldRedraw must have created the GL objects before that. The volatile flags
 * renderPending, contentReady and layoutDirty are shared between drawing and the render task.
 */
package app.pipette;

import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.opengl.GLES20;
import android.util.DisplayMetrics;

import app.audio.pcm.MathKt;
import app.audio.pcm.FragmentViewTracker;
import app.audio.pcm.TransformedVector;
import app.core.AppContext;
import app.lazy.list.pool.RecyclableMark;
import app.lazy.list.pool.Transformation2;
import app.model.rect.RectInfo;
import app.pipette.base.GlObservingLayer;
import app.random.SeedableRandom;
import app.shader.program.GlStickerProgram;
import app.shader.program.InvertCutProgram;
import app.state.events.StateNameConsumer;
import app.state.snapping.GestureHelper;
import app.ui.layer.ArrowThumb;
import app.ui.layer.SelectableElement;
import app.ui.layer.UIElementGroup;
import app.ui.utils.TimeUtils2;
import app.video.gl.CanvasSurface;
import app.video.shapes.GlLayerRect;
import common.utils.LazyUtils;
import kotlin.jvm.internal.Intrinsics;

import java.util.Iterator;
import java.util.concurrent.locks.ReentrantLock;

import ly.img.android.opengl.canvas.GlClearScissor;
import ly.img.android.pesdk.backend.model.chunk.MultiRect;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.TransformSettings;
import ly.img.android.pesdk.backend.model.state.layer.ObviLixLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.backend.text_design.layout.ObviLix;
import ly.img.android.pesdk.backend.text_design.renderer.ObviLixRenderer;
import ly.img.android.pesdk.ui.layer.ArrowThumbUIElement;
import ly.img.android.pesdk.ui.layer.EdgeUIElement;
import ly.img.android.pesdk.utils.ThreadUtils;

public class StickerRenderer2 extends GlObservingLayer implements StateNameConsumer {
    public DisplayMetrics displayMetrics;
    public TransformedVector dragTransform;
    /**
     * True while the first pointer is pinned to the sticker centre; onTouch sets it for the scale
     * thumb and for EdgeUIElement hits.
     */
    public boolean edgeDragging;
    public int viewWidth;
    public final ArrowThumb stickerLayer;
    public final GestureHelper snapHelper;
    /**
     * Ratio of the longer to the shorter side of bounds, times two; set in onRectChanged and used
     * to convert between settings values and on-screen radii and densities.
     */
    public float aspectFactor;
    public TransformedVector rotateTransform;
    public float dragStartY;
    /**
     * Pixel count of the last scheduled render, or -1 to force the next scheduleRender past its
     * size-change threshold.
     */
    public long lastSize;
    public float dragStartX;
    public boolean rotatingHandle;
    /**
     * Set by the render task once it has tried to fill the texture; while false, drawContent draws
     * nothing and only marks pendingRender.
     */
    public volatile boolean contentReady;
    public final ObviLixRenderer textRenderer;
    public final Rect bounds;
    public final ObviLixLayerSettings settings;
    public final RenderTask renderTaskHolder;
    public InvertCutProgram invertProgram;
    public int screenWidth;
    public int screenHeight;
    public TransformedVector stickerTransform;
    public Paint paint;
    /**
     * When true, the render task rebuilds the text layout instead of reusing the cached one.
     */
    public volatile boolean layoutDirty;
    public final String threadName;
    public GlStickerProgram stickerProgram;
    public final long maxSize;
    public final float pixelScale;
    /**
     * True while a render is scheduled or running; scheduleRender and requestFullRender refuse new
     * work while it is set, and RenderTask.finishRender clears it.
     */
    public volatile boolean renderPending;
    /**
     * Pixel count the render task aims for; written by scheduleRender just before it starts the
     * task.
     */
    public long targetSize;
    public GlLayerRect invertCutRect;
    public CanvasSurface texture;
    public GlClearScissor clearScissor;
    public int viewHeight;
    public final TransformSettings transformSettings;
    public GlLayerRect layerRect;
    /**
     * Opaque dark grey, each colour channel 24/255 (about 0.094), passed to the sticker program
     * with setUniformColor.
     */
    public static float[] darkColor = {24f / 255f, 24f / 255f, 24f / 255f, 1f};
    /**
     * Angles in degrees at 45 degree steps, 0 through 360, handed to the gesture helper for
     * rotation snapping.
     */
    public static float[] snapAngles = {0f, 45f, 90f, 135f, 180f, 225f, 270f, 315f, 360f};
    /**
     * Refers to the same array object as snapAngles, so a change made through either name is seen
     * through both.
     */
    public static float[] rotationSteps = snapAngles;

    public StickerRenderer2(final StateHandler stateHandler, final ObviLixLayerSettings settings) {
        super(stateHandler);
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        Intrinsics.checkNotNullParameter(settings, "settings");
        this.settings = settings;
        // identityHashCode gives each instance its own worker name, for example "StickerRenderer"
        // followed by the hash digits.
        threadName = new StringBuilder("StickerRenderer").append(System.identityHashCode(this)).toString();
        paint = new Paint();
        pixelScale = 1.0f;
        // Both size fields start at -1 so the first scheduleRender is not skipped by the
        // size-change threshold.
        lastSize = -1L;
        targetSize = -1L;
        // Long.MAX_VALUE means this cap never lowers the value in scheduleRender below the
        // screen-area cap.
        maxSize = Long.MAX_VALUE;
        bounds = new Rect();
        final Resources resources = AppContext.getResources();
        Intrinsics.checkNotNullExpressionValue(resources, "PESDK.getAppResource()");
        displayMetrics = resources.getDisplayMetrics();
        stickerTransform = new TransformedVector(false, 1);
        dragTransform = new TransformedVector(false, 1);
        rotateTransform = new TransformedVector(false, 1);
        renderTaskHolder = new RenderTask();
        snapHelper = new GestureHelper(10.0f, 0.05f, 0.05f, 0.05f, 0.05f, true, true, StickerRenderer2.rotationSteps);
        stickerLayer = new ArrowThumb(2131232669);
        aspectFactor = 2.0f;
        textRenderer = new ObviLixRenderer(stateHandler);
        transformSettings = (TransformSettings)settings.i(TransformSettings.class);
        // Asks the base layer to draw in the UI; draw, onTouch and drawContent run on that path.
        setDrawInUi(true);
    }

    /**
     * Returns the texture, throwing an uninitialised-property error if shouldRedraw has not
     * created it yet.
     */
    public static CanvasSurface access$getTexture$p(final StickerRenderer2 renderer) {
        final CanvasSurface texture = renderer.texture;
        if (texture != null) {
            return texture;
        }
        Intrinsics.throwUninitializedPropertyAccessException("glTexture");
        throw null;
    }
    
    /**
     * Clamps the wanted pixel count, then starts a render only when none is pending and the count
     * moved far enough from lastSize. For example 10000 becomes 16384, and on a 1080 by 2400
     * screen anything above 2,592,000 becomes 2,592,000. With no texture yet the call returns
     * without doing anything. When b is true the task runs on the calling thread; otherwise b() on
     * the task is called instead.
     */
    public final void scheduleRender(long value, final boolean b) {
        if (value < 16384L) {
            value = 16384L;
        }
        // The screen-area cap comes after the 16384 floor, so while screenWidth and screenHeight
        // are still 0, before onRectChanged, the value becomes 0.
        value = Math.min(value, this.screenHeight * (long)this.screenWidth);
        value = Math.min(value, this.maxSize);
        if (this.renderPending) {
            return;
        }
        final CanvasSurface texture = this.texture;
        if (texture != null) {
            if (texture != null) {
                final int textureWidth = texture.width;
                final CanvasSurface texture2 = this.texture;
                if (texture2 != null) {
                    final int textureHeight = texture2.height;
                    final CanvasSurface texture3 = this.texture;
                    if (texture3 != null) {
                        final CanvasSurface texture4 = this.texture;
                        if (texture4 != null) {
                            // Re-render only when the size changed by more than a one-texel border around the texture
                            final int borderArea = (textureWidth + 2) * (textureHeight + 2) - texture4.width * texture4.height;
                            long lastSize;
                            // For a 1000 by 500 texture the border area is 2*1000 + 2*500 + 4 =
                            // 3004, below 16384, so the threshold becomes 16384 pixels.
                            if (borderArea >= 16384) {
                                lastSize = borderArea;
                            }
                            else {
                                lastSize = 16384L;
                            }
                            final long lastSize2 = this.lastSize;
                            // A negative lastSize skips this test, which is how requestFullRender
                            // and onRebound2 force a render.
                            if (lastSize2 >= 0L && Math.abs(value - lastSize2) < lastSize) {
                                return;
                            }
                            // The flag and both size fields are set before the task starts, so a
                            // synchronous run still sees the new targetSize and a second call is
                            // refused until finishRender.
                            this.renderPending = true;
                            this.targetSize = value;
                            this.lastSize = value;
                            final RenderTask renderTaskHolder = this.renderTaskHolder;
                            if (b) {
                                renderTaskHolder.run();
                            }
                            else {
                                renderTaskHolder.b();
                            }
                            return;
                        }
                        else {
                            Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                            throw null;
                        }
                    }
                    else {
                        Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                        throw null;
                    }
                }
                else {
                    Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                    throw null;
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                throw null;
            }
        }
    }

    /**
     * Asks for a render sized to the scaled rect's area, but only when no render is pending and
     * bounds has a positive area; returns true when scheduleRender was called, even if it then
     * skipped the work.
     */
    public final boolean renderIfVisible(final boolean b) {
        if (!this.renderPending && this.bounds.width() > 0 && this.bounds.height() > 0) {
            final MultiRect scaledRect = this.getScaledRect(this.stateRef);
            final float width = scaledRect.width();
            this.scheduleRender(LazyUtils.roundToLong(scaledRect.height() * width), b);
            // The scaled rect is a pooled instance and is returned with d() once its area has been
            // read.
            scaledRect.d();
            return true;
        }
        return false;
    }
    
    /**
     * Called from the render task with the new texture size. It stores that size and writes the
     * renderer's a() ratio into settings.Z. While Z still holds a negative value and the ratio is
     * below 1, B0() is divided by the ratio and stored back, then POSITION and PLACEMENT_INVALID
     * are announced. For example, B0() 0.5 with ratio 0.5 stores 1.0.
     */
    public static final void updateViewSize(final StickerRenderer2 renderer, final int viewWidth, final int viewHeight) {
        renderer.viewWidth = viewWidth;
        renderer.viewHeight = viewHeight;
        final float scale = renderer.textRenderer.a();
        final ObviLixLayerSettings settings = renderer.settings;
        if (settings.Z < 0 && scale < 1) {
            final double radius = settings.B0() / scale;
            settings.z.h(settings, ObviLixLayerSettings.a0_3[3], radius);
            settings.K("ObviLixLayerSettings.POSITION");
            settings.K("ObviLixLayerSettings.PLACEMENT_INVALID");
        }
        // Z is overwritten here, so the adjustment above runs only while Z is negative.
        renderer.settings.Z = scale;
        renderer.redraw();
    }
    
    /**
     * Builds the sticker's on-screen rect in destination space: a pooled rect from the view size
     * and destination radius is centred on the origin, then moved to the destination position. It
     * is mirrored horizontally around that point when H0() is true, and rotated only when b is
     * true. The caller owns the returned rect and must recycle it; onTouch and draw add it to
     * their RecyclableMark.
     */
    public final MultiRect getTransformedRect(final boolean b) {
        final TransformedVector vector = this.createTransform(this.stateRef);
        final MultiRect recyclableInstance = MultiRect.V(this.viewWidth, this.viewHeight, vector.getDestinationRadiusFit(), vector.getDestinationRadiusFit());
        recyclableInstance.offset(-recyclableInstance.centerX(), -recyclableInstance.centerY());
        final Transformation2 recyclableInstance2 = Transformation2.obtain();
        recyclableInstance2.postTranslate(vector.getDestinationPositionX(), vector.getDestinationPositionY());
        if (this.settings.H0()) {
            recyclableInstance2.postScale(-1f, 1.0f, vector.getDestinationPositionX(), vector.getDestinationPositionY());
        }
        if (b) {
            recyclableInstance2.postRotate(vector.getDestinationRotation(), vector.getDestinationPositionX(), vector.getDestinationPositionY());
        }
        recyclableInstance2.mapRect(recyclableInstance);
        recyclableInstance2.recycle();
        vector.recycle();
        Intrinsics.checkNotNullExpressionValue(recyclableInstance, "obtainSpriteVector(image\u2026    }\n          }\n      }");
        return recyclableInstance;
    }
    
    /**
     * Returns a pooled TransformedVector filled from the given transformation, the bounds size and
     * the four placement values D0, E0, B0 and A0. The caller must recycle it.
     */
    public final TransformedVector createTransform(final Transformation2 transformation2) {
        final TransformedVector obtain = TransformedVector.Companion.obtain();
        obtain.setTransformation(transformation2, this.bounds.width(), this.bounds.height());
        obtain.setScaledPositionsAndRadii(this.settings.D0(), this.settings.E0(), this.settings.B0(), this.settings.A0());
        return obtain;
    }
    
    /**
     * Copies the current placement and settings into the ArrowThumb handle group before it is
     * drawn or hit-tested: position, rotation, pickability, pixel density, selection colour and
     * size.
     */
    public final void updateLayer() {
        final TransformedVector obtain = TransformedVector.Companion.obtain();
        obtain.updateTransformation(this.stateRef, this.bounds.width(), this.bounds.height());
        obtain.setScaledPositionsAndRadii(this.settings.D0(), this.settings.E0(), this.settings.B0(), this.settings.A0());
        this.stickerLayer.setTransformation(this.stateRef);
        this.stickerLayer.setPosition(obtain.getSourcePositionX(), obtain.getSourcePositionY());
        this.stickerLayer.rotation = obtain.getSourceRotation();
        final ArrowThumb stickerLayer = this.stickerLayer;
        final boolean pickable = this.settings.I0();
        // Child thumbs are only updated when pickability flips, so an unchanged value costs no
        // loop.
        if (stickerLayer.pickable != pickable) {
            for (final ArrowThumbUIElement element : stickerLayer.arrowThumbs) {
                element.f_3 = pickable;
                element.A = pickable;
            }
        }
        stickerLayer.pickable = pickable;
        // pixelDensity is y0() divided by aspectFactor; for example y0() of 3 with aspectFactor 3
        // gives 1.0.
        this.stickerLayer.pixelDensity = (float)this.settings.y0() / this.aspectFactor;
        if (this.settings.I0()) {
            this.stickerLayer.select(this.settings.v0());
        }
        else {
            this.stickerLayer.deselect();
        }
        // getRect returns a pooled rect, so it is released with d() right after its size has been
        // copied.
        final MultiRect rect = this.getRect(this.stateRef);
        this.stickerLayer.setSize(rect.width(), rect.height());
        rect.d();
        obtain.recycle();
    }

    @Override
    public void onTouch(final FragmentViewTracker touchTracker) {
        Intrinsics.checkNotNullParameter(touchTracker, "event");
        final RecyclableMark mark = (RecyclableMark)RecyclableMark.pool.obtain();
        if (this.settings.p0()) {
            this.updateLayer();
            // All three working vectors are refreshed from the current state, so each gesture
            // starts from the stored placement and not from the end of the last gesture.
            this.stickerTransform.updateTransformation(this.stateRef, this.bounds.width(), this.bounds.height());
            this.dragTransform.updateTransformation(this.stateRef, this.bounds.width(), this.bounds.height());
            this.rotateTransform.updateTransformation(this.stateRef, this.bounds.width(), this.bounds.height());
            final MultiRect transformedRect = this.getTransformedRect(true);
            mark.binder.setOwner(transformedRect);
            mark.add(transformedRect);
            final EditorShowState editorShowState = this.getEditorShowState();
            final Transformation2 stateRef = this.stateRef;
            // A rect is taken from the mark's pool and filled by k0; it later serves as the
            // snapping reference and as the clamp area for the sticker centre.
            final MultiRect obtainFromSpecificPool = MultiRect.v0(mark);
            editorShowState.k0(stateRef, obtainFromSpecificPool);
            if (touchTracker.needsRefresh) {
                this.stickerTransform.setScaledPositionsAndRadii(this.settings.D0(), this.settings.E0(), this.settings.B0(), this.settings.A0());
                final UIElementGroup stickerLayer = this.stickerLayer;
                final float[] mappedPoint = touchTracker.parent.getMappedPoint(0);
                Intrinsics.checkNotNullExpressionValue(mappedPoint, "event.screenEvent.getPosition(0)");
                final SelectableElement child = stickerLayer.findChildAt(mappedPoint);
                // Grabbing the scale thumb sets up a pivot. rotateTransform takes the thumb's
                // destination position and a radius of getMinScale * C0() * y0() / aspectFactor.
                // Its limited destination radius is then raised by the sticker's radius, and later
                // moves subtract that sum back out.
                if (child != null && child.typeId == ArrowThumb.SCALE_THUMB_TYPE) {
                    this.rotatingHandle = true;
                    this.edgeDragging = true;
                    final ArrowThumb stickerLayer2 = this.stickerLayer;
                    final TransformedVector vector = stickerLayer2.getVector();
                    TransformedVector.setSource$default(vector, child.getX(), child.getY(), 0.0f, 4, null);
                    TransformedVector.setDestination$default(this.rotateTransform, vector.getDestinationPositionX(), vector.getDestinationPositionY(), 0.0f, 0.0f, 12, null);
                    TransformedVector.Companion.recycle(vector);
                    final TransformedVector rotateTransform = this.rotateTransform;
                    final ObviLixLayerSettings settings = this.settings;
                    final double padding = settings.y0();
                    final double scaleFactor = settings.C0() * padding / this.aspectFactor;
                    rotateTransform.setRadius((float)(rotateTransform.getMinScale() * scaleFactor));
                    final TransformedVector rotateTransform2 = this.rotateTransform;
                    rotateTransform2.setDestinationRadiusLimited(rotateTransform2.getDestinationRadiusFit() + this.stickerTransform.getDestinationRadiusFit());
                }
                else {
                    this.rotatingHandle = false;
                    this.edgeDragging = (child instanceof EdgeUIElement);
                }
                // Replacing the first pointer's position with the sticker centre makes later
                // transform differences act around that centre.
                if (this.edgeDragging) {
                    this.dragStartX = this.stickerTransform.getDestinationPositionX();
                    this.dragStartY = this.stickerTransform.getDestinationPositionY();
                    touchTracker.parent.setMappedPoint(this.dragStartX, this.dragStartY);
                }
                final FragmentViewTracker.TransformDiff state = touchTracker.parent.getState();
                mark.binder.setOwner(state);
                mark.add(state);
                final float sumDistance = state.sumDistance;
                // The start pose is snapped once in x, y and rotation before the helper is reset,
                // so move snapping begins from a clean state.
                TransformedVector.setDestination$default(this.stickerTransform, this.snapHelper.snapInitialX(this.stickerTransform.getDestinationPositionX(), obtainFromSpecificPool, transformedRect), this.snapHelper.snapInitialY(this.stickerTransform.getDestinationPositionY(), obtainFromSpecificPool, transformedRect), 0.0f, this.snapHelper.snapInitialRotation(this.stickerTransform.getDestinationRotation(), sumDistance), 4, null);
                this.snapHelper.reset();
            }
            else if (!touchTracker.isRelease()) {
                if (this.edgeDragging) {
                    touchTracker.parent.setMappedPoint(this.dragStartX, this.dragStartY);
                }
                if (this.rotatingHandle) {
                    final FragmentViewTracker.TransformDiff state2 = touchTracker.parent.getState();
                    Intrinsics.checkNotNullExpressionValue(state2, "event.screenEvent.obtainTransformDifference()");
                    // New radius = pointer distance change from the pivot + pivot radius - sticker
                    // radius, floored at 0. For example 40 + 260 - 200 = 100. The normalised
                    // result times aspectFactor is stored with L0.
                    this.dragTransform.setDestinationRadiusLimited(Math.max(TimeUtils2.getDistanceDiff(state2, this.rotateTransform.getDestinationPositionX(), this.rotateTransform.getDestinationPositionY()) + this.rotateTransform.getDestinationRadiusFit() - this.stickerTransform.getDestinationRadiusFit(), 0.0f));
                    this.settings.L0(this.dragTransform.getSourceRadiusFitNormalized() * this.aspectFactor);
                    state2.recycle();
                }
                else {
                    // Each move starts again from the pose captured at gesture start and applies
                    // the difference reported by the tracker.
                    this.dragTransform.setPositions(this.stickerTransform.getDestinationPositionX(), this.stickerTransform.getDestinationPositionY(), this.stickerTransform.getDestinationRadiusFit(), this.stickerTransform.getDestinationRotation());
                    final FragmentViewTracker.TransformDiff state3 = touchTracker.parent.getState();
                    mark.binder.setOwner(state3);
                    mark.add(state3);
                    Intrinsics.checkNotNullExpressionValue(state3, "event.screenEvent.obtain\u2026rence().setRecycler(pool)");
                    this.dragTransform.translateDestinationPosition(state3.xDiff, state3.yDiff);
                    final TransformedVector dragTransform = this.dragTransform;
                    dragTransform.setDestinationRadiusLimited(dragTransform.getDestinationRadiusFit() * state3.scale);
                    final TransformedVector dragTransform2 = this.dragTransform;
                    // The third argument is true when more than one pointer is down or during an
                    // edge drag.
                    dragTransform2.setDestinationRotation(this.snapHelper.snapRotation(dragTransform2.getDestinationRotation() + state3.angleDiff, state3.sumDistance, touchTracker.getPointerCount() > 1 || this.edgeDragging));
                    this.dragTransform.setDestinationPosition(this.snapHelper.snapX(this.dragTransform.getDestinationPositionX(), obtainFromSpecificPool, transformedRect), this.snapHelper.snapY(this.dragTransform.getDestinationPositionY(), obtainFromSpecificPool, transformedRect));
                    // After snapping, the centre is clamped into the k0 area, so the sticker
                    // centre cannot leave it even if snapping moved it outside.
                    this.dragTransform.setDestinationPosition(MathKt.clamp(this.dragTransform.getDestinationPositionX(), obtainFromSpecificPool.left, obtainFromSpecificPool.right), MathKt.clamp(this.dragTransform.getDestinationPositionY(), obtainFromSpecificPool.top, obtainFromSpecificPool.bottom));
                    // The final pose goes back to settings in normalised source units through M0;
                    // the redraw at the end of onTouch then shows it.
                    this.settings.M0(this.dragTransform.getSourceXNormalized(), this.dragTransform.getSourceYNormalized(), this.dragTransform.getSourceRotation(), this.dragTransform.getSourceRadiusFitNormalized());
                }
            }
            else {
                this.snapHelper.reset();
            }
        }
        mark.recycle();
        this.redraw();
    }
    
    @Override
    public void draw(final Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        if (this.settings.p0()) {
            final RecyclableMark mark = (RecyclableMark)RecyclableMark.pool.obtain();
            final GestureHelper snapHelper = this.snapHelper;
            // Both the unrotated and the rotated rect are passed to the guides, together with the
            // k0 area, and all of them are released together through the mark.
            final MultiRect transformedRect = this.getTransformedRect(false);
            mark.binder.setOwner(transformedRect);
            mark.add(transformedRect);
            final TransformedVector vector = this.createTransform(this.stateRef);
            mark.binder.setOwner(vector);
            mark.add(vector);
            final MultiRect transformedRect2 = this.getTransformedRect(true);
            mark.binder.setOwner(transformedRect2);
            mark.add(transformedRect2);
            final EditorShowState editorShowState = this.getEditorShowState();
            final Transformation2 stateRef = this.stateRef;
            final MultiRect obtainFromSpecificPool = MultiRect.v0(mark);
            editorShowState.k0(stateRef, obtainFromSpecificPool);
            snapHelper.drawSnapGuides(canvas, vector, transformedRect, transformedRect2, obtainFromSpecificPool);
            mark.recycle();
            this.updateLayer();
            this.stickerLayer.draw(canvas);
        }
    }
    
    @Override
    public boolean consumesEvent(final FragmentViewTracker touchTracker) {
        Intrinsics.checkNotNullParameter(touchTracker, "event");
        Intrinsics.checkNotNullParameter(touchTracker, "event");
        final MultiRect rect = this.getRect(this.stateRef);
        rect.K(this.density * 10);
        final float[] mappedPoint = touchTracker.getMappedPoint(0);
        final Transformation2 transformationInverted = this.getTransformation().createInvertedCopy();
        transformationInverted.mapPoints(mappedPoint);
        // The inverted copy and the rect are pooled objects and are released right after use.
        transformationInverted.recycle();
        final boolean contains = rect.contains(mappedPoint[0], mappedPoint[1]);
        rect.d();
        return contains;
    }
    
    @Override
    public void drawContent(final RectInfo glLayerRect) {
        Intrinsics.checkNotNullParameter(glLayerRect, "requested");
        final RecyclableMark mark = (RecyclableMark)RecyclableMark.pool.obtain();
        if (!this.contentReady) {
            this.pendingRender = true;
        }
        else {
            final Transformation2 transformation = this.getTransformation();
            // The sticker's own transformation is combined with the request's transformation so
            // the quad lands in the rendered area's coordinates.
            transformation.postConcat(glLayerRect.getTransformation());
            final MultiRect renderedRect = glLayerRect.getRenderedRect();
            final MultiRect cropRect = this.transformSettings.J0(glLayerRect.getTransformation());
            mark.binder.setOwner(cropRect);
            mark.add(cropRect);
            final MultiRect rect = this.getRect(glLayerRect.getTransformation());
            // The cut-out rect is adjusted by K(-1) before it is used as the cut-out texture
            // shape.
            rect.K(-1.0f);
            mark.binder.setOwner(rect);
            mark.add(rect);
            final MultiRect scaledRect = this.getScaledRect(glLayerRect.getTransformation());
            mark.binder.setOwner(scaledRect);
            mark.add(scaledRect);
            final MultiRect rect2 = this.getRect(glLayerRect.getTransformation());
            mark.binder.setOwner(rect2);
            mark.add(rect2);
            final GlLayerRect layerRect = this.layerRect;
            if (layerRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glLayerRect");
                throw null;
            }
            layerRect.setShape(rect2, transformation, glLayerRect.getRenderedRect());
            final GlLayerRect layerRect2 = this.layerRect;
            if (layerRect2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glLayerRect");
                throw null;
            }
            layerRect2.setTexShape(rect2, transformation, cropRect);
            final GlLayerRect invertCutRect = this.invertCutRect;
            if (invertCutRect == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glInvertCutRect");
                throw null;
            }
            invertCutRect.setShape(scaledRect, transformation, glLayerRect.getRenderedRect());
            final GlLayerRect invertCutRect2 = this.invertCutRect;
            if (invertCutRect2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("glInvertCutRect");
                throw null;
            }
            Intrinsics.checkNotNullExpressionValue(rect, "cutOutRect");
            invertCutRect2.setTexShape(scaledRect, null, rect);
            // Crop values are fractions of the rendered area. For example a 500 by 500 crop
            // centred at (250, 250) inside a 1000 by 1000 render gives centre 0.25 and 0.25,
            // relative size 0.5 and 0.5, and aspect 1.
            final float centerX = cropRect.centerX() / renderedRect.width();
            final float centerY = cropRect.centerY() / renderedRect.height();
            final float relWidth = cropRect.width() / renderedRect.width();
            final float relHeight = cropRect.height() / renderedRect.height();
            final float aspect = renderedRect.width() / renderedRect.height();
            if (this.settings.I0()) {
                final GlClearScissor clearScissor = this.clearScissor;
                if (clearScissor == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("glClearScissor");
                    throw null;
                }
                // The scissor is set to the crop inside the rendered area around the backdrop
                // draw, and c() is called once the backdrop is done.
                clearScissor.e(cropRect, renderedRect);
                clearScissor.d();
                final int v0 = this.settings.v0();
                final GlLayerRect invertCutRect3 = this.invertCutRect;
                if (invertCutRect3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("glInvertCutRect");
                    throw null;
                }
                final InvertCutProgram invertProgram = this.invertProgram;
                if (invertProgram == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("glProgramInvertCut");
                    throw null;
                }
                invertCutRect3.enable(invertProgram);
                final InvertCutProgram invertProgram2 = this.invertProgram;
                if (invertProgram2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("glProgramInvertCut");
                    throw null;
                }
                // Channels of the colour int from v0() are scaled to the 0 to 1 range; for
                // 0x80FF0000 this gives red 1, green 0, blue 0 and alpha 128/255, about 0.502.
                final float red = Color.red(v0) / 255.0f;
                final float green = Color.green(v0) / 255.0f;
                final float blue = Color.blue(v0) / 255.0f;
                final float alpha = Color.alpha(v0) / 255.0f;
                final int handle = invertProgram2.backgroundColorHandle;
                // -1 marks the uniform location as not yet looked up; it is fetched once by name
                // and kept in the program for later frames.
                if (handle == -1) {
                    invertProgram2.backgroundColorHandle = invertProgram2.getUniform("u_background_color");
                }
                GLES20.glUniform4f(invertProgram2.backgroundColorHandle, red, green, blue, alpha);
                invertCutRect3.draw();
                invertCutRect3.disable();
                final GlClearScissor clearScissor2 = this.clearScissor;
                if (clearScissor2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("glClearScissor");
                    throw null;
                }
                clearScissor2.c();
            }
            // A non-preview request renders on this thread before the texture is checked, so the
            // sticker is drawn at the size it is requested at.
            if (!glLayerRect.isPreview()) {
                final MultiRect rect3 = this.getRect(glLayerRect.getTransformation());
                final float width = rect3.width();
                final float height = rect3.height();
                this.scheduleRender(LazyUtils.roundToLong(height * width), true);
                rect3.d();
            }
            final CanvasSurface texture = this.texture;
            if (texture != null) {
                // If the texture is not usable yet, nothing is drawn; contentReady is cleared and
                // a new pass is requested through pendingRender.
                if (!texture.isReady()) {
                    this.pendingRender = true;
                    this.contentReady = false;
                }
                else {
                    final GlLayerRect layerRect3 = this.layerRect;
                    if (layerRect3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glLayerRect");
                        throw null;
                    }
                    final GlStickerProgram stickerProgram = this.stickerProgram;
                    if (stickerProgram == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glProgramSticker");
                        throw null;
                    }
                    layerRect3.enable(stickerProgram);
                    final GlStickerProgram stickerProgram2 = this.stickerProgram;
                    if (stickerProgram2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glProgramSticker");
                        throw null;
                    }
                    final CanvasSurface texture2 = this.texture;
                    if (texture2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                        throw null;
                    }
                    stickerProgram2.setUniformImage(texture2);
                    final GlStickerProgram stickerProgram3 = this.stickerProgram;
                    if (stickerProgram3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glProgramSticker");
                        throw null;
                    }
                    stickerProgram3.setColorFilter(this.settings.w0());
                    final GlStickerProgram stickerProgram4 = this.stickerProgram;
                    if (stickerProgram4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glProgramSticker");
                        throw null;
                    }
                    stickerProgram4.setUniformColor(StickerRenderer2.darkColor);
                    final GlStickerProgram stickerProgram5 = this.stickerProgram;
                    if (stickerProgram5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glProgramSticker");
                        throw null;
                    }
                    stickerProgram5.setAspectRatio(aspect);
                    final GlStickerProgram stickerProgram6 = this.stickerProgram;
                    if (stickerProgram6 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glProgramSticker");
                        throw null;
                    }
                    stickerProgram6.setCropRect(centerX, centerY, relWidth, relHeight);
                    final GlLayerRect layerRect4 = this.layerRect;
                    if (layerRect4 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glLayerRect");
                        throw null;
                    }
                    layerRect4.draw();
                    final GlLayerRect layerRect5 = this.layerRect;
                    if (layerRect5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("glLayerRect");
                        throw null;
                    }
                    layerRect5.disable();
                }
            }
            else {
                Intrinsics.throwUninitializedPropertyAccessException("glTexture");
                throw null;
            }
        }
        mark.recycle();
        if (glLayerRect.isPreview()) {
            this.renderIfVisible(false);
        }
    }
    
    /**
     * Returns a pooled rect built from the view size and the source radius for the given
     * transformation, centred on the origin, which makes it the sticker's local-space bounds. The
     * caller releases it with d() or a mark.
     */
    public final MultiRect getRect(final Transformation2 transformation2) {
        Intrinsics.checkNotNullParameter(transformation2, "transformation");
        final TransformedVector vector = this.createTransform(transformation2);
        final MultiRect recyclableInstance = MultiRect.V(this.viewWidth, this.viewHeight, vector.getSourceRadiusFit(), vector.getSourceRadiusFit());
        recyclableInstance.offset(-recyclableInstance.centerX(), -recyclableInstance.centerY());
        vector.recycle();
        Intrinsics.checkNotNullExpressionValue(recyclableInstance, "obtainSpriteVector(trans\u2026rY())\n          }\n      }");
        return recyclableInstance;
    }
    
    /**
     * Builds the sticker's source-space matrix: translate to the source position, mirror around it
     * when H0() is true, then always rotate around it. createTransform gets null here, so only the
     * settings and bounds feed the vector. The caller must recycle the result.
     */
    public final Transformation2 getTransformation() {
        final TransformedVector vector = this.createTransform(null);
        final Transformation2 recyclableInstance = Transformation2.obtain();
        recyclableInstance.postTranslate(vector.getSourcePositionX(), vector.getSourcePositionY());
        if (this.settings.H0()) {
            recyclableInstance.postScale(-1f, 1.0f, vector.getSourcePositionX(), vector.getSourcePositionY());
        }
        recyclableInstance.postRotate(vector.getSourceRotation(), vector.getSourcePositionX(), vector.getSourcePositionY());
        vector.recycle();
        Intrinsics.checkNotNullExpressionValue(recyclableInstance, "obtainSpriteVector(null)\u2026)\n            }\n        }");
        return recyclableInstance;
    }
    
    @Override
    public void onAttach() {
        super.onAttach();
        this.redraw();
    }
    
    @Override
    public boolean isOverlay() {
        return false;
    }
    
    @Override
    public void onDetach() {
        super.onDetach();
        this.redraw();
    }
    
    /**
     * Forces a new texture. When a render is already pending it gives up unless b is true.
     * layoutDirty makes the task rebuild the layout, and lastSize -1 bypasses the size threshold.
     * The render then runs synchronously through renderIfVisible(true).
     */
    public final boolean requestFullRender(final boolean b) {
        if (this.renderPending && !b) {
            return false;
        }
        this.layoutDirty = true;
        this.lastSize = -1L;
        return this.renderIfVisible(true);
    }
    
    @Override
    public void acceptName(final String event) {
        Intrinsics.checkNotNullParameter(event, "event");
        switch (event) {
            default: {
                break;
            }
            case "ObviLixLayerSettings.EDIT_MODE": {
                this.redraw();
                break;
            }
            case "ObviLixLayerSettings.POSITION": {
                this.redraw();
                break;
            }
            case "ObviLixLayerSettings.STATE_REVERTED": {
                this.requestFullRender(true);
                this.redraw();
                break;
            }
            case "ObviLixLayerSettings.PLACEMENT_INVALID": {
                this.redraw();
                break;
            }
            case "ObviLixLayerSettings.PADDING": {
                this.redraw();
                break;
            }
            case "ObviLixLayerSettings.COLOR":
            case "ObviLixLayerSettings.INVERT":
            case "ObviLixLayerSettings.CONFIG":
            case "ObviLixLayerSettings.TEXT":
            case "ObviLixLayerSettings.SEED": {
                this.requestFullRender(true);
                break;
            }
            case "ObviLixLayerSettings.COLOR_FILTER": {
                this.redraw();
                break;
            }
        }
    }
    
    @Override
    public void onAttachedToUI(final StateHandler stateHandler) {
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        super.onAttachedToUI(stateHandler);
        // Paired with settings.E(this) in onDetachedFromUI, so acceptName only receives events
        // while the layer is attached to the UI.
        this.settings.c(this);
    }
    
    @Override
    public void onDetachedFromUI(final StateHandler stateHandler) {
        Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
        super.onDetachedFromUI(stateHandler);
        this.settings.E(this);
    }
    
    @Override
    public void onRectChanged(final Rect rect) {
        Intrinsics.checkNotNullParameter(rect, "rect");
        this.bounds.set(rect);
        this.aspectFactor = Math.max(this.bounds.width(), this.bounds.height()) * 2 / Math.min(this.bounds.width(), this.bounds.height());
        this.paint.setAlpha(255);
        this.paint.setFilterBitmap(true);
        this.paint.setAntiAlias(true);
        this.screenWidth = this.displayMetrics.widthPixels;
        this.screenHeight = this.displayMetrics.heightPixels;
        final ObviLixLayerSettings settings = this.settings;
        // While the flag read at index 14 of a0_3 is false, the sticker is placed on the crop
        // rect's centre. Its radius is 0.75 of the crop's shorter side (a 1000 by 800 crop gives
        // 600) and its rotation is 0. The pose is written back with M0, and u0() is called if the
        // flip state differs from the transform settings.
        if (!(Boolean)settings.Y.i(settings, ObviLixLayerSettings.a0_3[14])) {
            final RecyclableMark mark = (RecyclableMark)RecyclableMark.pool.obtain();
            final TransformedVector vector = this.createTransform(this.stateRef);
            mark.binder.setOwner(vector);
            mark.add(vector);
            final MultiRect cropRect = this.getEditorShowState().o0();
            mark.binder.setOwner(cropRect);
            mark.add(cropRect);
            vector.setPositions(cropRect.centerX(), cropRect.centerY(), Math.min(cropRect.width(), cropRect.height()) * 0.75f, 0.0f);
            this.settings.M0(vector.getSourceXNormalized(), vector.getSourceYNormalized(), vector.getSourceRotation(), vector.getSourceRadiusFitNormalized());
            if (this.transformSettings.H0() != this.settings.H0()) {
                this.settings.u0();
            }
            mark.recycle();
        }
        this.redraw();
    }
    
    @Override
    public boolean shouldRedraw() {
        this.layerRect = new GlLayerRect();
        this.invertCutRect = new GlLayerRect();
        (this.texture = new CanvasSurface(1, 1)).setBehave(9729, 9729, 33071, 33071);
        (this.stickerProgram = new GlStickerProgram()).setBlending(true);
        this.invertProgram = new InvertCutProgram();
        this.clearScissor = new GlClearScissor();
        return requestFullRender(true);
    }
    
    @Override
    public void bindShowState(final EditorShowState editorShowState) {
        Intrinsics.checkNotNullParameter(editorShowState, "showState");
        super.bindShowState(editorShowState);
    }
    
    @Override
    public void onRebound2() {
        this.contentReady = false;
        this.renderPending = false;
        this.lastSize = -1L;
        redraw();
    }
    
    /**
     * Like getRect, but the rect is also adjusted by K with y0() times the source radius. The
     * result is used both for the cut-out quad and for the area that renderIfVisible asks to
     * render.
     */
    public final MultiRect getScaledRect(final Transformation2 transformation2) {
        Intrinsics.checkNotNullParameter(transformation2, "transformation");
        final TransformedVector vector = this.createTransform(transformation2);
        final MultiRect recyclableInstance = MultiRect.V(this.viewWidth, this.viewHeight, vector.getSourceRadiusFit(), vector.getSourceRadiusFit());
        recyclableInstance.offset(-recyclableInstance.centerX(), -recyclableInstance.centerY());
        recyclableInstance.K((float)(this.settings.y0() * vector.getSourceRadiusFit()));
        vector.recycle();
        Intrinsics.checkNotNullExpressionValue(recyclableInstance, "obtainSpriteVector(trans\u2026    )\n          }\n      }");
        return recyclableInstance;
    }
    
    /**
     * Calls t0() on the layer settings when their flip state H0() differs from the given transform
     * settings.
     */
    public final void syncFlip(final TransformSettings transformSettings) {
        Intrinsics.checkNotNullParameter(transformSettings, "transformSettings");
        if (transformSettings.H0() != this.settings.H0()) {
            this.settings.t0();
        }
    }
    
    /**
     * Worker that reads the text and layout from settings and renders them into the texture. It is
     * run either directly or through b() from scheduleRender. renderLock and the synchronized run
     * keep one render at a time per instance.
     */
    public final class RenderTask extends ThreadUtils.WorkerThreadRunnable
    {
        public final ReentrantLock renderLock;
        public String text;
        public ObviLix obviLix;
        
        public RenderTask() {
            super(StickerRenderer2.this.threadName);
            this.renderLock = new ReentrantLock();
        }
        
        /**
         * Clears renderPending so scheduling can resume, and requests a redraw so drawContent
         * picks up the new texture.
         */
        public final void finishRender() {
            StickerRenderer2.this.renderPending = false;
            StickerRenderer2.this.redraw();
        }
        
        /**
         * Rebuilds the layout when needed, picks a texture size from targetSize and the layout's
         * width-to-height ratio, and draws the text into the texture. If either side is below 1 or
         * no canvas can be locked, it sets pendingRender instead of drawing.
         */
        public final void renderText() {
            final double pixelCount = (float)Math.rint((double)(StickerRenderer2.this.targetSize * StickerRenderer2.this.pixelScale));
            // The layout is rebuilt when requestFullRender marked it dirty or when the renderer
            // has no cached result in a yet.
            if (StickerRenderer2.this.layoutDirty || StickerRenderer2.this.textRenderer.a == null) {
                final ObviLixRenderer renderer = StickerRenderer2.this.textRenderer;
                final ObviLix obviLix = this.obviLix;
                if (obviLix == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("obviLix");
                    throw null;
                }
                final String text = this.text;
                if (text == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("text");
                    throw null;
                }
                final ObviLixLayerSettings settings = StickerRenderer2.this.settings;
                final long longValue = ((Number)settings.W.i(settings, ObviLixLayerSettings.a0_3[12])).longValue();
                Intrinsics.checkNotNullParameter(obviLix, "layout");
                Intrinsics.checkNotNullParameter(text, "text");
                renderer.b = longValue;
                final StateHandler stateHandler = renderer.d;
                Intrinsics.checkNotNullParameter(stateHandler, "stateHandler");
                obviLix.l = stateHandler;
                // Every SeedableRandom of the layout gets the same seed from W, so the same text
                // and seed produce the same layout each time.
                final Iterator<SeedableRandom> iterator = obviLix.f_3.iterator();
                while (iterator.hasNext()) {
                    iterator.next().setSeed(longValue);
                }
                renderer.a = obviLix.i(text, 1000.0f);
                StickerRenderer2.this.layoutDirty = false;
            }
            final float scale = StickerRenderer2.this.textRenderer.a();
            // Width = sqrt(pixels * ratio) and height = width / ratio keep the area near
            // targetSize. For example 1,000,000 pixels at ratio 2 give 1414 by 707.
            int width = Math.max(LazyUtils.roundToInt(Math.sqrt(pixelCount * scale)), 1);
            int height = LazyUtils.roundToInt(width / scale);
            // Each side is capped at 2048 and the other side is scaled to keep the ratio. For
            // example 8,000,000 pixels at ratio 4 give width 5657, which becomes 2048 by 512.
            if (width > 2048) {
                height = LazyUtils.roundToInt(2048 / scale);
                width = 2048;
            }
            if (height > 2048) {
                width = LazyUtils.roundToInt(2048 * scale);
                height = 2048;
            }
            // Width is at least 1 from the max above, but for a very wide layout the height can
            // round down to 0, so the render is retried later.
            if (width < 1 || height < 1) {
                StickerRenderer2.this.pendingRender = true;
                return;
            }
            boolean drawn = false;
            final CanvasSurface texture = StickerRenderer2.access$getTexture$p(StickerRenderer2.this);
            texture.changeSize(width, height);
            final Canvas canvas = texture.lockCanvas();
            if (canvas != null) {
                try {
                    // The texture is cleared to transparent before drawing, so no old text remains
                    // when the new layout is smaller.
                    canvas.drawColor(0, PorterDuff.Mode.CLEAR);
                    StickerRenderer2.updateViewSize(StickerRenderer2.this, width, height);
                    StickerRenderer2.this.textRenderer.b(canvas, width, StickerRenderer2.this.settings.v0(), StickerRenderer2.this.settings.I0());
                }
                finally {
                    // The canvas is unlocked even if drawing throws, so the texture never stays
                    // locked.
                    texture.unlockCanvas();
                }
                drawn = true;
            }
            if (!drawn) {
                StickerRenderer2.this.pendingRender = true;
            }
            StickerRenderer2.this.contentReady = true;
        }
        
        @Override
        public synchronized void run() {
            this.renderLock.lock();
            try {
                this.text = StickerRenderer2.this.settings.F0();
                this.obviLix = StickerRenderer2.this.settings.z0();
                this.renderText();
            }
            catch (Exception ex) {
                ex.printStackTrace();
            }
            finally {
                this.finishRender();
            }
            this.renderLock.unlock();
        }
    }
}
