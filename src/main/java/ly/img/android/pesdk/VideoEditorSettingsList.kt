package ly.img.android.pesdk

import ly.img.android.IMGLYProduct
import ly.img.android.pesdk.backend.model.state.manager.SettingsList

/**
 * The settings list of the video editor (product VESDK); VideoEditorBuilder carries it to the editor.
 */
class VideoEditorSettingsList : SettingsList(IMGLYProduct.VESDK)
