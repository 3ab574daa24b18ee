/*
 * Holds the invitation screen's state and runs three background jobs: fetching available
 * invitations, reading device contacts, and sending invitations to given numbers. Each job ends in
 * an RxJava subscription observed on the main thread. Its consumer class is handed this view
 * model. isLoading is switched on before the invitations request starts.
 */
package com.selrevel.refactor.invitations

import android.net.Uri
import android.provider.ContactsContract
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.invitations.InvitationsContactsConsumer
import app.invitations.InvitationsResponseConsumer
import app.invitations.InvitationsStatusConsumer
import app.di2.BaseViewModel
import com.selrevel.datasource.api.data.followers.Contact
import com.selrevel.datasource.api.services.InvitationsApiService
import com.selrevel.ui.base.ApplicationState
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class InvitationsViewModel : BaseViewModel() {
    var invitationCount = 0
    var selectedCount = 0
    /** The number of device contacts with a phone number, from the last contacts load. */
    @JvmField
    var contactsCount = 0
    /**
     * The activity's invite callbacks add to and remove from this list. sendInvitations takes its
     * numbers as a parameter and does not read this list.
     */
    val selectedPhones = mutableListOf<String>()
    /**
     * Starts as an empty list, so observers get a non-null value before any load.
     */
    @JvmField
    var contacts = MutableLiveData<ArrayList<Contact>>(arrayListOf())

    fun loadInvitations(){
        // Setting a LiveData value directly means loadInvitations must be called from the main
        // thread.
        isLoading.value = true
        // The coroutine only builds the Rx chain. The request itself runs on Schedulers.io(), and
        // the consumer runs on the main thread.
        viewModelScope.launch {
            InvitationsApiService(ApplicationState.instance.apiService).getAvailableInvitations()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvitationsResponseConsumer(this@InvitationsViewModel))
        }
    }

    fun getContacts(){
        // Content resolver queries block, so this scan runs on Dispatchers.IO.
        viewModelScope.launch(Dispatchers.IO) {
            val context = ApplicationState.instance.applicationContext
            val contacts = arrayListOf<Contact>()

            // collect every contact that has at least one phone number
            val cr = context.contentResolver
            // A null projection returns every column. Each contact then costs one email query,
            // plus one phone query if it has numbers, so n contacts need up to 2n+1 queries.
            val cur = cr.query(
                ContactsContract.Contacts.CONTENT_URI,
                null, null, null, null
            )
            cur?.let {
                while (it.moveToNext()) {
                    val rowID = it.getString(it.getColumnIndex(ContactsContract.Contacts._ID))
                    val name = it.getString(it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME))
                    val hasNumber: Int = it.getInt(it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER))

                    var numbers = ""
                    if (hasNumber > 0) {
                        val pCur = context.contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI, null,
                            ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(rowID), null
                        )!!
                        while (pCur.moveToNext()) {
                            val phone =
                                pCur.getString(pCur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                            // Each number ends with a newline. For example, two numbers A and B
                            // give "A\nB\n".
                            numbers += phone + "\n"
                        }
                        pCur.close()
                    }
                    var emails = ""
                    val emails_cur = context.contentResolver.query(
                        ContactsContract.CommonDataKinds.Email.CONTENT_URI, null,
                        ContactsContract.CommonDataKinds.Phone.CONTACT_ID + " = ?", arrayOf(rowID), null
                    )!!
                    while (emails_cur.moveToNext()) {
                        val email =
                            emails_cur.getString(emails_cur.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER))
                        emails += email + "\n"
                    }
                    emails_cur.close()

                    var photo: Uri? = null
                    // When PHOTO_URI is set, the stored photo is the contact's own URI with its
                    // row ID appended, not the PHOTO_URI value.
                    if (it.getString(it.getColumnIndex(ContactsContract.CommonDataKinds.Photo.PHOTO_URI)) != null)
                        photo = Uri.withAppendedPath(ContactsContract.Contacts.CONTENT_URI, rowID)

                    // Contacts with no phone number are dropped even if they have emails.
                    if(numbers != "") {
                        contacts.add(
                            Contact(
                                name,
                                numbers, emails, photo
                            )
                        )
                    }
                }
                it.close()
            }
            // The list is already complete at this point. Single.just only delivers it to the
            // consumer on the main thread.
            Single.just(contacts)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvitationsContactsConsumer(this@InvitationsViewModel))
        }
    }

    /**
     * Nothing is set on isLoading here. The result goes only to the status consumer, on the main
     * thread.
     */
    fun sendInvitations(numbers: ArrayList<String>){
        viewModelScope.launch {
            InvitationsApiService(ApplicationState.instance.apiService).sendInvitations(numbers)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(InvitationsStatusConsumer(this@InvitationsViewModel))
        }
    }
}
