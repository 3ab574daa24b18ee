package com.selrevel.refactor.invitations

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.view.MotionEvent
import android.view.inputmethod.InputMethodManager
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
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

/**
 * Screen for inviting contacts. The InviteListener callbacks keep viewModel.selectedPhones in step
 * with the adapter.
 */
class InvitationsActivity : BaseActivity(), InviteContactsAdapter.InviteListener {

    companion object {
        /**
         * Request code for the repeated READ_CONTACTS request. onRequestPermissionsResult acts
         * only on code 1.
         */
        const val defaultValue = 0
    }

    var adapter: InviteContactsAdapter? = null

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
        binding = InvitationsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.viewModel = viewModel
        binding.lifecycleOwner = this

        // Invitations load here only if READ_CONTACTS is already granted. Otherwise loading waits
        // for the result callback under request code 1.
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
            binding.emptyText.text =
                "${getString(R.string.you_have)} ${viewModel.invitationCount} ${getString(R.string.invitations)}"
        }

        viewModel.contacts.observe(this, InvitationsContactsObserver(this))
        viewModel.isLoading.observe(this, InvitationsLoadingObserver(this))
        binding.search.addTextChangedListener(InvitationsSearchWatcher(this))
        binding.submitButton.setOnClickListener(InvitationsSendClickListener(this))
    }

    override fun onInviteSent(phone: String) {
        viewModel.selectedPhones.remove(phone)
    }

    /**
     * The contains check keeps each phone in the list at most once, so the single remove in
     * onInviteSent clears it fully.
     */
    override fun onInviteRemoved(phone: String) {
        if (!viewModel.selectedPhones.contains(phone))
            viewModel.selectedPhones.add(phone)
    }

    /**
     * Any touch hides the soft keyboard while a view has focus. The event still goes on to super,
     * so normal touch handling is unchanged.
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
                // Once granted, this starts the load that onCreate skipped.
                if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                    // permission was granted
                    viewModel.loadInvitations()
                } else {
                    // This is true after an earlier denial without "don't ask again". In that case
                    // an explanatory dialog is shown; otherwise the permission is requested again.
                    if (ActivityCompat.shouldShowRequestPermissionRationale(
                            this,
                            Manifest.permission.READ_CONTACTS
                        )
                    ) {
                        alertDialog =
                            Dialogs.factory.createConfirmDialog(
                                this, getString(R.string.contacts_permission),
                                getString(
                                    R.string.accept_permission
                                ),
                                getString(R.string.selrevel_ok),
                                getString(R.string.cancel),
                                positiveListener = InvitationsSettingsClickListener(
                                    this
                                ),
                                negativeListener = InvitationsDialogClickListener(this)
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
        }
    }
}
