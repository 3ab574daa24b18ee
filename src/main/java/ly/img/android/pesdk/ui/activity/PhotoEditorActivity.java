/*
 * Photo editor activity whose product is fixed to PESDK, overriding the settings list.
 */
package ly.img.android.pesdk.ui.activity;

import ly.img.android.IMGLYProduct;

public class PhotoEditorActivity extends EditorActivity {
    @Override
    public final IMGLYProduct getProduct() {
        return IMGLYProduct.PESDK;
    }
}
