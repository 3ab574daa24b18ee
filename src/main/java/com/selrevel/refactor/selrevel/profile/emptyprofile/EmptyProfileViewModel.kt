/*
 * Holds the title code LiveData, which starts at "99" until the fragment sets it.
 */
package com.selrevel.refactor.selrevel.profile.emptyprofile

import androidx.lifecycle.MutableLiveData
import app.di2.BaseViewModel

class EmptyProfileViewModel : BaseViewModel() {
    val binaryCodeData = MutableLiveData("99")
}
