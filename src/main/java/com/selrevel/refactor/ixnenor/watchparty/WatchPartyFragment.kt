/*
 * Plays a shared YouTube video inside a voice room and keeps its play state, position and volume
 * in step across participants. onResume feeds the view model's watch-party data into
 * setupYoutubePlayer. The first call initializes the player view with a listener, and later calls
 * reuse the player stored by that listener. High-role users get touch controls that pause, play,
 * seek or mute locally and then publish a copied VideoInfo with a timestamp in the sync zone.
 * Other users apply the received status instead, and catch a playing video up by the seconds
 * elapsed since its last status change.
 */
package com.selrevel.refactor.ixnenor.watchparty

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.SeekBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.selrevel.R
import com.selrevel.databinding.ViewVideoComponentBinding
import com.selrevel.refactor.ixnenor.VoiceLifecycleObserver
import com.selrevel.refactor.ixnenor.lantaren.VideoInfo
import com.selrevel.refactor.ixnenor.lantaren.LantaRenViewModel
import com.selrevel.refactor.ixnenor.lantaren.watchparty.TypeFeedbackVideo
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.PlayerConstants
import java.time.Duration
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.ZonedDateTime
import unnamed.AvatarBinder
import unnamed.DataBindingUtil
import unnamed.DateTimeFormatters
import unnamed.DirectVoiceCallbacks
import unnamed.DirectVoiceEventBus
import unnamed.DirectVoiceEvents
import unnamed.LifecycleOwner
import unnamed.PlayerOptions
import unnamed.TimeZones
import unnamed.VoiceLifecycleCallbacks
import unnamed.WatchPartyCallbacks
import unnamed.YouTubePlayer
import unnamed.YouTubePlayerListener
import unnamed.gone
import unnamed.invisible
import unnamed.isHighRole
import unnamed.showAnimated
import unnamed.visible

/**
 * Implements DirectVoiceEvents by forwarding each event call to its own eventBus instance.
 */
class WatchPartyFragment : Fragment(), DirectVoiceEvents {

    /**
     * Id of the video last loaded into the player. Each incoming VideoInfo is compared against it:
     * a different id reloads and resets position and duration, while the same id only adjusts play
     * state and volume.
     */
    var videoId: String? = null
    /**
     * Stays null until the listener's d callback stores the player. Whether it is null decides if
     * setupYoutubePlayer initializes the view or reuses the player.
     */
    var youTubePlayer: YouTubePlayer? = null
    private var playerViewInitStarted = false
    private var observersRegistered = false
    /**
     * Assigned in onCreateView. Handlers and listeners use it after that, so onDestroy checks
     * isInitialized before releasing the player view.
     */
    lateinit var binding: ViewVideoComponentBinding
    val eventBus = DirectVoiceEventBus()
    val lifecycleObserver = VoiceLifecycleObserver()
    val viewModel: LantaRenViewModel by activityViewModels()
    val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending auto-hide of the controls. scheduleHideControls clears every callback on
     * it before posting, which also drops any dialog-dismiss or dismissFeedback callbacks that
     * were posted here.
     */
    val hideHandler = Handler(Looper.getMainLooper())
    /**
     * Holds the pending fade of the paused or mute banner shown to users who are not high-role.
     * Each banner clears it before posting, so only one fade is ever pending.
     */
    val feedbackHandler = Handler(Looper.getMainLooper())
    /**
     * Runs 3000 ms after the paused banner appears. It makes the icon transparent at once, then
     * 200 ms later makes both banner and icon transparent. Only alpha changes, so both views stay
     * visible in layout.
     */
    val pausedFeedbackRunnable = Runnable {
        binding.imagePlayPause.alpha = 0f
        feedbackHandler.postDelayed({
            binding.feedback.alpha = 0f
            binding.imagePlayPause.alpha = 0f
        }, 200)
    }

