/*
 * Keeps a settings object's annotated fields revertible. Reflection gathers each declared field
 * carrying RevertibleField into revertibleFields, once during construction and again on binding to
 * a handler. SaveState copies those fields by strategy into a map keyed by field name, plus an
 * index-based array for ImglySettings. revert compares each saved value with the current one
 * through valueChanged and writes back only those that differ. Change names prefixed by the
 * class's simple name are collected under a lock, so after a revert each is re-sent as an event.
 * Clones made by copyState are frozen and ignore reverts.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;
import android.util.Log;

import androidx.annotation.Keep;

import app.state.events.ValueHolder;

import java.lang.annotation.Annotation;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

import kotlin.NotImplementedError;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import ly.img.android.pesdk.backend.model.chunk.RelativeRectFast;
import ly.img.android.pesdk.backend.model.constant.RevertStrategy;
import ly.img.android.pesdk.backend.model.state.AbsLayerSettings;
import ly.img.android.pesdk.backend.model.state.HistoryState;

/**
 * The Settings state is an abstract class which wraps a presentation model.
 * Instances are created through an
 * {@link ly.img.android.pesdk.backend.model.state.manager.SettingsList}.
 * Fields marked with {@link RevertibleField} can be saved into a {@link SaveState} and reverted.
 */
