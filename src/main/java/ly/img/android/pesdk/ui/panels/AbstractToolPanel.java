/*
 * Base for an editor tool panel. attach builds or reuses a ToolView, which inflates the subclass
 * layout asynchronously; then preAttach, onAttached, event registration, saveInitialState, refresh
 * and the show animation run in that order on posted callbacks. detach unregisters events, saves
 * or reverts the tool's settings through onBeforeDetach, starts the exit animation and removes the
 * view once that animation's duration has passed. Undo data lives in the shared HistoryState at a
 * level taken from the tool stack: the parent's level, one above it, or a fixed number from
 * getHistoryLevel. Panels compare equal by class alone, and the tool-stack lookup relies on this.
 */
package ly.img.android.pesdk.ui.panels;

import android.animation.Animator;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.Keep;
import androidx.asynclayoutinflater.view.AsyncLayoutInflater;

import ui.editor.tasks.EditorHost;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import ly.img.android.Feature;
import ly.img.android.pesdk.backend.model.constant.ERROR;
import ly.img.android.pesdk.backend.model.state.AssetConfig;
import ly.img.android.pesdk.backend.model.state.EditorShowState;
import ly.img.android.pesdk.backend.model.state.HistoryState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;
import ly.img.android.pesdk.backend.model.state.manager.StateHandler;
import ly.img.android.pesdk.ui.activity.ImgLyActivity;
import ly.img.android.pesdk.ui.model.state.UiStateMenu;

/** View wrapper for the tool panel menu views.*/
public abstract class AbstractToolPanel {

    /**
     * Sentinel for getHistoryLevel: record into the same level as the panel below this one in the
     * tool stack.
     */
    public static final int USE_PARENT_HISTORY = -1;
    /**
     * Sentinel for getHistoryLevel: record one level above the parent's, so a panel with nothing
     * below it in the stack gets 0 + 1 = 1.
     */
    public static final int HIGHER_THEN_CHILD_HISTORY = -2;
    /**
     * Animator duration in milliseconds, applied by subclasses such as the adjustment panel.
     */
    public static final int ANIMATION_DURATION = 300;

    private final StateHandler stateHandler;
    /**
     * Set true by attach and false by detach; the delayed removal in detach checks it, so a panel
     * attached again within the exit delay keeps its view in the parent.
     */
    private boolean isActivated = false;
    /**
     * Becomes true only after callAttached has run onAttached and saveInitialState; onBeforeDetach
     * plays an exit animation only when it is set.
     */
    private boolean isInitiated = false;
    /**
     * Read from getHistoryLevel while the base part of the object is built, before any subclass
     * constructor body runs; setupHistory and the save and revert methods skip their work when it
     * equals USE_PARENT_HISTORY.
     */
    public int toolHistoryLevel = getHistoryLevel();
    /**
     * Show or exit animator started last; it is cancelled before the next one starts.
     */
    private Animator currentAnimator;
    public ViewGroup parentView;
    public ToolView toolView;
    /**
     * Display density of the parent view's resources, refreshed on each attach.
     */
    public float uiDensity;
    /**
     * Receives the stage overlap height in updateStageOverlapping, which checks it for null.
     */
    private EditorShowState showState;

    /**
     * Settings classes snapshotted for undo; not null after construction, because a null from
     * getHistorySettings becomes an empty array.
     */
    public final Class<? extends Settings>[] historySettings;

    /**
     * Container placed in the parent view; it fills itself with the panel layout once async
     * inflation completes and clears the panel's view references when it leaves the window.
     */
    public static class ToolView extends RelativeLayout implements AsyncLayoutInflater.OnInflateFinishedListener {
        public final AbstractToolPanel panel;

        public ToolView(AbstractToolPanel panel, Context context, int layoutId) {
            super(context);

            this.panel = panel;

            // The context must be an EditorHost, or construction throws. The inflater works
            // with its UI context 0.
            if (getContext() instanceof EditorHost) {
                ImgLyActivity.ActivityContextWrapper uiContext = ((EditorHost) getContext()).getPanel(0);
                // AsyncLayoutInflater inflates off the main thread and calls onInflateFinished
                // back on it; the view is added to this container there, not now.
                new AsyncLayoutInflater(uiContext).inflate(layoutId, this, this);
            } else {
                throw new IllegalArgumentException("Context needs to be an ImgLyContext");
            }
        }

