/*
 * Abstract binding holding final references to a plan selection layout: an outer card container,
 * three images, a plan container, a title, a description and three price text views. The single
 * constructor assigns each field from its matching argument once ViewDataBinding's constructor has
 * run.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PlanCardsBinding extends ViewDataBinding {
    public final ConstraintLayout cardContainer;

    public final ImageView imageOne;

    public final ImageView imageTwo;

    public final ImageView imageThree;

    public final ConstraintLayout planContainer;

    public final TextView titleOne;

    public final TextView descriptionOne;

    public final TextView priceOne;

    public final TextView priceTwo;

    public final TextView priceThree;

    /**
     * The prices and images arrive as runs of identically typed arguments, so their order alone
     * decides which view becomes priceOne, priceTwo or priceThree.
     */
    public PlanCardsBinding(Object _bindingComponent, View _root, int _localFieldCount,
        ConstraintLayout cardContainer, ImageView imageOne, ImageView imageTwo, ImageView imageThree,
        ImageView iconImage, TextView gameText, ConstraintLayout headerLayout,
        ConstraintLayout planContainer, TextView titleOne, TextView descriptionOne, TextView priceOne,
        TextView priceTwo, TextView priceThree, ImageView imageFive) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardContainer = cardContainer;
    this.imageOne = imageOne;
    this.imageTwo = imageTwo;
    this.imageThree = imageThree;
    this.planContainer = planContainer;
    this.titleOne = titleOne;
    this.descriptionOne = descriptionOne;
    this.priceOne = priceOne;
    this.priceTwo = priceTwo;
    this.priceThree = priceThree;
  }

}
