package app.post

import android.graphics.Bitmap
import android.net.Uri
import app.di2.BaseViewModel
import com.selrevel.R
import r.u.f0_2

class PostCreationViewModel : BaseViewModel() {
    var selectedIndex: f0_2<Int> = f0_2()
    var caption: f0_2<String?> = f0_2()
    var body: f0_2<String?> = f0_2()
    /**
     * Starts with the localized post creation title rather than null.
     */
    var headerTitle: f0_2<String?> = f0_2(getString(R.string.post_creation_title))
    val imageUri: f0_2<Uri?> = f0_2()
    val imageBitmap: f0_2<Bitmap?> = f0_2()
    var imageType: f0_2<String> = f0_2("IMAGE")
    val thumbnail: f0_2<Bitmap?> = f0_2()
    /**
     * Link and video URLs start as empty strings, not null.
     */
    val linkUrl: f0_2<String?> = f0_2("")
    val videoUrl: f0_2<String?> = f0_2("")
    val isLoading: f0_2<Boolean?> = f0_2(false)
    val isEnabled: f0_2<Boolean?> = f0_2(false)
    var visible: f0_2<Boolean?> = f0_2()
    var errorMessage: f0_2<String?> = f0_2("")

    /**
     * An unset visible value reads as false.
     */
    val isVisible: Boolean
        get() = this.visible.d() ?: false

    /**
     * Attached at construction, before any caller can set body.
     */
    init {
        body.g(TitleChangeObserver(this))
    }

}
