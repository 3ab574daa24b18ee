/*
 * Hosts one chat conversation screen. It loads history and pages of messages through the view
 * model, plays voice messages with one shared MediaPlayer, records voice clips into a cache file,
 * and opens media, camera and detail screens. Adapter callbacks arrive through ChatActionListener,
 * and view model LiveData are routed to small observer classes that receive this fragment.
 * Playback state lives in player, playingItemId and playbackPosition, so a paused clip resumes
 * where it stopped unless another item is played or stopPlayback resets the position.
 * startRecording expects audioFilePath, which onCreateView sets, and showInputArea plus
 * stopRecording end a recording session.
 */
package com.selrevel.chat.conversation

import android.Manifest
import android.content.ActivityNotFoundException
import android.content.Intent
import android.content.pm.PackageManager
import android.media.AudioAttributes
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.CountDownTimer
import android.transition.TransitionInflater
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts.RequestPermission
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.selrevel.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.anim.hide
import app.anim.show
import app.chat.listeners.RecordAudioPermissionCallback
import app.chat.listeners.ReplyMessageObserver
import app.chat.listeners.ConversationCountdownTimer
import app.chat.listeners.ConversationFragmentArgs
import app.chat.listeners.ConversationMessagesObserver
import app.chat.listeners.MessageDeletedObserver
import app.chat.listeners.ConversationHistoryObserver
import app.chat.listeners.DeleteMessageClickListener
import app.chat.listeners.EmptyDialogClickListener
import app.chat.listeners.MessagesAppendObserver
import app.chat.listeners.NoOpDialogClickListener
import app.chat.listeners.OnlineStatusObserver
import app.chat.listeners.OpenUrlClickListener
import app.chat.listeners.PermissionResultListener
import app.chat.listeners.OpenCameraPermissionCallback
import app.chat.listeners.ReplyVisibilityObserver
import app.chat.listeners.StoragePermissionCallback
import app.chat.listeners.ToastObserver
import app.chat.listeners.RecordingTimeObserver
import app.chat.model.MessageItem
import app.chat.listeners.ChatActionListener
import app.dialog.Dialogs
import app.ui.binding2.ConversationBaseBinding
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

