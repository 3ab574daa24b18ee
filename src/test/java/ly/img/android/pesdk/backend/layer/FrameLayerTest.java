/*
 * Checks the frame tool's GL layer inside a StateHandler. The layer takes over the canvas
 * transformation once the main looper runs, and a burst of redraw calls leads to one immediate
 * PREVIEW_DIRTY and one later one. Preview and PreviewAccessor let the test count that event: the
 * accessor is registered for Preview in the event accessor map, so adding a Preview to the
 * dispatcher subscribes it. setUp builds a fresh handler, gives EditorShowState a canvas
 * transformation, then creates the layer from FrameSettings and adds it to the dispatcher.
 */
package ly.img.android.pesdk.backend.layer;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.lazy.list.pool.Transformation2;
import app.state.events.AbstractStateCollection;

import ly.img.android.IMGLYProduct;
import ly.img.android.events.$EventAccessorMap;
import ly.img.android.events.$EventCall_EditorShowState_PREVIEW_DIRTY;
import ly.img.android.pesdk.backend.layer.base.GlLayerBase;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.FrameSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The frame tool's layer: it follows the canvas on the main thread, and queued redraws collapse into one more pass. */
@RunWith(RobolectricTestRunner.class)
public class FrameLayerTest {

    /** The preview, which renders again on each PREVIEW_DIRTY. */
    public static class Preview {
        int dirty;
    }

    public static class PreviewAccessor extends AbstractStateCollection implements
            $EventCall_EditorShowState_PREVIEW_DIRTY.Synchrony<Preview> {
        /**
         * Only PREVIEW_DIRTY is subscribed, as a synchronous event, so the counter rises on the
         * calling thread.
         */
        @Override public String[] getSynchronyEventNames() { return new String[]{"EditorShowState.PREVIEW_DIRTY"}; }
        @Override public String[] getMainThreadEventNames() { return new String[0]; }
        @Override public String[] getWorkerThreadEventNames() { return new String[0]; }

        @Override public void $callEvent_EditorShowState_PREVIEW_DIRTY(Preview target, boolean blocking) {
            target.dirty++;
        }
    }

    private StateHandler handler;
    private EditorShowState showState;
    private GlLayerBase frameLayer;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        // Written into a static map before each test; putting the same pair again changes nothing.
        $EventAccessorMap.accessorMap.put(Preview.class, PreviewAccessor.class);
        handler = new StateHandler(context, IMGLYProduct.PESDK, new SettingsList(IMGLYProduct.PESDK));
        showState = handler.getStateModel(EditorShowState.class);
        showState.setCanvasTransformation(Transformation2.obtainPermanent());
        frameLayer = handler.getStateModel(FrameSettings.class).createRenderer();
        handler.getEventDispatcher().onAddState(frameLayer);
    }

    @Test
    public void theFrameLayerTakesTheCanvasTransformationOnTheMainThread() {
        showState.setTransformation(2f, new float[]{10f, 10f}, new float[]{50f, 60f});
        // The layer applies the change on the main thread, so the looper is idled before the layer
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idle();

        float[] onLayer = {10f, 10f};
        float[] onCanvas = {10f, 10f};
        // The point (10, 10) is mapped through both transformations, and the results are compared
        // within 0.001.
        frameLayer.getStateRef().mapPoints(onLayer);
        showState.getCanvasTransformation().mapPoints(onCanvas);
        assertEquals(onCanvas[0], onLayer[0], 0.001f);
        assertEquals(onCanvas[1], onLayer[1], 0.001f);
    }

    @Test
    public void redrawsAskedForWhileOneIsQueuedCollapseIntoOneMorePass() {
        Preview preview = new Preview();
        handler.getEventDispatcher().onAddState(preview);

        frameLayer.redraw();
        frameLayer.redraw();
        frameLayer.redraw();
        // The first redraw fires PREVIEW_DIRTY at once. The two calls made while a pass is queued
        // add only one more, so three calls give 2 after the looper runs.
        assertEquals(1, preview.dirty);

        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, preview.dirty);
    }
}
