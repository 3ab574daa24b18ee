/*
 * Exposes IMGLYFileWriter under this package unchanged and passes the SettingsList straight to its
 * constructor.
 */
package ly.img.android.serializer._3._0._0

import ly.img.android.pesdk.backend.model.state.manager.SettingsList
import ly.img.android.serializer._3.IMGLYFileWriter

class PESDKFileWriter(settingsList: SettingsList) : IMGLYFileWriter(settingsList)
