/*
 * Abstract data-binding base that stores a Spinner as spinner and a RecyclerView as listView,
 * taken from its spinnerGenre and genreList arguments after ViewDataBinding is set up.
 */
package app.databinding;

import android.view.View;
import android.widget.Spinner;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

abstract public class SpinnerListBinding extends ViewDataBinding {
    // views
    public final Spinner spinner;
    public final RecyclerView listView;

    public SpinnerListBinding(Object _bindingComponent, View _root, int _localFieldCount
        , Spinner spinnerGenre, RecyclerView genreList
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.spinner = spinnerGenre;
        this.listView = genreList;
    }

}
