/*
 * Abstract data-binding holder for a video feed item. It exposes the feed header and footer views,
 * the PlayerView, its container layout, two images, two texts and a LinearLayout. The first and
 * second names follow the order of the views kept, not their position among the arguments.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrevel.utils.customviews.CustomMutedView;
import com.selrevel.utils.customviews.CustomViewFeedFooter;
import com.selrevel.utils.customviews.CustomViewFeedHeader;
import com.google.android.exoplayer2.ui.PlayerView;

public abstract class VideoPostBinding extends ViewDataBinding {
    public static final int DEFAULT_ID = 0;
    public final CustomViewFeedFooter footer;
    public final CustomViewFeedHeader header;
    public final ConstraintLayout contentLayout;
    public final ImageView firstImage;
    public final PlayerView playerView;
    public final TextView firstText;
    public final ImageView secondImage;
    public final LinearLayout linearLayout;
    public final TextView secondText;

    public VideoPostBinding(Object obj, View view, int i, CustomMutedView customMutedView, CustomViewFeedFooter customViewFeedFooter, CustomViewFeedHeader customViewFeedHeader, ConstraintLayout constraintLayout, ImageView imageView, TextView textView, ImageView imageView2, FrameLayout frameLayout, ImageView imageView3, ImageView imageView4, PlayerView playerView, TextView textView2, ImageView imageView5, LinearLayout linearLayout, TextView textView3) {
        super(obj, view, i);
        this.footer = customViewFeedFooter;
        this.header = customViewFeedHeader;
        this.contentLayout = constraintLayout;
        // The CustomMutedView, imageView, textView, imageView2, the FrameLayout and imageView3 are
        // not stored, so firstImage is imageView4, firstText is textView2 and secondImage is
        // imageView5.
        this.firstImage = imageView4;
        this.playerView = playerView;
        this.firstText = textView2;
        this.secondImage = imageView5;
        this.linearLayout = linearLayout;
        this.secondText = textView3;
    }
}