        @Override
        public void onInflateFinished(View view, int resid, ViewGroup parent) {
            addView(view);
            // The inflated view is added before callAttached, so the panel sees its views already
            // in this container; preAttach binds them before onAttached runs.
            panel.preAttach(getContext(), view);
            panel.callAttached(getContext(), view);
        }

        public AbstractToolPanel getPanel() {
            return panel;
        }

        @Override
        public void onDetachedFromWindow() {
            super.onDetachedFromWindow();

            // Dropping toolView makes isAttached and isInitiated return false, and the next attach
            // builds and inflates a new ToolView.
            panel.onDetached();
            panel.toolView = null;
            panel.parentView = null;
        }
    }

    @Keep
    public AbstractToolPanel(StateHandler stateHandler) {
        // The EditorShowState is cached once; getHistorySettings is called here, so a subclass
        // override runs before its own constructor body.
        this.stateHandler = stateHandler;
        this.showState = stateHandler.getStateModel(EditorShowState.class);
        Class[] histories = getHistorySettings();
        if (histories != null) {
            this.historySettings = histories;
        } else {
            this.historySettings = new Class[0];
        }
    }

    /**
     * @return history level id to record undo history.
     * You can override this in you code.
     * USE_PARENT_HISTORY (-1) record your history to parents history stack
     * HIGHER_THEN_CHILD_HISTORY (-2) record history to an overlaying history stack.
     * You can also use positive numbers like 0,1,2,... to chooses a specific history stack for your tool.
     */
    public int getHistoryLevel() {
        return HIGHER_THEN_CHILD_HISTORY;
    }

    /**
     * Turns the declared level into a concrete index. USE_PARENT_HISTORY gives the parent's level,
     * HIGHER_THEN_CHILD_HISTORY gives parent + 1, and any other value is used as is. Example: for
     * two stacked panels that both use the default, the bottom one gets 0 + 1 = 1 and the top one
     * gets 1 + 1 = 2.
     */
    private int calculatedHistoryLevel() {
        int level = getHistoryLevel();
        switch (level){
            case USE_PARENT_HISTORY:
                level = parentHistoryLevel();
                break;
            case HIGHER_THEN_CHILD_HISTORY:
                level = parentHistoryLevel() + 1;
                break;
        }
        return level;
    }

    /**
     * Finds this panel in the tool stack by equals, meaning the first entry of the same class, and
     * recurses into the entry below it. The recursion ends at the bottom entry, and a panel not
     * found in the stack is treated the same way; both give 0.
     */
    private int parentHistoryLevel() {
        UiStateMenu uiStateMenu = stateHandler.getStateModel(UiStateMenu.class);
        ArrayList<UiStateMenu.ToolEntry> toolEntries = uiStateMenu.getToolStack();
        int index = -1;
        for (int i = 0; i < toolEntries.size(); i++) {
            if (Objects.equals(toolEntries.get(i).getToolPanel(), this)) {
                index = i;
                break;
            }
        }
        // entry directly below this panel in the tool stack, if any
        UiStateMenu.ToolEntry toolEntry = index >= 1 ? toolEntries.get(index - 1) : null;
        int parentCompareHistory = 0;
        if (toolEntry != null) {
            parentCompareHistory = toolEntry.getToolPanel().calculatedHistoryLevel();
        }
        return parentCompareHistory;
    }

    /**
     * @return All {@link Settings} in an array which saves persists state.
     * You can override this in you code.
     * Settings are restored via undo.
     */
    public Class[] getHistorySettings() {
        return new Class[0];
    }

    /**
     * Feature passed to the license check in allowedByLicense; null by default.
     */
    public Feature feature() {
        return null;
    }

    public boolean isAcceptable() {
        return true;
    }

