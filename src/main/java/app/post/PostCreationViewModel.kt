/*
 * Holds the post-creation screen's state as LiveData: text fields, the chosen image or video as a
 * Uri, Bitmap or URL, a media-type string, and exclusive, enabled and visible switches. No method
 * here changes those values; the only internal wiring is an observer on body added at
 * construction.
 */
package app.post

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import com.selrevel.R

class PostCreationViewModel : BaseViewModel() {
    var selectedIndex: MutableLiveData<Int> = MutableLiveData()
    var caption: MutableLiveData<String?> = MutableLiveData()
    var body: MutableLiveData<String?> = MutableLiveData()
    /**
     * Starts with the post_creation_title string, read when the view model is constructed.
     */
    var headerTitle: MutableLiveData<String?> = MutableLiveData(getString(R.string.post_creation_title))
    val imageUri: MutableLiveData<Uri?> = MutableLiveData()
    /** The video the camera recorded, for the trim screen. */
    val videoUri: MutableLiveData<Uri?> = MutableLiveData()
    val imageBitmap: MutableLiveData<Bitmap?> = MutableLiveData()
    var imageType: MutableLiveData<String> = MutableLiveData("IMAGE")
    val thumbnail: MutableLiveData<Bitmap?> = MutableLiveData()
    val linkUrl: MutableLiveData<String?> = MutableLiveData("")
    val videoUrl: MutableLiveData<String?> = MutableLiveData("")
    /**
     * The subscribers-only switch of the publish screen (kept apart from BaseViewModel's loading
     * state, which showLoading sets).
     */
    val isExclusive: MutableLiveData<Boolean?> = MutableLiveData(false)
    val isEnabled: MutableLiveData<Boolean?> = MutableLiveData(false)
    var visible: MutableLiveData<Boolean?> = MutableLiveData()
    var errorMessage: MutableLiveData<String?> = MutableLiveData("")

    /**
     * Treats a null visible value as false.
     */
    val isVisible: Boolean
        get() = this.visible.value ?: false

    /**
     * observeForever is not tied to any lifecycle, so the observer stays registered until it is
     * removed, and LiveData requires this call to run on the main thread.
     */
    init {
        body.observeForever(TitleChangeObserver(this))
    }

}
