package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class CardListBinding extends ViewDataBinding {
    public final ImageView imageView;
    public final TextView firstText;
    public final RecyclerView firstList;
    public final ConstraintLayout contentLayout;
    public final CardView cardView;
    public final RecyclerView secondList;
    public final TextView secondText;

    /**
     * Abstract data-binding holder for a card with a header image, two texts and two
     * RecyclerViews. The lists are exposed as firstList and secondList, in argument order.
     */
    public CardListBinding(Object obj, View view, int i, ImageView imageView, TextView textView, RecyclerView recyclerView, AppCompatImageView appCompatImageView, ConstraintLayout constraintLayout, CardView cardView, RecyclerView recyclerView2, ImageView imageView2, TextView textView2) {
        super(obj, view, i);
        this.imageView = imageView;
        this.firstText = textView;
        this.firstList = recyclerView;
        // The AppCompatImageView that comes before this argument is not stored.
        this.contentLayout = constraintLayout;
        this.cardView = cardView;
        this.secondList = recyclerView2;
        // secondText is textView2. imageView2 is not kept, so the first ImageView is the only
        // image reachable through a field.
        this.secondText = textView2;
    }
}
