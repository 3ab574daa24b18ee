/*
 * Keeps references to a layout's four images, two lists and two labels, so callers reach them as
 * fields without looking views up. The constructor passes the binding component, root view and
 * observed-field count to ViewDataBinding, then stores every view argument except the
 * RelativeLayout root, which has no field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CarouselBinding extends ViewDataBinding {

    public final ImageView leftImage;
    public final ImageView centerImage;
    public final ImageView rightImage;
    public final ImageView closeImage;
    public final RecyclerView firstList;
    public final RecyclerView secondList;
    public final TextView firstLabel;
    public final TextView secondLabel;

    /**
     * Arguments are positional, and the two RecyclerViews and the two TextViews share a type.
     * Swapping firstList and secondList, or the two labels, at a call site compiles but wires each
     * field to the wrong view.
     */
    public CarouselBinding(final Object _bindingComponent, final View _root, final int _localFieldCount, final ImageView leftImage, final ImageView centerImage, final ImageView rightImage, final ImageView closeImage, final RelativeLayout root, final RecyclerView firstList, final RecyclerView secondList, final TextView firstLabel, final TextView secondLabel) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftImage = leftImage;
        this.centerImage = centerImage;
        this.rightImage = rightImage;
        this.closeImage = closeImage;
        this.firstList = firstList;
        this.secondList = secondList;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
    }
}
