package app.audio.pcm;

import java.util.Objects;

import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.utils.PrefManger;

public class EnumPref<T extends Enum> extends Pref<String> {
    public EnumPref(PrefManger.Property property) {
        super(((CameraState.PROPERTIES) property).getPref(), PrefManger.TYPE.ENUM);
    }

    /**
     * The stored name is resolved against the enum class of property.defaultValue. An unknown name falls back
     * to property.defaultValue itself.
     */
    public T getValue() {
        Class enumClass = property.defaultValue.getClass();
        try {
            return (T) Enum.valueOf(enumClass, (String) manager.get(property));
        } catch (IllegalArgumentException e) {
            return (T) property.defaultValue;
        }
    }

    public void setValue(final T value) {
        Objects.requireNonNull(manager);
        // Null is stored as an empty string, which getValue cannot resolve and so falls back.
        manager.getSharedPreferences().edit().putString(this.property.key, (value == null) ? "" : value.name()).apply();
    }
}
