/*
 * Keeps undo histories of settings snapshots, one list per integer index. recordHistory captures
 * the save states of the given settings classes. It appends them only when they differ from the
 * current snapshot, and drops any redo tail first. Each list's position 0 stands for the snapshot
 * before it: the current snapshot of list index - 1, or baseSnapshot for index 0, so the lists
 * chain together.
 */
package ly.img.android.pesdk.backend.model.state;

import android.util.SparseArray;
import android.util.SparseIntArray;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import ly.img.android.pesdk.backend.model.state.manager.ImglyState;
import ly.img.android.pesdk.backend.model.state.manager.Settings;

public class HistoryState extends ImglyState {
  public SaveStateListMap histories = new SaveStateListMap();
  public StateSnapshot baseSnapshot = new StateSnapshot();
  public SparseIntArray stepIndexes = new SparseIntArray();

  @SafeVarargs
  @SuppressWarnings("unchecked")
  public final void recordHistory(final int index, Class<? extends Settings>... classesToSave) {
    // Never null, because SaveStateListMap creates a list on first use.
    SaveStateList saveStateList = histories.get(index);
    StateSnapshot oldState = new StateSnapshot();

    for (Class aClass : classesToSave) {
      Settings.SaveState saveState = ((Settings) getState(aClass)).createSaveState();
      oldState.states.put(aClass, saveState);
    }

    // An empty baseSnapshot holds no states, so with at least one class the first record of list 0
    // counts as a change.
    StateSnapshot lastSnapshot = saveStateList.getCurrentSnapshot();
    boolean hasChanges = false;
    for (Map.Entry<Class<? extends Settings>, Settings.SaveState> entry : oldState.states.entrySet()) {
      Settings.SaveState lastState = lastSnapshot.states.get(entry.getKey());
      if (lastState == null || lastState.hasChangesFrom(entry.getValue())) {
        hasChanges = true;
        break;
      }
    }

    int stepId = -1;
    if (hasChanges) {
      int currentStep = getCurrentStep(index);
      int size = saveStateList.size();
      // Drops the positions after the current step: with 3 snapshots (size 4) at step 1,
      // removeRange(2, 4) removes the stored snapshots at positions 2 and 3.
      if (size > 0 && size >= currentStep + 1) {
        saveStateList.removeRange(currentStep + 1, size);
      }
      saveStateList.add(oldState);
      // Traced from an empty list: size() is 2 after the add, so 2 is stored and getCurrentStep
      // clamps it to 1, the new snapshot.
      stepId = saveStateList.size();
    }

    if (stepId >= 0) {
      // append replaces the value of an existing key, as put does.
      stepIndexes.append(index, stepId);
      notifyChanged("HistoryState.HISTORY_CREATED", false);
    }
  }

  public int getCurrentStep(int index) {
    // Clamped into 0..size()-1; an index with no recorded step reads as step 0.
    return Math.min(Math.max(stepIndexes.get(index, 0), 0), histories.get(index).size() - 1);
  }

  public boolean canRedo(int index) {
    return histories.get(index).size() - 1 > getCurrentStep(index);
  }

  public boolean canUndo(int index) {
    return getCurrentStep(index) > 0;
  }

  public class StateSnapshot {
    public HashMap<Class<? extends Settings>, Settings.SaveState> states = new HashMap<>();

    public void restore() {
      for (Map.Entry<Class<? extends Settings>, Settings.SaveState> state : states.entrySet()) {
        Settings settings = getState(state.getKey());
        // Settings that are not revertible keep their live values.
        if (settings.revertible) {
          settings.revert(state.getValue());
        }
      }
    }
  }

  public class SaveStateListMap extends SparseArray<SaveStateList> {
    @Override
    public SaveStateList get(final int index) {
      SaveStateList saveStateList = super.get(index);
      if (saveStateList == null) {
        saveStateList = new SaveStateList(index);
        put(index, saveStateList);
      }
      return saveStateList;
    }
  }

  // Position 0 refers to the snapshot before this list, so all positions are shifted by one.
  public class SaveStateList extends ArrayList<StateSnapshot> {
    public final int index;

    public SaveStateList(int index) {
      super();
      this.index = index;
    }

    @Override
    public int size() {
      // Counts the leading position 0, so an empty list has size 1.
      return super.size() + 1;
    }

    public StateSnapshot getCurrentSnapshot() {
      return get(getCurrentStep(index));
    }

    /** The live settings of the class, whose state the snapshots of this list record. */
    @SuppressWarnings("unchecked")
    public Settings getSettings(Class<? extends Settings> settingsClass) {
      return (Settings) getState((Class) settingsClass);
    }

    @Override
    public void removeRange(int fromIndex, int toIndex) {
      // Shifts both bounds down by one to match the stored positions.
      super.removeRange(fromIndex - 1, toIndex - 1);
    }

    @Override
    public StateSnapshot get(int index) {
      index--;
      if (index < 0) {
        if (this.index > 0) {
          return histories.get(this.index - 1).getCurrentSnapshot();
        } else {
          return baseSnapshot;
        }
      } else {
        return index < super.size() ? super.get(index) : null;
      }
    }

  }
}
