/*
 * Builds WaitDialogView from an empty attribute set and checks that it is clickable, so it takes
 * touches meant for views under it. It also checks that setText shows the given string resource in
 * its note view, and that its image lets go of its bitmap only when the view goes GONE.
 */
package com.fenriro.sdk.core.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.test.core.app.ApplicationProvider;
import com.selrevel.R;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The video SDK's wait overlay: it shows its note, blocks touches, and lets go of its picture when gone. */
@RunWith(RobolectricTestRunner.class)
public class WaitDialogViewTest {

    @Test
    public void showsTheNoteAndDropsThePictureOnlyWhenGone() {
        Context context = ApplicationProvider.getApplicationContext();
        WaitDialogView view = new WaitDialogView(context, Robolectric.buildAttributeSet().build());
        assertTrue(view.isClickable());

        view.setText(android.R.string.ok);
        assertEquals(context.getString(android.R.string.ok), ((TextView) view.findViewById(R.id.waitDialogNoteView)).getText().toString());

        ImageView image = view.findViewById(R.id.waitDialogImageView);
        // A 4x4 bitmap is enough to tell an ImageView that holds a bitmap from one whose
        // drawable's bitmap was cleared.
        image.setImageBitmap(Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888));
        // INVISIBLE keeps the bitmap; only the switch to GONE below empties it.
        view.setVisibility(View.INVISIBLE);
        assertNotNull(((BitmapDrawable) image.getDrawable()).getBitmap());
        view.setVisibility(View.GONE);
        assertNull(((BitmapDrawable) image.getDrawable()).getBitmap());
    }
}
