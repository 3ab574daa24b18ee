package app.editor.tools;

import app.state.events.AbstractStateCollection;
import ly.img.android.events.$EventCall_AudioOverlaySettings_AUDIO_OVERLAY_SELECTED;
import ly.img.android.events.$EventCall_UiStateMenu_TOOL_STACK_CHANGED;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;
import ly.img.android.pesdk.ui.panels.AudioOverlayOptionsToolPanel;
import ly.img.android.pesdk.utils.ThreadUtils;

/**
 * The audio overlay tool's events: a newly set track (the audio gallery's pick) renews the title
 * and shows or hides the tool, as a change of the tool stack does (the tool shows only while it is
 * on top and a track is set).
 */
public class AudioOverlayEvents extends AbstractStateCollection implements
        $EventCall_AudioOverlaySettings_AUDIO_OVERLAY_SELECTED.MainThread,
        $EventCall_UiStateMenu_TOOL_STACK_CHANGED.MainThread {

    public static final String[] synchronyEventNames = {};
    public static final String[] mainThreadEventNames = {"AudioOverlaySettings.AUDIO_OVERLAY_SELECTED", "UiStateMenu.TOOL_STACK_CHANGED"};
    public static final String[] workerThreadEventNames = new String[0];

    @Override
    public String[] getSynchronyEventNames() {
        return synchronyEventNames;
    }

    @Override
    public String[] getMainThreadEventNames() {
        return mainThreadEventNames;
    }

    @Override
    public String[] getWorkerThreadEventNames() {
        return workerThreadEventNames;
    }

    @Override
    public void $callMainThreadEvent_AudioOverlaySettings_AUDIO_OVERLAY_SELECTED(Object collectionElement, boolean inConstructor) {
        AudioOverlayOptionsToolPanel panel = (AudioOverlayOptionsToolPanel) collectionElement;
        panel.updateTitle();
        panel.animateToMenuState(getStateModel(UiStateMenu.class));
    }

    @Override
    public void $callMainThreadEvent_UiStateMenu_TOOL_STACK_CHANGED(Object collectionElement, boolean inConstructor) {
        AudioOverlayOptionsToolPanel panel = (AudioOverlayOptionsToolPanel) collectionElement;
        panel.animateToMenuState(getStateModel(UiStateMenu.class));
    }

    /** A track already set when the tool opens names itself in the title. */
    @Override
    public synchronized void add(Object collectionElement) {
        final AudioOverlayOptionsToolPanel panel = (AudioOverlayOptionsToolPanel) collectionElement;
        super.add(panel);
        if (initStates.contains("AudioOverlaySettings.AUDIO_OVERLAY_SELECTED")) {
            ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
                @Override
                public void run() {
                    panel.updateTitle();
                }
            });
        }
    }
}
