/*
 * Holds one state object per state class for a product. Each is created on first request through
 * its no-argument constructor, bound to this list and, if it is a Settings, given its base
 * snapshot. Loading the class finds the events listener class in one of two packages, and each
 * newly built list attaches a fresh listener to itself. Parceling writes the product, the
 * Uri-permission flag and a File; the Settings entries are marshalled into that temp file. The
 * Parcel constructor reads the file back, then binds and snapshots the states.
 */
package ly.img.android.pesdk.backend.model.state.manager;

import android.os.Parcel;
import android.os.Parcelable;

import app.core.AppContext;
import app.state.events.StateAccess;
import app.state.events.StateEventListener;

import com.selrevel.R;

import java.io.BufferedOutputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.reflect.KClass;

import ly.img.android.Feature;
import ly.img.android.IMGLYProduct;

import kotlin.jvm.JvmClassMappingKt;

/**
 * The SettingsList holds the state models of a product.
 * A state model is created with default values the first time it is requested.
 */
public class SettingsList implements Parcelable, StateAccess, IDocumentSettings {

  public static final Creator<SettingsList> CREATOR = new Creator<SettingsList>() {
    @Override
    public SettingsList createFromParcel(Parcel in) {
      return new SettingsList(in);
    }

    @Override
    public SettingsList[] newArray(int size) {
      return new SettingsList[size];
    }
  };
  /**
   * Resolved once, when the class loads, and shared by every list.
   */
  public static final Class<? extends StateEventListener> eventsClass;

  static {
    // The module package from resources is tried first, then the app's package name; the first
    // class found wins, and misses only print a stack trace. If neither is found, the static
    // initializer throws, so the class cannot be used.
    final String[] possiblePackagesArray = {
        AppContext.getResources().getString(R.string.imgly_pesdk_module_package),
        AppContext.getContext().getPackageName()
    };
    String className = null;
    Class<? extends StateEventListener> foundClass = null;
    for (String pkg : possiblePackagesArray) {
      className = pkg + ".IMGLYEvents";

      try {
        foundClass = (Class) Class.forName(className);
        break;
      } catch (ClassNotFoundException e) {
        e.printStackTrace();
      }
    }
    if (foundClass == null) {
      throw new RuntimeException("Could not find class \"" + possiblePackagesArray[0]
          + ".PESDKEvents\" \n"
          + "Please add \"proguardFiles getDefaultProguardFile('proguard-android.txt'), 'proguard-rules.pro'\" to your build config and try again.\n"
          + "If this is not working add \"-keep " + possiblePackagesArray[0] + ".PESDKEvents\" to your proguard rules");
    }
    eventsClass = foundClass;
  }

  /**
   * Keyed by the resolved key class, which getState resolves separately from the class it
   * instantiates. This is a ConcurrentHashMap for a new list, but a plain HashMap after
   * unparceling or on a read failure.
   */
  public Map<Class<? extends StateObservable<?>>, StateObservable<?>> stateObservables;
  public final IMGLYProduct product;
  /** Whether the editor keeps its Uri permissions, so a headless render can read the sources later. */
  public boolean saveUriPermissions = false;

  @Deprecated
  public SettingsList() {
    this(IMGLYProduct.PESDK);
  }

  public SettingsList(IMGLYProduct base) {
    this.product = base;
    stateObservables = new ConcurrentHashMap<>();

    try {
      // The listener is built with a null StateHandler and then attached to this list; reflection
      // failures are only printed and leave the list usable without a listener.
      StateEventListener eventListener = eventsClass.getConstructor(StateHandler.class).newInstance((StateHandler) null);
      eventListener.onAttach(this);
    } catch (IllegalAccessException e) {
      e.printStackTrace();
    } catch (InvocationTargetException e) {
      e.printStackTrace();
    } catch (NoSuchMethodException e) {
      e.printStackTrace();
    } catch (InstantiationException e) {
      e.printStackTrace();
    }
  }

  public SettingsList(Parcel in) {
    // Reads in the same order writeToParcel writes: product, flag as an int, then the File holding
    // the marshalled states.
    product = (IMGLYProduct) in.readSerializable();
    saveUriPermissions = in.readInt() != 0;
    Parcel parcel = Parcel.obtain();
    FileInputStream fis = null;
    try {
      File file = (File) in.readSerializable();
      if (file == null) {
        throw new IOException("No settings file in parcel");
      }
      fis = new FileInputStream(file);
      ByteArrayOutputStream bos = new ByteArrayOutputStream();

      byte buffer[] = new byte[16384];
      // Copies the file in 16 KB chunks until read returns -1.
      for (int read; (read = fis.read(buffer, 0, buffer.length)) != -1; ) {
        bos.write(buffer, 0, read);
      }
      bos.flush();
      byte[] bytes = bos.toByteArray();
      parcel.unmarshall(bytes, 0, bytes.length);
      parcel.setDataPosition(0);
      // The file starts with an entry count, followed by pairs of state class and parcelled
      // Settings.
      int count = parcel.readInt();
      Map<Class<? extends StateObservable<?>>, StateObservable<?>> map = new HashMap<>(count);
      for (int i = 0; i < count; i++) {
        Class<? extends StateObservable<?>> aClass = (Class<? extends StateObservable<?>>) parcel.readSerializable();
        if (aClass != null) {
          StateObservable<?> settings = (Settings<?>) parcel.readParcelable(aClass.getClassLoader());
          map.put(aClass, settings);
        }
      }

      stateObservables = new HashMap<>(map);

      // Every state is bound before any snapshot is stored, so a state can reach the others while
      // binding and snapshots see bound states.
      for (StateObservable<?> settings : map.values()) {
        settings.bindToState(this);
      }

      for (StateObservable<?> settings : map.values()) {
        if (settings instanceof Settings) {
          ((Settings) settings).storeSaveState();
        }
      }
      fis.close();
    } catch (IOException e) {
      e.printStackTrace();
      if (fis != null) {
        try {
          fis.close();
        } catch (IOException ignore) {
        }
      }
      // On an I/O failure the list starts empty, and states are recreated with default values when
      // requested.
      stateObservables = new HashMap<>();
    }

    parcel.recycle();
  }

