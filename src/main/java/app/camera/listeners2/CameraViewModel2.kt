package app.camera.listeners2

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel

class CameraViewModel2 : BaseViewModel() {

    val pageNumber = MutableLiveData<Int>()
    /**
     * Only title2 starts with a value; the others stay null until set.
     */
    val title2 = MutableLiveData("STORY")
    val subtitle = MutableLiveData<String>()
    val errorMessage = MutableLiveData<String>()

}
