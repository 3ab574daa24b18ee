/*
 * Checks that adding a text layer's settings to a PESDK StateHandler's layer list gives them a
 * TextGlLayer renderer. It also checks that, without a licence, the settings keep their default
 * placement. The canvas transformation is set on EditorShowState before the layer is added.
 */
package ly.img.android.pesdk.backend.layer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.lazy.list.pool.Transformation2;

import ly.img.android.IMGLYProduct;
import ly.img.android.pesdk.backend.model.config.TextStickerConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.backend.model.state.layer.TextLayerSettings;
import ly.img.android.pesdk.backend.model.state.manager.SettingsList;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The photo editor's text layer, made by the layer list for a text layer's settings. */
@RunWith(RobolectricTestRunner.class)
public class TextGlLayerTest {

    @Test
    public void theLayerListDrawsATextLayerWithTheTextLayerWhosePlacementTheLicenceLocks() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        StateHandler handler = new StateHandler(context, IMGLYProduct.PESDK, new SettingsList(IMGLYProduct.PESDK));
        handler.getStateModel(EditorShowState.class).setCanvasTransformation(Transformation2.obtainPermanent());
        LayerListSettings layers = handler.getStateModel(LayerListSettings.class);

        TextLayerSettings text = new TextLayerSettings(
                new TextStickerConfig("Hello", Paint.Align.CENTER, null, Color.WHITE, Color.TRANSPARENT));
        layers.addLayer(text);

        assertTrue(text.getRenderer() instanceof TextGlLayer);

        // No licence key: the TEXT feature is missing, so the layer's settings ignore a new placement.
        text.applyStickerPlacement(0.2, 0.3, 45f, 0.1, 0.5);
        // Position stays at 0.5, 0.5 and rotation at 0 instead of the 0.2, 0.3 and 45 passed in,
        // checked with zero tolerance.
        assertEquals(0.5, text.getStickerX(), 0.0);
        assertEquals(0.5, text.getStickerY(), 0.0);
        assertEquals(0f, text.getStickerRotation(), 0f);
    }
}
