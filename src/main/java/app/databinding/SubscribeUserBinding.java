/*
 * Abstract data binding base for a subscribe-to-user screen. It holds an avatar and six text
 * views, declares setters for a SubscribeCallbacks object and a SubscribeToUserViewModel, and
 * offers a static inflate that builds the binding from R.layout.activity_subscribe_to_user.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.databinding.ViewDataBinding;

import com.selrevel.R;
import com.selrevel.refactor.subscriptions.SubscribeToUserViewModel;
import com.instabug.library.ui.custom.CircularImageView;

import app.subscribe.SubscribeCallbacks;

public abstract class SubscribeUserBinding extends ViewDataBinding {

    public final CircularImageView avatarImage;

    public final TextView titleText;
    public final TextView subtitleText;

    public final TextView subscribeButton;
    public final TextView buttonText;
    public final TextView countText;
    public final TextView subscriptionTerms;

    /**
     * Fields are assigned by role, not by argument name. Only seven of the nineteen views are
     * kept; for example, subscribeButton receives tiers and countText receives includes_list.
     */
    public SubscribeUserBinding(Object bindingComponent, View view, int localFieldCount,
            CircularImageView circularImageView, TextView roboto_bold, ImageView published_image,
            TextView avail_text, ImageView verified, TextView bio_text,
            ImageView featured_image, TextView view_count, ImageView watchLater,
            TextView time_text, ImageView visible_image, TextView grant_includes,
            ImageView add, TextView event_text, TextView tiers, TextView btn_text,
            TextView accessible, TextView includes_list, TextView tier_info) {
        super(bindingComponent, view, localFieldCount);

        this.avatarImage = circularImageView;
        this.titleText = roboto_bold;
        // subtitleText jumps ahead to event_text, the fourteenth view argument.
        this.subtitleText = event_text;

        // The remaining four text fields come from the last five arguments, in order, except
        // accessible.
        this.subscribeButton = tiers;
        this.buttonText = btn_text;
        this.countText = includes_list;
        this.subscriptionTerms = tier_info;
    }

    public abstract void setSubscriptionState(SubscribeCallbacks subscriptionState);

    public SubscribeCallbacks subscriptionState;

    public abstract void setViewModel(SubscribeToUserViewModel viewModel);

    public SubscribeToUserViewModel viewModel;

    /**
     * Unlike the SparseIntArray maps in the concrete bindings, viewIds here is just the int 0.
     */
    public static final int viewIds = 0x0;

    /**
     * Inflates with no parent and attachToParent false, so the caller must add the root view to a
     * hierarchy; the null last argument means no DataBindingComponent is used. The result is cast
     * to this type, so a different binding class for that layout would throw ClassCastException.
     */
    public static SubscribeUserBinding inflate(LayoutInflater inflater) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_subscribe_to_user, null, false, null);
    }
}
