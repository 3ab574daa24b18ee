/*
 * Exposes a title TextView and a count TextView. It also carries three nullable data fields, a
 * label String, a RaisedHandViewModel and an Integer handCount, each with an abstract setter that
 * a subclass implements.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.selrevel.refactor.ixnenor.raisedhandusers.RaisedHandViewModel;

public abstract class RaisedHandBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE = 0;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView countText;

    @Nullable
    public String label;

    @Nullable
    public RaisedHandViewModel viewModel;

    /**
     * A boxed Integer, so null is a valid state distinct from zero. Check for null before unboxing
     * it.
     */
    @Nullable
    public Integer handCount;

    public RaisedHandBinding(
        @NonNull Object bindingComponent,
        @NonNull View root,
        int fieldId,
        @NonNull TextView titleText,
        @NonNull TextView countText
    ) {
        super(bindingComponent, root, fieldId);
        this.titleText = titleText;
        this.countText = countText;
    }

    public abstract void setViewModel(@Nullable RaisedHandViewModel viewModel);

    public abstract void setLabel(@Nullable String label);

    public abstract void setHandCount(@Nullable Integer handCount);

}
