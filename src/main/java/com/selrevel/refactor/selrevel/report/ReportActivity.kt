/*
 * Lets the user report an item: the view model loads report categories, the activity shows them in
 * a bottom sheet, and it then sends a ReportRequest with an optional message and picked images.
 * The view model's uiState drives the screen: Loading opens a progress dialog, loaded categories
 * fill the option list and may preselect one, a successful report returns RESULT_OK and finishes,
 * and an error dismisses the dialog. The report object exists only after selectedOption runs, and
 * send fills in its message and images just before submitting. Event bus callbacks registered in
 * onCreate send GHOST_OUT and REMOVE_USER events to ghostOut, which returns to IxneNorActivity.
 */
package com.selrevel.refactor.selrevel.report

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.util.Log
import android.view.View

import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.annotation.Keep
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.Observer

import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition

import com.selrevel.R
import com.selrevel.refactor.ixnenor.IxneNorActivity
import com.selrevel.refactor.ixnenor.IxneNorMessages
import com.selrevel.refactor.ixnenor.IxneNorUiEvent
import com.selrevel.refactor.ixnenor.RTMEvent
import com.selrevel.refactor.selrevel.report.adapter.ImageReportAdapter
import com.selrevel.refactor.selrevel.report.adapter.OptionAdapter
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportCategory
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportRequest
import com.selrevel.refactor.model.data.api.dto.selrevel.report.ReportResponse
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.bottomsheet.BottomSheetBehavior

import dagger.hilt.android.AndroidEntryPoint

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream

import com.selrevel.databinding.ActivityReportBinding
import app.dialog.Dialogs
import app.ixnenor.IxneNorActionEvent
import app.ixnenor.IxneNorEvent
import app.ixnenor.IxneNorPingEvent
import app.ixnenor.IxneNorRtmEvent
import app.ixnenor.IxneNorServiceEvent
import app.ixnenor.IxneNorServicePingEvent
import app.ixnenor.IxneNorStateEvent
import app.ixnenor.IxneNorViewEvent
import app.ui.support.NotificationPayload
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener

