/*
 * Abstract data binding base that passes its constructor arguments straight to ViewDataBinding and
 * declares a public int constant of zero.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.ViewDataBinding;

public abstract class BaseBinding2 extends ViewDataBinding {

    public static final int NO_ID = 0;

    public BaseBinding2(Object bindingComponent, View root, int localFieldCount) {

        super(bindingComponent, root, localFieldCount);
    }
}
