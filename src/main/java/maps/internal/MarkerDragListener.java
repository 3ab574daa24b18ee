/*
 * Binder marker interface for marker drags; it declares no methods.
 */
package maps.internal;

import android.os.IInterface;

public interface MarkerDragListener extends IInterface{

}
