/*
 * Checks two modules of the editor's event map against a real StateHandler built on a fresh PESDK
 * SettingsList. The first test adds the overlay renderer to the event dispatcher and changes the
 * show state's transformation. It then drains the main looper and checks that the layer maps a
 * point exactly as the canvas transformation does. The second test prepares a GlFilterOperation,
 * registers it and tries to choose a duotone filter. It then renders a frame and checks the step's
 * dirty flags and listener count.
 */
package ly.img.android.pesdk.backend.operator.preview;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.lazy.list.pool.Transformation2;
import app.pipette.AnimationListener;
import app.pipette.OverlayLayerAccessor;
import app.video.gl.GlTexture;

import editor.sdk.core.studio.engine.operator.base.GlOperation;

import ly.img.android.IMGLYProduct;
import ly.img.android.events.$EventAccessorMap;
import ly.img.android.opengl.textures.GlFrameBufferTexture;
import ly.img.android.pesdk.backend.filter.DuotoneFilterAsset;
import ly.img.android.pesdk.backend.filter.FilterAsset;
import ly.img.android.pesdk.backend.layer.OverlayGlLayer;
import ly.img.android.pesdk.backend.layer.TextGlLayer;
import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.OverlaySettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The module registries that the editor's event map loads by name: the overlay layer follows the
 * canvas through LayerEventRegistry's accessor (the text layer's accessor is registered too), and the camera preview's filter step
 * (FilterRegistry) keeps passing the frame through while no filter may be chosen (no licence).
 */
@RunWith(RobolectricTestRunner.class)
public class GlFilterOperationTest {

    /**
     * Rebuilt in setUp, so no state carries over between tests.
     */
    private StateHandler handler;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        // A plain SettingsList for PESDK, not a PhotoEditorSettingsList.
        handler = new StateHandler(context, IMGLYProduct.PESDK, new SettingsList(IMGLYProduct.PESDK));
    }

    @Test
    public void theOverlayLayerTakesTheCanvasTransformationOnTheMainThread() {
        EditorShowState showState = handler.getStateModel(EditorShowState.class);
        // The canvas transformation is set before the overlay renderer is created.
        showState.setCanvasTransformation(Transformation2.obtainPermanent());
        // The cast to GlLayerBase gives access to getStateRef, used below to map points.
        GlLayerBase overlay = (GlLayerBase) handler.getStateModel(OverlaySettings.class).createRenderer();
        // Registering the layer with the dispatcher lets it receive the show state's events.
        handler.getEventDispatcher().onAddState(overlay);
        // the registries the event map loads by name: the overlay layer's and the text layer's accessors
        assertSame(OverlayLayerAccessor.class, $EventAccessorMap.accessorMap.get(OverlayGlLayer.class));
        assertSame(AnimationListener.class, $EventAccessorMap.accessorMap.get(TextGlLayer.class));

        // The transformation change is handed to the main thread. idle() runs that queued work, so
        // the layer has it before any point is mapped.
        showState.setTransformation(2f, new float[]{10f, 10f}, new float[]{50f, 60f});
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        // Both copies start at (10, 10). Each is mapped in place, one through the layer's state
        // reference and one through the canvas transformation, and they must agree within 0.001.
        float[] onLayer = {10f, 10f};
        float[] onCanvas = {10f, 10f};
        overlay.getStateRef().mapPoints(onLayer);
        showState.getCanvasTransformation().mapPoints(onCanvas);
        assertEquals(onCanvas[0], onLayer[0], 0.001f);
        assertEquals(onCanvas[1], onLayer[1], 0.001f);
    }

    @Test
    public void withoutALicenceNoFilterIsTakenAndTheCameraFramePassesThrough() {
        GlFilterOperation operation = new GlFilterOperation();
        // Size, state binding and setup all come before the step is registered with the
        // dispatcher.
        operation.width = 1080;
        operation.height = 720;
        operation.bindStateHandler(handler);
        operation.setup();
        // A one-element array, so the anonymous listener can count calls through a final
        // reference.
        final int[] told = {0};
        operation.dirtyListener = new GlOperation.DirtyListener() {
            @Override
            public void onDirty(GlOperation op) {
                told[0]++;
            }
        };
        // From here on the step receives the handler's events, including filter changes.
        handler.getEventDispatcher().onAddState(operation);

        FilterSettings filterSettings = handler.getStateModel(FilterSettings.class);
        // Asks for a duotone filter with an id and two ARGB colours. Without a licence the
        // settings keep FilterAsset.NONE.
        filterSettings.setFilterAsset(new DuotoneFilterAsset("imgly_duotone_desert", 0xff5a3a1b, 0xfff2d7a0));
        assertSame(FilterAsset.NONE, filterSettings.getFilterAsset());

        GlTexture frame = new GlFrameBufferTexture(1080, 720);
        // With no filter active, render hands back the very texture it was given, not a copy.
        assertSame(frame, operation.render(frame));
        assertNull(operation.activeAsset);

        // a dirty request while the step is still dirty is remembered, and the listener is told each time
        assertTrue(operation.isDirty);
        assertFalse(operation.isDirtyAgain);
        operation.flagAsDirty();
        assertTrue(operation.isDirtyAgain);
        // The count of 1 covers every call since the listener was set, so only the explicit
        // flagAsDirty reached it.
        assertEquals(1, told[0]);
    }
}
