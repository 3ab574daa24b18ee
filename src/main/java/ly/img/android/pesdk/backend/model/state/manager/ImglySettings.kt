/*
 * Base for settings whose fields are ManagedValue delegates, each of which registers itself in
 * settingsList in declaration order. That list drives three things: parcelling, where
 * writeToParcel emits one ParcelValue per slot and restoring matches slots by index; change
 * detection through isValid; and licence locking through onAttached. Values start UNINITIALIZED
 * and accept writes without change events until onAttached sets each lock state from isAvailable.
 * Revert support comes from saveState and revertValue, which act according to each value's
 * RevertStrategy.
 */
package ly.img.android.pesdk.backend.model.state.manager

import android.os.Parcel
import android.os.Parcelable
import android.util.Log
import app.state.events.ValueHolder
import editor.sdk.android.core.backend.utils.readTypedValue
import editor.sdk.android.core.backend.utils.writeTypedValue
import kotlin.reflect.KProperty
import ly.img.android.pesdk.backend.model.constant.RevertStrategy

abstract class ImglySettings : Settings<Enum<*>> {
  interface SettingValue<T> {
    val value: T
    val persistentClass: Class<*>?
    val isTrackingChanges: Boolean

    fun saveState(): Any?
    fun revertValue(value: Any?): Boolean
    operator fun setValue(thisRef: Settings<*>, property: KProperty<*>, value: T)
    operator fun getValue(thisRef: Settings<*>, property: KProperty<*>): T

    /**
     * Restores the value from its parceled form.
     */
    fun restoreFromParcel(parcelCache: ParcelValue)

    /**
     * Locks or unlocks the value depending on whether these settings are available.
     */
    fun updateLockState()

    fun hasChanged(): Boolean
  }

  /**
   * Property delegate that stores one setting and handles its locking, change events, parcelling
   * and revert as configured by its constructor arguments.
   */
  inner class ManagedValue<T>(
    override var value: T,
    override val persistentClass: Class<*>?,
    private val revertStrategy: RevertStrategy,
    private val trackChanges: Boolean,
    private val callOnChange: Array<out String>,
    private val onSaveStart: (() -> Unit)?,
    private val onSaveEnd: (() -> Unit)?,
    private val onRevertStart: (() -> Unit)?,
    private val onRevertEnd: (() -> Unit)?
  ) : SettingValue<T> {
    /**
     * Captured at construction, before the init block can replace value with parcelled content.
     * hasChanged compares against it, and locked reads return it.
     */
    val defaultValue = value
    var lockState: LockState = LockState.UNINITIALIZED

    override val isTrackingChanges: Boolean
      get() = trackChanges

    /**
     * Only unlocked, tracked values can count as changed, so nothing reports a change before
     * onAttached runs.
     */
    override fun hasChanged(): Boolean {
      return when (lockState) {
        LockState.UNLOCKED -> trackChanges && defaultValue != value
        LockState.LOCKED, LockState.UNINITIALIZED -> false
      }
    }

    init {
      // The current list size is this value's index, so the n-th ManagedValue created takes the
      // n-th parcelled entry. The slot is cleared once it has been used.
      val parcelValue = parcelValues.getOrNull(settingsList.size)
      if (parcelValue != null) {
        restoreFromParcel(parcelValue)
        parcelValues[settingsList.size] = null
      }

      settingsList.add(this)
      // Becomes true once any registered value uses a strategy other than NONE, and stays true.
      hasRevertStrategy = hasRevertStrategy || revertStrategy !== RevertStrategy.NONE
    }

    @Suppress("UNCHECKED_CAST")
    override fun updateLockState() {
      // A locked value is set to null, but getValue then returns defaultValue, so reads still see
      // the default.
      lockState = if (isAvailable()) {
        LockState.UNLOCKED
      } else {
        value = null as T
        LockState.LOCKED
      }
    }

    override fun saveState(): Any? {
      // onSaveEnd runs even if copyValue throws.
      onSaveStart?.invoke()
      try {
        return SaveState.copyValue(value, revertStrategy)
      } finally {
        onSaveEnd?.invoke()
      }
    }

    @Suppress("UNCHECKED_CAST")
    override fun restoreFromParcel(parcelCache: ParcelValue) {
      // Without a persistent class nothing is restored, and the default stays.
      val persistentClass = persistentClass
      if (persistentClass != null) {
        if (Collection::class.java.isAssignableFrom(persistentClass)) {
          // The List interface cannot be instantiated by newInstance, so ArrayList is used
          // instead; any other collection class needs a no-argument constructor.
          val persistentClass = if(persistentClass.name == "java.util.List")
            java.util.ArrayList::class.java
          else
            persistentClass
          val collection: MutableCollection<Any?> = persistentClass.newInstance() as MutableCollection<Any?>
          val collectionContent = parcelCache.valueContent
          // Content that is not a collection leaves the new collection empty.
          if (collectionContent is Collection<*>) {
            collection.addAll(collectionContent)
          }
          value = collection as T
        } else {
          value = parcelCache.valueContent as T
        }
      }
    }

    @Suppress("UNCHECKED_CAST", "IfThenToElvis")
    override fun revertValue(value: Any?): Boolean {
      onRevertStart?.invoke()
      try {
        // For CLONE_REVERT the saved state first passes through copyParcelable; a result that
        // cannot be cast to T becomes null.
        val rollbackValue = if (revertStrategy === RevertStrategy.CLONE_REVERT) {
          SaveState.copyParcelable(value) as? T
        } else {
          value
        }

        // The existing list object is cleared and refilled in place with each history item's
        // layer, after that layer is reverted to its own saved state. Entries of other types are
        // dropped.
        if (revertStrategy === RevertStrategy.SETTINGS_LIST_REVERT) {
          val settingsValues = this.value as MutableList<Settings<*>>
          settingsValues.clear()
          rollbackValue as List<*>
          rollbackValue
              .forEach { inValue ->
                if (inValue is SaveState.SettingsListHistoryItem) {
                  inValue.saveState?.let { historyItem -> inValue.layerSettings.revert(historyItem) }
                  settingsValues.add(inValue.layerSettings)
                }
              }
        } else if (revertStrategy === RevertStrategy.REVERTIBLE_INTERFACE) {
          (this.value as? ValueHolder<T>)?.value = rollbackValue as T
        } else if (revertStrategy !== RevertStrategy.NONE) {
          // These writes go straight to the field, bypassing lock state and change events; NONE
          // leaves the value untouched. The method returns true in every case.
          this.value = rollbackValue as T
        }
      } finally {
        onRevertEnd?.invoke()
      }

      return true
    }

    /**
     * Change events fire only when UNLOCKED. When UNINITIALIZED the value is stored silently, and
     * when LOCKED the write is dropped with a log line.
     */
    override fun setValue(thisRef: Settings<*>, property: KProperty<*>, value: T) {
      when (lockState) {
        LockState.UNLOCKED -> {
          this.value = value
          for (event in callOnChange) {
            notifyChanged(event, false)
          }
        }
        LockState.LOCKED -> {
          Log.i("IMGLY", "INFO: Your current licence, doesn't allow to edit " +
              thisRef::class.java.simpleName + ". Your changes are ignored")
        }
        LockState.UNINITIALIZED -> {
          this.value = value
        }
      }
    }

    override fun getValue(thisRef: Settings<*>, property: KProperty<*>): T {
      return when (lockState) {
        LockState.UNLOCKED, LockState.UNINITIALIZED -> value
        else -> defaultValue
      }
    }
  }