public abstract class Settings<EventEnum extends Enum<?>>
    extends StateObservable<EventEnum>
    implements Cloneable, Parcelable {

  /**
   * simpleName is the prefix that notifyChanged filters on; for a class named FooSettings,
   * revertedStateKey is "FooSettings.STATE_REVERTED", which is never recorded and is sent last
   * after a revert.
   */
  public String simpleName = this.getClass().getSimpleName();
  public String revertedStateKey = simpleName + ".STATE_REVERTED";
  /**
   * Maps each annotated field to its annotation. collectRevertibleFields runs more than once, but
   * putting the same Field key again replaces the entry, so no field appears twice.
   */
  public Map<Field, RevertibleField> revertibleFields = new ConcurrentHashMap<>();
  public SaveState saveState = null;
  public boolean cloned = false;
  /**
   * Fair lock guarding only changedFieldNames, which notifyChanged adds to and revert copies.
   */
  public Lock lock = new ReentrantLock(true);
  public HashSet<String> changedFieldNames = new HashSet<String>();

  /**
   * Runs during field initialization, before subclass constructors; getClass() is already the
   * runtime subclass, so that class's own fields are found.
   */
  public boolean revertible = collectRevertibleFields();

  public Settings() {
  }

  @Override
  public void bindToHandler(StateHandler handler) {
    super.bindToHandler(handler);
    // Recomputed once the object is fully constructed, so the revertible flag reflects the
    // finished subclass state.
    revertible = collectRevertibleFields();
  }

  public Settings(Parcel in) {
    super(in);
  }

  @Deprecated
  public Settings(Class<? extends Enum<?>> eventsClass) {
    super(eventsClass);
  }

  /**
   * getDeclaredFields returns only the fields declared by the runtime class itself, not inherited
   * ones. A field that throws while being inspected or made accessible is logged and skipped. The
   * result is true when at least one field was collected, or when an ImglySettings reports a
   * revert strategy.
   */
  public final boolean collectRevertibleFields() {
    final Field[] declaredFields = getClass().getDeclaredFields();
    RevertibleField revertibleAnnotation;
    for (Field field : declaredFields) {
      try {
        revertibleAnnotation = null;
        boolean isStateField = false;
        Annotation[] declaredAnnotations = field.getDeclaredAnnotations();
        for (Annotation annotation : declaredAnnotations) {
          if (annotation.annotationType() == RevertibleField.class) {
            revertibleAnnotation = (RevertibleField) annotation;
            isStateField = true;
            break;
          }
        }
        if (isStateField) {
          field.setAccessible(true);
          revertibleFields.put(field, revertibleAnnotation);
        }
      } catch (Exception e) {
        Log.w(Settings.class.getSimpleName(), "ValueField \"" + field.getName() + "\" is not revertible.", e);
      }
    }

    return revertibleFields.size() > 0 || ((this instanceof ImglySettings && ((ImglySettings) this).getHasRevertStrategy()));
  }

  public void notifyFieldChanged(String fieldName) {
    notifyChanged(fieldName, false);
  }

  @Override
  public void notifyChanged(String fieldName, boolean isEvent) {
    // Example with simpleName "FooSettings": "FooSettings.ZOOM" and "FooSettings_x" are recorded;
    // "FooSettings" alone, "FooSettingsX.Y" and the reverted key are not. Every name is still
    // passed to super.
    if (fieldName.startsWith(this.simpleName)
        && fieldName.length() > this.simpleName.length()
        && !fieldName.equals(revertedStateKey)
        && (fieldName.charAt(this.simpleName.length()) == '.'
        || fieldName.charAt(this.simpleName.length()) == '_')) {
      lock.lock();
      changedFieldNames.add(fieldName);
      lock.unlock();
    }

    super.notifyChanged(fieldName, isEvent);
  }

  public SaveState createSaveState() {
    // Returns null for non-revertible settings; SettingsListHistoryItem stores that null and
    // revert then skips the layer.
    return revertible ? new SaveState(this) : null;
  }

  public void storeSaveState() {
    // Acts only before initialization, so the snapshot holds the starting values; it becomes this
    // class's entry in the HistoryState base snapshot.
    if (!getInitialized() && revertible) {
      this.saveState = new SaveState(this);
      HistoryState historyState = getState(HistoryState.class);
      historyState.baseSnapshot.states.put(getClass(), this.saveState);
    }
  }

  /**
   * Make a revert to a given SaveState.
   * Events are only sent if at least one value differs.
   *
   * @param saveState the save state for restoring
   */
  public void revert(SaveState saveState) {
    // Frozen copies are never reverted, and no warning is logged.
    if (cloned)
      return;

    if (!revertible)
      throw new RuntimeException("\n The Settings class \"" + this.getClass() + "\" is not revertible please check #isRevertible()");

    if (saveState == null) {
      Log.w(Settings.class.getSimpleName(), "A revert without a saveState are ignored.");
      return;
    }

    boolean dirty = false;

    // A field is touched only when valueChanged reports a difference. Fields marked
    // isOnlyHasChangesMarker are compared in hasChangesFrom but skipped here. A field that was
    // null at save time has no key, so get returns null for it.
    for (Map.Entry<Field, RevertibleField> field : revertibleFields.entrySet()) {
      final Field fieldObj = field.getKey();
      final RevertibleField revertibleField = field.getValue();

      if (revertibleField.isOnlyHasChangesMarker()) {
        continue;
      }
      try {
        String fieldName = fieldObj.getName();
        Object originalValue = saveState.get(fieldName);
        Object currentValue = fieldObj.get(this);
        if (saveState.valueChanged(currentValue, originalValue, fieldName)) {
          dirty = true;
          // Writes a parcel copy rather than the saved object, so the snapshot stays unshared and
          // can be reverted to again.
          if (revertibleField.strategy() == RevertStrategy.CLONE_REVERT) {
            Object clone = SaveState.copyParcelable(originalValue);
            fieldObj.set(this, clone);
          } else if (revertibleField.strategy() == RevertStrategy.REVERTIBLE_INTERFACE) {
            // The holder object is kept and only its inner value is replaced; a null holder is
            // left as it is.
            ValueHolder holder = (ValueHolder) currentValue;
            if (currentValue != null)
              holder.setValue(originalValue);
          } else if (revertibleField.strategy() == RevertStrategy.SETTINGS_LIST_REVERT) {
            // The list instance is kept, cleared and refilled with the saved layer objects, each
            // first reverted to its own snapshot. Entries that are not history items are dropped.
            if (originalValue instanceof List) {
              List currentList = (List) fieldObj.get(this);
              if (currentList != null) {
                currentList.clear();
                List origLis = (List) originalValue;

                for (Object settingsListHistoryItemO : origLis) {
                  if (settingsListHistoryItemO instanceof SaveState.SettingsListHistoryItem) {
                    SaveState.SettingsListHistoryItem settingsListHistoryItem = (SaveState.SettingsListHistoryItem) settingsListHistoryItemO;
                    if (settingsListHistoryItem.saveState != null) {
                      settingsListHistoryItem.layerSettings.revert(settingsListHistoryItem.saveState);
                    }
                    currentList.add(settingsListHistoryItem.layerSettings);
                  }
                }
              }
            }
          } else if (fieldObj.getType().isPrimitive() && originalValue == null) {
            // a primitive field can not take a null value
          } else {
            // Also reached by the PRIMITIVE strategy; the saved value is assigned directly.
            fieldObj.set(this, originalValue);
          }
        }
      } catch (IllegalAccessException e) {
        Log.w(Settings.class.getSimpleName(), "Value \"" + fieldObj.getName() + "\" is not revertible.", e);
      }
    }

    // ImglySettings keep their values in a list, which is reverted by index
    if (this instanceof ImglySettings) {
      ImglySettings imglySettings = (ImglySettings) this;
      Object[] savedValues = saveState.values;
      boolean hasChanges = false;
      int index = 0;
      // Saved values are matched by position, so the settings list must have the same order as
      // when the state was saved; revertValue reports whether that entry changed.
      for (Object value : imglySettings.getSettingsList()) {
        if (((ImglySettings.SettingValue) value).revertValue(savedValues[index])) {
          hasChanges = true;
        }
        index++;
      }

      dirty = dirty || hasChanges;
    }

    if (dirty) {
      // onSaveState runs before any event, so listeners see the refreshed derived state.
      onSaveState(saveState);
      lock.lock();
      // Iterates a copy taken under the lock, so names added meanwhile, including by the
      // notifyChanged calls below, cannot disturb the loop.
      HashSet<String> changed = new HashSet<String>(changedFieldNames);
      lock.unlock();
      for (String changedField : changed) {
        notifyChanged(changedField, true);
      }
      // Sent after all field events and as a plain change, not an event.
      notifyChanged(revertedStateKey, false);
    }
  }

  /**
   * Called by revert once the values of saveState are restored, before the change events go out.
   * Subclasses refresh here what they derive from those values.
   */
  public void onSaveState(SaveState saveState) {
  }

  /**
   * Creates a clone of these settings
   *
   * @param <StateClass> return type
   * @return new clone object
   */
  public <StateClass extends Settings<?>> StateClass copyState() {
    // clone() comes from Cloneable. The copy is marked cloned, so isFrozen is true and revert does
    // nothing. If cloning is refused, this same unfrozen instance is returned.
    try {
      //noinspection unchecked
      Settings<?> clone = (Settings<?>) clone();
      clone.cloned = true;
      return (StateClass) clone;
    } catch (CloneNotSupportedException e) {
      return (StateClass) this;
    }
  }

  @Override
  public boolean isFrozen() {
    return cloned;
  }

  /**
   * Whether these settings are valid.
   *
   * @return a boolean that defines a valid state.
   */
  public abstract boolean isValid();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    super.writeToParcel(dest, flags);
  }

  /**
   * ImgLy intern state marker
   */
  @Retention(RetentionPolicy.RUNTIME)
  @Target(ElementType.FIELD)
  @Keep
  public static @interface RevertibleField {
    /**
     * PRIMITIVE stores the field value itself and assigns it back directly on revert.
     */
    RevertStrategy strategy() default RevertStrategy.PRIMITIVE;

    /**
     * The field is saved and reverted, but hasChangesFrom ignores it.
     */
    boolean isNonHasChangesMarker() default false;

    /**
     * The field is saved and compared by hasChangesFrom, but revert never writes it back.
     */
    boolean isOnlyHasChangesMarker() default false;
  }

  /**
   * The class {@link ly.img.android.pesdk.backend.model.state.manager.Settings.SaveState}
   * saves the revertible fields of a settings object into a simple HashMap.
   * The saved objects:
   * <ul>
   * <li>directly saveable values
   * <li>{@link List}
   * <li>{@link Map}
   * <li>{@link Set}
   * <li>for {@link RevertStrategy}.SETTINGS_LIST_REVERT the save states of all entries
   * </ul>
   * Comparing with a revert is done with a simple foreach over all saved fields.
   */
  static public class SaveState extends HashMap<String, Object> {
    public final static int VERSION = 0;
    /**
     * Names of isNonHasChangesMarker fields, skipped by hasChangesFrom.
     */
    public HashSet<String> ignoredFields = new HashSet<>();
    /**
     * Per-index saved values of an ImglySettings; while non-null they also change what size()
     * reports.
     */
    public Object[] values = null;
    /**
     * Per-index flags; hasChangesFrom compares only the indices whose flag is true.
     */
    public Boolean[] valueFlags = null;

    public SaveState(Settings<?> settings) {
      settings.getClass().toString();
      for (Map.Entry<Field, RevertibleField> field : settings.revertibleFields.entrySet()) {
        final Field fieldObj = field.getKey();
        try {
          final RevertibleField revertibleField = field.getValue();
          // copyValue returns null for null values and for the first strategy, so such fields get
          // no key at all.
          Object obj = copyValue(fieldObj.get(settings), revertibleField.strategy());
          if (obj != null) {
            if (revertibleField.isNonHasChangesMarker()) {
              ignoredFields.add(fieldObj.getName());
            }
            put(fieldObj.getName(), obj);
          }
        } catch (IllegalAccessException e) {
          Log.w(Settings.class.getSimpleName(), "Value \"" + fieldObj.getName() + "\" is not readable.", e);
        }
      }

      if (settings instanceof ImglySettings) {
        ImglySettings imglySettings = (ImglySettings) settings;
        int size = imglySettings.getSettingsList().size();
        Object[] saveStateValues = new Object[size];
        for (int i = 0; i < size; i++) {
          saveStateValues[i] = ((ImglySettings.SettingValue) imglySettings.getSettingsList().get(i)).saveState();
        }
        values = saveStateValues;
        valueFlags = imglySettings.getChangeMarkerList();
      }
    }

    /**
     * Example: under SETTINGS_LIST_REVERT, a list of two layers becomes a list of two
     * SettingsListHistoryItem, each holding the same layer object plus that layer's own SaveState.
     * REVERTIBLE_INTERFACE stores the holder's inner value, not the holder.
     */
    public static Object copyValue(Object value, RevertStrategy strategy) {
      if (value == null)
        return null;

      // the first strategy saves nothing
      if (strategy.ordinal() == 0)
        return null;

      switch (strategy) {
        case PRIMITIVE:
          return value;
        case CLONE_REVERT:
          value = copyParcelable(value);
          break;
        case SETTINGS_LIST_REVERT:
          if (value instanceof List) {
            List listValue = (List) value;
            List<SettingsListHistoryItem> saveList = new ArrayList<>(listValue.size());

            for (Object abstractLayerSettings : listValue) {
              saveList.add(new SettingsListHistoryItem((AbsLayerSettings) abstractLayerSettings));
            }
            value = saveList;
          } else {
            throw new RuntimeException("SETTINGS_LIST_REVERT Strategy for type " + value.getClass() + " is not possible");
          }
          break;
        case REVERTIBLE_INTERFACE:
          value = ((ValueHolder) value).getValue();
          break;
        default:
          throw new NotImplementedError("Strategy: " + strategy.name());
      }
      return value;
    }

    /**
     * Round-trips the value through a Parcel to get a separate copy, read back with the value's
     * own class loader. Only types Parcel.writeValue supports can pass; the parcel is recycled
     * afterwards.
     */
    public static Object copyParcelable(Object obj) {
      if (obj != null) {
        Parcel parcel = Parcel.obtain();
        parcel.writeValue(obj);
        parcel.setDataPosition(0);
        obj = parcel.readValue(obj.getClass().getClassLoader());
        parcel.recycle();
      }
      return obj;
    }

    /**
     * A null other counts as changed, as does a different entry count. Next each non-ignored key
     * is compared through valueChanged, then each flagged index of values.
     */
    public boolean hasChangesFrom(SaveState other) {
      if (other == null) {
        return true;
      }

      final Set<Entry<String, Object>> entries = entrySet();
      if (entries.size() != other.entrySet().size()) {
        return true;
      }
      for (Map.Entry<String, Object> entry : entries) {
        String key = entry.getKey();
        if (!ignoredFields.contains(key)) {
          Object value = entry.getValue();
          if (valueChanged(value, other.get(key), entry.getKey())) {
            return true;
          }
        }
      }
      if (values != null) {
        for (int i = 0; i < values.length; i++) {
          if (valueFlags[i]) {
            Object o = values[i];
            Object oo = other.values[i];
            if (valueChanged(o, oo, "Value at index:" + i)) {
              return true;
            }
          }
        }
      }

      return false;
    }

    /**
     * Rules: one null counts as changed and both null as unchanged. Lists are compared in order
     * element by element, maps by the first map's keys, and sets by containment. Layers are
     * compared by class only, and Settings by class and then by fresh SaveStates. Anything else
     * counts as unchanged if equal or numerically within 0.0001.
     */
    @SuppressWarnings("unchecked")
    public final boolean valueChanged(Object value1, Object value2, String key) {
      //noinspection SimplifiableIfStatement
      if ((value1 == null || value2 == null) && value1 != value2) {
        return true;
      } else if (value1 instanceof List && value2 instanceof List) {
        List list1 = (List) value1;
        List list2 = (List) value2;
        if (list1.size() != list2.size()) {
          return true;
        }

        int size = list1.size();
        for (int i = 0; i < size; i++) {
          if (valueChanged(list1.get(i), list2.get(i), key)) {
            return true;
          }
        }
      } else if (value1 instanceof Map && value2 instanceof Map) {
        Map map1 = (Map) value1;
        Map map2 = (Map) value2;
        if (map1.size() != map2.size()) {
          return true;
        }

        for (Object mapKey : map1.keySet()) {
          if (valueChanged(map1.get(mapKey), map2.get(mapKey), key)) {
            return true;
          }
        }
      } else if (value1 instanceof Set && value2 instanceof Set) {
        Set set1 = (Set) value1;
        Set set2 = (Set) value2;
        if (set1.size() != set2.size()) {
          return true;
        }

        for (Object entry : set1) {
          if (!set2.contains(entry)) {
            return true;
          }
        }
      } else if (value1 instanceof AbsLayerSettings && value2 instanceof AbsLayerSettings) {
        if (value1.getClass() != value2.getClass()) {
          return true;
        }
      } else if (value1 instanceof Settings && value2 instanceof Settings) {
        // Builds fresh snapshots of both nested settings and compares them recursively.
        if (value1.getClass() != value2.getClass() || new SaveState((Settings) value1).hasChangesFrom(new SaveState((Settings) value2)))
          return true;
      } else if (value1 != value2) {
        boolean sameRef = value1.equals(value2) || Intrinsics.areEqual(value1, value2);

        if (!sameRef) {
          // Numbers use doubleValue and other values are parsed from their string, so "2" and 2
          // compare as 2.0 and count as unchanged, as do 1.00005 and 1.0. Text that is not a
          // number parses to null and never matches.
          Double valueDoubleA = value1 instanceof Number ? Double.valueOf(((Number) value1).doubleValue()) : StringsKt.toDoubleOrNull(String.valueOf(value1));
          Double valueDoubleB = value2 instanceof Number ? Double.valueOf(((Number) value2).doubleValue()) : StringsKt.toDoubleOrNull(String.valueOf(value2));

          sameRef = valueDoubleA != null && valueDoubleB != null ? Math.abs(valueDoubleA - valueDoubleB) <= 0.0001 : false;
        }

        if (sameRef)
          return false;

        if (value1 instanceof RelativeRectFast && value2 instanceof RelativeRectFast) {
          RelativeRectFast rectA = (RelativeRectFast) value1;
          boolean sameRect;
          if (rectA == value2) {
            sameRect = true;
          } else if (RelativeRectFast.class == value2.getClass()) {
            RelativeRectFast rectB = (RelativeRectFast) value2;
            // The float literal widens to a double close to 0.001, applied to each edge
            // separately.
            double tolerance = 0.001F;
            sameRect = Math.abs(rectB.left - rectA.left) <= tolerance
                && Math.abs(rectB.top - rectA.top) <= tolerance
                && Math.abs(rectB.right - rectA.right) <= tolerance
                && Math.abs(rectB.bottom - rectA.bottom) <= tolerance;
          } else {
            sameRect = false;
          }
          if (sameRect) {
            return false;
          }
        }

        return true;
      }

      return false;
    }

    @Override
    public int size() {
      // For ImglySettings this reports the number of indexed values rather than map entries.
      if (values != null)
        return values.length;

      return super.size();
    }

    /**
     * This class is only for saving single layerSettings
     */
    public static final class SettingsListHistoryItem {
      public final AbsLayerSettings layerSettings;
      public final SaveState saveState;

      /**
       * Creates a small wrapper for Single Layer Settings class. With the possibility  to check the class and save state.
       *
       * @param layerSettings the layer settings class
       */
      public SettingsListHistoryItem(AbsLayerSettings layerSettings) {
        this.layerSettings = layerSettings;
        // No snapshot is kept for layers that need a static reference or are transient; revert
        // then restores them to the list without reverting their values.
        this.saveState = (layerSettings.needsStaticReference() || layerSettings.isTransient()) ? null : layerSettings.createSaveState();
      }

      @Override
      public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || SettingsListHistoryItem.class != o.getClass()) return false;

        SettingsListHistoryItem that = (SettingsListHistoryItem) o;

        // Equal when the layer classes match and the snapshots show no changes. Two null snapshots
        // count as equal, while one null and one present counts as unequal, in either order.
        return layerSettings.getClass() == that.layerSettings.getClass()
            && !(saveState != null ? saveState.hasChangesFrom(that.saveState) : that.saveState != null);

      }

      @Override
      public int hashCode() {
        int result = layerSettings.hashCode();
        result = 31 * result + (saveState != null ? saveState.hashCode() : 0);
        return result;
      }

      @Override
      public String toString() {
        return "SettingsListHistoryItem{" +
            "layerSettings=" + layerSettings.getClass() +
            ", saveState=" + saveState +
            '}';
      }
    }
  }
}
