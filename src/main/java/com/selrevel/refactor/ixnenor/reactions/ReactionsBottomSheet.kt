/*
 * Lets the user pick an emoji reaction and a skin tone, then sends the reaction to the user named
 * in the navigation arguments. onViewCreated wires the click listeners and the horizontal
 * skin-tone row, and shows a hand preview and the default emoji list in the saved tone. Choosing
 * an emoji sends it through the mediator and dismisses the sheet. Choosing a tone while several
 * are listed saves it, shows the preview and rebuilds the emoji list in that tone. The event
 * bridge overrides forward to the mediator.
 */
package com.selrevel.refactor.ixnenor.reactions

import app.anim.hide
import app.anim.show
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.CardListBinding
import app.ixnenor.reactions.listeners.ActivityResultHandler
import app.ixnenor.reactions.listeners.AvatarClickListener
import app.ixnenor.reactions.listeners.ReactionsAdapter
import app.ixnenor.reactions.listeners.ReactionsBottomSheetArgs
import app.ixnenor.reactions.listeners.ReactionsSheetShowListener
import app.ixnenor.reactions.listeners.SkinToneAdapter
import app.ixnenor.reactions.listeners.SkinToneSetupClickListener
import app.ui.support.EmojiUtils
import app.ixnenor.listener.IxneNorEventBridge
import app.ixnenor.listener.IxneNorListener
import com.selrevel.R
import com.selrevel.ui.base.ApplicationState
import com.selrevel.utils.eventbus.EventBusMediatorInterfaceImp
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

class ReactionsBottomSheet : BottomSheetDialogFragment(), ReactionsAdapter.EmojiSelectionListener,
    SkinToneAdapter.SkinToneListener, IxneNorEventBridge {

    companion object {
        const val NO_FLAGS = 0
    }

    private lateinit var binding: CardListBinding
    private val views = mutableMapOf<Int, View>()
    private val eventBusMediator = EventBusMediatorInterfaceImp()
    /**
     * Receives this sheet as its listener, so tone taps arrive in onSkinToneSelected, which also
     * edits the adapter's skinTones list directly.
     */
    private val emojiAdapter = SkinToneAdapter(this)
    /**
     * Resolved lazily from the fragment arguments, and first read when an emoji is chosen.
     */
    private val navArgs by navArgs<ReactionsBottomSheetArgs>()
    /**
     * Registered in a property initializer, so registration happens before the fragment reaches
     * CREATED, as the Activity Result API requires; ActivityResultHandler receives the results.
     */
    private val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {

        binding = DataBindingUtil.inflate(inflater, R.layout.reactions_bottom_sheet, container, false)

        return binding.root

    }

    override fun onDestroyView() {
        super.onDestroyView()
        views.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The safe call skips the listener if no dialog exists.
        dialog?.setOnShowListener(ReactionsSheetShowListener.instance)

        // 9995 is the code point U+270B
        binding.emojiSkinTone.setText(EmojiUtils.toEmoji(9995, 0))

        binding.iconView.setOnClickListener(AvatarClickListener(this))
        // Gets the binding as well as the sheet, so the listener can change these views itself.
        binding.cardView.setOnClickListener(SkinToneSetupClickListener(this, binding))

        binding.skinTones.setLayoutManager(LinearLayoutManager(getContext(),
            RecyclerView.HORIZONTAL, false))
        binding.skinTones.setAdapter(emojiAdapter)

        // The saved tone replaces the tone-0 preview set just above; with a saved tone of 0 both
        // calls produce the same text.
        val skinTone = ApplicationState.instance.preferences.getSkinTone()
        binding.emojiSkinTone.setText(EmojiUtils.toEmoji(9995, skinTone))

        // Reads the preference a second time, so the list matches the preview unless the tone
        // changes between the two reads.
        binding.itemList.setAdapter(ReactionsAdapter(EmojiUtils.defaultEmojis(),
            ApplicationState.instance.preferences.getSkinTone(), this))
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A style of 0 is DialogFragment.STYLE_NORMAL; it must be set here in onCreate, before the
        // dialog is built.
        setStyle(0, R.style.BottomSheetDialog)
    }

    override fun onEmojiSelected(emoji: String) {
        // Dismissing right after sending means each opening of the sheet sends at most one
        // reaction.
        eventBusMediator.sendEmoji(navArgs.user.id, emoji)

        dismiss()
    }

    override fun onSkinToneSelected(emoji: String, tone: Int) {
        // Acts only while several tones are listed. Example: with 6 tones, a tap saves the tone
        // and leaves the list holding just that one emoji, so a later tap on it changes nothing.
        if (emojiAdapter.skinTones.size > 1) {
            ApplicationState.instance.preferences.setSkinTone(tone)

            binding.titleSkinTone.show()
            binding.emojiSkinTone.show()


            binding.emojiSkinTone.setText(
                EmojiUtils.toEmoji(9995, tone))


            binding.skinTones.hide()


            val collection = arrayListOf(emoji)

            // The list is changed in place, so the adapter is not told which items moved and needs
            // a full refresh.
            emojiAdapter.skinTones.clear()
            emojiAdapter.skinTones.addAll(collection)
            emojiAdapter.notifyDataSetChanged()


            // Sets the emoji list to full opacity.
            binding.itemList.setAlpha(1.0f)
            // A new adapter is needed because the tone is passed in its constructor, so every
            // emoji is bound again in the chosen tone.
            binding.itemList.setAdapter(ReactionsAdapter(EmojiUtils.defaultEmojis(), tone,
                this))


        }

    }

    override fun postDvEventGhostOut(wasClosed: Boolean, isCamp: Boolean, wasRemoved: Boolean) =
        eventBusMediator.postDvEventGhostOut(wasClosed, isCamp, wasRemoved)

    override fun postDvServicePingReturnToRoom(isClearTop: Boolean, isCamp: Boolean) =
        eventBusMediator.postDvServicePingReturnToRoom(isClearTop, isCamp)

    override fun registerLifecycleOwnerEventBus(owner: LifecycleOwner, callbacksInterface: IxneNorListener, direct: Boolean) =
        eventBusMediator.registerLifecycleOwnerEventBus(owner, callbacksInterface, direct)

}
