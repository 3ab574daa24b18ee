/*
 * Runs the settings screen: the layout binds SettingsViewModel for its data and this activity for
 * its row clicks, and each click method here opens another screen, shows a confirm dialog, or
 * starts a view-model call whose LiveData a listener class observes. onCreate must finish before
 * any click, since it builds the binding and wires the loading and user-data observers. User data
 * is refetched on every resume, so changes made in screens opened from here appear on return.
 * Avatar and cover edits return through one shared result launcher, while categories use the older
 * request-code path.
 */
package com.selrevel.refactor.selrevel.settings

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import com.selrevel.R
import com.selrevel.refactor.norveza.CategoriesActivity
import com.selrevel.refactor.accountverify.AccountVerifyActivity
import com.selrevel.refactor.createpaymentpaypal.CreatePaymentPaypalActivity
import com.selrevel.refactor.emailedit.EmailEditActivity
import com.selrevel.refactor.selrevel.password.UpdatePasswordActivity
import com.selrevel.refactor.selrevel.username.UpdateUsernameActivity
import com.selrevel.refactor.draronia.DraroNiaActivity
import com.selrevel.refactor.lovesandsubscriptions.LovesAndSubscriptionsActivity
import com.selrevel.refactor.payment.PaymentAccountActivity
import com.selrevel.refactor.webview.WebViewActivity
import com.selrevel.ui.aldatro.AldaTroActivity
import com.selrevel.utils.CustomDialog
import app.databinding.SettingsScreenBinding
import app.dialog.Dialogs
import app.network.prefs.TokenStore
import app.settings.ui.ActivityResultListener
import app.settings.ui.CancelDialogListener
import app.settings.ui.CloseDialogListener
import app.settings.ui.DeleteAccountDialogListener
import app.settings.ui.DeletePaymentDataListener
import app.settings.ui.ErrorMessageObserver
import app.settings.ui.LogoutObserver
import app.settings.ui.PaypalPendingObserver
import app.settings.ui.PlayerControlsListener
import app.settings.ui.ProgressDialogObserver
import app.settings.ui.UserNameObserver
import com.instabug.library.Instabug
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class SettingsActivity : Hilt_SettingsActivity(), PlayerControlsListener {

    /**
     * Assigned in onCreate; touching it before then throws because it is lateinit.
     */
    lateinit var binding: SettingsScreenBinding
    /**
     * Created lazily and scoped to this activity, so the same instance survives configuration
     * changes.
     */
    val viewModel: SettingsViewModel by viewModels()

    /**
     * Filled by Hilt field injection during super.onCreate, so it can be read only after that
     * call.
     */
    @field:Inject
    lateinit var tokenAuthHandler: TokenStore

    /**
     * Registered as a property initializer, so registration happens before the activity starts, as
     * the Activity Result API requires; both the avatar and cover flows report back to
     * ActivityResultListener.
     */
    private val aldaTroLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ActivityResultListener(this)
    )

    companion object {

        // Returns an explicit intent with no extras.
        fun createIntent(context: Context): Intent {
            return Intent(context, SettingsActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Must run first so that Hilt has injected fields before the rest of setup uses them.
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_settings)
        // The layout's counts and fields are the view model's LiveData: the binding observes them
        // only with a lifecycle owner, else it shows the values of the first binding only.
        binding.lifecycleOwner = this

        binding.setSettingsViewModel(viewModel)

        // The activity itself is bound as the section model, so the layout's row clicks land in
        // this class.
        binding.setSectionViewModel(this)

        // onFaqsClicked reads this later, so it must be set before any click.
        viewModel.faqsUrl = getString(R.string.url_faqs)
        // Both observers are bound to this lifecycle, so they stop receiving updates when the
        // activity is destroyed.
        viewModel.isLoading.observe(this, ProgressDialogObserver(this))
        viewModel.userData.observe(this, UserNameObserver(this))
        // Sets the title directly instead of through the bound view model.
        binding.titleText.text = "App version 3.0.4 (238) (prod release)"
    }


    override fun onResume() {
        super.onResume()
        // Runs on each resume, not only once, so data edited in a child screen is reloaded when
        // the user comes back.
        viewModel.getUserData()
        // PaypalPendingObserver gets paypalConfirmed updates only while this activity is at least
        // started.
        viewModel.paypalConfirmed.observe(this, PaypalPendingObserver(this))
    }


    override fun onProviderClicked() {
        Instabug.show()
    }

    override fun onLinktreeClicked() {
        // The value is null until getUserData has delivered, and a null user or link becomes "",
        // which leads to the toast branch.
        val user = viewModel.userData.value
        val linktree = user?.attributes?.linktree ?: ""

        // Only proceed if a linktree URL is available
        if (linktree.isNotBlank()) {
            // Confirms before leaving the app; only the primary action opens the link, and the
            // secondary action is null.
            val alertDialog = CustomDialog(
                getString(R.string.leave_selrevel), // Title
                getString(R.string.leave_selrevel_message), // Message
                getString(R.string.button_text_continue), // Primary Button Text
                getString(R.string.cancel), // Secondary Button Text
                {
                    val intent = Intent(Intent.ACTION_VIEW).apply {
                        data = Uri.parse(linktree)
                    }
                    // Checks for a handler first, because startActivity throws when no installed
                    // app can open the URI, for example on a device with no browser.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent)
                    } else {
                        Toast.makeText(this, "No app can handle this link", Toast.LENGTH_SHORT).show()
                    }
                }, // Primary Button Action
                null // Secondary Button Action (Dismiss by default)
            )

            // Shown with a null fragment tag.
            alertDialog.show(supportFragmentManager, null)
        } else {
            Toast.makeText(this, "Linktree URL is not available", Toast.LENGTH_SHORT).show()
        }
    }

    override fun onVerifyAccountClicked() {
        startActivity(Intent(this, AccountVerifyActivity::class.java))
    }

    override fun onLovesAndSubscriptionsClicked() {
        startActivity(Intent(this, LovesAndSubscriptionsActivity::class.java).apply {
            // Both flags are passed as false explicitly.
            putExtra("CLOSE_ACTIVITY_AFTER_PURCHASE", false)
            putExtra("NAVIGATE_SUBSCRIPTION", false)
        })
    }

    override fun onImportInstagramClicked() {
        // The URL is base + resource path + "?token=" + the stored login token +
        // "&platform=instagram"; with no stored token it becomes "...?token=&platform=instagram".
        startActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra(
                "url", StringBuilder()
                    .append("https://app.platform.example/")
                    .append(getString(R.string.webview_import_instagram))
                    .append("?token=")
                    .append(
                        getSharedPreferences("selrevel_preferences", MODE_PRIVATE).getString(
                            "login_token",
                            ""
                        ) ?: ""
                    )
                    .append("&platform=instagram")
                    .toString()
            )
        })
    }

    override fun onDeleteAccountClicked() {
        // The confirm button goes to DeleteAccountDialogListener, which receives this activity,
        // and the dismiss button goes to the shared CloseDialogListener instance.
        alertDialog = Dialogs.createConfirmDialog(
            this@SettingsActivity, resources.getString(R.string.title_delete_account),
            resources.getString(R.string.delete_account_message),
            resources.getString(R.string.delete_account_yes),
            resources.getString(R.string.delete_account_no),
            null, DeleteAccountDialogListener(this), CloseDialogListener.instance
        )
        alertDialog.show()
    }

    override fun onEditEmailClicked() {
        val intent = Intent(this, EmailEditActivity::class.java)
        intent.putExtra("fromSettings", true)
        startActivity(intent)
    }

    override fun onEditAvatarClicked() {

        // Uses the same launcher as onEditCoverClicked; the two differ only in the "flow" extra.
        val intent = Intent(this, AldaTroActivity::class.java)
        intent.putExtra("flow", "avatar")
        aldaTroLauncher.launch(intent)
    }

    override fun onPrivacyPolicyClicked() {
        startActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra(
                "url",
                StringBuilder()
                    .append("https://app.platform.example/")
                    .append(getString(R.string.webview_privacypolicy))
                    .toString()
            )
        })
    }

    override fun onUpdateUsernameClicked() {
        startActivity(Intent(this@SettingsActivity, UpdateUsernameActivity::class.java))
    }

    override fun onCategoriesClicked() {
        val intent = Intent(this, CategoriesActivity::class.java)
        // Uses request code 1, so the result arrives through onActivityResult, not through
        // aldaTroLauncher.
        startActivityForResult(intent, 1)
    }

    override fun onPaymentAccountClicked() {
        startActivity(Intent(this, PaymentAccountActivity::class.java))
    }

    override fun onEditCoverClicked() {

        val intent = Intent(this, AldaTroActivity::class.java)
        intent.putExtra("flow", "cover")
        aldaTroLauncher.launch(intent)
    }

    override fun onNotificationSettingsClicked() {
        val intent = Intent(this@SettingsActivity, NotificationSettingsActivity::class.java)
        startActivity(intent)
    }

    override fun onUpdatePasswordClicked() {
        val intent = Intent(this@SettingsActivity, UpdatePasswordActivity::class.java)
        startActivity(intent)
    }

    override fun onFaqsClicked() {
        val intent = Intent(this, WebViewActivity::class.java)
        // Uses the string resource value stored in onCreate.
        intent.putExtra("url", viewModel.faqsUrl)
        startActivity(intent)
    }

    override fun onDraroNiaClicked() {
        // status is true only when the PayPal email is null or blank and paypalSelected is not
        // true. For example, a blank email with paypalSelected null gives status true and "type"
        // false, while a non-blank email gives "type" true.
        val status = viewModel.paypalEmail.value.isNullOrBlank() && viewModel.paypalSelected.value != true
        startActivity(
            Intent(this, DraroNiaActivity::class.java).apply {
                putExtra("type", !status)
            }
        )
    }

    override fun onCreatePaypalClicked() {
        val intent = Intent(this, CreatePaymentPaypalActivity::class.java)
        startActivity(intent)
    }

    override fun onDeleteCardClicked() {

        // Same flow as account deletion, but declining uses CancelDialogListener and confirming
        // uses DeletePaymentDataListener.
        alertDialog = Dialogs.createConfirmDialog(
            this@SettingsActivity,
            resources.getString(R.string.title_delete_card),
            resources.getString(R.string.delete_card_message),
            resources.getString(R.string.delete_card_yes),
            resources.getString(R.string.delete_card_no),
            null,
            DeletePaymentDataListener(this),
            CancelDialogListener.instance
        )
        alertDialog.show()
    }

    override fun onLogOutClicked() {
        // logOut returns LiveData that LogoutObserver handles; a new observation is added on every
        // click.
        viewModel.logOut().observe(this, LogoutObserver(this))
    }

    override fun onUpdateProfileClicked() {
        // Turns the loading flag on first, so the isLoading observer from onCreate shows progress
        // while the update runs; ErrorMessageObserver then handles the result.
        viewModel.showLoading(R.string.loading, "")
        viewModel.updateProfile().observe(this, ErrorMessageObserver(this))
    }

    override fun onImportTiktokClicked() {
        // Builds the URL the same way as the Instagram import, with the TikTok resource path and
        // "&platform=tiktok".
        startActivity(Intent(this, WebViewActivity::class.java).apply {
            putExtra(
                "url", StringBuilder()
                    .append("https://app.platform.example/")
                    .append(getString(R.string.webview_import_tiktok))
                    .append("?token=")
                    .append(
                        getSharedPreferences("selrevel_preferences", MODE_PRIVATE).getString(
                            "login_token",
                            ""
                        ) ?: ""
                    )
                    .append("&platform=tiktok")
                    .toString()
            )
        })
    }

}
