package ly.img.android.pesdk.ui.panels;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import java.time.Duration;

import app.core.AppContext;

import ly.img.android.pesdk.PhotoEditorSettingsList;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyIntent;
import ly.img.android.pesdk.ui.activity.PhotoEditorActivity;
import ly.img.android.pesdk.ui.activity.PhotoEditorBuilder;
import ly.img.android.pesdk.ui.model.state.UiConfigText;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.model.state.UiStateText;
import ly.img.android.pesdk.ui.panels.item.TextStickerAlignOption;
import ly.img.android.pesdk.ui.panels.item.TextStickerColorOption;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The text option tool ("imgly_tool_text_options", the tool a selected text layer names),
 * registered by TextOptionPanelRegistry and followed by TextOptionEvents.
 */
@RunWith(RobolectricTestRunner.class)
public class TextOptionToolPanelTest {

    @Test
    public void withNoTextSelectedTheToolCyclesTheAlignmentAndHidesItsQuickOptionsUnderItsColourTool() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        PhotoEditorSettingsList settings = new PhotoEditorSettingsList();
        settings.getSettings(LoadSettings.class).setSource(Uri.parse("file:///sdcard/DCIM/photo.jpg"));
        new PhotoEditorBuilder(host).withSettingsList(settings)
                .startWithPermissions(new ImgLyIntent.ActivityDelegator(host), 1, new String[0]);
        Intent started = shadowOf(host).getNextStartedActivity();
        PhotoEditorActivity editor = Robolectric.buildActivity(PhotoEditorActivity.class, started).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        StateHandler stateHandler = editor.getStateHandler();

        UiStateMenu menu = stateHandler.getStateModel(UiStateMenu.class);
        menu.pushTool("imgly_tool_text_options");
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof TextOptionToolPanel);
        TextOptionToolPanel panel = (TextOptionToolPanel) menu.getCurrentToolPanel();
        UiConfigText config = stateHandler.getStateModel(UiConfigText.class);
        assertEquals(config.getQuickOptions().size(), panel.getQuickOptionListView().getAdapter().getItemCount());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.VISIBLE, panel.getQuickOptionListView().getVisibility());

        // alignment: left -> center, kept for the next text although no text is selected
        TextStickerAlignOption align = (TextStickerAlignOption) config.getTextOptions().get(3);
        panel.onItemClick(align);
        assertEquals(Paint.Align.CENTER, align.align);
        assertEquals(Paint.Align.CENTER, stateHandler.getStateModel(UiStateText.class).getAlignment());

        // the text colour option pushes the colour tool, which finds no text to colour
        panel.onItemClick((TextStickerColorOption) config.getTextOptions().get(1));
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(menu.getCurrentToolPanel() instanceof ColorOptionTextForegroundToolPanel);
        ColorOptionTextForegroundToolPanel colour = (ColorOptionTextForegroundToolPanel) menu.getCurrentToolPanel();
        assertEquals(config.getTextColorList().size(), colour.getColorList().size());
        assertEquals(0, colour.getColor());
        // the quick options show only while the text option tool itself is on top
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        assertEquals(View.INVISIBLE, panel.getQuickOptionListView().getVisibility());
    }
}
