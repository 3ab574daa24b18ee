/*
 * Abstract data binding base that gives a subclass one place to hand over seventeen views of a
 * layout. The constructor passes the root to ViewDataBinding and keeps seven of them:
 * ConstraintLayout containers, LinearLayout rows, a TextView and a RecyclerView, each in a public
 * final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class ContentCardBinding extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ConstraintLayout rootContainer;
    public final LinearLayout headerRow;
    public final TextView titleText;
    public final RecyclerView itemList;
    public final ConstraintLayout footerContainer;
    public final LinearLayout actionRow;
    public final ConstraintLayout emptyContainer;

    public ContentCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView sellNft
        , ConstraintLayout clDiscoverNftContainer
        , ImageView btnMarketEventsFilter
        , LinearLayout clLoadingNFTsContainer
        , LinearLayout llDiscoverNftAssetsTabMainContainer
        , TextView chooseAReadingMethod
        , TextView discoverExploreTextTitle
        , RecyclerView rvNFTItems
        , TextView sendDataMethod
        , ConstraintLayout collectionView
        , ImageView scanImageView
        , LinearLayout llTabMenuTogglerCollections
        , TextView scanningErrorTextView
        , TextView discoverNoNFTFoundText
        , ImageView assetsCollectionImage
        , TextView collectionName
        , ConstraintLayout collectionPlaceholder
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Most field names differ from the views passed in, so lookups by layout id must follow
        // these pairs: rootContainer takes clDiscoverNftContainer, headerRow takes
        // clLoadingNFTsContainer, titleText takes discoverExploreTextTitle, itemList takes
        // rvNFTItems, footerContainer takes collectionView, actionRow takes
        // llTabMenuTogglerCollections and emptyContainer takes collectionPlaceholder.
        this.rootContainer = (ConstraintLayout) clDiscoverNftContainer;
        this.headerRow = (LinearLayout) clLoadingNFTsContainer;
        this.titleText = (TextView) discoverExploreTextTitle;
        this.itemList = (RecyclerView) rvNFTItems;
        this.footerContainer = (ConstraintLayout) collectionView;
        this.actionRow = (LinearLayout) llTabMenuTogglerCollections;
        this.emptyContainer = (ConstraintLayout) collectionPlaceholder;
    }

}
