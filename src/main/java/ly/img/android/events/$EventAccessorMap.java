package ly.img.android.events;

import java.util.HashMap;

/**
 * Which event accessor (a StateSource) serves the objects of a class: IMGLYEvents looks a state's
 * class up here, walking up its superclasses. The modules' accessor maps put their entries in when
 * they are loaded; loading this class loads every module map that is in the build.
 */
public final class $EventAccessorMap {
    public static final HashMap<Class<?>, Class<?>> accessorMap = new HashMap<>();

    /** The accessor maps of the editor's modules. */
    private static final String[] MODULE_MAPS = {
            "app.ui.tool.ToolEventMap",
            "app.ui.panels.menu.events.MenuEventMap",
            "app.ui.panels.adjustment.events.AdjustmentEventMap",
            "app.ui.brush.events.BrushEventMap",
            "app.ui.filter.events.FilterEventMap",
            "app.ui.frame.events.FrameEventMap",
            "app.editor.overlay.events.OverlayEventMapping",
            "app.focus.registry.FocusRegistry",
            "app.filter.registry.FilterRegistry",
            "app.obvilix.accessors.ObviLixAccessorRegistry",
            "app.accessors.EventAccessorRegistry",
            "app.events.accessor.EventAccessorRegistry",
            "app.events2.EventClassMap",
            "app.event.map.EventRegistry",
            "app.event.registry.LayerEventRegistry",
            "app.attrs.cache.EventClassCache",
    };

    /**
     * Accessors of the editor's core classes that no module map names: the class, then its
     * accessor.
     */
    private static final String[][] CORE_ACCESSORS = {
            {"app.pipette.base.RectLayer", "app.pipette.base.TransformSynchronyLayer"},
            {"ly.img.android.pesdk.backend.layer.base.GlLayerBase", "app.pipette.base.TransformMainThreadLayer"},
            {"app.ground.view.GroundView", "app.ground.view.EditorOverlayView2"},
            {"editor.ui.view.EditorSurfaceView", "editor.ui.view.EditorStateResumeSubscriber"},
            {"app.video.composition.RoxOperation", "app.video.composition.RoxOperationAccessor"},
            {"ly.img.android.pesdk.ui.panels.VideoTrimToolPanel", "app.editor.tools.VideoTrimEvents"},
            {"ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel", "app.editor.tools.AudioOverlayEvents"},
            {"ly.img.android.pesdk.ui.panels.VideoCompositionToolPanel", "app.editor.tools.VideoCompositionEvents"},
            {"ly.img.android.pesdk.ui.panels.VideoCompositionTrimToolPanel", "app.editor.tools.VideoCompositionTrimEvents"},
            {"ly.img.android.pesdk.ui.widgets.TrimSlider", "app.widgets.TrimSliderHandler"},
            {"ly.img.android.pesdk.ui.panels.StickerOptionToolPanel", "app.editor.tools.StickerOptionEventHandler"},
            {"ly.img.android.pesdk.ui.panels.TextOptionToolPanel", "app.editor.tools.TextOptionEvents"},
            {"ly.img.android.pesdk.ui.panels.LegacyObviLixOptionToolPanel", "app.editor.tools.ObviLixOptionEventHandler"},
            {"ly.img.android.pesdk.backend.model.state.LoadState", "ly.img.android.pesdk.backend.model.state.$LoadState_EventAccessor"},
            {"ly.img.android.pesdk.backend.model.state.EditorShowState", "ly.img.android.pesdk.backend.model.state.$EditorShowState_EventAccessor"},
    };

    static {
        for (String[] entry : CORE_ACCESSORS) {
            try {
                accessorMap.put(Class.forName(entry[0]), Class.forName(entry[1]));
            } catch (ClassNotFoundException e) {
                // not part of this build
            }
        }
        for (String mapClass : MODULE_MAPS) {
            try {
                Class.forName(mapClass);
            } catch (ClassNotFoundException e) {
                // that module is not part of this build
            }
        }
    }

    private $EventAccessorMap() {
    }
}
