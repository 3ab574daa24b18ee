/*
 * Shows a mixed list of room cards, a create-room tile and banners in a RecyclerView, picking each
 * row's holder from the item's room_type.id. onCreateViewHolder maps that id to a holder class,
 * and onBindViewHolder hands the Room to the holder's bind. BaseRoomViewHolder fills the shared
 * RoomItemBinding card, and each subclass then sets its cover icon and may replace the click
 * handler. The rooms list, isCompact and showCamp are shared by all holders, and clicks reach
 * listener either directly or through click-listener objects built with this adapter.
 */
package com.selrevel.refactor.ixnenor.listroom.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.databinding.DiscoverBannerItemBinding
import app.databinding.RoomItemBinding
import app.image.ImageLoader
import app.ixnenor.rooms.adapter.AdapterActionClickListener
import app.ixnenor.rooms.adapter.CampClickListener
import app.ixnenor.rooms.adapter.GatedRoomJoinClickListener
import app.ixnenor.rooms.adapter.RoomJoinClickListener
import app.ixnenor.rooms.adapter.ToggleRoomJoinClickListener
import app.ixnenor.rooms.adapter.UserListAdapter
import app.discover.DiscoverListener
import app.anim.hide
import app.anim.show
import com.selrevel.R
import com.selrevel.core.models.User
import com.selrevel.databinding.DiscoverContentCreateItemBinding
import com.selrevel.datasource.api.data.discover.DiscoverContentBannerAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.model.data.api.dto.ixnenor.Room
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import com.google.gson.GsonBuilder
import com.zhpan.bannerview.BannerViewPager
import java.util.Locale

/**
 * rooms is grown in place by appendRooms and swapped for a copy by replaceRooms; bannerCallback is
 * only handed to banner holders.
 */
