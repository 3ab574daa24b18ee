/*
 * Abstract data-binding holder for a search screen that exposes only one ConstraintLayout.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchScreenBinding extends ViewDataBinding {
    public final ConstraintLayout contentLayout;

    public SearchScreenBinding(Object obj, View view, int i, ImageView imageView, TextView textView, ConstraintLayout constraintLayout, TextView textView2, RecyclerView recyclerView, ConstraintLayout constraintLayout2, Toolbar toolbar, NestedScrollView nestedScrollView, EditText editText) {
        super(obj, view, i);
        // This is the first ConstraintLayout argument. The image, both texts, the RecyclerView,
        // constraintLayout2, the Toolbar, the scroll view and the EditText are accepted but not
        // stored.
        this.contentLayout = constraintLayout;
    }
}
