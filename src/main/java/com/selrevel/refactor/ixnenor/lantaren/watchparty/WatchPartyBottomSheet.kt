/*
 * A full-screen dialog where a user pastes a video link, sees its preview and sets it as the
 * room's watch-party video. Typed text goes through a debounced subject into linkChangeHandler,
 * which writes a valid URL into the fragment's own draft VideoInfo, and updatePreview loads any
 * preview image that draft carries. Pressing next builds a VideoInfo for the activity-wide room
 * view model, then asks the watch-party view model to enable the party and closes the dialog in
 * its callback. The text watcher is attached in onResume and detached in onPause, and the
 * subscription bag is disposed with the view.
 */
package com.selrevel.refactor.ixnenor.lantaren.watchparty

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.databinding.WatchPartyBottomSheetBinding
import com.selrevel.refactor.ixnenor.lantaren.VideoInfo
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.subjects.PublishSubject
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.launch
import unnamed.WatchPartyViewModel
import unnamed.TimeZones
import unnamed.DateTimeFormatters
import unnamed.ViewVisibility
import unnamed.MainThreadSchedulers
import unnamed.WatchPartyArgs
import unnamed.DisposableBag

@AndroidEntryPoint
class WatchPartyBottomSheet : Hilt_WatchPartyBottomSheet() {
    companion object {

        /**
         * Empty text is rejected first; otherwise matches() needs the whole string to fit
         * Android's WEB_URL pattern, so a link with extra words around it fails.
         */
        @JvmStatic
        fun String.isValidUrl(): Boolean =
            isNotEmpty() && Patterns.WEB_URL.matcher(this).matches()

    }

    private lateinit var binding: WatchPartyBottomSheetBinding

    /**
     * Scoped to the activity, so the chosen video and playback seconds outlive this dialog.
     */
    private val lantaRenViewModel by activityViewModels<LantaRenViewModel>()

    /**
     * Scoped to this fragment and holds the draft video info while the link is being edited.
     */
    private val watchPartyViewModel by viewModels<WatchPartyViewModel>(ownerProducer = {this})

    private val args by navArgs<WatchPartyArgs>()

    private val disposables = DisposableBag()

