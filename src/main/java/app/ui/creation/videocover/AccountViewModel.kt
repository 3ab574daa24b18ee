package app.ui.creation.videocover

import android.graphics.Bitmap
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel
import java.util.ArrayList

class AccountViewModel : BaseViewModel() {

    val coverKey = "FB+Cover"
    val coverIndex = MutableLiveData(0)
    val coverBitmap = MutableLiveData<Bitmap>()
    val coverUri = MutableLiveData<Uri>()
    /**
     * Starts as an empty list rather than null.
     */
    val coverBitmaps = MutableLiveData<ArrayList<Bitmap>>(arrayListOf())
    var lastUpdate = 0L

    /**
     * observeForever has no lifecycle owner, so these observers stay attached until removed
     * explicitly.
     */
    init {
        coverUri.observeForever(CoverVideoUriObserver(this))
        coverIndex.observeForever(CoverCountObserver(this))
    }
}
