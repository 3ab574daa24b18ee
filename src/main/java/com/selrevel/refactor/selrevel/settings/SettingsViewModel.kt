/*
 * Backs the settings screen. It first fills the editable profile fields from the user cached in
 * ApplicationState preferences, then refreshes them, the stats counters and the category summary
 * through coroutines launched in viewModelScope. The fetched profile decides which payout method
 * is shown: the Stripe card lookup, the PayPal fields, or a query for available methods. Log out,
 * account deletion, payment removal and profile update each report back through a Boolean or
 * ResponseStatus LiveData, which is set only on SUCCESS or ERROR. hasPaymentMethod is a mediator
 * fed by paypalEmail and last4Digits, and updateHasPaymentMethod derives its value from those two
 * fields.
 */
package com.selrevel.refactor.selrevel.settings

import android.util.Log
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import app.settings.ui.SettingsRefreshObserver
import app.settings.ui.SettingsSyncObserver
import androidx.lifecycle.viewModelScope
import app.chat.usecase.ChatRepositoryActions
import app.network.prefs.TokenStore
import app.di2.BaseViewModel
import com.braze.Braze
import com.selrevel.core.models.RevenueBadge
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.profile.AvailableMethodResponse
import com.selrevel.datasource.api.data.profile.CategoriesResponse
import com.selrevel.datasource.api.data.profile.ProfileResponse
import com.selrevel.datasource.api.data.profile.UserStatsResponse
import com.selrevel.datasource.api.data.profile.UserStripeResponse
import com.selrevel.model.ResponseStatus
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.repository.selrevel.user.deleteAccountCall
import com.selrevel.refactor.model.repository.selrevel.user.deleteUserPaypalCall
import com.selrevel.refactor.model.repository.selrevel.user.deleteUserStripe
import com.selrevel.refactor.model.repository.selrevel.user.getAvailableMethod
import com.selrevel.refactor.model.repository.selrevel.user.getUserData
import com.selrevel.refactor.model.repository.selrevel.user.getUserStats
import com.selrevel.refactor.model.repository.selrevel.user.getUserStripe
import com.selrevel.refactor.model.repository.selrevel.user.logOut
import com.selrevel.refactor.model.usecase.SettingsUseCase
import com.selrevel.ui.base.ApplicationState
import com.selrevel.ui.utils.NumericConversionUtils
import kotlinx.coroutines.launch
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date

/**
 * tokenAuthHandler is cleared only after a successful account deletion. chatUseCase.sync runs
 * after a successful log out or deletion.
 */