@Keep
@AndroidEntryPoint
class ReportActivity : Hilt_ReportActivity(), OptionAdapter.OnClickOption,
    IxneNorEventBridge by EventBusMediatorInterfaceImp() {
    /**
     * Intent extra keys and reportable-type values; selectedOption and getReportCategories read
     * the extras under these same keys.
     */
    companion object {
        const val REPORTABLE_ID = "reportable_id"
        const val REPORTABLE_TYPE = "reportable_type"
        const val USER_ID = "user_id"
        const val YT_LINK_UNAVAILABLE = "yt_link_unavailable"
        const val REPORT_TYPE_POST = "post"
        const val REPORT_TYPE_COMMENTS = "comment_report"
        const val REPORT_TYPE_LIVESTREAM = "livestream"
        const val REPORT_TYPE_USER = "user"
        const val REPORT_TYPE_MISABEX = "misabex"
        const val REPORT_TYPE_EPISODES = "episodes"

        /**
         * Always writes all four extras, so the defaults false and 0 are stored explicitly rather
         * than left absent.
         */
        fun createIntent(
            context: Context,
            reportableId: Int,
            reportableType: String,
            ytLinkUnavailable: Boolean = false,
            userId: Int = 0
        ): Intent {
            return Intent(context, ReportActivity::class.java).apply {
                putExtra(REPORTABLE_ID, reportableId)
                putExtra(REPORTABLE_TYPE, reportableType)
                putExtra(YT_LINK_UNAVAILABLE, ytLinkUnavailable)
                putExtra(USER_ID, userId)
            }
        }

        /**
         * Writes only the id and type; getInt then reads USER_ID as 0 and getBoolean reads
         * YT_LINK_UNAVAILABLE as false, so the result matches createIntent's defaults.
         */
        fun createIntentForResult(context: Context, reportableId: Int, reportableType: String): Intent {
            return Intent(context, ReportActivity::class.java).apply {
                putExtra(REPORTABLE_ID, reportableId)
                putExtra(REPORTABLE_TYPE, reportableType)
            }
        }
    }

    private lateinit var binding: ActivityReportBinding
    private lateinit var loadingDialog: AlertDialog
    private var isContentUnavailable = false
    /**
     * Assigned only in selectedOption; the send button reads it, so a category must be chosen
     * before send can build the request.
     */
    private lateinit var report: ReportRequest
    private val viewModel: ReportViewModel by viewModels()
    /**
     * Holds the file paths of saved images; getReportCategories declares a local of the same name
     * that shadows this field inside that method.
     */
    val adapter = ImageReportAdapter()
    private lateinit var bottomSheetOptionsBehavior:
            BottomSheetBehavior<View>

    /**
     * Only two callbacks act: general events go to handleMuteEvents and RTM events go to
     * handleMessageEvent; all the others are empty.
     */
    private fun getEventBusCallbacks(): IxneNorListener {
        return object : IxneNorListener {
            override fun onDvStateEventReceived(state: IxneNorStateEvent) {
            }

            override fun onDvEventReceived(event: IxneNorEvent) {
                handleMuteEvents(event)
            }

            override fun onRtmEventReceived(rtmEvent: RTMEvent) {
                handleMessageEvent(rtmEvent)
            }

            override fun onDvRtmReceived(message: IxneNorRtmEvent) {
            }

            override fun onDvServiceEventReceived(message: IxneNorServiceEvent) {
            }

            override fun onDvServicePingReceived(pingMessage: IxneNorServicePingEvent) {

            }

            override fun onDvPingReceived(ping: IxneNorPingEvent) {
            }

            override fun onDvUiEventReceived(event: IxneNorUiEvent) {
            }

            override fun onDvViewEventReceived(event: IxneNorViewEvent) {
            }

            override fun onDvActionEventReceived(action: IxneNorActionEvent) {
            }

            override fun onMessageEventReceived(messageEvent: NotificationPayload) {
            }
        }
    }

    /**
     * Both flags default to false, and each caller sets just one of them, so IxneNorActivity
     * receives exactly one true flag.
     */
    private fun ghostOut(wasRemoved: Boolean = false, wasClosed: Boolean = false) {
        val intent = Intent(this, IxneNorActivity::class.java)
        intent.putExtra("was_removed", wasRemoved)
        intent.putExtra("was_closed", wasClosed)
        // CLEAR_TOP finishes the activities above IxneNorActivity when it is already in the
        // task, which removes this screen.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
        startActivity(intent)
    }

    /**
     * The binding must be set before bindScreen reads views, and the uiState observer is attached
     * before getCategories so the states that the call posts reach this screen.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLifecycleOwnerEventBus(this, getEventBusCallbacks(), false)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report)
        viewModel.uiState.observe(this, uiStateObserver)
        viewModel.getCategories()
        bindScreen()
    }

    private fun bindScreen() {
        // Keeps the sheet's behavior for the optionsAreVisible observer: true expands the sheet
        // and false collapses it.
        bottomSheetOptionsBehavior = BottomSheetBehavior.from(binding.bottomSheetOptions)
        viewModel.optionsAreVisible.observe(this) {
            if (it) {
                bottomSheetOptionsBehavior.state = BottomSheetBehavior.STATE_EXPANDED
            } else
                bottomSheetOptionsBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        }
        // Feeds states the user reaches by dragging back into the view model, so optionsAreVisible
        // matches the sheet; only collapsed and expanded update it.
        BottomSheetBehavior.from(binding.bottomSheetOptions).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                when (newState) {
                    BottomSheetBehavior.STATE_COLLAPSED -> viewModel.changeVisibilityOptions(false)
                    BottomSheetBehavior.STATE_HIDDEN -> {
                    }
                    BottomSheetBehavior.STATE_EXPANDED -> viewModel.changeVisibilityOptions(true)
                    BottomSheetBehavior.STATE_DRAGGING -> {
                    }
                    BottomSheetBehavior.STATE_SETTLING -> {
                    }
                    BottomSheetBehavior.STATE_HALF_EXPANDED -> {
                    }
                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {

            }

        })

        binding.images.adapter = adapter
        // Picks any image type through ACTION_PICK; the picked result is handled by
        // takePhotoAndResult.
        binding.addImage.setOnClickListener {
            var photoPickerIntent =
                Intent(Intent.ACTION_PICK);
            photoPickerIntent.setType("image/*");
            takePhotoAndResult.launch(photoPickerIntent, null);
        }

        // Flips the visibility flag; nothing happens while the flag has no value yet.
        binding.selectOption.setOnClickListener {
            if (viewModel.optionsAreVisible.value != null)
                viewModel.changeVisibilityOptions(!viewModel.optionsAreVisible.value!!)
        }

        // A blank or whitespace-only message leaves report.message as it was. Images are cleared
        // and rebuilt from the adapter each time, so pressing send twice with two picked images
        // still sends two files.
        binding.send.setOnClickListener {
            if (!binding.additionalInformation.text.toString().isBlank())
                report.message = binding.additionalInformation.text.toString()
            report.images.clear()
            adapter.images.forEach {
                report.images.add(File(it))
            }
            viewModel.report(report)
        }
    }

    // Preselects the matching category for unavailable video links and for comments
    private fun getReportCategories(data: ReportResponse) {
        hideLoading()
        val adapter = OptionAdapter(data.data, this)
        binding.options.adapter =
            adapter

        // The unavailable-link flag is checked first and wins over the comment type. first throws
        // if the response has no category with the requested id.
        if (intent.extras?.getBoolean(YT_LINK_UNAVAILABLE) == true) {
            selectedOption(data.data.first { it.attributes.id == 8 })
            // selectedOption toggles visibility, so this explicit false call leaves the sheet
            // collapsed whatever the toggle did.
            viewModel.changeVisibilityOptions(false)
        } else if (intent.extras?.getString(REPORTABLE_TYPE, "") ==
            REPORT_TYPE_COMMENTS) {
            selectedOption(data.data.first { it.attributes.id == 3 })
            viewModel.changeVisibilityOptions(false)
        }
    }

    private fun hideLoading() {
        loadingDialog.dismiss()
    }

    /**
     * Only dismisses the dialog and logs the message under the tag "debug"; nothing is shown to
     * the user.
     */
    private fun showError(message: String) {
        hideLoading()
        Log.d("debug", "show error: $message")
    }

    private fun showLoading() {
        // Each Loading state creates a new dialog and stores it; hideLoading dismisses only the
        // dialog stored last, and it needs this field to have been assigned first.
        loadingDialog = Dialogs.showProgressDialog(this, getString(R.string.loading), "")
    }

    /**
     * Maps each ReportUiState subtype to a single handler.
     */
    private val uiStateObserver = Observer<ReportViewModel.ReportUiState> {
        when (it) {
            is ReportViewModel.ReportUiState.Loading -> showLoading()
            is ReportViewModel.ReportUiState.SuccessReportCategories -> getReportCategories(it.data)
            is ReportViewModel.ReportUiState.SuccessReport -> successReport()
            is ReportViewModel.ReportUiState.Error -> showError(it.message)
        }
    }

    // Saves the picked image as a JPEG in the app's pictures folder and adds it to the list
    var takePhotoAndResult = registerForActivityResult<Intent, ActivityResult>(ActivityResultContracts.StartActivityForResult()) {
        // Any result other than RESULT_OK, such as backing out of the picker, is ignored.
        if (it.resultCode == Activity.RESULT_OK) {
            it.data.let {
                val imageUri = Uri.parse(it?.data.toString())
                // Glide decodes into a fixed 800 by 800 target with centerCrop, so the saved
                // bitmap is scaled and cropped to fill that square.
                Glide.with(this)
                    .asBitmap()
                    .centerCrop()
                    .load(imageUri)
                    .into(object :
                        CustomTarget<Bitmap>(
                            800,
                            800
                        ) {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap>?
                        ) {
                            // The file goes in a "bitmap" subfolder of the app's external pictures
                            // directory and is named from the current time in milliseconds
                            // followed by _pic.jpg, so each pick gets a new name.
                            val file = File(
                                getBaseContext().getExternalFilesDir(
                                    Environment.DIRECTORY_PICTURES
                                            + "/bitmap"
                                ),
                                "${System.currentTimeMillis()}_pic.jpg"
                            )
                            val uri = Uri.fromFile(file)
                            var outputStream: OutputStream? = null
                            try {
                                outputStream =
                                    FileOutputStream(file)
                                // Writes JPEG at quality 100. On either exception the method
                                // returns early, so no path is added for a failed write.
                                resource.compress(
                                    Bitmap.CompressFormat.JPEG,
                                    100,
                                    outputStream
                                )
                                outputStream.flush()
                                outputStream.close()
                            } catch (e: FileNotFoundException) {
                                e.printStackTrace()
                                return
                            } catch (e: IOException) {
                                e.printStackTrace()
                                runCatching { outputStream?.close() }
                                return
                            }
                            // Reached only after the file was written; stores the absolute path,
                            // which send later turns back into a File.
                            adapter.addImage(Uri.parse(uri.toString()).path!!)
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {}
                    })
            }
        }
    }

    /**
     * Runs on a click in OptionAdapter and on the preselection in getReportCategories. Each call
     * builds a new ReportRequest, which drops any earlier message; send sets the message again.
     * When the intent has no extras, nothing changes and report stays unassigned.
     */
    override fun selectedOption(category: ReportCategory) {
        if (intent.extras != null) {
            this.report = ReportRequest(
                category.id,
                intent.extras!!.getInt(REPORTABLE_ID),
                intent.extras!!.getString(REPORTABLE_TYPE, ""),
                userId = intent.extras!!.getInt(USER_ID)
            )
            binding.selectOption.text = category.attributes.name
            // Shows the send button at full opacity and enables it once a category exists.
            binding.send.alpha = 1f
            binding.send.isEnabled = true

            // Toggles the sheet, so a pick made with the sheet open closes it.
            if (viewModel.optionsAreVisible.value != null)
                viewModel.changeVisibilityOptions(!viewModel.optionsAreVisible.value!!)
        }
    }

    private fun successReport() {
        hideLoading()
        // Returns the launching intent itself, so the caller gets its own reportable id and type
        // back.
        setResult(RESULT_OK, intent)
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }

    /**
     * Only GHOST_OUT acts; it leaves through ghostOut with wasClosed set.
     */
    fun handleMuteEvents(event: IxneNorEvent) {
        when (event.message) {
            IxneNorMessages.GHOST_OUT -> {
                ghostOut(wasClosed = true)
            }
            else -> {
            }
        }
    }

    /**
     * Only REMOVE_USER acts; it leaves through ghostOut with wasRemoved set.
     */
    fun handleMessageEvent(rtmEvent: RTMEvent) {
        when (rtmEvent.type) {
            RTMEvent.EventTypes.REMOVE_USER -> {
                ghostOut(wasRemoved = true)
            }
            else -> {
            }
        }
    }
}