    /**
     * Places the panel's ToolView at the bottom of parentView and returns it; the layout itself
     * arrives later through async inflation and callAttached. Throws when the license does not
     * cover feature().
     */
    public final View attach(final ViewGroup parentView) {
        if (!allowedByLicense()) {
            throw new ERROR.LicenceDoNotCoverFeatureException("Sorry but your licence do not cover the feature: \"" + feature().name() + "\"");
        }

        // The history level is cleared before the panel is marked active, so each attach starts
        // with an empty local undo stack for levels the panel owns.
        setupHistory();

        DisplayMetrics metrics = parentView.getResources().getDisplayMetrics();
        uiDensity = metrics.density;

        isActivated = true;
        this.parentView = parentView;

        ToolView toolView = this.toolView;
        // A ToolView still held from an earlier attach, one not yet cleared by detach or window
        // detach, is reused without new inflation, so callAttached does not run again for it.
        if (toolView == null) {
            toolView = new ToolView(this, parentView.getContext(), getLayoutResource());
            this.toolView = toolView;

            // Width MATCH_PARENT (-1), height WRAP_CONTENT (-2), and rule 12 is
            // ALIGN_PARENT_BOTTOM, which pins the panel to the parent's bottom edge.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-1, -2);
            layoutParams.addRule(12);
            toolView.setLayoutParams(layoutParams);
        }

        // A reused view may still sit in an old parent, and addView throws for a view that already
        // has one.
        if (toolView.getParent() instanceof ViewGroup) {
            ((ViewGroup) toolView.getParent()).removeView(toolView);
        }

        parentView.addView(toolView);

        // The holder is shown; the panel's own view stays hidden until callAttached's show animation.
        toolView.setVisibility(View.VISIBLE);

        return toolView;
    }

    /**
     * Call this to clear the history stack of your tool's history level.
     */
    public final void setupHistory() {
        // Only for levels the panel owns: the HistoryState list at the computed level is cleared
        // and the level list is announced as created.
        if (toolHistoryLevel != USE_PARENT_HISTORY) {
            int historyLevel = calculatedHistoryLevel();
            HistoryState historyState = getHistoryState();
            historyState.histories.get(historyLevel).clear();
            historyState.notifyChanged("HistoryState.HISTORY_LEVEL_LIST_CREATED", false);
        }
    }

    public final boolean allowedByLicense() {
        // feature() may be null here when a subclass does not override it.
        return stateHandler.isFeatureEnabled(feature());
    }

    /**
     * Call this to save the end state of you tool.
     * It is recorded in the history level below the tool's own level.
     */
    public void saveEndState() {
        if (historySettings == null) {
            return;
        }
        // The end state goes into level - 1, the level of the panel below when the default
        // HIGHER_THEN_CHILD_HISTORY is used; a computed level of 0 records nothing. Example: level
        // 2 records into level 1.
        if (toolHistoryLevel != USE_PARENT_HISTORY) {
            int historyLevel = calculatedHistoryLevel();
            if (historyLevel >= 1) {
                HistoryState historyState = getHistoryState();
                historyState.recordHistory(historyLevel - 1, historySettings);
            }
        }
    }

    /**
     * Call this to save the current local state of you tool.
     */
    public void saveLocalState() {
        // Unlike the other history methods this does not check USE_PARENT_HISTORY, so such a panel
        // records into its parent's level.
        HistoryState historyState = getHistoryState();
        int historyLevel = calculatedHistoryLevel();
        historyState.recordHistory(historyLevel, historySettings);
    }

    /**
     * Call this to restore the initial state of you tool.
     */
    public void revertToInitialState() {
        if (historySettings == null) {
            return;
        }
        if (toolHistoryLevel != USE_PARENT_HISTORY) {
            // Restores snapshot 0 of the panel's own level and sets that level's step index to 0;
            // the index is set even when no snapshot is found, but the REDO event is only sent
            // after a restore.
            int historyLevel = calculatedHistoryLevel();
            HistoryState historyState = getHistoryState();
            HistoryState.StateSnapshot snapshot = historyState.histories.get(historyLevel).get(0);
            historyState.stepIndexes.append(historyLevel, 0);
            if (snapshot != null) {
                snapshot.restore();
                historyState.notifyChanged("HistoryState.REDO", false);
            }
        }
    }

