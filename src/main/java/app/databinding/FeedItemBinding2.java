/*
 * Abstract data binding base for an item layout with a CustomViewFeedHeader and
 * CustomViewFeedFooter, a media FrameLayout, ImageViews and two ConstraintLayout containers. Its
 * constructor receives twelve views from a subclass, lets ViewDataBinding record the root and
 * keeps eight of them in public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;

public abstract class FeedItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_STATE = 0;
    public final ImageView avatarImage;
    public final CustomViewFeedFooter footerView;
    public final CustomViewFeedHeader headerView;
    public final ImageView moreIcon;
    public final FrameLayout mediaContainer;
    public final ImageView playIcon;
    public final ConstraintLayout actionContainer;
    public final ConstraintLayout captionContainer;

    public FeedItemBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView nftImage
        , CustomViewFeedFooter feedFooterInfo
        , CustomViewFeedHeader feedHeaderGroup
        , ImageView nftOptionsIcon
        , ImageView tvNFTAmount
        , FrameLayout mediaContainer
        , ImageView playButton
        , ConstraintLayout nftImageOverlayLayout
        , ImageView tvNFTFitnessTag
        , TextView respondButton
        , ConstraintLayout cvDiscoverSwipeNftContainer
        , TextView tvNFTCollectionName
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Several field names differ from the views passed in: avatarImage takes nftImage,
        // footerView takes feedFooterInfo, headerView takes feedHeaderGroup, moreIcon takes
        // nftOptionsIcon, playIcon takes playButton, actionContainer takes nftImageOverlayLayout
        // and captionContainer takes cvDiscoverSwipeNftContainer.
        this.avatarImage = (ImageView) nftImage;
        this.footerView = (CustomViewFeedFooter) feedFooterInfo;
        this.headerView = (CustomViewFeedHeader) feedHeaderGroup;
        this.moreIcon = (ImageView) nftOptionsIcon;
        this.mediaContainer = (FrameLayout) mediaContainer;
        this.playIcon = (ImageView) playButton;
        this.actionContainer = (ConstraintLayout) nftImageOverlayLayout;
        this.captionContainer = (ConstraintLayout) cvDiscoverSwipeNftContainer;
    }

}
