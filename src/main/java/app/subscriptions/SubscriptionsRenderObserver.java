/*
 * Rebuilds the subscription fragment's two item rows from an observed list of subscription
 * responses. Each change empties the header and action rows, shows the root container only if some
 * product platform is "android" and the footer container only if some is not, then adds one
 * SubscriptionItemView per subscription: android ones to the header row, every other platform to
 * the action row. Items are added in list order.
 */
package app.subscriptions;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;

import com.selrevel.refactor.lovesandsubscriptions.subscriptionstab.SubscriptionFragment;
import com.selrevel.refactor.model.data.api.dto.purchases.UserSubscriptionResponse;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import androidx.lifecycle.Observer;

import app.databinding.ContentCardBinding;

public final class SubscriptionsRenderObserver implements Observer {
    public final SubscriptionFragment fragment;

    public SubscriptionsRenderObserver(SubscriptionFragment fragment) {this.fragment = fragment;}

    @Override
    public final void onChanged(Object o) {
        SubscriptionFragment fragment = this.fragment;
        ArrayList list = (ArrayList) o;
        // The binding must be set before any value is emitted; an unset one throws, naming the
        // property.
        ContentCardBinding binding = fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Both rows are cleared first, so repeated emissions do not pile item views from earlier
        // lists on top of each other.
        binding.headerRow.removeAllViews();
        ContentCardBinding binding1 = fragment.binding;
        if (binding1 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding1.actionRow.removeAllViews();
        // Is there any subscription bought on Android, and any bought elsewhere?
        boolean hasAndroid = false;
        // Stops at the first android subscription; an empty list leaves the flag false.
        for (Object item : list) {
            if (Intrinsics.areEqual(((UserSubscriptionResponse) item).getAttributes().getProduct()
                    .getAttributes().getPlatform(), "android")) {
                hasAndroid = true;
                break;
            }
        }
        if (hasAndroid) {
            ContentCardBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // An empty list hides both titles.
            binding2.rootContainer.setVisibility(View.VISIBLE);
        } else {
            ContentCardBinding binding2 = fragment.binding;
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.rootContainer.setVisibility(View.GONE);
        }
        // Second scan, for any non-android platform; a null platform counts as non-android because
        // areEqual returns false.
        boolean hasOther = false;
        for (Object item : list) {
            if (!Intrinsics.areEqual(((UserSubscriptionResponse) item).getAttributes().getProduct()
                    .getAttributes().getPlatform(), "android")) {
                hasOther = true;
                break;
            }
        }
        ContentCardBinding binding2 = fragment.binding;
        // Example: platforms android and web show both containers, while web and web show only the
        // footer container.
        if (hasOther) {
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.footerContainer.setVisibility(View.VISIBLE);
        } else {
            if (binding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            binding2.footerContainer.setVisibility(View.GONE);
        }
        // The unchecked cast, like those in the scans, expects every element to be a
        // UserSubscriptionResponse; any other type throws ClassCastException.
        for (UserSubscriptionResponse response : (ArrayList<UserSubscriptionResponse>) list) {
            LinearLayout container;
            if (Intrinsics.areEqual(response.getAttributes().getProduct().getAttributes().getPlatform(), "android")) {
                ContentCardBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                container = binding3.headerRow;
            } else {
                ContentCardBinding binding3 = fragment.binding;
                if (binding3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                container = binding3.actionRow;
            }
            // requireContext throws if the fragment is not attached to a context.
            Context context = fragment.requireContext();
            // Routing uses the same platform test as the scans, so an android item lands in the
            // header row exactly when the root container was made visible.
            container.addView(SubscriptionItemView.Companion.create(context, response, fragment));
        }
    }
}