    /**
     * Call this to save the initial state of you tool.
     * Settings not yet present in the current snapshot of the history level below are added to it.
     */
    public void saveInitialState() {
        if (toolHistoryLevel != USE_PARENT_HISTORY) {
            // Runs from callAttached after onAttached. Values already in the parent level's
            // current snapshot are kept rather than replaced, and a null save state is not stored.
            int historyLevel = calculatedHistoryLevel();
            if (historyLevel >= 1) {
                HistoryState historyState = getHistoryState();
                Class<? extends Settings>[] historySettings = this.historySettings;
                HistoryState.SaveStateList lastSaveList = historyState.histories.get(historyLevel - 1);
                HistoryState.StateSnapshot lastSnapshot = lastSaveList.getCurrentSnapshot();
                for (Class<? extends Settings> settingsClass : historySettings) {
                    HashMap<Class<? extends Settings>, Settings.SaveState> states = lastSnapshot.states;
                    if (!states.containsKey(settingsClass)) {
                        Settings.SaveState settingsSaveState = lastSaveList.getSettings(settingsClass).createSaveState();
                        if (settingsSaveState != null) {
                            states.put(settingsClass, settingsSaveState);
                        }
                    }
                }
                historyState.notifyChanged("HistoryState.HISTORY_CREATED", false);
            }
        }
    }

    /**
     * Call this to restore the previous local state of you tool.
     */
    public void undoLocalState() {
        // First overwrites the current snapshot of the panel's level with the present values of
        // each history setting, then steps the index back by one and restores that snapshot.
        // Example: at step 3, snapshot 3 is refreshed, the index becomes 2 and snapshot 2 is
        // restored.
        int historyLevel = calculatedHistoryLevel();
        HistoryState historyState = getHistoryState();

        Class<? extends Settings>[] historySettings = this.historySettings;
        HistoryState.SaveStateList saveList = historyState.histories.get(historyLevel);
        HistoryState.StateSnapshot snapshot = saveList.getCurrentSnapshot();

        for (Class<? extends Settings> aClass : historySettings) {
            Settings.SaveState saveState = saveList.getSettings(aClass).createSaveState();
            snapshot.states.put(aClass, saveState);
        }
        historyState.notifyChanged("HistoryState.HISTORY_CREATED", false);

        snapshot = historyState.histories.get(historyLevel).get(historyState.getCurrentStep(historyLevel) - 1);
        // The step index is written before the null check, so it moves even when no snapshot is
        // restored.
        historyState.stepIndexes.append(historyLevel, historyState.getCurrentStep(historyLevel) - 1);
        if (snapshot != null) {
            snapshot.restore();
            historyState.notifyChanged("HistoryState.REDO", false);
        }
    }

    /**
     * Steps the index of the panel's level forward by one and restores the snapshot there, without
     * refreshing the current snapshot first; as in undo, the index moves even when no snapshot is
     * restored.
     */
    public void redoLocalState() {
        HistoryState historyState = getHistoryState();
        int historyLevel = calculatedHistoryLevel();

        HistoryState.StateSnapshot snapshot = historyState.histories.get(historyLevel).get(historyState.getCurrentStep(historyLevel) + 1);
        historyState.stepIndexes.append(historyLevel, historyState.getCurrentStep(historyLevel) + 1);
        if (snapshot != null) {
            snapshot.restore();
            historyState.notifyChanged("HistoryState.UNDO", false);
        }
    }

    public final void callAttached(final Context context, final View panelView) {
        // Runs on the view's message queue, after the inflated view is already in the container.
        // The view is hidden until startShowAnimation makes it visible, and isInitiated is set
        // only after saveInitialState. The show animation is posted once more, so it starts after
        // this callback and refresh have finished.
        panelView.post(() -> {
            panelView.setVisibility(View.GONE);
            onAttached(context, panelView);
            // From here on the panel's event accessor (if it has one) hands it the state's events.
            stateHandler.getEventDispatcher().onAddState(this);
            saveInitialState();

            isInitiated = true;

            refresh();
            panelView.post(() -> startShowAnimation(panelView));
        });
    }

    /**
     * Layout that the ToolView inflates for this panel.
     */
    public abstract int getLayoutResource();

    public void onAttached(Context context, View panelView) {}

    /**
     * startShowAnimation starts the returned animator without a null check.
     */
    public abstract Animator createShowAnimator(View panelView);

    /**
     * Cancels the previous show or exit animator, makes the view visible, starts the new animator
     * and tells the panel listener the panel is shown.
     */
    public void startShowAnimation(View panelView) {
        if (currentAnimator != null) {
            currentAnimator.cancel();
        }
        Animator animator = createShowAnimator(panelView);
        panelView.setVisibility(View.VISIBLE);
        animator.start();
        currentAnimator = animator;

        if (stateHandler != null) {
            stateHandler.getPanelListener().panelShown(this);
        }
    }