    /**
     * Every outgoing state change passes through here to the event bus. Callers build the
     * VideoInfo by copying the current one with the changed fields.
     */
    fun publishVideoInfo(videoInfo: VideoInfo) {
        eventBus.postWatchPartyVideo(videoInfo)
    }

    /**
     * Shows the controls, then hides the controls and icon with a 150 ms animation after 3000 ms
     * without another call. Calling it again restarts the 3-second window. For a live video it
     * also hides the current-time view, which showControls has set to the live label.
     */
    fun scheduleHideControls() {
        showControls()
        hideHandler.removeCallbacksAndMessages(null)
        hideHandler.postDelayed({
            binding.controls.gone(150)
            binding.imagePlayPause.gone(150)
            if (viewModel.watchPartyVideo.d()?.isLive == true) {
                binding.currentTime.invisible(150)
            }
        }, 3000)
    }

    /**
     * Runs on every watch-party update, so it re-registers every listener each time and each one
     * captures this v. The mute and seek handlers copy v, so what they publish starts from the
     * state of the latest call. feedback is read only for users who are not high-role.
     */
    fun setupYoutubePlayer(v: VideoInfo, feedback: TypeFeedbackVideo?) {
        Log.d("RTM", "setupYoutubePlayer: $feedback")
        // Acts on ACTION_DOWN and chooses by v.volume, the value at setup time, rather than by the
        // player. It returns false so the touch is not consumed.
        binding.imageMuteUnmute.setOnTouchListener { _, motionEvent ->
            when (motionEvent.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewModel.currentUser?.isHighRole() == true) {
                        scheduleHideControls()
                        // Example: when v.volume is 0, it calls b(), shows the unmute icon and
                        // publishes a copy with volume 100. Any other volume calls d(), shows the
                        // mute icon and publishes volume 0.
                        if (v.volume == 0) {
                            youTubePlayer?.b()
                            binding.imageMuteUnmute.setImageDrawable(context?.getDrawable(R.drawable.ic_unmute))
                            publishVideoInfo(v.copy(volume = 100))
                        } else {
                            youTubePlayer?.d()
                            binding.imageMuteUnmute.setImageDrawable(context?.getDrawable(R.drawable.ic_mute))
                            publishVideoInfo(v.copy(volume = 0))
                        }
                    }
                }
            }
            false
        }

        // A press shows the controls and a release starts the hide timer, so the controls stay up
        // while a finger is held down. The listener always returns true, which consumes the touch
        // for every user.
        binding.background.setOnTouchListener { _, event ->
            if (viewModel.currentUser?.isHighRole() == true) {

                when (event.action) {
                    MotionEvent.ACTION_DOWN -> {
                        showControls()
                    }

                    MotionEvent.ACTION_UP -> {
                        scheduleHideControls()
                    }

                    else -> {
                        // do nothing
                    }
                }
            }
            true
        }

        // Pauses or plays locally and publishes the new status with a sync-zone timestamp.
        // lastSecondVideoStatusChanged is copied over unchanged from v.
        binding.imagePlayPause.setOnClickListener {
            if (viewModel.currentUser?.isHighRole() == true) {

                if (binding.imagePlayPause.drawable?.constantState == requireContext().getDrawable(R.drawable.ic_pause_youtube)?.constantState) {
                    youTubePlayer?.pause()
                    publishVideoInfo(
                        v.copy(
                            status = "paused",
                            lastStatusUpdated = LocalDateTime.now()
                                .atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())

                        )
                    )
                } else {
                    youTubePlayer?.play()
                    publishVideoInfo(
                        v.copy(
                            status = "playing",
                            lastStatusUpdated = LocalDateTime.now()
                                .atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        )
                    )
                }
            }
        }

        // Forwards ACTION_DOWN on the wider player area to the icon's click handler and restarts
        // the hide timer. It returns false so the touch is not consumed.
        binding.playPausePlayer.setOnTouchListener { _, event ->
            when (event.action) {
                MotionEvent.ACTION_DOWN -> {
                    if (viewModel.currentUser?.isHighRole() == true) {
                        scheduleHideControls()
                        binding.imagePlayPause.performClick()
                    }
                }
            }
            false
        }

        // The text is assigned in both branches, so a blank description replaces the previous text
        // as well as hiding the view.
        if (v.description.isNotBlank()) {
            binding.videoDescription.visible()
            binding.videoDescription.text = v.description
        } else {
            binding.videoDescription.text = v.description
            binding.videoDescription.gone()
        }

        binding.videoUserAvatar.apply {
            AvatarBinder.loadAvatar(this, Glide.with(requireActivity()), v.avatar)
        }

        binding.videoUserName.text =
            getString(R.string.watch_party_shared_by_name, v.name)

        // Only high-role users get the seek bar listener and the settings button. Everyone else
        // goes through the feedback-banner branch below.
        if (viewModel.currentUser?.isHighRole() == true) {
            binding.seek.setOnSeekBarChangeListener(object :
                SeekBar.OnSeekBarChangeListener {

                // These live in the listener object, so they carry across one drag.
                // onStartTrackingTouch records the status, onProgressChanged updates seekTime, and
                // onStopTrackingTouch applies both.
                var seekTime = 0f
                var isPlaying = ""
                override fun onProgressChanged(
                    seekBar: SeekBar?,
                    progress: Int,
                    fromUser: Boolean
                ) {
                    if (fromUser) {
                        scheduleHideControls()
                        // Progress is a percentage of videoDuration. Example: progress 25 with
                        // duration 200f gives seekTime 50f, shown as 00:50. A null duration falls
                        // back to 1f, which caps seekTime at 1 second.
                        seekTime = (progress * (viewModel.videoDuration.d() ?: 1f)) / 100
                        binding.seek.progress = progress
                        binding.currentTime.text = formatTime(seekTime)
                    }
                }

                // Remembers the status before the drag, defaulting to "paused". It then stores a
                // paused copy in the view model, pauses the player and publishes the paused copy,
                // anchored at currentSecond or 0f.
                override fun onStartTrackingTouch(seekBar: SeekBar?) {
                    isPlaying = viewModel.watchPartyVideo.d()?.status ?: "paused"
                    viewModel.updateWatchPartyVideo(
                        v.copy(
                            status = "paused",
                            lastSecondVideoStatusChanged = viewModel.currentSecond.d() ?: 0f,
                            lastStatusUpdated = LocalDateTime.now()
                                .atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        )
                    )
                    youTubePlayer?.pause()
                    publishVideoInfo(
                        v.copy(
                            status = "paused",
                            lastSecondVideoStatusChanged = viewModel.currentSecond.d() ?: 0f,
                            lastStatusUpdated = LocalDateTime.now()
                                .atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        )
                    )
                }

                // Resumes only if the video was playing before the drag, then seeks and writes
                // seekTime into currentSecond. The prior status, anchored at seekTime, is both
                // stored and published so viewers jump to the same point.
                override fun onStopTrackingTouch(seekBar: SeekBar?) {
                    if (isPlaying == "playing") {
                        youTubePlayer?.play()
                    }
                    youTubePlayer?.seekTo(seekTime)
                    viewModel.currentSecond.j(seekTime)

                    viewModel.updateWatchPartyVideo(
                        v.copy(
                            status = isPlaying,
                            lastSecondVideoStatusChanged = seekTime,
                            lastStatusUpdated = LocalDateTime.now()
                                .atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        )
                    )
                    publishVideoInfo(
                        v.copy(
                            status = isPlaying,
                            lastSecondVideoStatusChanged = seekTime,
                            lastStatusUpdated = LocalDateTime.now()
                                .atZone(ZoneId.systemDefault())
                                .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        )
                    )
                }
            })
            // Opens the settings sheet with the controls shown. After the sheet is dismissed it
            // waits 300 ms, then restarts the hide timer when isVisible holds.
            binding.videoSetting.visible()
            binding.videoSetting.setOnClickListener {
                showControls()
                val dialog = ProductSettingBottomSheetDialog().apply {
                    val onDismiss = {
                        hideHandler.postDelayed({ if (this@WatchPartyFragment.isVisible) scheduleHideControls() }, 300)
                    }
                    setOnDismissAction(onDismiss)
                }
                dialog.show(parentFragmentManager, "ProductSettingBottomSheetDialog")
            }
        } else {
            // Shows users who are not high-role a banner. It is chosen from the feedback argument
            // or the stored videoFeedback, and PAUSED is checked before MUTE. Storing the choice
            // makes it reappear on later calls that pass null.
            binding.videoSetting.gone()
            // Hides only the icon, 3000 ms after it runs, and posts on hideHandler, so the banner
            // text is left in place.
            val dismissFeedback: () -> Unit = {
                hideHandler.postDelayed({
                    binding.imagePlayPause.gone(150)
                }, 3000)
            }

            val feedback1: TypeFeedbackVideo = TypeFeedbackVideo.PAUSED
            // Example: the watchPartyUpdate observer passes PAUSED, and a later update passing
            // null still shows the paused banner because videoFeedback then holds "PAUSED".
            if (feedback == feedback1 || viewModel.videoFeedback.d() == "PAUSED") {
                Log.d("RTM", "setupYoutubePlayer: PAUSED?")
                viewModel.videoFeedback.j("PAUSED")
                binding.imagePlayPause.setImageDrawable(context?.getDrawable(R.drawable.ic_pause_youtube))
                binding.feedback.text = (getString(R.string.watch_party_mm_paused))
                binding.feedback.alpha = 1F
                binding.feedback.visible()
                binding.imagePlayPause.visible()
                binding.imagePlayPause.alpha = 1F

                feedbackHandler.removeCallbacksAndMessages(null)
                feedbackHandler.postDelayed(pausedFeedbackRunnable, 3000)

            } else {
                val feedback2: TypeFeedbackVideo = TypeFeedbackVideo.MUTE
                if (feedback == feedback2 || viewModel.videoFeedback.d() == "MUTE") {
                    Log.d("RTM", "setupYoutubePlayer: MUTE?")
                    viewModel.videoFeedback.j("MUTE")
                    binding.imagePlayPause.setImageDrawable(context?.getDrawable(R.drawable.ic_mute_youtube))
                    binding.feedback.text = (getString(R.string.watch_party_mm_mute))
                    binding.feedback.alpha = 1F
                    binding.feedback.visible()
                    binding.imagePlayPause.visible()
                    binding.imagePlayPause.alpha = 1F

                    feedbackHandler.removeCallbacksAndMessages(null)
                    // When currentSecond is exactly 0f, banner and icon both fade after 3000 ms.
                    // Otherwise dismissFeedback runs after 3000 ms and itself waits another 3000
                    // ms, so only the icon hides, about 6 seconds after the banner appears.
                    val action = if (0f == viewModel.currentSecond.d()) {
                        {
                            binding.feedback.gone(150)
                            binding.imagePlayPause.gone(150)
                        }
                    } else {
                        dismissFeedback
                    }
                    feedbackHandler.postDelayed(action, 3000)

                } else {
                    // With no banner to show, icon and banner are hidden at once without
                    // animation.
                    Log.d("RTM", "setupYoutubePlayer: ELSE!")
                    binding.imagePlayPause.gone()
                    binding.feedback.gone()
                }
            }
        }

        // Runs after the seek listener is set, so for a live video it overrides it for every user.
        // The bar is pinned at 100, touches are swallowed and change callbacks are removed.
        if (viewModel.watchPartyVideo.d()?.isLive == true) {
            binding.seek.progress = 100
            binding.seek.setOnTouchListener { _, _ -> true }
            binding.seek.setOnSeekBarChangeListener(null)
        }

        youTubePlayer?.let {
            binding.container.visible()
            // A new id is recorded, the icon is shown, and a() is called from 0f. currentSecond
            // and videoDuration are reset to 0f, so progress math and the 0f banner rule start
            // fresh.
            if (videoId != v.videoId) {
                videoId = v.videoId
                binding.imagePlayPause.visible()
                it.a(v.videoId, 0f)
                viewModel.currentSecond.j(0f)
                viewModel.videoDuration.j(0f)
            }

            // Compares with false, so a null currentUser skips this sync as well as high-role
            // users. Only known non-high-role viewers follow the published status.
            if (viewModel.currentUser?.isHighRole() == false) {
                // A paused or loading status seeks to the published anchor second and holds there
                // paused.
                if (v.status == "paused" || v.status == "loading") {
                    it.seekTo(v.lastSecondVideoStatusChanged)
                    youTubePlayer?.pause()
                }

                if (v.status == "playing") {
                    // A live video calls c() from 0f. With a null videoId an empty id is passed.
                    if (v.isLive) {
                        youTubePlayer?.c(videoId ?: "", 0f)
                    } else {
                        // The target equals the anchor plus the whole seconds elapsed since
                        // lastStatusUpdated. Example: anchor 120f published 45 seconds ago gives
                        // 165f. Both timestamps come from the same sync-zone formatter and are
                        // read back with ZonedDateTime.parse, which expects ISO zoned text, so the
                        // formatter's output must parse that way or this throws.
                        val lastSecondVideoStatusChanged = v.lastSecondVideoStatusChanged
                        val lastStatusUpdated = v.lastStatusUpdated
                        val now = LocalDateTime.now()
                            .atZone(ZoneId.systemDefault())
                            .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        val nowDate = ZonedDateTime.parse(now)
                        val statusDate = ZonedDateTime.parse(lastStatusUpdated)
                        val duration =
                            lastSecondVideoStatusChanged + Duration.between(statusDate, nowDate).seconds
                        youTubePlayer?.play()
                        youTubePlayer?.seekTo(duration)
                    }

                }
            }

            // Volume is applied for every user on every call. 0 calls d() with the mute icon, and
            // any other value calls b() with the unmute icon.
            if (v.volume == 0) {
                youTubePlayer?.d()
                binding.imageMuteUnmute.setImageDrawable(context?.getDrawable(R.drawable.ic_mute))
            } else {
                youTubePlayer?.b()
                binding.imageMuteUnmute.setImageDrawable(context?.getDrawable(R.drawable.ic_unmute))
            }

            // A loading status calls a() from 0f again, whether or not the id just changed.
            if (v.status == "loading") {
                youTubePlayer?.a(v.videoId, 0f)
                binding.imagePlayPause.visible()
            }

        } ?: run {
            // First setup only: builds the listener and initializes the view. After the d callback
            // stores the player, later calls take the reuse path above.
            val youtubePlayerView = binding.youtubePlayerView
            val listener = object : YouTubePlayerListener {
                override fun e(youTubePlayer: YouTubePlayer) {

                }

                // Playback position in seconds
                override fun g(youTubePlayer: YouTubePlayer, second: Float) {
                    // Current time is shown only for a known non-live video. Progress is 100 times
                    // second divided by duration. Example: 30f of 120f gives 25. A 0f duration
                    // gives 1, a null one divides by 1f, and a live video gives 100.
                    val video = viewModel.watchPartyVideo.d()
                    if (video != null && !video.isLive) binding.currentTime.text =
                        formatTime(second)
                    viewModel.currentSecond.j(second)
                    binding.seek.progress =
                        if (viewModel.watchPartyVideo.d()?.isLive == false) {
                            (if (0f == viewModel.videoDuration.d()) 1f else (100 * second) / (viewModel.videoDuration.d()
                                ?: 1f)).toInt()
                        } else 100
                }

                override fun onError(
                    youTubePlayer: YouTubePlayer,
                    error: PlayerConstants.PlayerError
                ) {

                }

                override fun onPlaybackQualityChange(
                    youTubePlayer: YouTubePlayer,
                    playbackQuality: PlayerConstants.PlaybackQuality
                ) {

                }

                override fun onPlaybackRateChange(
                    youTubePlayer: YouTubePlayer,
                    playbackRate: PlayerConstants.PlaybackRate
                ) {

                }

                // Keeps the ready player and starts the shared video
                override fun d(youTubePlayer: YouTubePlayer) {
                    // Shows controls for a high-role user only at second 0f. Paused or loading
                    // calls a() at the anchor. Playing calls c() at the anchor plus elapsed
                    // seconds, computed as in the reuse path, so a late joiner starts near the
                    // host's position.
                    if (viewModel.currentUser?.isHighRole() == true && 0f == viewModel.currentSecond.d()) showControls()

                    videoId = v.videoId
                    this@WatchPartyFragment.youTubePlayer = youTubePlayer

                    if (v.status == "paused" || v.status == "loading") {
                        binding.imagePlayPause.visible()
                        this@WatchPartyFragment.youTubePlayer?.a(
                            v.videoId,
                            v.lastSecondVideoStatusChanged
                        )
                    }

                    if (v.status == "playing") {
                        val lastSecondVideoStatusChanged = v.lastSecondVideoStatusChanged
                        val lastStatusUpdated = v.lastStatusUpdated
                        val now = LocalDateTime.now()
                            .atZone(ZoneId.systemDefault())
                            .withZoneSameInstant(TimeZones.syncZone()).format(DateTimeFormatters.syncFormatter())
                        val nowDate = ZonedDateTime.parse(now)
                        val statusDate = ZonedDateTime.parse(lastStatusUpdated)
                        val duration =
                            lastSecondVideoStatusChanged + Duration.between(
                                statusDate,
                                nowDate
                            ).seconds
                        this@WatchPartyFragment.youTubePlayer?.c(v.videoId, duration)
                    }

                    // The container was hidden in onResume and becomes visible only once the
                    // player is ready or reused.
                    binding.container.visible()
                }

                override fun onStateChange(
                    youTubePlayer: YouTubePlayer,
                    state: PlayerConstants.PlayerState
                ) {
                    // Only high-role users react to state changes. Playing shows the pause icon
                    // and paused shows the play icon. Either state is republished with
                    // currentSecond as anchor, unless the stored video's status is "loading".
                    if (viewModel.currentUser?.isHighRole() == true) {
                        if (state.name.lowercase() == "paused" || state.name.lowercase() == "playing") {
                            if (state.name.lowercase() == "playing") {
                                binding.imagePlayPause.setImageDrawable(context?.getDrawable(R.drawable.ic_pause_youtube))
                            } else {
                                binding.imagePlayPause.setImageDrawable(context?.getDrawable(R.drawable.ic_play_youtube))
                            }

                            val video = viewModel.watchPartyVideo.d()

                            video?.let {
                                if (viewModel.currentUser?.isHighRole() == true && it.status != "loading") {
                                    val status = state.name.lowercase()
                                    val dateNow = LocalDateTime.now()
                                        .atZone(ZoneId.systemDefault())
                                        .withZoneSameInstant(TimeZones.syncZone())
                                    val lastSecondVideoStatusChanged = viewModel.currentSecond.d() ?: 0f
                                    // Owner avatar comes from the first high-role stage user and
                                    // the moderator avatar from masterModerator.second. Each falls
                                    // back to an empty string when the room or entry is absent.
                                    val ownerAvatarURL =
                                        viewModel.room?.stage_users?.firstOrNull { u -> u.isHighRole() }?.avatar
                                            ?: ""
                                    val masterModeratorAvatarURL =
                                        viewModel.room?.masterModerator?.second ?: ""
                                    val info = it.copy(
                                        status = status,
                                        lastStatusUpdated = dateNow.format(DateTimeFormatters.syncFormatter()),
                                        lastSecondVideoStatusChanged = lastSecondVideoStatusChanged,
                                        ownerAvatarURL = ownerAvatarURL,
                                        masterModeratorAvatarURL = masterModeratorAvatarURL
                                    )
                                    publishVideoInfo(info)
                                }
                            }
                        }

                        // When the video ends it is rewound to 0f and paused, and a paused status
                        // anchored at 0f is published so viewers also reset to the start.
                        when (state.name.lowercase()) {
                            "ended" -> {
                                this@WatchPartyFragment.youTubePlayer?.seekTo(0f)
                                binding.imagePlayPause.setImageDrawable(context?.getDrawable(R.drawable.ic_pause_youtube))
                                this@WatchPartyFragment.youTubePlayer?.pause()
                                viewModel.watchPartyVideo.d()?.let {
                                    val dateNow = LocalDateTime.now()
                                        .atZone(ZoneId.systemDefault())
                                        .withZoneSameInstant(TimeZones.syncZone())
                                    val ownerAvatarURL =
                                        viewModel.room?.stage_users?.firstOrNull { u -> u.isHighRole() }?.avatar
                                            ?: ""
                                    val masterModeratorAvatarURL =
                                        viewModel.room?.masterModerator?.second ?: ""
                                    val info = it.copy(
                                        status = "paused",
                                        lastStatusUpdated = dateNow.format(DateTimeFormatters.syncFormatter()),
                                        lastSecondVideoStatusChanged = 0f,
                                        ownerAvatarURL = ownerAvatarURL,
                                        masterModeratorAvatarURL = masterModeratorAvatarURL
                                    )
                                    publishVideoInfo(info)
                                }
                            }
                        }
                    }
                }

                // Video length in seconds
                override fun i(youTubePlayer: YouTubePlayer, duration: Float) {
                    // The duration is stored in the view model because seek math and the progress
                    // computation both divide by it.
                    binding.duration.text = formatTime(duration)
                    viewModel.videoDuration.j(duration)
                }

                override fun onVideoId(youTubePlayer: YouTubePlayer, videoId: String) {

                }

                override fun j(
                    youTubePlayer: YouTubePlayer,
                    loadedFraction: Float
                ) {

                }
            }
            // Player options come from two builder entries passed as value and name. The view is
            // then initialized once with the listener.
            val optionsBuilder = PlayerOptions.Builder()
            optionsBuilder.add(0, "controls")
            optionsBuilder.add(3, "iv_load_policy")
            val playerOptions = PlayerOptions(optionsBuilder.options)
            if (youtubePlayerView.b) {
                throw IllegalStateException("YouTubePlayerView: If you want to initialize this view manually, you need to set 'enableAutomaticInitialization' to false")
            }
            if (!playerViewInitStarted) {
                playerViewInitStarted = true
                youtubePlayerView.a.a(listener, true, playerOptions)
            }
        }
    }

    /**
     * Fades in the controls and icon over 300 ms. For a live video the current-time view shows the
     * live label with the live badge, and the separator and duration are hidden.
     */
    fun showControls() {
        showAnimated(300L, binding.controls)
        showAnimated(300L, binding.imagePlayPause)
        if (viewModel.watchPartyVideo.d()?.isLive == true) {
            binding.currentTime.text = getString(R.string.live_video)
            showAnimated(300L, binding.live)
            binding.separator.gone()
            binding.duration.gone()
        }
    }

    /**
     * Runs the block on the UI thread only when the room is loaded and the fragment is added.
     * Otherwise the block is dropped without running.
     */
    fun runWhenReady(runnable: () -> Unit) {
        if (viewModel.room != null && isAdded) {
            activity?.runOnUiThread(runnable)
        }
    }

    /**
     * Registers this fragment's bus with WatchPartyCallbacks, adds the lifecycle observer to the
     * lifecycle, then registers the observer's own bus with its callbacks.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        registerLifecycleOwnerEventBus(this, WatchPartyCallbacks(this), false)
        lifecycle.a(lifecycleObserver)
        lifecycleObserver.registerLifecycleOwnerEventBus(this, VoiceLifecycleCallbacks(lifecycleObserver), false)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate<ViewVideoComponentBinding>(
            inflater, R.layout.view_video_component, container, false, null
        )
        return binding.root
    }

    /**
     * Pauses locally. A high-role user also publishes a paused status at the current second, so
     * viewers stop where the host left.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        youTubePlayer?.pause()
        binding.youtubePlayerView.release()
        youTubePlayer = null
        playerViewInitStarted = false
        observersRegistered = false
        if (viewModel.currentUser?.isHighRole() == true) {
            viewModel.watchPartyVideo.d()?.let {
                val date = LocalDateTime.now()
                    .atZone(ZoneId.systemDefault())
                    .withZoneSameInstant(TimeZones.syncZone())
                publishVideoInfo(
                    it.copy(
                        status = "paused",
                        lastStatusUpdated = date.format(DateTimeFormatters.syncFormatter()),
                        lastSecondVideoStatusChanged = viewModel.currentSecond.d() ?: 0f
                    )
                )
            }
        }
    }

    /**
     * The container stays hidden until the ready callback or the reuse path shows it. A true
     * watchPartyUpdate sets up with the PAUSED banner, and video updates with a non-blank id set
     * up without feedback. The current value is also applied directly.
     */
    override fun onResume() {
        super.onResume()
        binding.container.gone()
        if (!observersRegistered) {
            observersRegistered = true
            viewModel.watchPartyUpdate.observe(viewLifecycleOwner) {
                it?.let {
                    if (it) {
                        viewModel.watchPartyVideo.d()?.let { watchParty ->
                            setupYoutubePlayer(
                                watchParty, TypeFeedbackVideo.PAUSED
                            )
                        }
                    }
                }
            }

            viewModel.watchPartyVideo.observe(viewLifecycleOwner) {
                it?.let { watchParty ->
                    if (watchParty.videoId.isNotBlank()) {
                        setupYoutubePlayer(watchParty, null)
                    }
                }
            }
        }

        viewModel.watchPartyVideo.d()?.let { watchParty ->
            if (watchParty.videoId.isNotBlank()) {
                setupYoutubePlayer(watchParty, null)
            }
        }
    }

    /**
     * These overrides only forward to eventBus with the same arguments.
     */
    override fun registerLifecycleOwnerEventBus(
        lifecycleOwner: LifecycleOwner?,
        callbacksInterface: DirectVoiceCallbacks,
        flag: Boolean
    ) {
        eventBus.registerLifecycleOwnerEventBus(lifecycleOwner, callbacksInterface, flag)
    }

    override fun postDvEventGhostOut(first: Boolean, second: Boolean, third: Boolean) {
        eventBus.postDvEventGhostOut(first, second, third)
    }

    override fun postDvServicePingReturnToRoom(first: Boolean, second: Boolean) {
        eventBus.postDvServicePingReturnToRoom(first, second)
    }

    companion object {
        /**
         * Drops fractional seconds before splitting into parts. Hours appear only when above zero
         * and are not zero-padded. Example: 3725.9f gives 1:02:05 and 65f gives 01:05.
         * String.format uses the default locale.
         */
        fun formatTime(time: Float): String {
            var second = time.toInt()
            val hours = second / 3600
            second %= 3600
            val minutes = second / 60
            second %= 60
            var formatedTime = ""
            formatedTime = if (hours > 0) {
                String.format("%d:%02d:%02d", hours, minutes, second)
            } else {
                String.format("%02d:%02d", minutes, second)
            }
            return formatedTime
        }
    }
}