  enum class LockState {
    UNLOCKED,
    LOCKED,
    UNINITIALIZED
  }

  var hasRevertStrategy = false
    private set

  /**
   * Built on first access from the values registered at that moment; values registered later are
   * not included.
   */
  val changeMarkerList: Array<Boolean?> by lazy {
    Array(settingsList.size) { Idx ->
      settingsList[Idx].isTrackingChanges
    }
  }

  val settingsList = ArrayList<SettingValue<*>>()
  protected var parcelValues: MutableList<ParcelValue?> = ArrayList()

  constructor() : super()
  @Suppress("LeakingThis")
  constructor(pack: Parcel?) : super(pack) {
    pack?.apply {
      val valueCl = ParcelValue::class.java.classLoader
      val len = readInt()
      for (i in 0 until len) {
        parcelValues.add(readParcelable<ParcelValue>(valueCl))
      }
      settingsList.forEachIndexed { index, settingValue ->
        settingValue.restoreFromParcel(parcelValues[index]!!)
        parcelValues[index] = null
      }
    }
  }

  /**
   * Until this runs, every value stays UNINITIALIZED, so neither locking nor change tracking
   * applies.
   */
  override fun onAttached() {
    settingsList.forEach {
      it.updateLockState()
    }
  }

  /**
   * True when at least one unlocked, tracked value differs from its default.
   */
  override fun isValid() = settingsList.any { it.hasChanged() }
  open fun isAvailable() = true

  override fun writeToParcel(dest: Parcel, flags: Int) {
    super.writeToParcel(dest, flags)
    // The count is written first so that the parcel constructor knows how many entries to read.
    dest.writeInt(settingsList.size)
    settingsList.forEach { settingValue ->
      dest.writeParcelable(ParcelValue(settingValue), 0)
    }
  }

  class ParcelValue : Parcelable {
    val valueClass: Class<*>?
    val valueContent: Any?

    constructor(parcel: Parcel) {
      // The class is read first because decoding the content depends on it.
      valueClass = parcel.readSerializable() as? Class<*>
      valueContent = readTypedValue(parcel, valueClass)
    }

    /**
     * Content is kept only when a persistent class exists, so values without one parcel as null.
     */
    constructor(value: SettingValue<*>) {
      valueClass = value.persistentClass
      valueContent = if (valueClass != null) value.value else null
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
      dest.writeSerializable(valueClass)
      writeTypedValue(dest, valueContent, valueClass)
    }

    companion object {
      @JvmField val CREATOR: Parcelable.Creator<ParcelValue> = object : Parcelable.Creator<ParcelValue> {

        override fun createFromParcel(parcel: Parcel): ParcelValue? {
          return ParcelValue(parcel)
        }

        override fun newArray(size: Int): Array<out ParcelValue?> {
          return arrayOfNulls(size)
        }
      }
    }
  }
}
