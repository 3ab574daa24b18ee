package intent.extras;

import java.lang.ref.WeakReference;

/**
 * Holds only a weak reference, so the referent can be collected while this holder lives.
 */
public final class WeakReferenceDelegate<TYPE> {
  public WeakReference<TYPE> reference;

  public WeakReferenceDelegate(WeakReference<TYPE> weakReference) {
    reference = weakReference;
  }
}
