package ly.img.android.pesdk

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * The settings list of the photo editor (product PESDK); PhotoEditorBuilder carries it to the editor.
 */
class PhotoEditorSettingsList : SettingsList(IMGLYProduct.PESDK)
