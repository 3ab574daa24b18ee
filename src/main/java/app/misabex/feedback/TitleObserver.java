/*
 * Shows each title value from the item view model in the item binding's descriptionGroup view. The
 * binding must be set before a value arrives, or the uninitialized-property exception is thrown.
 */
package app.misabex.feedback;

import androidx.lifecycle.Observer;

import com.selrevel.refactor.misabex.item.MisabexItemFragment;

import app.databinding.MisabexItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class TitleObserver implements Observer {
    public final MisabexItemFragment fragment;

    public TitleObserver(MisabexItemFragment misabexItemFragment) {
        this.fragment = misabexItemFragment;
    }

    @Override
    public final void onChanged(Object object) {
        MisabexItemFragment misabexItemFragment = this.fragment;
        String title = (String) object;
        Intrinsics.checkNotNullParameter(misabexItemFragment, "this$0");
        MisabexItemBinding binding = misabexItemFragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        binding.descriptionGroup.setText(title);
    }
}
