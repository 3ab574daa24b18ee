/*
 * Keeps the media selector's state: folder names, images grouped by folder name, the chosen image
 * and folder, and permission flags held as LiveData. The init block seeds the "All" folder in both
 * the name list and the map, so that key exists from construction.
 */
package app.chat.mediaselector

import android.net.Uri
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.gallery.model2.MediaItem

class MediaSelectorViewModel : ViewModel() {
    val folderNames = ArrayList<String>()
    var imagesByFolder = mutableMapOf<String, ArrayList<MediaItem>>()
    var folderImages: MutableLiveData<ArrayList<MediaItem>> =
        MutableLiveData(ArrayList())
    val allFolder: String = "All"
    val selectedImage = MutableLiveData<Uri>()
    var selectedFolder: MutableLiveData<String> = MutableLiveData()

    val selectedDetails: MutableLiveData<Boolean> = MutableLiveData(true)

    val isStorageGranted: MutableLiveData<Boolean> = MutableLiveData()
    /**
     * Camera starts as false, while storage has no value until one is posted.
     */
    val isCameraGranted: MutableLiveData<Boolean> = MutableLiveData(false)

    init {
        folderNames.add(allFolder)
        imagesByFolder[allFolder] = ArrayList()
    }

}
