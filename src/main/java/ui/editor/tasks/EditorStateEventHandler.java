/*
 * Routes editor state events to an EditorActivity: each handler casts the registered object and
 * runs one action, such as leaving the current tool, showing the loading error dialog, clearing
 * the layer selection, finishing, or queuing the export. The three name arrays tell the event
 * system which events run synchronously and which on the main thread, and the worker-thread list
 * is empty. When an activity is added, add repeats the matching action for each event name already
 * held in initStates, so an activity registered after an event still gets its effect.
 */
package ui.editor.tasks;

import app.state.events.AbstractStateCollection;

import ly.img.android.events.$EventCall_EditorSaveState_EXPORT_START_IN_BACKGROUND;
import ly.img.android.events.$EventCall_EditorShowState_IMAGE_RECT;
import ly.img.android.events.$EventCall_LoadState_SOURCE_IS_BROKEN;
import ly.img.android.events.$EventCall_LoadState_SOURCE_IS_UNSUPPORTED;
import ly.img.android.events.$EventCall_UiStateMenu_ACCEPT_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CANCEL_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_CLOSE_CLICKED;
import ly.img.android.events.$EventCall_UiStateMenu_ENTER_GROUND;
import ly.img.android.events.$EventCall_UiStateMenu_SAVE_CLICKED;
import ly.img.android.pesdk.backend.model.state.LayerListSettings;
import ly.img.android.pesdk.ui.activity.EditorActivity;
import ly.img.android.pesdk.utils.ThreadUtils;

@Deprecated
public class EditorStateEventHandler extends AbstractStateCollection
	implements
	$EventCall_UiStateMenu_ACCEPT_CLICKED.MainThread,
	$EventCall_LoadState_SOURCE_IS_UNSUPPORTED.MainThread,
	$EventCall_LoadState_SOURCE_IS_BROKEN.MainThread,
	$EventCall_UiStateMenu_ENTER_GROUND.MainThread,
	$EventCall_EditorSaveState_EXPORT_START_IN_BACKGROUND.MainThread,
	$EventCall_UiStateMenu_CLOSE_CLICKED.MainThread,
	$EventCall_EditorShowState_IMAGE_RECT.MainThread,
	$EventCall_UiStateMenu_SAVE_CLICKED.Synchrony,
	$EventCall_UiStateMenu_CANCEL_CLICKED.MainThread

{
	/**
	 * These names must match the interfaces implemented above; SAVE_CLICKED is the only
	 * synchronous event, so its handler runs on whichever thread raises it.
	 */
	public static final String[] synchronyEventNames = { "UiStateMenu.SAVE_CLICKED" };
	public static final String[] mainThreadEventNames = { "UiStateMenu.ACCEPT_CLICKED", "LoadState.SOURCE_IS_UNSUPPORTED", "LoadState.SOURCE_IS_BROKEN", "UiStateMenu.ENTER_GROUND", "EditorSaveState.EXPORT_START_IN_BACKGROUND", "UiStateMenu.CLOSE_CLICKED", "EditorShowState.IMAGE_RECT", "UiStateMenu.CANCEL_CLICKED" };
	public static final String[] workerThreadEventNames = {  };

	@Override public String[] getSynchronyEventNames() { return synchronyEventNames; }
	@Override public String[] getMainThreadEventNames() { return mainThreadEventNames; }
	@Override public String[] getWorkerThreadEventNames() { return workerThreadEventNames; }

	/**
	 * Accept and cancel differ only in the flag passed to leaveTool: false here, true for cancel.
	 */
	@Override public void $callMainThreadEvent_UiStateMenu_ACCEPT_CLICKED(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		activity.menuState.leaveTool(false);
	}

	@Override public void $callMainThreadEvent_LoadState_SOURCE_IS_UNSUPPORTED(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		activity.showLoadingErrorDialogIfNecessary();
	}

	@Override public void $callMainThreadEvent_LoadState_SOURCE_IS_BROKEN(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		activity.showLoadingErrorDialogIfNecessary();
	}

	/**
	 * The layer selection is cleared through the LayerListSettings model looked up from this
	 * collection, not through the activity.
	 */
	@Override public void $callMainThreadEvent_UiStateMenu_ENTER_GROUND(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		LayerListSettings layerListSettings = getStateModel(LayerListSettings.class);
		layerListSettings.setSelectedLayer(null);
	}

	/**
	 * Once export has moved to the background, the editor activity is closed at once.
	 */
	@Override public void $callMainThreadEvent_EditorSaveState_EXPORT_START_IN_BACKGROUND(Object object, boolean notify) {
		final EditorActivity activity = (EditorActivity) object;
		activity.finish();
	}

	@Override public void $callMainThreadEvent_UiStateMenu_CLOSE_CLICKED(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		activity.onCloseClicked();
	}

	@Override public void $callMainThreadEvent_EditorShowState_IMAGE_RECT(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		activity.selectDefaultMenuItem();
	}

	/**
	 * Runs on the caller's thread but only queues the export runnable on the worker, so the caller
	 * does not wait for the export.
	 */
	@Override public void $callEvent_UiStateMenu_SAVE_CLICKED(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		ThreadUtils.getWorker().addTask(activity.getStartExportRunnable());
	}

	@Override public void $callMainThreadEvent_UiStateMenu_CANCEL_CLICKED(Object object, boolean notify) {
		EditorActivity activity = (EditorActivity) object;
		activity.menuState.leaveTool(true);
	}


	/**
	 * Registers the activity first, then posts the action for each event already in initStates.
	 * Being synchronized, two adds on this collection cannot run these checks at the same time.
	 */
	@Override public synchronized void add(Object object) {
		final EditorActivity activity = (EditorActivity) object;
		super.add(activity);

		// Both load failures lead to the same dialog, so one check posts it once even when both
		// states are present.
		if(initStates.contains("LoadState.SOURCE_IS_BROKEN") || initStates.contains("LoadState.SOURCE_IS_UNSUPPORTED")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					activity.showLoadingErrorDialogIfNecessary();
				}
			});
		}

		if(initStates.contains("EditorShowState.IMAGE_RECT")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					activity.selectDefaultMenuItem();
				}
			});
		}



		// The state model is looked up when the runnable runs on the main thread, not at add time.
		if(initStates.contains("UiStateMenu.ENTER_GROUND")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					LayerListSettings layerListSettings = getStateModel(LayerListSettings.class);
					layerListSettings.setSelectedLayer(null);
				}
			});
		}

		if(initStates.contains("UiStateMenu.ACCEPT_CLICKED")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					activity.menuState.leaveTool(false);
				}
			});
		}

		if(initStates.contains("UiStateMenu.CANCEL_CLICKED")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					activity.menuState.leaveTool(true);
				}
			});
		}

		if(initStates.contains("UiStateMenu.CLOSE_CLICKED")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					activity.onCloseClicked();
				}
			});
		}

		// If export already moved to the background, a newly added activity is finished right
		// away.
		if(initStates.contains("EditorSaveState.EXPORT_START_IN_BACKGROUND")) {
			ThreadUtils.runOnMainThread(new ThreadUtils.MainThreadRunnable() {
				@Override public void run() {
					activity.finish();
				}
			});
		}

		// Not posted to the main thread. The save task is queued directly from the calling thread,
		// like the SAVE_CLICKED handler.
		if(initStates.contains("UiStateMenu.SAVE_CLICKED")) {
			ThreadUtils.getWorker().addTask(activity.getStartExportRunnable());
		}

	}
}
