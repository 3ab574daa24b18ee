package app.camera.listeners2

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel

class CameraViewModel2 : BaseViewModel() {

    val pageNumber = MutableLiveData<Int>()
    /**
     * Only mode starts with a value; the others stay null until set.
     */
    val mode = MutableLiveData("STORY")
    val subtitle = MutableLiveData<String>()
    val description = MutableLiveData<String>()

}
