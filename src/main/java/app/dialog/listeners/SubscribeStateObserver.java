/*
 * Chooses between two flows for the subscribe sheet from a product response. When the first
 * included product reports a purchase, it fills the sheet's loading-state binding with the user's
 * name, avatar and texts and wires the click listeners. Otherwise it opens a confirmation prompt
 * whose buttons start SubscribeToUserActivity or dismiss the sheet. The sheet supplies the
 * strings, user data and flags, and every listener created here holds that same sheet.
 */
package app.dialog.listeners;

import android.widget.ProgressBar;

import androidx.constraintlayout.widget.Group;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.selrevel.R;
import com.selrevel.refactor.component.SubscribeDialog;
import com.selrevel.refactor.model.data.api.dto.purchases.Included;
import com.selrevel.refactor.model.data.api.dto.purchases.NewProductResponse;
import com.selrevel.refactor.model.data.api.dto.purchases.NewPurchaseAttributes;
import com.selrevel.refactor.model.data.api.dto.purchases.NewPurchaseData;

import java.util.ArrayList;
import com.bumptech.glide.Glide;
import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LoadingStateBinding;
import app.anim.ViewAnimations;
import app.dialog.Dialogs;

public final class SubscribeStateObserver implements Observer {
    public final SubscribeDialog dialog;

    public SubscribeStateObserver(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onChanged(Object value) {
        SubscribeDialog dialog = this.dialog;
        // A value that is not a NewProductResponse throws ClassCastException, and a null value
        // throws NullPointerException on getIncluded.
        NewProductResponse response = (NewProductResponse) value;
        Included included = response.getIncluded();
        ArrayList<NewPurchaseData> products;
        NewPurchaseData product;
        NewPurchaseAttributes attributes;
        // The first product tells whether the subscription was bought
        boolean isPurchased = included != null && (products = included.getProducts()) != null
                && (product = CollectionsKt.firstOrNull(products)) != null
                && (attributes = product.getAttributes()) != null && attributes.isPurchased();
        // Any null along the chain makes isPurchased false and sends control to the prompt branch.
        // An empty product list does the same, because firstOrNull returns null for it.
        if (isPurchased) {
            LoadingStateBinding binding = dialog.binding;
            Group container = binding.contentGroup;
            ViewAnimations.show(container);
            ProgressBar progress = binding.loadingSpinner;
            ViewAnimations.hide(progress);
            binding.actionText.setText(dialog.getString(R.string.subscribe_title, dialog.getUserName()));
            binding.messageText.setText(dialog.getString(R.string.subscribe_message));
            Glide.with(binding.iconImage).load(dialog.getAvatarUrl()).circleCrop().placeholder(R.drawable.ic_placeholder_profile).into(binding.iconImage);
            // errorLayout acts as the subscribe button: a tap dismisses the sheet and then calls
            // subscribe. A tap on titleText only closes the sheet.
            binding.errorLayout.setOnClickListener(new SubscribeActionListener(dialog));
            binding.titleText.setOnClickListener(new SubscribeCloseListener(dialog));
            Boolean isExclusiveRoom = dialog.isExclusiveRoom();
            Boolean isTrue = Boolean.TRUE;
            // areEqual against Boolean.TRUE treats a null flag as false, so the default background
            // stays.
            if (Intrinsics.areEqual(isExclusiveRoom, isTrue)) {
                binding.errorLayout.setBackgroundResource(R.drawable.background_exclusive_room);
            }
            // This branch overwrites the texts, background and image set above. Its background
            // therefore wins over the exclusive-room one when both flags are true.
            if (Intrinsics.areEqual(dialog.isSubscribed(), isTrue)) {
                binding.actionText.setText(dialog.getString(R.string.congratulations));
                binding.messageText.setText(dialog.getString(R.string.subscribed_message, dialog.getUserName()));
                binding.errorLayout.setBackgroundResource(R.drawable.background_subscribed_exclusive_content);
                Glide.with(binding.iconImage).load(dialog.getAvatarUrl()).circleCrop().placeholder(R.drawable.ic_placeholder_profile).into(binding.iconImage);
                // This call must follow setOnClickListener, which makes the view clickable again.
                // Once clickable is false, the subscribe listener no longer fires on taps.
                binding.errorLayout.setClickable(false);
                binding.retryText.setText(dialog.getString(R.string.subscribed));
            }
        } else {
            // requireActivity throws IllegalStateException if the sheet is detached by the time
            // the response arrives.
            FragmentActivity activity = dialog.requireActivity();
            String title = dialog.getString(R.string.subscribe_title_dialog);
            String message = dialog.getString(R.string.subscribe_message_dialog);
            String proceed = dialog.getString(R.string.proceed_dialog);
            String cancel = dialog.getString(R.string.cancel_dialog);
            // Proceed starts SubscribeToUserActivity and cancel only dismisses the sheet.
            // Both listeners hold this sheet.
            Dialogs.DialogFactory.createConfirmDialog(activity, title, message, proceed, cancel, null,
                    new SubscribeClickListener(dialog), new SubscribeDialogDismissListener(dialog)).show();
        }
    }
}
