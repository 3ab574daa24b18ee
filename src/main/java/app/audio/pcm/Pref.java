package app.audio.pcm;

import ly.img.android.pesdk.utils.PrefManger;

public abstract class Pref<T> {
    public final PrefManger.b property;
    public PrefManger<T> manager;

    public Pref(PrefManger.b property, PrefManger.TYPE type) {
        this.property=property;
        // Throws at construction when property.c differs from the type the subclass passes, so a
        // mismatched property never reaches reads or writes.
        if (property.c != type) {
            throw new RuntimeException("Wrong Property Type: " + this.property.a + " is " + this.property.c);
        }
        manager=new PrefManger<>(null);
    }
}
