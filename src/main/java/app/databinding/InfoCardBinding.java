package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract base for a card with label, value, detail and footnote texts and an icon. The
 * constructor stores the views that have fields, and the static inflate() builds a binding from
 * the revenue_details_item layout.
 */
public abstract class InfoCardBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE;

    @NonNull
    public final TextView labelText;

    @NonNull
    public final TextView valueText;

    @NonNull
    public final TextView detailText;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView footnoteText;

    static {
        DEFAULT_STATE = 0;
    }

    public InfoCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
            TextView labelText, TextView valueText, TextView detailText, ImageView icon,
            LinearLayout subtitleLayout, ConstraintLayout innerLayout, TextView wouldToday) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelText = labelText;
        this.valueText = valueText;
        this.detailText = detailText;
        // The names differ here: the icon parameter fills iconImage and wouldToday fills
        // footnoteText.
        this.iconImage = icon;
        this.footnoteText = wouldToday;
    }


    public static InfoCardBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // inflateInternal() is generic, so its result comes back as InfoCardBinding. With
        // attachToParent true, the new view is added to parent.
        return ViewDataBinding.inflateInternal(inflater, com.selrevel.R.layout.revenue_details_item, parent, attachToParent, null);
    }
}