class RoomAdapter(
    private var rooms: MutableList<Room>,
    val listener: RoomAdapterListener,
    val showCamp: Boolean = true,
    private val bannerCallback: DiscoverListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Within this file only onUnlockRoom and onRoomSubscribe are called directly, from the locked
     * overlay of exclusive rooms.
     */
    interface RoomAdapterListener {
        fun onRoomClick(room: Room)
        fun onCreateRoomClick()
        fun onRoomSubscribe(room: Room, user: User)
        fun onItemSelected(position: Int)
        fun onUnlockRoom(room: Room)
        fun openCamp(campId: Int)
    }

    /**
     * Read when a holder is created, to choose the exclusive-room holder class, and on every bind,
     * for the card's left margin. Holders are reused, so changing it later updates margins on
     * rebind but does not change the class of holders already created.
     */
    var isCompact = false
    var isActive = true

    /**
     * viewType is the room_type.id returned by getItemViewType. Any id not listed here falls
     * through to the public-room holder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val viewHolder: BaseRoomViewHolder = when (viewType) {
            ROOM_TYPE_SOCIAL_STATIC ->{
                val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context))
                SocialRoomViewHolder(binding)
            }
            ROOM_TYPE_EXCLUSIVE ->{
                // Non-compact exclusive rooms get the lockable holder with the unlock overlay, and
                // compact ones get the holder that always joins on click.
                if(!isCompact){
                    val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context))
                    RoomExclusiveViewHolder(binding)
                }else{
                    val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context))
                    ExclusiveRoomViewHolder(binding)
                }
            }
            ROOM_TYPE_PRIVATE ->{
                val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context))
                PrivateRoomViewHolder(binding)
            }
            ROOM_TYPE_CREATE_ROOM ->{
                val binding = DiscoverContentCreateItemBinding.inflate(LayoutInflater.from(parent.context))
                CreateViewHolder(binding)
            }
            ROOM_TYPE_BANNER->{
                val binding = DiscoverBannerItemBinding.inflate(LayoutInflater.from(parent.context), parent, false)
                BannerViewHolder(binding, bannerCallback)
            }
            else -> {
                val binding = RoomItemBinding.inflate(LayoutInflater.from(parent.context))
                PublicRoomViewHolder(binding)
            }
        }
        return viewHolder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Every holder created above extends BaseRoomViewHolder, so this cast holds.
        val viewHolder = holder as BaseRoomViewHolder
        if(rooms[position].room_type.id == ROOM_TYPE_SOCIAL_STATIC){
        }
        viewHolder.bind(rooms[position])
    }

    /**
     * New rows start at the old size: with 10 rooms and 5 new ones, positions 10 to 14 are
     * reported as inserted. An empty list reports a zero-length range.
     */
    fun appendRooms(newData: List<Room>) {
        val initialSize = rooms.size
        rooms.addAll(newData)
        notifyItemRangeInserted(initialSize, newData.size)
    }

    /**
     * Copies the input, so later appendRooms calls never modify the caller's list, then redraws
     * every row.
     */
    fun replaceRooms(newData: List<Room>) {
        rooms = newData.toMutableList()
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    /**
     * The type id doubles as the view type, so rooms with the same id share recycled holders.
     */
    override fun getItemViewType(position: Int): Int {
        return rooms[position].room_type.id
    }

    inner class CreateViewHolder(val createBinding: DiscoverContentCreateItemBinding) :
        BaseRoomViewHolder(createBinding){
        override fun bind(room: Room) {
            // The room argument is ignored, and the tile only forwards clicks to
            // AdapterActionClickListener.
            createBinding.createContainer.setOnClickListener(AdapterActionClickListener(this@RoomAdapter))
        }
    }

    inner class PublicRoomViewHolder(val itemBinding: RoomItemBinding) : BaseRoomViewHolder(itemBinding) {
        override fun bind(room: Room) {
            super.bind(room)
            // The cover is set again on every bind because a recycled holder may still show
            // another room's icon.
            itemBinding.coverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_tag_public))
        }
    }

    inner class PrivateRoomViewHolder(val itemBinding: RoomItemBinding) : BaseRoomViewHolder(itemBinding) {
        override fun bind(room: Room) {
            super.bind(room)
            itemBinding.coverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_tag_private))
        }
    }

    inner class SocialRoomViewHolder(val itemBinding: RoomItemBinding) : BaseRoomViewHolder(itemBinding) {
        override fun bind(room: Room) {
            super.bind(room)
            itemBinding.coverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_tag_social))
        }
    }

    inner class RoomExclusiveViewHolder(val itemBinding: RoomItemBinding) : BaseRoomViewHolder(itemBinding) {
        override fun bind(room: Room) {
            super.bind(room)
            itemBinding.coverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_flag_exclusive))

            // super.bind has already set the gated join listener, and both branches replace it, so
            // the call order matters.
            if(room.is_unlocked){
                itemBinding.unlockContent.hide()
                itemBinding.rootLayout.setOnClickListener(ToggleRoomJoinClickListener(this@RoomAdapter, room))
            }else{
                // While locked, the card itself has no click action; only the overlay's unlock and
                // subscribe buttons respond.
                itemBinding.rootLayout.setOnClickListener(null)
                itemBinding.unlockContent.show()
                itemBinding.unlockContent.apply {
                    setUnlockButton {
                        listener.onUnlockRoom(room)
                    }
                    setSubscribeButton {
                        listener.onRoomSubscribe(room, room.user)
                    }
                }
            }
        }
    }

    inner class ExclusiveRoomViewHolder(val itemBinding: RoomItemBinding) : BaseRoomViewHolder(itemBinding) {
        override fun bind(room: Room) {
            super.bind(room)
            itemBinding.coverImage.setImageDrawable(ContextCompat.getDrawable(itemView.context, R.drawable.ic_flag_exclusive))
            // Replaces the gated listener set in super.bind with a plain join listener.
            itemBinding.rootLayout.setOnClickListener(RoomJoinClickListener(this@RoomAdapter, room))
        }
    }

    /**
     * Does not call super.bind, so none of the room-card logic runs for banners.
     */
    inner class BannerViewHolder(binding: DiscoverBannerItemBinding, var callback:DiscoverListener?) :
        BaseRoomViewHolder(binding){
        val bannerContainer = binding.rootLayout
        /**
         * The cast is needed to give the pager its data type, since the binding does not carry
         * one.
         */
        @Suppress("UNCHECKED_CAST")
        val bannerPager = binding.bannerViewPager as BannerViewPager<DiscoverResponseData>
        val indicator = binding.indicatorView
        val bannerImage = binding.itemImage

        override fun bind(room: Room) {
            // setupBanner runs on every bind, before the data is refreshed.
            callback?.setupBanner(bannerPager, indicator)

            val bannerData = room.bannerData
            // With null or empty data nothing is changed, so a recycled holder keeps the
            // visibility from its previous bind.
            if(bannerData!=null && bannerData.isNotEmpty()){
                // For example, three banners show the swiping pager and indicator, while a single
                // banner shows only the static image.
                if(bannerData.size>1){
                    bannerPager.show()
                    indicator.show()
                    bannerImage.hide()
                    bannerPager.refreshData(bannerData)
                }else{
                    bannerPager.hide()
                    indicator.hide()
                    bannerImage.show()
                    val jsonObject = bannerData[0].attributes
                    // The attributes are converted to JSON with Gson and parsed back as
                    // DiscoverContentBannerAttributes. If that fails, no image is loaded but the
                    // container is still shown.
                    val attribs = try{
                        GsonBuilder().create().fromJson(
                            GsonBuilder().create().toJson(jsonObject),
                            DiscoverContentBannerAttributes::class.java
                        )
                    }catch (ex:java.lang.Exception){
                        null
                    }

                    if (attribs != null) {
                        ImageLoader.loadImage(bannerImage, attribs.url, null)
                    }
                }
                bannerContainer.show()
            }
        }
    }

    /**
     * bind is open so that subclasses call it first and then override the cover and click
     * handling.
     */
    abstract inner class BaseRoomViewHolder(val binding: ViewDataBinding) :
        RecyclerView.ViewHolder(binding.root) {
        open fun bind(room: Room) {
            // Only room-card bindings are filled here; the create and banner layouts pass through
            // untouched.
            if (binding is RoomItemBinding) {
                var metrics = binding.root.context.resources.displayMetrics
                // The values are pixel sizes truncated to Int. At density 2.0 they are 2, 12 and
                // 64 px, so on a 1080 px screen the card becomes 1016 px wide.
                val dp1 = (1 * metrics.density).toInt()
                val dp6 = (6 * metrics.density).toInt()
                val dp16 = (32 * metrics.density).toInt()
                metrics = binding.root.context.resources.displayMetrics
                binding.roomCard.layoutParams.width = metrics.widthPixels - dp16

                // Compact mode uses a 1dp left margin instead of 6dp, and the other sides stay the
                // same.
                if(isCompact){
                    (binding.roomCard.layoutParams as ViewGroup.MarginLayoutParams).setMargins(dp1, dp6, dp6, dp6)
                }else{
                    (binding.roomCard.layoutParams as ViewGroup.MarginLayoutParams).setMargins(dp6, dp6, dp6, dp6)
                }

                binding.rootLayout.setOnClickListener(GatedRoomJoinClickListener(this@RoomAdapter, room))
                binding.memberCountText.text = room.topic
                binding.priceText.text = room.loop_caption
                // The total is stage plus audience, so 3 on stage and 10 in the audience show
                // "13", and the next field shows "3".
                binding.descriptionText.text =
                    (room.users_stage_count + room.users_audience_count).toString()
                binding.emptyText.text = room.users_stage_count.toString()
                ImageLoader.loadImage(
                    binding.lockIcon,
                    itemView.context,
                    room.room_userDv.firstOrNull()?.user?.avatar?:""
                )
                // When showCamp is false, the camp group's visibility is left as it was.
                if (showCamp) {
                    if (room.camp?.name != null) {
                        binding.lockedGroup.show()
                        binding.titleText.text = room.camp?.name?.uppercase(Locale.ROOT)
                        binding.titleText.setOnClickListener(CampClickListener(this@RoomAdapter, room))
                    } else {
                        binding.lockedGroup.hide()
                    }
                }

                // INVISIBLE keeps the second avatar's space, so the layout does not shift.
                if (room.room_userDv.size > 1) {
                    binding.thumbnailImage.visibility = View.VISIBLE
                    ImageLoader.loadImage(
                        binding.thumbnailImage,
                        itemView.context,
                        room.room_userDv.get(1).user.avatar
                    )
                } else {
                    binding.thumbnailImage.visibility = View.INVISIBLE
                }
                // Two columns are used only when the room has more than two users.
                binding.membersList.layoutManager = GridLayoutManager(itemView.context, if (room.room_userDv.size > 2) 2 else 1)
                // Work on a copy so the room's own list is not changed on every bind
                val roomUsersDv = ArrayList(room.room_userDv)
                // The full list has room users followed by audience members, and it backs the
                // expanded member view.
                val existingList = ArrayList(room.room_userDv)
                existingList.addAll(room.room_users_audience)
                // Under 8 users, every user is shown, plus one "more" entry when there is an
                // audience. For example, 5 users and 12 audience give 6 entries, the last reading
                // 12 more.
                if (roomUsersDv.size < 8) {
                    val checkRoomAudienceSize = room.room_users_audience.isNotEmpty()
                    if(checkRoomAudienceSize){
                        roomUsersDv.add(
                            UserDv().apply {
                                user.name = itemView.resources.getString(R.string.and_quantity_more, room.room_users_audience.size)
                            }
                        )
                    }
                    binding.membersList.adapter = UserListAdapter(roomUsersDv)
                }else{
                    val displayUserList:MutableList<UserDv>
                    val existingUserList:MutableList<UserDv>
                    // Over 8 users, the first 7 are shown plus a "more" entry. With 10 users and
                    // 20 audience, the full list of 30 is kept, the entry reads 23 more, and a
                    // go-back entry is appended. Because subList is a view, these adds insert into
                    // the local copies.
                    if (roomUsersDv.size > 8) {
                        displayUserList = roomUsersDv.subList(0, 7)
                        existingUserList = existingList.subList(0, if(room.room_userDv.size < 24)  existingList.size else 24)
                        displayUserList.add(
                            UserDv().apply {
                                user.name = itemView.resources.getString(R.string.and_quantity_more, existingUserList.size-7)
                            }
                        )
                        existingUserList.add(
                            UserDv().apply {
                                user.name = itemView.resources.getString(R.string.go_back)
                            }
                        )
                    }
                    else{
                        // With exactly 8 users, all 8 are shown with no "more" entry, and the full
                        // list is passed unchanged.
                        displayUserList = roomUsersDv.subList(0, 8)
                        existingUserList = existingList
                    }

                    binding.membersList.adapter = UserListAdapter(displayUserList, existingUserList)
                }
            }
        }
    }

    /**
     * These values are compared with room_type.id and the view type. Any id not listed here,
     * including an unknown one, is bound as a public room.
     */
    companion object {
        const val ROOM_TYPE_SOCIAL_STATIC = 2
        const val ROOM_TYPE_EXCLUSIVE = 3
        const val ROOM_TYPE_PRIVATE = 4
        const val ROOM_TYPE_CREATE_ROOM = 101

        const val ROOM_TYPE_BANNER = 104
    }
}
