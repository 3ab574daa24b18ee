/*
 * Observer that maps an incoming image-type string onto the view model's image type and header
 * title LiveData.
 */
package app.post;

import androidx.lifecycle.Observer;

import com.selrevel.R;

import kotlin.jvm.internal.Intrinsics;

public final class TitleChangeObserver implements Observer {
    public final PostCreationViewModel owner;

    public TitleChangeObserver(PostCreationViewModel postCreationViewModel) {
        this.owner = postCreationViewModel;
    }

    @Override
    public final void onChanged(Object value) {
        PostCreationViewModel viewModel = this.owner;
        String type = (String) value;
        // areEqual accepts null, so a null or unknown type matches no branch and posts nothing.
        if (Intrinsics.areEqual(type, "cover")) {
            // postValue hands the value to the main thread, so observers see it after this call
            // returns, not during it.
            viewModel.getImageType().postValue("cover");
            viewModel.getHeaderTitle().postValue(viewModel.getString(R.string.cover));
        }
        // For "post" only the image type becomes SQUARE; the header title keeps whatever value it
        // already had.
        if (Intrinsics.areEqual(type, "post") || Intrinsics.areEqual(type, "avatar")) {
            viewModel.getImageType().postValue("SQUARE");
            if (Intrinsics.areEqual(type, "avatar")) {
                viewModel.getHeaderTitle().postValue(viewModel.getString(R.string.avatar));
            }
        }
        if (Intrinsics.areEqual(type, "camp")) {
            viewModel.getImageType().postValue("SQUARE");
            viewModel.getHeaderTitle().postValue(viewModel.getString(R.string.camp));
        }
    }
}
