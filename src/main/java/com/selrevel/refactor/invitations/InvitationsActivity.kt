/*
 * Lets the user choose device contacts to invite, then sends the invitations. onCreate checks
 * READ_CONTACTS. If it is granted, invitations load at once. Otherwise the activity asks under
 * request code 1 and loads after a grant. The chosen phones are kept in the view model's
 * selectedPhones, which the adapter's InviteListener callbacks add to and remove from. Observer,
 * watcher and click-listener classes are each given this activity and handle the contacts, loading
 * state, search text and send button.
 */
package com.selrevel.refactor.invitations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import app.databinding.InvitationsBinding
import app.invitations.InvitationsContactsObserver
import app.invitations.InvitationsDialogClickListener
import app.invitations.InvitationsLoadingObserver
import app.invitations.InvitationsSearchWatcher
import app.invitations.InvitationsSendClickListener
import app.invitations.InvitationsSettingsClickListener
import app.post.adapter.InviteContactsAdapter
import app.dialog.Dialogs
import com.selrevel.R
import com.selrevel.ui.base.BaseActivity
import com.selrevel.ui.landing.view.LandingContainer

class InvitationsActivity : BaseActivity(), InviteContactsAdapter.InviteListener {

    companion object {
        /**
         * Request code for the repeated READ_CONTACTS request. onRequestPermissionsResult loads
         * invitations under this code when the permission is granted.
         */
        const val defaultValue = 0
    }

    lateinit var contactsAdapter: InviteContactsAdapter
    lateinit var loadingDialog: AlertDialog

    lateinit var binding: InvitationsBinding
    val viewModel by viewModels<InvitationsViewModel>()

    fun openLanding() {
        val intent = Intent(this, LandingContainer::class.java).also {
            it.putExtra("from", "InvitationsActivity")
        }
        startActivity(intent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding is inflated without a parent and its root is then set as the content view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.activity_invitations, null, false)
        setContentView(binding.root)
        binding.setViewModel(viewModel)
        // A lifecycle owner is needed for LiveData used in the layout to update the views.
        binding.lifecycleOwner = this

        if (ContextCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_CONTACTS
            )
            !=
            PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_CONTACTS), 1
            )
        } else {
            viewModel.loadInvitations()
            // loadInvitations only starts an asynchronous request, so this text uses whatever
            // invitationCount holds right now. For a new view model that is 0.
            binding.emptyText.text =
                "${getString(R.string.you_have)} ${viewModel.invitationCount} ${getString(R.string.invitations)}"
        }

        // These are registered in both branches, so data loaded after a later permission grant
        // still reaches the views.
        viewModel.contacts.observe(this, InvitationsContactsObserver(this))
        viewModel.isLoading.observe(this, InvitationsLoadingObserver(this))
        binding.searchInput.addTextChangedListener(InvitationsSearchWatcher(this))
        binding.submitButton.setOnClickListener(InvitationsSendClickListener(this))
    }

    /**
     * The contains check keeps each phone in the list at most once, so the single remove in
     * onInviteRemoved clears it fully.
     */
    override fun onInviteSent(phone: String) {
        if (!viewModel.selectedPhones.contains(phone))
            viewModel.selectedPhones.add(phone)
    }

    override fun onInviteRemoved(phone: String) {
        viewModel.selectedPhones.remove(phone)
    }

    /**
     * Any touch while a view has focus hides the soft keyboard first. The event is then still
     * dispatched normally through super.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        val view = currentFocus
        view?.let {
            (getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager).hideSoftInputFromWindow(
                it.windowToken,
                0
            )
        }

        return super.dispatchTouchEvent(ev)
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        when (requestCode) {
            1 -> {
                // Android delivers empty result arrays when the permission request is cancelled,
                // so nothing is done in that case.
                if (grantResults.isEmpty()) return
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // permission was granted
                    viewModel.loadInvitations()
                } else {
                    // A rationale is due after an ordinary denial. The dialog then offers a
                    // settings action or a cancel action through its two listeners. If no
                    // rationale is due, the permission is asked for again under defaultValue.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_CONTACTS
                        )
                    ) {
                        alertDialog =
                            Dialogs.createConfirmDialog(
                                this, getString(R.string.contacts_permission),
                                getString(
                                    R.string.accept_permission
                                ),
                                getString(R.string.selrevel_ok),
                                getString(R.string.cancel),
                                listener = InvitationsSettingsClickListener(
                                    this
                                ),
                                listenerNegative = InvitationsDialogClickListener(this)
                            )
                        alertDialog!!.show()
                    } else {
                        ActivityCompat.requestPermissions(
                            this,
                            arrayOf(Manifest.permission.READ_CONTACTS),
                            defaultValue
                        )
                    }
                }
                return
            }
            // The repeated request only loads on a grant and never asks again, so the user cannot
            // be caught in a prompt loop.
            defaultValue -> {
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    viewModel.loadInvitations()
                }
            }
        }
    }
}
