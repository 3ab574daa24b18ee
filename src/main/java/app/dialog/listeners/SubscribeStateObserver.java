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

import kotlin.jvm.internal.Intrinsics;

import app.databinding.LoadingStateBinding;
import app.anim.ViewAnimations;
import app.dialog.Dialogs;

/**
 * When the first included product is purchased, fills the sheet. Otherwise it opens a prompt that
 * leads to SubscribeToUserActivity.
 */
public final class SubscribeStateObserver implements Observer {
    public final SubscribeDialog dialog;

    public SubscribeStateObserver(SubscribeDialog subscribeDialog) {
        this.dialog = subscribeDialog;
    }

    @Override
    public final void onChanged(Object obj) {
        SubscribeDialog dialog = this.dialog;
        NewProductResponse response = (NewProductResponse) obj;
        Included included = response.getIncluded();
        ArrayList<NewPurchaseData> products;
        NewPurchaseData product;
        NewPurchaseAttributes attributes;
        // The first product tells whether the subscription was bought
        boolean isPurchased = included != null && (products = included.getProducts()) != null
                && (product = a0.f.j.x(products)) != null
                && (attributes = product.getAttributes()) != null && attributes.isPurchased();
        // A null included, product list, first product or attributes all count as not purchased
        // and lead to the prompt.
        if (isPurchased) {
            LoadingStateBinding binding = dialog.binding;
            Group container = binding.container;
            ViewAnimations.show(container);
            ProgressBar progress = binding.progress;
            ViewAnimations.hide(progress);
            // Title, message and avatar are set for the unsubscribed case first. The isSubscribed
            // block below overwrites them.
            binding.title.setText(dialog.getString(R.string.subscribe_title, dialog.username));
            binding.message.setText(dialog.getString(R.string.subscribe_message));
            ((t.l.a.f) ((t.l.a.f) t.l.a.b.f(binding.avatar).g(dialog.avatarUrl).c()).l(R.drawable.ic_placeholder_profile)).I(binding.avatar);
            binding.subscribeButton.setOnClickListener(new SubscribeActionListener(dialog));
            binding.closeButton.setOnClickListener(new SubscribeCloseListener(dialog));
            Boolean isExclusiveRoom = dialog.isExclusiveRoom;
            Boolean isTrue = Boolean.TRUE;
            // areEqual against TRUE treats a null flag the same as false.
            if (Intrinsics.areEqual(isExclusiveRoom, isTrue)) {
                binding.subscribeButton.setBackgroundResource(R.drawable.background_exclusive_room);
            }
            // Runs after the exclusive-room styling, so the subscribed background replaces it. The
            // button also stops taking clicks.
            if (Intrinsics.areEqual(dialog.isSubscribed, isTrue)) {
                binding.title.setText(dialog.getString(R.string.congratulations));
                binding.message.setText(dialog.getString(R.string.subscribed_message, dialog.username));
                binding.subscribeButton.setBackgroundResource(R.drawable.background_subscribed_exclusive_content);
                ((t.l.a.f) ((t.l.a.f) t.l.a.b.f(binding.avatar).g(dialog.avatarUrl).c()).l(R.drawable.ic_placeholder_profile)).I(binding.avatar);
                binding.subscribeButton.setClickable(false);
                binding.subscribeText.setText(dialog.getString(R.string.subscribed));
            }
        } else {
            Dialogs.Companion companion = Dialogs.Companion;
            FragmentActivity activity = dialog.requireActivity();
            String title = dialog.getString(R.string.subscribe_title_dialog);
            String message = dialog.getString(R.string.subscribe_message_dialog);
            String proceed = dialog.getString(R.string.proceed_dialog);
            String cancel = dialog.getString(R.string.cancel_dialog);
            // Proceed starts SubscribeToUserActivity and cancel only runs the sheet's X4 call.
            // Both listeners hold this sheet.
            Dialogs.Companion.createDialog$default(companion, activity, title, message, proceed, cancel, null,
                    new SubscribeClickListener(dialog), new SubscribeDialogDismissListener(dialog), 32).show();
        }
    }
}
