package app.audio.pcm;

import ly.img.android.pesdk.utils.PrefManger;

public abstract class Pref<T> {
    public final PrefManger.Config property;
    public PrefManger<T> manager;

    public Pref(PrefManger.Config property, PrefManger.TYPE type) {
        this.property=property;
        // Throws at construction when property.type differs from the type the subclass passes, so a
        // mismatched property never reaches reads or writes.
        if (property.type != type) {
            throw new RuntimeException("Wrong Property Type: " + this.property.key + " is " + this.property.type);
        }
        manager=new PrefManger<>(null);
    }
}
