/*
 * Kotlin property delegate holding its value only weakly: getValue returns null once the referent
 * is collected, and setValue replaces the reference with a fresh WeakReference.
 */
package intent.extras;

import java.lang.ref.WeakReference;

import kotlin.reflect.KProperty;

public final class WeakReferenceDelegate<TYPE> {
  public WeakReference<TYPE> reference;

  public WeakReferenceDelegate(WeakReference<TYPE> weakReference) {
    reference = weakReference;
  }

  public TYPE getValue(Object thisRef, KProperty<?> property) {
    return reference.get();
  }

  public void setValue(Object thisRef, KProperty<?> property, TYPE value) {
    reference = new WeakReference<>(value);
  }
}
