package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class MenuBinding extends ViewDataBinding {

    public final ConstraintLayout root;
    public final AppCompatImageView iconOne;
    public final ConstraintLayout contentLayout;
    public final AppCompatImageView iconTwo;
    public final AppCompatImageView iconThree;
    public final AppCompatImageView iconFour;
    public final LinearLayoutCompat optionsLayout;
    public final AppCompatTextView titleText;

    public MenuBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout root1,
                       AppCompatImageView iconOne, AppCompatImageView iconTwo, AppCompatImageView iconThree,
                       AppCompatImageView iconFour, LinearLayoutCompat optionsLayout1, ConstraintLayout contentLayout,
                       LinearLayoutCompat optionsLayout, AppCompatTextView titleText) {
        super(bindingComponent, root, localFieldCount);
        // root comes from root1 rather than from the View handed to super.
        this.root = root1;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.iconFour = iconFour;
        this.contentLayout = contentLayout;
        // optionsLayout is taken from the argument that follows contentLayout.
        this.optionsLayout = optionsLayout;
        this.titleText = titleText;
    }
}
