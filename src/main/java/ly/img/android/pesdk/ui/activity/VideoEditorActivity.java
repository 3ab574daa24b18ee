/*
 * Video editor activity whose product is fixed to VESDK, overriding the settings list.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.IMGLYProduct;

public class VideoEditorActivity extends EditorActivity {
    @Override
    public final IMGLYProduct getProduct() {
        return IMGLYProduct.VESDK;
    }
}
