/*
 * Receives the URI chosen for a cover image and hands it to the screen's view model. A non-empty
 * URI is checked by the gallery validator. A valid file is copied into the context's cache
 * directory, and the copy's result is given to savedImageUri. An invalid file shows a
 * file-not-supported snackbar. A null or Uri.EMPTY value does nothing at all.
 */
package app.cover.ui;

import a0.l.b.Intrinsics;

import android.content.ContentResolver;
import android.net.Uri;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.fenriro.sdk.core.data.MediaValidationResultType;
import com.fenriro.sdk.veui.ui.cover.ExtendedCoverImageFragment;
import com.selrevel.R;

import java.util.Objects;

import r.a.n.a;

import app.ui.anim.PermissionAndToastUtils;

public final class CoverImageUriConsumer implements a {

    public final ExtendedCoverImageFragment fragment;

    public CoverImageUriConsumer(ExtendedCoverImageFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void a(Object p0) {
        ExtendedCoverImageFragment fragment = this.fragment;
        Uri uri = (Uri) p0;
        int zero = ExtendedCoverImageFragment.m;
        CoverImageViewModel coverImageViewModel = fragment.e5();
        ContentResolver contentResolver = fragment.requireContext().getContentResolver();
        Intrinsics.h(contentResolver, "requireContext().contentResolver");
        Objects.requireNonNull(coverImageViewModel);
        Intrinsics.i(contentResolver, "contentResolver");

        // isEmptyUri is true for null or Uri.EMPTY. In that case isSupported stays true, so there
        // is neither a copy nor a snackbar.
        boolean isEmptyUri = !(uri != null && !Intrinsics.d(uri, Uri.EMPTY));
        boolean isSupported = true;

        if (!isEmptyUri) {
            // Any validator result other than VALID_FILE counts as unsupported.
            if (coverImageViewModel.mediaDataGalleryValidator.a(uri) != MediaValidationResultType.VALID_FILE) {
                isSupported = false;
            } else {
                // isPlayerReady is set only on the valid path, and before copyUriToFile runs.
                coverImageViewModel.isPlayerReady = true;
                coverImageViewModel.savedImageUri.m(coverImageViewModel.sessionHelper.copyUriToFile(uri, coverImageViewModel.context.getCacheDir(), contentResolver));
            }
        }

        if (!isSupported) {
            ConstraintLayout constraintLayout = (ConstraintLayout) fragment.c5(R.id.extendedCoverImageParentView);
            Intrinsics.h(constraintLayout, "extendedCoverImageParentView");
            PermissionAndToastUtils.showSnackbarRes(constraintLayout, R.string.err_file_not_supported, 0, 4);
        }
    }

}
