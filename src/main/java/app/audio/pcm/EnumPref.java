package app.audio.pcm;

import java.util.Objects;

import ly.img.android.pesdk.backend.model.state.CameraState;
import ly.img.android.pesdk.utils.PrefManger;

public class EnumPref<T extends Enum> extends Pref<String> {
    public EnumPref(PrefManger.c property) {
        super(((CameraState.PROPERTIES) property).a, PrefManger.TYPE.ENUM);
    }

    /**
     * The stored name is resolved against the enum class of property.b. An unknown name falls back
     * to property.b itself.
     */
    public T getValue() {
        Class enumClass = property.b.getClass();
        try {
            return (T) Enum.valueOf(enumClass, (String) PrefManger.a(manager, property));
        } catch (IllegalArgumentException e) {
            return (T) property.b;
        }
    }

    public void setValue(final T value) {
        Objects.requireNonNull(manager);
        // Null is stored as an empty string, which getValue cannot resolve and so falls back.
        PrefManger.a.edit().putString(this.property.a, (value == null) ? "" : value.name()).apply();
    }
}
