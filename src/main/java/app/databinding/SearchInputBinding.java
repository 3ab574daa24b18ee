/*
 * Abstract data binding base for a search layout. Of its eight constructor views it keeps a
 * ConstraintLayout, an EditText and a RecyclerView in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class SearchInputBinding extends ViewDataBinding {
    public final ConstraintLayout rootContainer;
    public final EditText searchInput;
    public final RecyclerView resultsList;

    public SearchInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView btnSwipeSearchMarketplace
        , TextView discoverExploreTextTitle
        , ConstraintLayout clLoadingsClawbackProductsContainer
        , TextView discoverNoNFTFoundText
        , ConstraintLayout clSearchSlidingBox
        , ProgressBar pbLoadingSearchUpperDrawer
        , EditText editSearchTextContentSlidingupper
        , RecyclerView rvNFTContentSearchResults
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Field names differ from the views passed in: rootContainer takes clSearchSlidingBox,
        // searchInput takes editSearchTextContentSlidingupper and resultsList takes
        // rvNFTContentSearchResults; each cast matches the declared parameter type and cannot
        // fail.
        this.rootContainer = (ConstraintLayout) clSearchSlidingBox;
        this.searchInput = (EditText) editSearchTextContentSlidingupper;
        this.resultsList = (RecyclerView) rvNFTContentSearchResults;
    }

}