    private val linkWatcher = object : TextWatcher {
       // Link input is debounced before it is validated on the main thread.
       private val subject  = PublishSubject.create<CharSequence>().apply {
            // Subscribed once, when the watcher is built. The 500 ms debounce passes on only text
            // that stays unchanged for half a second, so typing "abc" quickly gives one call with
            // "abc".
            disposables.add(
                debounce(500, TimeUnit.MILLISECONDS)
                    .observeOn(MainThreadSchedulers.mainThread())
                    .subscribe({ linkChangeHandler(it) }, { it.printStackTrace() })
            )
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        }

        override fun afterTextChanged(s: Editable?) {
            // A null Editable becomes an empty string, which isValidUrl rejects, so next is
            // disabled.
            subject.onNext(s ?: "")
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The frameless style and the MATCH_PARENT window set in onViewCreated make the sheet fill
        // the screen.
        setStyle(DialogFragment.STYLE_NO_FRAME, R.style.CustomDialogThemeForPinLink)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = WatchPartyBottomSheetBinding.inflate(LayoutInflater.from(context), container, false)
        // In resume mode the draft is seeded from the room's current video, so the existing link,
        // description and preview appear at once.
        if (args.isResume) {
            watchPartyViewModel.videoInfo.value = lantaRenViewModel.currentVideoInfo.value
            binding.run {
                ViewVisibility.hide(makeSureText)
                ViewVisibility.show(previewContainer)
                ViewVisibility.invisible(progressPreview)

                Glide.with(requireContext()).load(watchPartyViewModel.videoInfo.value?.preview).into(imagePreview)

                ViewVisibility.show(separator)
                ViewVisibility.show(description)
                description.setText(watchPartyViewModel.videoInfo.value?.description)
                linkUrl.setText(watchPartyViewModel.videoInfo.value?.videoUrl)
                // Next starts enabled whenever the seeded link has non-blank text.
                next.isEnabled = !linkUrl.text.toString().isBlank()

            }
            // Both branches observe the draft, so later preview changes reach updatePreview.
            watchPartyViewModel.videoInfo.observe(viewLifecycleOwner, ::updatePreview)
        }
        else watchPartyViewModel.videoInfo.observe(viewLifecycleOwner, ::updatePreview)
        binding.linkUrl.requestFocus()
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        disposables.dispose()
    }

    override fun onPause() {
        super.onPause()
        // Paired with onResume so the watcher is registered only once while the dialog is in
        // front.
        binding.linkUrl.removeTextChangedListener(linkWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.linkUrl.addTextChangedListener(linkWatcher)
    }

    fun updateVideoInfo(videoInfo: VideoInfo?){
        // Choosing a different video resets the shared playback and seek positions to zero.
        if (videoInfo?.videoId != lantaRenViewModel.currentVideoInfo.value?.videoId) {
            lantaRenViewModel.videoCurrentSecond.postValue(0f)
            lantaRenViewModel.videoSeekSecond.postValue(0f)
        }
        // Same videoId with lastSecondVideoStatusChanged 42 keeps 42 and the old status; a new
        // videoId gives 0 and "loading". The time string is the current moment shown in New York
        // time.
        lantaRenViewModel.setVideoInfo(
            VideoInfo(
                ZonedDateTime.of(LocalDateTime.now(), ZoneId.systemDefault()).withZoneSameInstant(TimeZones.timeZoneNewYork).format(DateTimeFormatters.localTime),
                if (videoInfo?.videoId == lantaRenViewModel.currentVideoInfo.value?.videoId) lantaRenViewModel.currentVideoInfo.value?.lastSecondVideoStatusChanged ?: 0f else 0f,
                videoInfo?.videoId ?: "",
                binding.linkUrl.text.toString(),
                if (videoInfo?.videoId != lantaRenViewModel.currentVideoInfo.value?.videoId) "loading"
                    else lantaRenViewModel.currentVideoInfo.value?.status ?: "loading",
                binding.description.text.toString(),
                isTemporary = false,
                preview = videoInfo?.preview ?: ""
            )
        )
        // An absent room name is sent as an empty string, and dismiss runs only when the view
        // model calls back.
        lifecycleScope.launch {
            watchPartyViewModel.watchPartyEnabled(lantaRenViewModel.room?.name ?: "") {
                dismiss()
            }
        }
    }

    private fun updatePreview(videoInfo: VideoInfo?) {
        val preview = videoInfo?.preview
        // A null or empty preview leaves the current preview views as they are.
        if (preview.isNullOrEmpty()) return
        binding.run {
            ViewVisibility.invisible(progressPreview)
            ViewVisibility.show(previewContainer)
            Glide.with(requireContext()).load(preview).into(imagePreview)
        }
    }

    private fun linkChangeHandler(link: CharSequence){
        if (link.toString().isValidUrl()){
            // Because of ?.copy, the draft stays null if no video info exists yet.
            watchPartyViewModel.videoInfo.value = watchPartyViewModel.videoInfo.value?.copy(
                videoUrl = link.toString()
            )

            binding.run {
                ViewVisibility.show(progressPreview)
                ViewVisibility.show(tvRemoveLink)
                next.isEnabled = link.isNotBlank()
            }

        } else {
            // An invalid link hides the progress and remove controls and disables next.
            binding.run {
                ViewVisibility.invisible(progressPreview)
                ViewVisibility.hide(tvRemoveLink)
                next.isEnabled = false
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Forces the window to fill the screen with no margins.
        dialog?.window!!.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        dialog?.window!!.attributes?.horizontalMargin = 0f
        dialog?.window!!.attributes?.verticalMargin = 0f
        dialog?.setOnCancelListener { dismiss() }
        binding.back.setOnClickListener { dismiss() }
        binding.inputLayout.setEndIconOnClickListener { dismiss() }
        binding.next.setOnClickListener { updateVideoInfo(watchPartyViewModel.videoInfo.value) }
        binding.tvRemoveLink.setOnClickListener {
            // Clears the id, URL and preview from the draft. Emptying the text also reaches the
            // watcher, which disables next after the debounce.
            watchPartyViewModel.videoInfo.value = watchPartyViewModel.videoInfo.value?.copy(
                videoId = "",
                videoUrl = "",
                preview = ""
            )
            binding.linkUrl.setText("")
            ViewVisibility.hide(binding.previewContainer)
            ViewVisibility.show(binding.makeSureText)

        }
    }

    override fun dismiss() {
        super.dismiss()
        // postValue delivers later, so observers see isTemporary false only after this dismiss
        // returns.
        watchPartyViewModel.videoInfo.postValue(watchPartyViewModel.videoInfo.value?.copy(isTemporary = false))
    }

}