class SettingsViewModel(
    private val tokenAuthHandler: TokenStore,
    private val settingsUseCase: SettingsUseCase,
    private val chatUseCase: ChatRepositoryActions
) : BaseViewModel() {
    private val logTag: String = "SETTINGSVIEWMODEL"
    /**
     * Compared with the profile's paymentMethod, and with the first available method, to pick the
     * payout branch in getUserData.
     */
    private val paypalMethod: String = "paypal"
    private val stripeMethod: String = "stripe"
    /**
     * When paypalConfirmation equals this value, getUserData shows the stored user email and marks
     * PayPal as confirmed.
     */
    private val processingStatus: String = "processing"
    /**
     * Set true by getStripeData when the Stripe response's attributes report empty, and false
     * otherwise, including on a null body.
     */
    @JvmField
    val cardAvailable: MutableLiveData<Boolean> = MutableLiveData(false)

    private val _hasPaymentMethod: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val paypalEmail: MutableLiveData<String> = MutableLiveData("")
    /**
     * Set false when the profile already uses PayPal. Set true after PayPal removal, when the
     * first available method is PayPal, or when the method lookup fails.
     */
    @JvmField
    val paypalSelected: MutableLiveData<Boolean> = MutableLiveData(false)
    /**
     * True only when the profile's PayPal confirmation equals processingStatus. Reset to false on
     * removal.
     */
    @JvmField
    val paypalConfirmed: MutableLiveData<Boolean> = MutableLiveData(false)
    @JvmField
    val userName: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    val firstName: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    val lastName: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    val website: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    val bio: MutableLiveData<String> = MutableLiveData("")

    /**
     * Holds MM/dd/yyyy text when filled by getUserData. It stays empty if the profile has no dob
     * or the dob fails to parse.
     */
    @JvmField
    val dateOfBirth: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    val categoriesSummary: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val userData: MutableLiveData<User> = MutableLiveData()

    @JvmField
    val subscribersCount: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val heartsCount: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val likesCount: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val followersCount: MutableLiveData<String> = MutableLiveData("")

    @JvmField
    val cardHolderName: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val cardType: MutableLiveData<String> = MutableLiveData("")
    @JvmField
    val last4Digits: MutableLiveData<String> = MutableLiveData("")

    /**
     * Mediator whose sources are paypalEmail and last4Digits, so changes to either field reach the
     * registered observers.
     */
    @JvmField
    val hasPaymentMethod: MediatorLiveData<Boolean> = MediatorLiveData<Boolean>()
    @JvmField
    val defaultCount: MutableLiveData<String> = MutableLiveData("0")

    // The FAQ page's address; the screen fills it from its resources.
    var faqsUrl: String = ""



    /**
     * Fields are seeded from the cached user first, so the screen has values before the network
     * calls finish. getUserData, the stats launch and getCategories then run as separate
     * coroutines, and the order in which they finish is not fixed.
     */
    init {
        // Each observer gets the mediator and this view model. Registration happens before any
        // field is written, so the seeded and fetched values pass through the observers.
        hasPaymentMethod.addSource(paypalEmail, SettingsSyncObserver(hasPaymentMethod, this))
        hasPaymentMethod.addSource(last4Digits, SettingsRefreshObserver(hasPaymentMethod, this))
        val user = ApplicationState.instance.preferences.user
        userData.value = user
        userName.value = user.attributes.userName
        firstName.value = user.attributes.firstName
        lastName.value = user.attributes.lastName
        website.value = user.attributes.website
        bio.value = user.attributes.bio

        // A successful fetch overwrites the fields seeded above and also stores the user back into
        // preferences.
        getUserData()

        viewModelScope.launch {
            val response = settingsUseCase.userRepository.getUserStats()
            val repData = response.data
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val statResponse = (repData as UserStatsResponse.Success?)
                    val attributes = statResponse?.data?.attributes
                    // A missing attributes object or a missing count becomes 0 before formatting,
                    // so each counter always gets a formatted string on success.
                    heartsCount.value = NumericConversionUtils.formatCount((attributes?.hearts ?: 0).toLong(), NumericConversionUtils.FormatTypes.PROFILE)
                    likesCount.value = NumericConversionUtils.formatCount((attributes?.likes ?: 0).toLong(), NumericConversionUtils.FormatTypes.PROFILE)
                    followersCount.value = NumericConversionUtils.formatCount((attributes?.followers ?: 0).toLong(), NumericConversionUtils.FormatTypes.PROFILE)
                    subscribersCount.value = NumericConversionUtils.formatCount((attributes?.subscribers ?: 0).toLong(), NumericConversionUtils.FormatTypes.PROFILE)
                }
                ApiResource.Status.ERROR -> {
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }

        getCategories()

    }

    /**
     * Caches the categories in preferences and shows their names as one comma-separated line. A
     * null success body leaves both the cache and the summary unchanged.
     */
    private fun getCategories() {
        viewModelScope.launch() {
            val categoriesResponse = settingsUseCase.getUserCategories()
            when (categoriesResponse.status) {
                ApiResource.Status.SUCCESS -> {
                    val resData = (categoriesResponse.data as CategoriesResponse.Success?)?.data
                    if (resData != null) {
                        ApplicationState.instance.preferences.setCategories(resData)

                        val items = ArrayList<String>()

                        for (item in resData) {
                            items.add(item.categoriesAttribute.name)
                        }

                        // For example, names Art and Music give "Art, Music". An empty list gives
                        // an empty summary.
                        val listString = items.joinToString(", ")
                        categoriesSummary.value = listString
                    }
                }
                ApiResource.Status.ERROR -> {
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }
    }

    /**
     * Returns a new LiveData on each call. It is set true only after chat sync, set false on
     * ERROR, and never set for any other status.
     */
    fun logOut(): MutableLiveData<Boolean> {
        val resultLiveData = MutableLiveData<Boolean>()
        viewModelScope.launch {
            val response = settingsUseCase.userRepository.logOut()

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // Sync runs before true is posted, so observers see the result only after the
                    // chat side has been updated.
                    chatUseCase.sync()

                    resultLiveData.value = true

                }
                ApiResource.Status.ERROR -> {
                    resultLiveData.value = false
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }
        return resultLiveData
    }

    /**
     * The caller owns resultLiveData. Success clears the token, syncs chat, then clears the stored
     * login data, and only after that posts true.
     */
    fun deleteAccount(resultLiveData: MutableLiveData<Boolean>) {
        viewModelScope.launch {

            // 1. Call Service
            val response = deleteAccountCall(settingsUseCase.userRepository)

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // Runs before chat sync and the removal of login data, so none of the later
                    // steps in this success path runs with the old token in tokenAuthHandler.
                    tokenAuthHandler.clear()

                    chatUseCase.sync()

                    //Delete the user
                    ApplicationState.instance.preferences.clearLoginData()

                    resultLiveData.value = true

                }
                ApiResource.Status.ERROR -> {
                    resultLiveData.value = false
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }
    }

    fun deleteStripeData(resultLiveData: MutableLiveData<Boolean>) {
        viewModelScope.launch {

            // 1. Call Service
            val response = settingsUseCase.userRepository.deleteUserStripe()

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    // Blanking last4Digits also updates a source of hasPaymentMethod. If
                    // paypalEmail is also blank, updateHasPaymentMethod yields false.
                    cardHolderName.value = ""
                    cardType.value = ""
                    last4Digits.value = ""
                    resultLiveData.value = true
                }
                ApiResource.Status.ERROR -> {
                    resultLiveData.value = false
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }
    }

    fun deleteUserPaypal(resultLiveData: MutableLiveData<Boolean>) {
        viewModelScope.launch {

            // 1. Call Service
            val response = deleteUserPaypalCall(settingsUseCase.userRepository)

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    paypalEmail.value = ""
                    paypalConfirmed.value = false
                    // After removal PayPal is marked selected but unconfirmed, with no email,
                    // which matches the state getUserData sets when the first available method is
                    // PayPal.
                    paypalSelected.value = true
                    resultLiveData.value = true
                }
                ApiResource.Status.ERROR -> {
                    resultLiveData.value = false
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }
    }

    /**
     * The current field values are sent as they are; a value still null is sent empty.
     */
    fun updateProfile(): MutableLiveData<ResponseStatus> {
        val resultLiveData = MutableLiveData<ResponseStatus>()
        viewModelScope.launch {
            // dateOfBirth is sent in whatever form it holds. When getUserData filled it, that form
            // is MM/dd/yyyy.
            val response = settingsUseCase.updateProfileInfo(
                userName.value ?: "",
                firstName.value ?: "",
                lastName.value ?: "",
                bio.value ?: "",
                dateOfBirth.value ?: "",
                website.value ?: ""
            )

            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val data = (response.data as ProfileResponse.Success?)?.data

                    // If a success body carries no data, nothing is posted to resultLiveData,
                    // though loading is still hidden below.
                    if (data != null) {
                        ApplicationState.instance.preferences.setUser(data)
                        userData.value = data
                        //Show Saved
                        resultLiveData.value = ResponseStatus(true, "")

                        updateProfileCompletion(
                            data.attributes.firstName,
                            data.attributes.lastName,
                            data.attributes.bio,
                            data.attributes.cover,
                            data.attributes.category
                        )
                    }
                    // hideLoading runs on both SUCCESS and ERROR. Any other status leaves both
                    // loading and the result untouched.
                    hideLoading()
                }
                ApiResource.Status.ERROR -> {
                    resultLiveData.value = ResponseStatus(false, response.message)
                    hideLoading()
                }
                else -> {}
            }
        }
        return resultLiveData
    }

    /**
     * Marks the profile as completed in Braze only when all five fields are non-empty. Otherwise
     * it returns without touching Braze, so the attribute is never cleared here.
     */
    private fun updateProfileCompletion(
        firstName: String?,
        lastName: String?,
        bio: String?,
        cover: String?,
        category: String?
    ) {
        if (firstName.isNullOrEmpty() ||
            lastName.isNullOrEmpty() ||
            bio.isNullOrEmpty() ||
            cover.isNullOrEmpty() ||
            category.isNullOrEmpty()
        ) {
            return
        }

        val appBoyInstance = Braze.getInstance(ApplicationState.instance.applicationContext)
        // The value is the string "1", not a boolean.
        appBoyInstance.currentUser.setCustomUserAttribute("profile.completed", "1")
    }

    /**
     * Falls back to userName only when both names are blank. Otherwise it joins the non-empty
     * parts: firstName Ana and lastName null give "Ana " with a trailing space, and null with Lee
     * gives "Lee".
     */
    fun getDisplayName(): String {
        val currentUser = ApplicationState.instance.preferences.user

        //If we do not have a first name or last name then just pass back the username
        val firstName = currentUser.attributes.firstName
        val lastName = currentUser.attributes.lastName
        if (firstName.isNullOrBlank() && lastName.isNullOrBlank()) {
            return currentUser.attributes.userName
        }

        var display = ""
        display += if (currentUser.attributes.firstName.isNullOrEmpty()) {
            ""
        } else {
            currentUser.attributes.firstName + " "
        }
        display += if (currentUser.attributes.lastName.isNullOrEmpty()) {
            ""
        } else {
            currentUser.attributes.lastName
        }

        return display
    }

    /**
     * Refreshes the profile, persists it, fills the edit fields and the date of birth, then
     * resolves the payout method and records profile completion. Each step runs only on SUCCESS
     * with non-null data.
     */
    fun getUserData() {
        viewModelScope.launch {
            val response = settingsUseCase.userRepository.getUserData()
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val data = (response.data as ProfileResponse.Success?)?.data
                    if (data != null) {
                        val revenueBadge =
                            (response.data as ProfileResponse.Success?)?.included?.revenueBadge
                        // The badge is true only when the included revenue badge exists and its
                        // flag is true. A missing included block gives false.
                        data.attributes.revenueBadge = RevenueBadge(revenueBadge?.userRevenueBadge == true)

                        // Persisted before the PayPal branch below, which reads the email back
                        // from preferences.user.
                        ApplicationState.instance.preferences.setUser(data)
                        userData.value = data
                        userName.value = data.attributes.userName
                        firstName.value = data.attributes.firstName
                        lastName.value = data.attributes.lastName
                        website.value = data.attributes.website
                        bio.value = data.attributes.bio

                        if (data.attributes.dob !== null) {
                            var dateString = data.attributes.dob!!
                            // Turns dashes into slashes so the pattern below can parse it. For
                            // example, 1990-04-12 00:00:00 becomes 1990/04/12 00:00:00 and is
                            // shown as 04/12/1990.
                            dateString = dateString.replace("-", "/")

                            try {
                                val date: Date = SimpleDateFormat("yyyy/MM/dd HH:mm:ss").parse(dateString)
                                val formatter = SimpleDateFormat("MM/dd/yyyy")
                                val dateStr: String = formatter.format(date)
                                dateOfBirth.value = dateStr
                            } catch (e: ParseException) {
                                Log.d(logTag, "ERROR")
                            }
                        }

                        // PayPal on the profile marks it as not selected. The email shown depends
                        // on whether the confirmation is processing.
                        if (data.attributes.paymentMethod == paypalMethod) {
                            paypalSelected.value = false
                            if (data.attributes.paypalConfirmation == processingStatus) {
                                // While confirmation is processing, the email shown comes from the
                                // stored user's email rather than from the profile's paypalEmail.
                                paypalEmail.value = ApplicationState.instance.preferences.user.attributes.email
                                paypalConfirmed.value = true
                            } else {
                                paypalEmail.value = data.attributes.paypalEmail
                                paypalConfirmed.value = false
                            }
                        } else if (data.attributes.paymentMethod == stripeMethod) {
                            getStripeData()
                        } else {
                            // With no known method, a nested coroutine asks for the available
                            // methods. Only the first entry counts: stripe loads card data, paypal
                            // selects PayPal, and anything else, including an empty or null list,
                            // changes nothing.
                            viewModelScope.launch {
                                val methodResponse = settingsUseCase.userRepository.getAvailableMethod()
                                when (methodResponse.status) {
                                    ApiResource.Status.SUCCESS -> {
                                        val methods = (methodResponse.data as AvailableMethodResponse?)?.methods

                                        if (methods?.firstOrNull() == stripeMethod) {
                                            getStripeData()
                                        } else if (methods?.firstOrNull() == paypalMethod) {
                                            paypalSelected.value = true
                                        }
                                    }
                                    ApiResource.Status.ERROR -> {
                                        // A failed lookup still leaves PayPal selected, so the
                                        // screen has a default method to offer.
                                        paypalSelected.value = true
                                        Log.d(logTag, "ERROR")
                                    }
                                    else -> {}
                                }
                            }
                        }

                        // Runs right after the payout branch starts, without waiting for the
                        // nested method lookup or the Stripe request.
                        updateProfileCompletion(
                            data.attributes.firstName,
                            data.attributes.lastName,
                            data.attributes.bio,
                            data.attributes.cover,
                            data.attributes.category
                        )
                    }
                }
                ApiResource.Status.ERROR -> {
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }


    }

    /**
     * Loads the saved card. An empty marker shows card entry, otherwise the card fields are
     * filled.
     */
    fun getStripeData() {
        viewModelScope.launch {
            val response = settingsUseCase.userRepository.getUserStripe()
            when (response.status) {
                ApiResource.Status.SUCCESS -> {
                    val attributes = (response.data as UserStripeResponse.Success?)?.data?.attributes
                    // A null attributes object falls into the else branch, which hides card entry
                    // and sets all three card fields to null.
                    if (attributes != null && attributes.empty) {
                        Log.d(logTag, "SHOW CARD")
                        cardAvailable.value = true
                    } else {
                        Log.d(logTag, "HIDE CARD")
                        cardAvailable.value = false
                        // Writing last4Digits feeds the hasPaymentMethod mediator.
                        cardHolderName.value = attributes?.name
                        cardType.value = attributes?.type
                        last4Digits.value = attributes?.last4
                    }
                }
                ApiResource.Status.ERROR -> {
                    Log.d(logTag, "ERROR")
                }
                else -> {}
            }
        }
    }

    companion object {
        @JvmStatic
        fun updateHasPaymentMethod(hasPaymentMethod: MediatorLiveData<Boolean>, viewModel: SettingsViewModel) {
            // True if either the PayPal email or the card's last four digits is non-blank. For
            // example, an email of "" with last4 4242 gives true, and null with "" gives false.
            hasPaymentMethod.value = ( viewModel.paypalEmail.value != null && viewModel.paypalEmail.value!!.isNotBlank()
                    || viewModel.last4Digits.value != null && viewModel.last4Digits.value!!.isNotBlank() )
        }
    }

    private val placeholderText = ""
}
