package ly.img.android.pesdk.backend.operator.rox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.test.core.app.ApplicationProvider;

import com.selrevel.R;

import app.core.AppContext;
import app.editor.sdk.core.common.resources.ResourceUtils;
import app.video.composition.OperationChain;
import app.video.composition.RoxOperation;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.state.ColorAdjustmentSettings;
import ly.img.android.pesdk.backend.model.state.FilterSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo editor's preview render chain, built from the operator stack as the editor's preview view builds it. */
@RunWith(RobolectricTestRunner.class)
public class RenderChainTest {

    private StateHandler handler;
    private OperationChain chain;
    private int framesAskedFor;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        handler = new StateHandler(context, IMGLYProduct.PESDK, new SettingsList(IMGLYProduct.PESDK));
        chain = new OperationChain(handler, false, 0);
        chain.chainOperations(ResourceUtils.recursiveClasses(R.array.imgly_operator_stack, RoxOperation.class), false);
        chain.readyListener = () -> framesAskedFor++;
    }

    @Test
    public void thePreviewChainRunsTheStackInOrderAndAToolChangeAsksForANewFrame() {
        // the video composition heads the chain (it draws only when the composition holds videos),
        // then the load operation (passes its frame on, else draws the loaded image)
        assertTrue(chain.mainOperation instanceof RoxVideoCompositionOperation);
        assertTrue(chain.operations.get(RoxLoadOperation.class) != null);
        assertTrue(chain.mainOperation.last() instanceof RoxScreenOperation);
        assertEquals(8, chain.operations.size());

        // a tool change marks the seven image operations dirty; the composition has its own accessor
        handler.getStateModel(FilterSettings.class).notifyChanged("FilterSettings.FILTER", false);
        assertEquals(7, framesAskedFor);

        handler.getStateModel(ColorAdjustmentSettings.class).notifyChanged("ColorAdjustmentSettings.PREVIEW_DIRTY", false);
        assertEquals(14, framesAskedFor);
    }
}
