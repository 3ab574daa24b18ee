/*
 * Click handler that opens the skin-tone picker on the reactions sheet. It empties the sheet's
 * skin-tone adapter and shows its list. It then fills the list with six raised-hand strings and
 * dims the main reaction list.
 */
package app.ixnenor.reactions.listeners;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.anim.ViewAnimations;
import app.databinding.CardListBinding;

import com.selrevel.refactor.ixnenor.reactions.ReactionsBottomSheet;

import java.util.Objects;

public final class SkinToneSetupClickListener implements View.OnClickListener {
    public final CardListBinding binding;
    public final ReactionsBottomSheet sheet;

    public SkinToneSetupClickListener(ReactionsBottomSheet reactionsBottomSheet, CardListBinding cardListBinding) {
        this.sheet = reactionsBottomSheet;
        this.binding = cardListBinding;
    }

    @Override
    public final void onClick(View view) {
        ReactionsBottomSheet reactionsBottomSheet = this.sheet;
        CardListBinding cardListBinding = this.binding;
        int flag = ReactionsBottomSheet.initialFlag;
        Intrinsics.checkNotNullParameter(reactionsBottomSheet, "this$0");
        Intrinsics.checkNotNullParameter(cardListBinding, "$this_with");
        SkinToneAdapter skinToneAdapter = reactionsBottomSheet.emojiAdapter;
        // Clearing first keeps repeated clicks from adding a second set of six entries.
        skinToneAdapter.skinTones.clear();
        skinToneAdapter.notifyDataSetChanged();
        RecyclerView recyclerView = cardListBinding.skinTones;
        Intrinsics.checkNotNullExpressionValue(recyclerView, "skinTones");
        ViewAnimations.show(recyclerView);
        // the first entry is the plain hand, the others add the skin tone modifiers
        for (int i = 0; i < 6; i++) {
            TextView textView = cardListBinding.titleSkinTone;
            Intrinsics.checkNotNullExpressionValue(textView, "titleSkinTone");
            ViewAnimations.hide(textView);
            TextView textView2 = cardListBinding.emojiSkinTone;
            Intrinsics.checkNotNullExpressionValue(textView2, "emojiSkinTone");
            ViewAnimations.hide(textView2);
            SkinToneAdapter skinToneAdapter2 = reactionsBottomSheet.emojiAdapter;
            String str = new String(Character.toChars(9995));
            // For i = 1 to 5 the modifier is 127995 + i - 1, so i = 1 gives U+1F3FB and i = 5
            // gives U+1F3FF.
            String item = i == 0 ? str : new String(Character.toChars(9995)) + new String(Character.toChars(127995 + i - 1));
            Objects.requireNonNull(skinToneAdapter2);
            Intrinsics.checkNotNullParameter(item, "item");
            skinToneAdapter2.skinTones.add(item);
            // The adapter is refreshed after each add, so the list updates one item at a time.
            skinToneAdapter2.notifyDataSetChanged();
        }
        // This is the sheet's own binding, read separately from the binding captured by this
        // listener.
        CardListBinding sheetBinding = reactionsBottomSheet.binding;
        if (sheetBinding == null) {
            // Throws if the sheet's view binding has not been set yet, and then the list is not
            // dimmed.
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        sheetBinding.itemList.setAlpha(0.55f);
    }
}
