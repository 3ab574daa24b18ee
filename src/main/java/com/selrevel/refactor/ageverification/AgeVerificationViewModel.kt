/*
 * Holds editable profile fields for the age-verification screen and sends profile updates. On
 * creation it loads the saved user from preferences into the LiveData fields. updateProfile reads
 * those fields plus an avatar path, calls the settings use case in viewModelScope, and reports the
 * outcome through the caller's LiveData. On success it also saves the returned user.
 */
package com.selrevel.refactor.ageverification

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.di2.BaseViewModel
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.networking.model.ApiResource.Status
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.launch

@HiltViewModel
class AgeVerificationViewModel @Inject constructor(val settingsUseCase: SettingsUseCase) :
    BaseViewModel() {

    /**
     * Each field starts as an empty string, and init then replaces it with the saved user's value.
     */
    var userName = MutableLiveData<String>("")
    var firstName = MutableLiveData<String>("")
    var lastName = MutableLiveData<String>("")
    var website = MutableLiveData<String>("")
    var bio = MutableLiveData<String>("")
    private val dob = MutableLiveData<String>("")

    val user = MutableLiveData<User>()

    init {

        val currentUser: User = ApplicationState.instance.preferences.user
        user.value = currentUser
        userName.value = currentUser.attributes.userName
        firstName.value = currentUser.attributes.firstName
        lastName.value = currentUser.attributes.lastName
        website.value = currentUser.attributes.website
        bio.value = currentUser.attributes.bio

    }

    /**
     * Every field is read with !!, so a null value throws inside the coroutine before any request
     * is sent. The result is posted to liveData, not to a field of this ViewModel.
     */
    fun updateProfile(avatarPath:String,liveData: MutableLiveData<ProfileResponse>) {
        viewModelScope.launch {
       val  response= settingsUseCase.updateProfileInfo(userName.value!!, firstName.value!!,  lastName.value!!,  bio.value!!,  avatarPath, website.value!!
        )
        // ERROR posts an Error. SUCCESS posts the result only when the data is non-null, but
        // hideLoading runs either way. Any other status is ignored and hideLoading is not
        // called.
        when (response.status) {
        Status.ERROR -> {
        liveData.value = ProfileResponse.Error()
        hideLoading()
        }
        Status.SUCCESS -> {
         // With the cast to the nullable Success type, null data passes through, while a non-null
         // object of another type throws ClassCastException.
         val profileResponse = response.data as ProfileResponse.Success?
         if (profileResponse != null) {

         // The user is saved before the response is posted, so observers that read preferences
         // already see the updated user.
         ApplicationState.instance.preferences.setUser(profileResponse.data)
         liveData.value = profileResponse
                                }
        hideLoading()
                           }
        else -> {}
         }
        }
    }

}
