/*
 * Checks the PESDK state layer through a fresh StateHandler per test. getStateModel returns one
 * model per class, and notifyChanged reaches a registered object either at once or after the main
 * looper runs. An unlicensed transform tool ignores changes, and a SettingsList survives
 * parcelling. Registering ListenerAccessor for Listener in the event accessor map, then adding a
 * Listener to the dispatcher, subscribes it to HISTORY_CREATED as a synchronous event and to
 * HORIZONTAL_FLIP as a main-thread one. The parcel tests write and read a SettingsList by hand,
 * the way an intent extra is carried.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import app.core.AppContext;
import app.state.events.AbstractStateCollection;

import ly.img.android.IMGLYProduct;
import ly.img.android.events.$EventAccessorMap;
import ly.img.android.events.$EventCall_HistoryState_HISTORY_CREATED;
import ly.img.android.events.$EventCall_TransformSettings_HORIZONTAL_FLIP;
import ly.img.android.pesdk.PhotoEditorSettingsList;
import app.lazy.list.pool.Transformation2;
import ly.img.android.pesdk.backend.layer.TransformUILayer;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.LoadSettings;
import ly.img.android.pesdk.backend.model.state.TransformSettings;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/** The editor's state layer: one model per class and handler, events through the generated calls, licence locks. */
@RunWith(RobolectricTestRunner.class)
public class StateHandlerTest {

    /** Something on the editor screen that listens to the history and to the flip button. */
    public static class Listener {
        int historyCreated;
        int flipsOnMainThread;
    }

    public static class ListenerAccessor extends AbstractStateCollection implements
            $EventCall_HistoryState_HISTORY_CREATED.Synchrony<Listener>,
            $EventCall_TransformSettings_HORIZONTAL_FLIP.MainThread<Listener> {
        /**
         * These lists pick the thread each event is delivered on; the names are the same strings
         * that notifyChanged is called with below.
         */
        @Override public String[] getSynchronyEventNames() { return new String[]{"HistoryState.HISTORY_CREATED"}; }
        @Override public String[] getMainThreadEventNames() { return new String[]{"TransformSettings.HORIZONTAL_FLIP"}; }
        @Override public String[] getWorkerThreadEventNames() { return new String[0]; }

        @Override public void $callEvent_HistoryState_HISTORY_CREATED(Listener target, boolean blocking) {
            target.historyCreated++;
        }

        @Override public void $callMainThreadEvent_TransformSettings_HORIZONTAL_FLIP(Listener target, boolean blocking) {
            target.flipsOnMainThread++;
        }
    }

    private StateHandler handler;

    @Before
    public void setUp() {
        Context context = ApplicationProvider.getApplicationContext();
        AppContext.init(context);
        // Static map; the same pair is written before each test.
        $EventAccessorMap.accessorMap.put(Listener.class, ListenerAccessor.class);
        handler = new StateHandler(context, IMGLYProduct.PESDK, new SettingsList(IMGLYProduct.PESDK));
    }

    @Test
    public void eventsReachTheirListenersOnTheThreadTheyAskedFor() {
        Listener listener = new Listener();
        handler.getEventDispatcher().onAddState(listener);

        assertSame(handler.getStateModel(HistoryState.class), handler.getStateModel(HistoryState.class));
        // The synchronous event is counted before notifyChanged returns, with no looper idling.
        handler.getStateModel(HistoryState.class).notifyChanged("HistoryState.HISTORY_CREATED", false);
        assertEquals(1, listener.historyCreated);

        handler.getStateModel(TransformSettings.class).notifyChanged("TransformSettings.HORIZONTAL_FLIP", false);
        // The main-thread event waits in the looper queue until the looper is idled.
        // historyCreated staying at 1 shows the flip did not also trigger the history call.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, listener.flipsOnMainThread);
        assertEquals(1, listener.historyCreated);
    }