    public boolean canDetach() {
        return true;
    }

    public void onDetachPrevented(Boolean b) {

    }

    /**
     * Does nothing unless isAttached. The view is removed after the delay returned by
     * onBeforeDetach, the exit animation's length, and only if the panel was not attached again in
     * the meantime; onDetach runs right away, before the removal.
     */
    public final void detach(final boolean revert) {
        if (isAttached()) {
            if (stateHandler != null) {
                stateHandler.getPanelListener().panelHidden(this);
            }
            isActivated = false;
            stateHandler.getEventDispatcher().onRemoveState(this);
            if (parentView != null) {
                ToolView toolView = this.toolView;
                toolView.postDelayed(() -> {
                    if (parentView != null && !isActivated) {
                        parentView.removeView(this.toolView);
                    }
                    parentView = null;
                    this.toolView = null;
                }, onBeforeDetach(toolView, revert));
            }

            onDetach();
        }
    }

    /**
     * Saves the tool's settings when revert is false and reverts them when it is true, releases
     * the stage overlap with -1, and returns the removal delay in milliseconds. Before
     * initialisation, or when creating the exit animator throws, the value comes from the
     * cancelled previous animator, or is 0 if there was none.
     */
    public int onBeforeDetach(View panelView, boolean revert) {
        if (!revert) {
            saveEndState();
        } else {
            revertChanges();
        }
        updateStageOverlapping(-1);

        Animator animator = this.currentAnimator;

        if (animator != null) {
            animator.cancel();
        }

        // No exit animation when callAttached never finished, for example when detach comes before
        // inflation completes.
        if (isInitiated) {
            try {
                animator = createExitAnimator(panelView);
                animator.start();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        this.currentAnimator = animator;
        isInitiated = false;

        // Example: the adjustment panel's exit AnimatorSet with a duration of 300 gives a 300 ms
        // removal delay.
        return animator != null ? (int) animator.getDuration() : 0;
    }

    public abstract Animator createExitAnimator(View panelView);

    /**
     * Hook that detach calls right after onBeforeDetach has started the exit animation.
     */
    public void onDetach() {
    }

    /**
     * Called by the ToolView when it leaves the window.
     */
    public abstract void onDetached();

    @Deprecated
    public boolean isInited() {
        return isInitiated();
    }

    public boolean isReady() {
        // Both checks require a live toolView, so they turn false once the ToolView leaves the
        // window.
        return isAttached() && isInitiated();
    }

    public boolean isInitiated() {
        return toolView != null && isInitiated;
    }

    public boolean isAttached() {
        return toolView != null && isActivated;
    }

    public ImgLyActivity getActivity() {
        // The ToolView was built with the parent view's context in attach; this needs toolView to
        // be set.
        return (ImgLyActivity) toolView.getContext();
    }

    public View getPanelView() {
        return toolView;
    }


    public StateHandler getStateHandler() {
        return stateHandler;
    }

    /**
     * Height passed to the stage as its maximum height; detach and a hidden slider send -1.
     */
    public void updateStageOverlapping(int height) {
        if(showState != null){
            showState.setMaxHeight(height);
            showState.notifyChanged("EditorShowState.STAGE_OVERLAP", false);
        }
    }

    /**
     * Hook that runs right after the inflated view is added, before callAttached posts its setup.
     */
    public void preAttach(Context parentView, View panelView) {

    }


    /**
     * Called once the panel is initiated, just before the show animation is posted.
     */
    public void refresh() {
    }

    public boolean isCancelable() {
        return true;
    }

    public HistoryState getHistoryState() {
        return stateHandler.getStateModel(HistoryState.class);
    }

    public AssetConfig getConfig() {
        return stateHandler.getStateModel(AssetConfig.class);
    }

    /**
     * Used by onBeforeDetach when detaching with revert set.
     */
    public void revertChanges() {
        revertToInitialState();
    }

    @Override
    public int hashCode() {
        return getClass().hashCode();
    }

    @Override
    public String toString() {
        return getClass().getName();
    }

    @Override
    public boolean equals(Object obj) {
        return obj != null && (getClass() == obj.getClass());
    }
}