@AndroidEntryPoint
class ConversationFragment:
    Hilt_ConversationFragment(), ChatActionListener{

    /**
     * Assigned in onCreateView; reading it before that throws, because it is lateinit.
     */
    lateinit var binding: ConversationBaseBinding
    /**
     * In this file it is read only by onMessageDeleted; other methods reach the list adapter
     * through conversationRecycler.adapter instead.
     */
    lateinit var adapter: ChatAdapter

    /**
     * Holds the 60-second recording countdown created in startRecording; showInputArea cancels it.
     */
    private var timer: CountDownTimer? = null
    private var recorder: MediaRecorder? = null
    /**
     * One player is shared by every voice message; onVoiceProgress releases it and builds a new
     * one each time a clip starts.
     */
    private var player: MediaPlayer? = null
    /**
     * Milliseconds into the current clip. onLoadMoreRequested saves it and the next seekTo uses
     * it; it is reset to 0 when playback stops, finishes or switches to another item.
     */
    private var playbackPosition = 0
    val navArgs: ConversationFragmentArgs by navArgs()
    val viewModel: ConversationViewModel by viewModels()

    /**
     * Empty until onCreateView builds the cache path. The recorder and sendAudio use the same
     * file, so each new recording overwrites the previous one.
     */
    private var audioFilePath: String = ""
    /**
     * Id of the message started last. Empty means nothing has played yet, which skips the
     * stop-and-reset branch in onVoiceProgress.
     */
    private var playingItemId: String = ""

    /**
     * If a different item was playing, that player is stopped, the position is reset and the
     * adapter gets the old id through setSelectedId. Switching from item A to item B therefore
     * starts B at 0, while replaying A after a pause resumes from playbackPosition.
     */
    override fun onVoiceProgress(item:MessageItem, progress:Int) {
        if(playingItemId != item.id && playingItemId.isNotEmpty()){
            try {
                player?.stop()
                player?.release()
            }catch (ex: Exception){
                ex.printStackTrace()
            }
            playbackPosition = 0
            (binding.conversationRecycler.adapter as ChatAdapter).apply {
                setSelectedId(playingItemId)
            }
        }
        playingItemId = item.id
        // The previous player is released before a new one is built, whether or not the item
        // changed.
        player?.release()

        val url = item.attributes.media?.url
        player = MediaPlayer().apply{
            try {
                setDataSource(url)
                setAudioAttributes(
                    android.media.AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .setUsage(android.media.AudioAttributes.USAGE_MEDIA)
                        .build()
                )
                // prepare() loads the source synchronously, and seekTo and start both need a
                // prepared player. On IOException the failure is only logged and nothing plays.
                prepare()
                seekTo(playbackPosition)
                start()
            } catch (e: IOException) {
                Log.i("DirectMessage", "prepare() failed")
            }
        }
    }
    /**
     * Uploads the file at audioFilePath for this conversation in the view model's scope, so the
     * send keeps running after this view goes away.
     */
    fun sendAudio(){ viewModel.viewModelScope.launch { viewModel.sendAudioMessage(navArgs.conversationId, File(audioFilePath)) } }
    /**
     * Marks the item as the reply target; both values reach the observers that onViewCreated
     * registers.
     */
    override fun onMessageResent(item: MessageItem){
        viewModel.replyMessageLiveData.value = item
        viewModel.isReplyingLiveData.value = true
    }


    /**
     * Runs from both onViewCreated and onResume, so history is requested at least twice when the
     * view first appears.
     */
    fun loadConversationHistory(){
        val conversationId = navArgs.conversationId
        viewModel.getConversationHistory(conversationId)
            .observe(viewLifecycleOwner,ConversationHistoryObserver(this))
    }

    /**
     * Passes the conversation id under the key conv_id; openCamera builds the same bundle for the
     * camera destination.
     */
    fun openMediaSelector(){
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle().apply {
            putString("conv_id", navArgs.conversationId)
        }
        navController.navigate(
            R.id.action_conversationFragment_to_mediaSelectorFragment, bundle, null, null
        )
    }
    fun openCamera(){
        val navController = NavHostFragment.findNavController(this)
        val bundle = Bundle().apply {
            putString("conv_id", navArgs.conversationId)
        }
        navController.navigate(
            R.id.action_conversationFragment_to_chatCameraFragment, bundle, null, null
        )
    }
    @JvmField val recordAudioPermission = Manifest.permission.RECORD_AUDIO
    @JvmField val cameraPermission = Manifest.permission.CAMERA
    /**
     * On API 33 (TIRAMISU) and up, image access uses READ_MEDIA_IMAGES; older versions use
     * READ_EXTERNAL_STORAGE.
     */
    @JvmField val storagePermission =
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            Manifest.permission.READ_MEDIA_IMAGES
        else
            Manifest.permission.READ_EXTERNAL_STORAGE

    /**
     * requireContext throws if the fragment is not attached.
     */
    fun hasPermission(permission:String) = ContextCompat.checkSelfPermission(this.requireContext(), permission) ==
            PackageManager.PERMISSION_GRANTED

    /**
     * registerForActivityResult must run before the fragment is created, and these field
     * initialisers meet that rule. Each result goes to its callback object together with this
     * fragment.
     */
    @JvmField val audioPermissionLauncher = registerForActivityResult(RequestPermission(),RecordAudioPermissionCallback(this))
    @JvmField val cameraPermissionLauncher = registerForActivityResult(RequestPermission(),PermissionResultListener(this))
    @JvmField val cameraLauncher= registerForActivityResult(RequestPermission(),OpenCameraPermissionCallback(this))
    @JvmField val galleryLauncher = registerForActivityResult(RequestPermission(),StoragePermissionCallback(this))


    /**
     * The red area fades in over 500 ms with the trash animation. After delay ms, the audio bar is
     * swapped back for the text input and the elapsed time is set to 0. The timer is cancelled at
     * once, not after the delay.
     */
    fun showInputArea(delay: Long){
        binding.audioRedArea.alpha = 0f
        binding.audioRedArea.show()
        binding.audioTrashIcon.hide()
        binding.audioTrashLottie.show()

        // Starting the animation only when it is idle keeps a running animation from restarting.
        if(!binding.audioTrashLottie.isAnimating){
            binding.audioTrashLottie.playAnimation()
        }

        binding.audioRedArea.animate()
            .alpha(1f)
            .setDuration(500)
            .setListener(null)

        // Tied to the view lifecycle, so the pending swap is dropped if the view is destroyed
        // before the delay ends.
        viewLifecycleOwner.lifecycleScope.launch {
            delay(delay)
            binding.audioArea.hide()
            binding.inputArea.show()

            viewModel.recordingTimeLiveData.value = 0L
            binding.audioTime.text = 0.toString()
        }
        // timer is null before the first startRecording; the NullPointerException that follows is
        // caught and printed here.
        try {
            timer!!.cancel()
        }catch (ex: java.lang.Exception){
            ex.printStackTrace()
        }

    }
    /**
     * Only messages whose media carries a deeplink react. Playback and recording stop before the
     * link goes to an app handling ACTION_VIEW, and a missing handler is only logged.
     */
    override fun onMessageLongClick(item: MessageItem){
        val deeplink = item.attributes.media?.deeplink ?: return
        stopPlayback()
        onConversationClosed()

        val intent = Intent(Intent.ACTION_VIEW)
        intent.data = Uri.parse(deeplink)
        try {
            startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Log.e("DirectMessage", "no activity for deeplink")
        }
    }
    /**
     * The type video_message sets isVideo to true and every other type passes false. A missing url
     * is sent as an empty string.
     */
    override fun onMessageSelected(item: MessageItem){
        stopPlayback()
        onConversationClosed()

        val navController = NavHostFragment.findNavController(this)
        val url = item.attributes.media?.url.orEmpty()
        val isVideo = item.type == "video_message"

        val bundle = Bundle().apply {
            putString("media", url)
            putBoolean("isVideo", isVideo)
        }
        navController.navigate(R.id.action_conversationFragment_to_chatMediaDetailFragment, bundle, null, null)
    }

    /**
     * Unlike onLoadMoreRequested, this discards the position, so the next play starts from 0.
     * playingItemId is kept and passed to the adapter.
     */
    fun stopPlayback(){
        try {
            player?.stop()
            player?.release()
        }catch (ex: Exception){
            ex.printStackTrace()
        }
        playbackPosition = 0
        (binding.conversationRecycler.adapter as ChatAdapter).apply {
            setSelectedId(playingItemId)
        }
    }
    /**
     * Only the positive button, through OpenUrlClickListener, acts on url.
     */
    override fun openLink(url: String){
        Dialogs.createConfirmDialog(
            activity = requireActivity(),
            title = getString(R.string.dialog_pin_link_intent_title),
            message = getString(R.string.dialog_pin_link_intent_message),
            positiveText = getString(R.string.dialog_pin_link_intent_btn_accept),
            negativeText = getString(R.string.dialog_pin_link_intent_btn_cancel),
            listener = OpenUrlClickListener(this, url),
            listenerNegative = EmptyDialogClickListener.INSTANCE
        ).show()
    }
    /**
     * Shows a delete confirmation. DeleteMessageClickListener gets this fragment and deleteItem,
     * and the negative button gets NoOpDialogClickListener.instance.
     */
    override fun onMessageReplyClicked(deleteItem: MessageItem) {
        Dialogs.createConfirmDialog(
            activity = requireActivity(),
            title = resources.getString(R.string.delete_other_message_title),
            message = resources.getString(R.string.delete_other_message_description),
            positiveText = resources.getString(R.string.delete),
            negativeText = resources.getString(R.string.cancel),
            listener = DeleteMessageClickListener(this,deleteItem),
            listenerNegative = NoOpDialogClickListener.instance
        ).show()
    }
    /**
     * Removes the item from the adapter right after the view model call, so the row disappears
     * without waiting for any LiveData update.
     */
    override fun onMessageDeleted(deleteItem: MessageItem){
        viewModel.deleteMessage(deleteItem)
        adapter.removeConversation(deleteItem)

        Toast.makeText(context
            ,resources.getText(R.string.unsend_message).toString()
            ,Toast.LENGTH_SHORT
        ).show()
    }
    /**
     * Called when a clip ends, so a replay starts from the beginning instead of a saved position.
     */
    override fun onPlaybackFinished(){
        playbackPosition = 0
    }

    /**
     * Pauses instead of stopping, so playbackPosition keeps the current offset. A null player sets
     * it to 0.
     */
    override fun onLoadMoreRequested() {
        try {
            player?.pause()
            playbackPosition = player?.currentPosition ?: 0
        }catch (ex: Exception){
            ex.printStackTrace()
        }
    }
    /**
     * Each call asks for the next page and adds an observer that hands it to
     * MessagesAppendObserver.
     */
    override fun onViewReady(){
        viewModel.getNextPage()
            .observe(viewLifecycleOwner, MessagesAppendObserver(this))
    }

    /**
     * Stops voice playback, swaps the text input for the audio bar, then records from the
     * microphone into audioFilePath as AAC in an MPEG-4 container. setOutputFormat must come
     * before setAudioEncoder, and setOutputFile before prepare; this order keeps both rules.
     */
    fun startRecording(){
        stopPlayback()

        binding.audioRedArea.alpha = 0f
        binding.audioRedArea.hide()

        binding.lottie.playAnimation()
        binding.audioArea.show()
        binding.inputArea.hide()

        binding.audioTrashIcon.show()
        binding.audioTrashLottie.hide()

        // Rewinds the trash animation so showInputArea later plays it from its first frame.
        binding.audioTrashLottie.setFrame(0)


        recorder = MediaRecorder().apply {
            setAudioSource(MediaRecorder.AudioSource.MIC)
            setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
            setOutputFile(audioFilePath)
            setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
            // A failed prepare() is logged and start() is skipped; the countdown below still
            // starts.
            try {
                prepare()
                start()
            } catch (e: IOException) {
                Log.e("DirectMessage", "prepare() failed")
            }
        }
        // 60 * 1000 ms total with a tick every 1000 ms gives about 60 ticks for a full session.
        timer = ConversationCountdownTimer(60,this,60 * 1000L, 1*1000L)
        timer?.start()
    }
    /**
     * stop() throws RuntimeException when no valid audio was captured, for example right after
     * start(). The error is logged and release() still runs. With no recording, recorder is null
     * and only the null assignment runs.
     */
    fun stopRecording() {
        recorder?.apply {
            try {
                stop()
            } catch (e: RuntimeException) {
                Log.e("DirectMessage", "stop() failed")
            }
            release()
        }
        recorder = null
    }
    /**
     * Resets the input area at once and ends any recording. The file at audioFilePath stays in
     * place, and ResetRecordingAndSend relies on that when it calls sendAudio next.
     */
    override fun onConversationClosed() {
        showInputArea(0)
        stopRecording()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // The view model observes the fragment's lifecycle, not the view's, so it follows the
        // fragment from create to destroy.
        lifecycle.addObserver(viewModel)

        sharedElementEnterTransition = TransitionInflater.from(context)
            .inflateTransition(android.R.transition.move)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflates with the fragment's own layoutInflater and does not attach the view to
        // container.
        binding = ConversationBaseBinding.inflate(layoutInflater)
        // Layout binding expressions read viewModel, and the lifecycle owner lets bound LiveData
        // update the views.
        binding.apply {
            viewModel = this@ConversationFragment.viewModel
            lifecycleOwner = viewLifecycleOwner
        }

        // Tied to the view lifecycle, so it is removed with the view. Opened from a profile, back
        // finishes the whole activity; otherwise it pops this navigation destination.
        requireActivity().onBackPressedDispatcher.addCallback(
            viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (fromProfile) {
                        activity?.let {
                            it.finish()
                        }
                        return
                    }

                    findNavController().popBackStack()
                }
            }
        )

        val builder: AlertDialog.Builder = AlertDialog.Builder(requireContext())
        val dialog = builder.create()

        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)

        // Waits up to 500 ms for the shared element; after that, the enter transition runs anyway.
        postponeEnterTransition(500, TimeUnit.MILLISECONDS)

        // Points into the external cache directory. When externalCacheDir is null, the string
        // template writes null as the first part of the path.
        audioFilePath = "${binding.audioTrashIcon.context.externalCacheDir?.absolutePath}/audiorecord.mp4"
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()

        loadConversationHistory()
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared-element transition matches views by transitionName, and here that name is the
        // conversation id.
        binding.conversationImage.transitionName = navArgs.conversationId
        // Every observer is bound to the view lifecycle, so it is dropped when the view is
        // destroyed and added again when the view is recreated.
        viewModel.apply {
            historyLiveData.observe(viewLifecycleOwner,ToastObserver(this@ConversationFragment))
            messageCreatedLiveData.observe(
                viewLifecycleOwner,
                ConversationMessagesObserver(this@ConversationFragment)
            )
            messageDeletedLiveData.observe(viewLifecycleOwner,MessageDeletedObserver(this@ConversationFragment))
            isReplyingLiveData.observe(viewLifecycleOwner,ReplyVisibilityObserver(this@ConversationFragment))
            replyMessageLiveData.observe(viewLifecycleOwner,ReplyMessageObserver(this@ConversationFragment))
            userOnlineLiveData.observe(viewLifecycleOwner,OnlineStatusObserver(this@ConversationFragment))
            recordingTimeLiveData.observe(viewLifecycleOwner,RecordingTimeObserver(this@ConversationFragment))
        }
        loadConversationHistory()
    }
    /**
     * Read from the navigation arguments on first access and cached after that.
     */
    private val fromProfile:Boolean by lazy {
        navArgs.fromProfile
    }

    override fun onDestroy() {
        super.onDestroy()

        lifecycle.addObserver(viewModel)

        // stopRecording already releases and clears the recorder, so the release below acts on
        // null and does nothing.
        stopRecording()
        recorder?.release()
        recorder = null

        // Releasing the player frees its native resources together with the fragment.
        player?.release()
        player = null
    }

}
