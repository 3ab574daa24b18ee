/*
 * Runs the account verification screen. It binds the layout to AccountVerifyViewModel and hands
 * view clicks and the loading state to listener and observer objects that receive this activity.
 * requestCameraPermission either asks for the camera permission, shows a rationale dialog or calls
 * launchCamera. launchCamera stores a temporary file path in photoPath and passes the capture to
 * captureLauncher, whose result goes to AccountPhotoPickedCallback.
 */
package com.selrevel.refactor.accountverify

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.databinding.DataBindingUtil
import app.accountverify.ui.AccountPhotoPickedCallback
import app.accountverify.ui.AccountVerifyCloseClickListener
import app.accountverify.ui.AccountVerifyDialogObserver
import app.accountverify.ui.AccountVerifyRetryClickListener
import app.accountverify.ui.AccountVerifySendClickListener
import app.accountverify.ui.DialogDismissClickListener
import app.accountverify.ui.OpenAppSettingsClickListener
import app.anim.hide
import app.databinding.AccountVerifyBinding
import app.dialog.Dialogs
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException

@AndroidEntryPoint
internal class AccountVerifyActivity : Hilt_AccountVerifyActivity() {

    lateinit var binding: AccountVerifyBinding
    val viewModel: AccountVerifyViewModel by viewModels()
    /**
     * Stays null until the rationale branch of requestCameraPermission creates the dialog.
     */
    var permissionDialog: AlertDialog? = null
    /**
     * Set by launchCamera before the camera starts, and replaced on each launch. It keeps its
     * value even if the user takes no photo.
     */
    var photoPath: String? = null

    /**
     * Registered as a property initializer so registration happens before the activity is STARTED,
     * which the Activity Result API requires.
     */
    private val captureLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AccountPhotoPickedCallback(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_account_verify)
        binding.setViewModel(viewModel)
        // Without a lifecycle owner, LiveData bound in the layout would not refresh the views.
        binding.lifecycleOwner = this
        binding.logoImage.hide()
        viewModel.isLoading.observe(this, AccountVerifyDialogObserver(this))
        binding.messageText.setOnClickListener(AccountVerifyCloseClickListener(this))
        binding.closeIcon.setOnClickListener(AccountVerifySendClickListener(this))
        binding.logoImage.setOnClickListener(AccountVerifyRetryClickListener(this))
    }

    fun requestCameraPermission() {

        try {

            // If the permission is already granted, the camera opens at once. In the rationale
            // case a dialog offers app settings. Otherwise the system prompt is shown with
            // CAMERA_PERMISSION_REQUEST_CODE.
            if (ContextCompat.checkSelfPermission(
                    this, Manifest.permission.CAMERA
                )
                != PackageManager.PERMISSION_GRANTED
            ) {

                if (ActivityCompat.shouldShowRequestPermissionRationale(
                        this,
                        Manifest.permission.CAMERA
                    )
                ) {
                    // The sixth dialog parameter keeps its default value
                    permissionDialog = Dialogs.createConfirmDialog(
                        this,
                        getString(R.string.account_verification_camera_permission),
                        getString(R.string.account_verification_accept_camera_permission),
                        getString(R.string.account_verification_ok),
                        getString(R.string.account_verification_no),
                        listener = OpenAppSettingsClickListener(this),
                        listenerNegative = DialogDismissClickListener(this)
                    )
                    permissionDialog?.show()
                } else {
                    ActivityCompat.requestPermissions(
                        this,
                        arrayOf(Manifest.permission.CAMERA),
                        CAMERA_PERMISSION_REQUEST_CODE
                    )
                }
            } else {
                launchCamera()
            }
        } catch (ex: Exception) {
            // Any exception is only printed, so the user sees nothing happen.
            ex.printStackTrace()
        }
    }

    fun launchCamera() {
        val takePictureIntent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)

        var photoFile: File? = null
        try {
            // Creates a unique file such as JPEG_123.jpg in the app's external Pictures directory.
            // If that directory is null, createTempFile uses the system temp directory instead.
            photoFile = File.createTempFile("JPEG_", ".jpg", getExternalFilesDir(Environment.DIRECTORY_PICTURES))
            photoPath = photoFile.absolutePath
        } catch (ex: IOException) {
            ex.printStackTrace()
        }
        // On IOException photoFile stays null, so the error is logged and the camera is not launched.
        if (photoFile != null) {
            // The authority must match a FileProvider declared in the manifest, or getUriForFile
            // throws IllegalArgumentException, which is not caught here.
            val photoURI = FileProvider.getUriForFile(
                this,
                "com.selrevel.android.fileprovider",
                photoFile
            )

            // EXTRA_OUTPUT makes the camera app write the full image into photoFile instead of
            // returning a thumbnail.
            takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI)
            captureLauncher.launch(takePictureIntent)
        }
    }

    companion object {
        internal const val CAMERA_PERMISSION_REQUEST_CODE = 0
    }
}