    @Test
    public void withoutALicenceTheTransformToolChangesNothingAndRecordsNoHistory() {
        TransformSettings transform = handler.getStateModel(TransformSettings.class);
        HistoryState history = handler.getStateModel(HistoryState.class);

        // With no licence key both calls are ignored: the flip stays false and canUndo, asked with
        // the same 0 passed to recordHistory, reports nothing to undo.
        transform.setHorizontalFlipped(true);
        history.recordHistory(0, TransformSettings.class);

        assertFalse(transform.isHorizontalFlipped());
        assertFalse(history.canUndo(0));
    }

    @Test
    public void theSettingsReachTheEditorThroughAParcelWithTheirValues() {
        SettingsList settingsList = new PhotoEditorSettingsList();
        Uri photo = Uri.parse("file:///sdcard/DCIM/photo.jpg");
        settingsList.getSettings(LoadSettings.class).setSource(photo);

        Parcel parcel = Parcel.obtain();
        settingsList.writeToParcel(parcel, 0);
        // Rewinds the parcel so reading starts where writing began.
        parcel.setDataPosition(0);
        SettingsList received = SettingsList.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(IMGLYProduct.PESDK, received.getProduct());
        // A Uri read back equals the original when its string is the same.
        assertEquals(photo, received.getSettings(LoadSettings.class).getSource());
    }

    @Test
    public void aSettingsParcelWithoutItsFileGivesDefaultSettingsInsteadOfACrash() {
        // what writeToParcel leaves when the temp file can't be written
        Parcel parcel = Parcel.obtain();
        // Written in the order CREATOR reads: the product, an int, then a serializable that is
        // null.
        parcel.writeSerializable(IMGLYProduct.PESDK);
        parcel.writeInt(0);
        parcel.writeSerializable(null);
        parcel.setDataPosition(0);
        SettingsList received = SettingsList.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(IMGLYProduct.PESDK, received.getProduct());
        // The product survives, and the load settings fall back to no source.
        assertNull(received.getSettings(LoadSettings.class).getSource());
    }

    @Test
    public void theSameSettingsParcelCanBeReadAgain() {
        SettingsList settingsList = new PhotoEditorSettingsList();
        Uri photo = Uri.parse("file:///sdcard/DCIM/photo.jpg");
        settingsList.getSettings(LoadSettings.class).setSource(photo);

        // an intent's extras are unparcelled again, e.g. when the editor is restored
        Parcel parcel = Parcel.obtain();
        settingsList.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        SettingsList.CREATOR.createFromParcel(parcel);
        // Rewinding before each read makes both reads start from the same bytes; only the second
        // result is checked.
        parcel.setDataPosition(0);
        SettingsList again = SettingsList.CREATOR.createFromParcel(parcel);
        parcel.recycle();

        assertEquals(photo, again.getSettings(LoadSettings.class).getSource());
    }

    @Test
    public void theCropToolsLayerFollowsTheCanvasTransformation() {
        EditorShowState showState = handler.getStateModel(EditorShowState.class);
        showState.setCanvasTransformation(Transformation2.obtainPermanent());
        TransformUILayer cropLayer = new TransformUILayer(handler);
        handler.getEventDispatcher().onAddState(cropLayer);

        // No looper idling here, so the crop layer's rect must already have changed when
        // setTransformation returns.
        showState.setTransformation(2f, new float[]{10f, 10f}, new float[]{50f, 60f});

        // layerRect must have moved off identity and must map (10, 10) to the same point as the
        // canvas transformation.
        assertFalse(cropLayer.layerRect.isIdentity());
        float[] onLayer = {10f, 10f};
        float[] onCanvas = {10f, 10f};
        cropLayer.layerRect.mapPoints(onLayer);
        showState.getCanvasTransformation().mapPoints(onCanvas);
        assertEquals(onCanvas[0], onLayer[0], 0.001f);
        assertEquals(onCanvas[1], onLayer[1], 0.001f);
    }
}