  public SettingsList(IMGLYProduct base, HashMap<Class<? extends StateObservable<?>>, StateObservable<?>> settingsModels) {
    this.product = base;
    // Uses the given map directly and attaches no events listener.
    this.stateObservables = settingsModels;
  }

  @Override
  public boolean isFeatureEnabled(Feature feature) {
    return product.hasFeature(feature);
  }

  @Override
  public IMGLYProduct getProduct() {
    return product;
  }

  @Override
  public Map<Class<? extends StateObservable<?>>, StateObservable<?>> getStateObservables() {
    return stateObservables;
  }

  @Override
  public boolean isSaveUriPermissions() {
    return saveUriPermissions;
  }

  /** Releases all states: the list no longer holds them. */
  @Override
  public void release() {
    stateObservables.clear();
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public synchronized <StateClass extends StateObservable<?>> StateClass getStateModel(KClass<StateClass> kclass) {
    // Converts the Kotlin class to its Java class and uses getState, so both lookups share one map
    // and one lock.
    return (StateClass) getState(JvmClassMappingKt.getJavaClass(kclass));
  }

  /**
   * Returns a Settings model.
   * <p/>
   * If there is no Settings model instance one will be created with default values.
   *
   * @param stateClass the Settings#class you are looking for.
   * @param <StateClass>    The settings generic type to avoid manual casts.
   * @return Settings instance.
   * @see #getState(Class)
   */
  @Override
  public <StateClass extends Settings<?>> StateClass getSettings(Class<StateClass> stateClass) {
    return getState(stateClass);
  }

  /**
   * Returns a state model.
   * <p/>
   * If there is no state model instance one will be created with default values.
   *
   * @param stateClass the StateObservable#class you are looking for.
   * @param <StateClass>    The state generic type to avoid manual casts.
   * @return state instance.
   * @see #getSettings(Class)
   */
  public synchronized <StateClass extends StateObservable<?>> StateClass getState(Class<StateClass> stateClass) {
    // Two separately resolved classes: one to instantiate for this product, one to use as the map
    // key.
    Class stateClassFixed = StateHandler.resolveStateClass(product, stateClass);
    Class stateClassKey = StateHandler.resolveStateKey(stateClass);

    StateObservable<?> settingsModel = stateObservables.get(stateClassKey);
    // The whole lookup is synchronized, so through this method each key gets only one instance per
    // list.
    if (settingsModel == null) {
      try {
        Constructor constructor;
        try {
          constructor = stateClassFixed.getConstructor();
        } catch (Exception e) {
          throw new RuntimeException("StateClass: \"" + stateClassFixed + "\" has no default constructor");
        }
        settingsModel = (StateObservable<?>) constructor.newInstance();
        // Stored before binding, so a state that looks itself up while binding finds this instance
        // instead of creating another.
        stateObservables.put(stateClassKey, settingsModel);
        settingsModel.bindToState(this);
        // Snapshots the fresh default values as the history base.
        if (settingsModel instanceof Settings) {
          ((Settings<?>) settingsModel).storeSaveState();
        }
      } catch (Exception e) {
        // Any failure, including a missing default constructor, surfaces as this RuntimeException.
        throw new RuntimeException("Error while instance settings class", e);
      }
    }

    //noinspection unchecked
    return (StateClass) settingsModel;
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeSerializable(product);
    dest.writeInt(saveUriPermissions ? 1 : 0);
    Parcel parcel = Parcel.obtain();
    parcel.writeInt(stateObservables.size());
    for (Map.Entry<Class<? extends StateObservable<?>>, StateObservable<?>> entry : stateObservables.entrySet()) {
      StateObservable<?> model = entry.getValue();
      // Only Settings entries with a non-null key are written.
      if (model instanceof Settings && entry.getKey() != null) {
        parcel.writeSerializable(entry.getKey());
        parcel.writeParcelable((Settings<?>) model, flags);
      }
    }
    byte[] bytes = parcel.marshall();
    try {
      // The marshalled bytes go to a temp file, and only the File is written to dest, keeping
      // large state out of the parcel. If writing fails, a null File is written in its place.
      File tempFile = File.createTempFile("settingsFile", "dump");
      // The temp file is deleted when the process exits, so a reader must consume it before then.
      tempFile.deleteOnExit();
      OutputStream bos = new BufferedOutputStream(new FileOutputStream(tempFile));
      try {
        bos.write(bytes);
      } finally {
        bos.close();
      }
      // The receiving side reads the state back from this File, and a null File makes the Parcel
      // constructor start with an empty list.
      dest.writeSerializable(tempFile);
    } catch (IOException e) {
      e.printStackTrace();
      dest.writeSerializable(null);
    }

    parcel.recycle();
  }
}
