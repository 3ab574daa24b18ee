/*
 * Holds one audio room's state as a single value. A Room can be built from a join-room response or
 * from a discover feed item, passed between Android components as a Parcel, and compared by
 * content. writeToParcel and the companion CREATOR work as a pair: the writer emits the fields in
 * a fixed order, and the reader consumes exactly the same sequence, so any field that is added,
 * removed or moved must change in both. The mapOf factories, setStageUsers and setAudienceUsers
 * split a raw user list into connected stage users (agoraRole 1) and connected audience users
 * (agoraRole 2). equals and hashCode are written out by hand over every constructor property, so
 * they must grow with any new field.
 */
package com.selrevel.refactor.model.data.api.dto.ixnenor

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import app.common.extensions.isModActive
import com.selrevel.core.models.User
import com.selrevel.datasource.api.data.discover.DiscoverContentSelrevelAudioRoomAttributes
import com.selrevel.datasource.api.data.discover.DiscoverResponseData
import com.selrevel.refactor.model.data.api.dto.ixnenor.rtm.LoveInfo
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.ChannelPermissions
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.JoinRoomSuccessResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkData
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.PinLinkDataResponse
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.RoomInterest
import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.UserDv
import com.google.gson.GsonBuilder
import com.google.gson.annotations.SerializedName
import java.io.Serializable
import kotlinx.parcelize.parcelableCreator

/**
 * Many properties are var (topic, the user lists, counts, permissions, chat room fields), so a
 * Room can change after it is stored in a hash-based collection. equals and hashCode always read
 * the current values.
 */
@Keep
data class Room(
  val id: Int = 0,
  val user_id: Int = 0,
  var topic: String = "",
  val name: String = "",
  val state: String = "",
  val channelCaption: String = "",
  var raise_hand_status: Int = 0,
  val voice_channel_type_id: Int = 0,
  val users_stage_count: Int = 0,
  val users_audience_count: Int = 0,
  val room_type: RoomType = RoomType(),
  val user: User = User(),
  @SerializedName("userStage") val room_userDv: ArrayList<UserDv> = arrayListOf(),
  @SerializedName("userAudience") val room_users_audience: ArrayList<UserDv> = arrayListOf(),
  val interests: ArrayList<RoomInterest> = arrayListOf(),
  var stage_users: List<AgoraUser> = arrayListOf(),
  var audience_users: List<AgoraUser> = arrayListOf(),
  var loves: String = "",
  var revenue: String = "",
  val link: String = "",
  val masterModToken: LoveInfo = LoveInfo(),
  var hasRaisedHandForbidden: Boolean = false,
  val loop_caption: String? = null,
  var user_count: Int = 1,
  var permissions: ChannelPermissions = ChannelPermissions(),
  var is_unlocked: Boolean = true,
  var required_loves: Int = 0,
  var camp: Camp? = null,
  var pinLink: PinLinkData? = null,
  var bannerData: ArrayList<DiscoverResponseData>? = null,
  var chatroomId: String? = null,
  var chatroomStatus: String? = null,
  var chatroomUserToken: String? = null,
  var chatroomUserStatus: String? = null,
  var user_count_web: Int = 0
) : Parcelable, Serializable {
  /**
   * Searches stage_users before audience_users and returns the id and display name of the first
   * user whose isModActive() is true. If neither list has one, it returns (-1, ""). For example,
   * with no active moderator on stage and audience user 42 active, the result is (42, that user's
   * name). The return inside the second run block leaves the method directly.
   */
  fun getMasterModerator(): Pair<Int, String> {
    return stage_users.firstOrNull { it.isModActive() }?.let {
      Pair(it.id, it.getFullNameOrUserName())
    } ?: run {
      audience_users.firstOrNull { it.isModActive() }?.let {
        return Pair(it.id, it.getFullNameOrUserName())
      }
    } ?: run {
      return Pair(-1, "")
    }
  }

  /**
   * Returns 0, declaring no special contents such as file descriptors.
   */
  override fun describeContents(): Int = 0

  /**
   * Writes ints and strings in declaration order. Each list is preceded by its size, and each
   * nullable object is preceded by a 0/1 flag. createFromParcel depends on this exact order.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeInt(id)
    dest.writeInt(user_id)
    dest.writeString(topic)
    dest.writeString(name)
    dest.writeString(state)
    dest.writeString(channelCaption)
    dest.writeInt(raise_hand_status)
    dest.writeInt(voice_channel_type_id)
    dest.writeInt(users_stage_count)
    dest.writeInt(users_audience_count)
    // room_type is written inline with no class header, so the reader must call RoomType's creator
    // directly. user, written with writeParcelable just below, carries its own header and is read
    // back with readParcelable.
    room_type.writeToParcel(dest, flags)
    dest.writeParcelable(user, flags)
    // The size tells the reader how many items to consume; an empty list writes only a 0.
    dest.writeInt(room_userDv.size)
    room_userDv.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(room_users_audience.size)
    room_users_audience.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(interests.size)
    interests.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(stage_users.size)
    stage_users.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeInt(audience_users.size)
    audience_users.forEach {
      it.writeToParcel(dest, flags)
    }
    dest.writeString(loves)
    dest.writeString(revenue)
    dest.writeString(link)
    masterModToken.writeToParcel(dest, flags)
    // Booleans travel as ints, 1 for true and 0 for false; the reader treats any nonzero value as
    // true.
    dest.writeInt(if (hasRaisedHandForbidden) 1 else 0)
    // loop_caption may be null; writeString records that, and the reader reads it back without a
    // non-null assertion.
    dest.writeString(loop_caption)
    dest.writeInt(user_count)
    permissions.writeToParcel(dest, flags)
    dest.writeInt(if (is_unlocked) 1 else 0)
    dest.writeInt(required_loves)
    // A 0 flag means null and nothing more is written; a 1 flag is followed by the object itself.
    camp.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      }
    }
    pinLink.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        it.writeToParcel(dest, flags)
      }
    }
    // A flag, then a size, then the items, so a null list (0) stays distinct from an empty one (1
    // then 0).
    bannerData.let {
      if (it == null) {
        dest.writeInt(0)
      } else {
        dest.writeInt(1)
        dest.writeInt(it.size)
        it.forEach { data ->
          data.writeToParcel(dest, flags)
        }
      }
    }
    // The chat room strings can be null and are read back as nullable.
    dest.writeString(chatroomId)
    dest.writeString(chatroomStatus)
    dest.writeString(chatroomUserToken)
    dest.writeString(chatroomUserStatus)
    dest.writeInt(user_count_web)
  }

  /**
   * Compares every constructor property in turn and returns false at the first difference. Lists
   * are compared by their elements' equals, and nullable properties are equal when both are null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) {
      return true
    }
    if (other == null || other !is Room) {
      return false
    }
    if (id != other.id) {
      return false
    }
    if (user_id != other.user_id) {
      return false
    }
    if (topic != other.topic) {
      return false
    }
    if (name != other.name) {
      return false
    }
    if (state != other.state) {
      return false
    }
    if (channelCaption != other.channelCaption) {
      return false
    }
    if (raise_hand_status != other.raise_hand_status) {
      return false
    }
    if (voice_channel_type_id != other.voice_channel_type_id) {
      return false
    }
    if (users_stage_count != other.users_stage_count) {
      return false
    }
    if (users_audience_count != other.users_audience_count) {
      return false
    }
    if (room_type != other.room_type) {
      return false
    }
    if (user != other.user) {
      return false
    }
    if (room_userDv != other.room_userDv) {
      return false
    }
    if (room_users_audience != other.room_users_audience) {
      return false
    }
    if (interests != other.interests) {
      return false
    }
    if (stage_users != other.stage_users) {
      return false
    }
    if (audience_users != other.audience_users) {
      return false
    }
    if (loves != other.loves) {
      return false
    }
    if (revenue != other.revenue) {
      return false
    }
    if (link != other.link) {
      return false
    }
    if (masterModToken != other.masterModToken) {
      return false
    }
    if (hasRaisedHandForbidden != other.hasRaisedHandForbidden) {
      return false
    }
    if (loop_caption != other.loop_caption) {
      return false
    }
    if (user_count != other.user_count) {
      return false
    }
    if (permissions != other.permissions) {
      return false
    }
    if (is_unlocked != other.is_unlocked) {
      return false
    }
    if (required_loves != other.required_loves) {
      return false
    }
    if (camp != other.camp) {
      return false
    }
    if (pinLink != other.pinLink) {
      return false
    }
    if (bannerData != other.bannerData) {
      return false
    }
    if (chatroomId != other.chatroomId) {
      return false
    }
    if (chatroomStatus != other.chatroomStatus) {
      return false
    }
    if (chatroomUserToken != other.chatroomUserToken) {
      return false
    }
    if (chatroomUserStatus != other.chatroomUserStatus) {
      return false
    }
    if (user_count_web != other.user_count_web) {
      return false
    }
    return true
  }

  /**
   * Folds the same properties that equals uses with a multiplier of 31, so equal rooms produce
   * equal hashes. For example, id 1 and user_id 2 give 31 * 1 + 2 = 33 before topic is mixed in.
   * Int overflow wraps around, null properties add 0, and booleans add 1 or 0.
   */
  override fun hashCode(): Int {
    var result = id
    result = 31 * result + user_id
    result = 31 * result + topic.hashCode()
    result = 31 * result + name.hashCode()
    result = 31 * result + state.hashCode()
    result = 31 * result + channelCaption.hashCode()
    result = 31 * result + raise_hand_status
    result = 31 * result + voice_channel_type_id
    result = 31 * result + users_stage_count
    result = 31 * result + users_audience_count
    result = 31 * result + room_type.hashCode()
    result = 31 * result + user.hashCode()
    result = 31 * result + room_userDv.hashCode()
    result = 31 * result + room_users_audience.hashCode()
    result = 31 * result + interests.hashCode()
    result = 31 * result + stage_users.hashCode()
    result = 31 * result + audience_users.hashCode()
    result = 31 * result + loves.hashCode()
    result = 31 * result + revenue.hashCode()
    result = 31 * result + link.hashCode()
    result = 31 * result + masterModToken.hashCode()
    result = 31 * result + (if (hasRaisedHandForbidden) 1 else 0)
    result = 31 * result + (loop_caption?.hashCode() ?: 0)
    result = 31 * result + user_count
    result = 31 * result + permissions.hashCode()
    result = 31 * result + (if (is_unlocked) 1 else 0)
    result = 31 * result + required_loves
    result = 31 * result + (camp?.hashCode() ?: 0)
    result = 31 * result + (pinLink?.hashCode() ?: 0)
    result = 31 * result + (bannerData?.hashCode() ?: 0)
    result = 31 * result + (chatroomId?.hashCode() ?: 0)
    result = 31 * result + (chatroomStatus?.hashCode() ?: 0)
    result = 31 * result + (chatroomUserToken?.hashCode() ?: 0)
    result = 31 * result + (chatroomUserStatus?.hashCode() ?: 0)
    result = 31 * result + user_count_web
    return result
  }

  /**
   * A null argument leaves the current list untouched. Otherwise only entries with agoraRole 2 and
   * status "connected" are kept, sorted by AgoraUser's natural order. For example, given three
   * users with roles 2, 2 and 1, where one of the role-2 users is not connected, one user is
   * stored.
   */
  fun setAudienceUsers(value: ArrayList<AgoraUser>?) {
    value?.let {
      this.audience_users = it.filter { item ->
        item.agoraRole == 2 && item.status == CONNECTED
      }.sorted()
    }
  }

  /**
   * Same rule as setAudienceUsers, but it keeps agoraRole 1 and replaces stage_users.
   */
  fun setStageUsers(value: ArrayList<AgoraUser>?) {
    value?.let {
      stage_users = it.filter { item ->
        item.agoraRole == 1 && item.status == CONNECTED
      }.sorted()
    }
  }

  companion object {
    /**
     * Reads values in the same order that writeToParcel writes them. The !! on the plain strings
     * holds because those properties are non-null Strings and are always written with a value.
     */
    @JvmField val CREATOR: Parcelable.Creator<Room> = object : Parcelable.Creator<Room> {
      override fun createFromParcel(parcel: Parcel): Room {
        val id = parcel.readInt()
        val userId = parcel.readInt()
        val topic = parcel.readString()!!
        val name = parcel.readString()!!
        val state = parcel.readString()!!
        val channelCaption = parcel.readString()!!
        val raiseHandStatus = parcel.readInt()
        val voiceChannelTypeId = parcel.readInt()
        val usersStageCount = parcel.readInt()
        val usersAudienceCount = parcel.readInt()
        // Pairs with the inline room_type.writeToParcel call, so no class header is read here.
        val roomType = parcelableCreator<RoomType>().createFromParcel(parcel)
        val user = parcel.readParcelable<User>(Room::class.java.classLoader)!!
        val roomUserDvSize = parcel.readInt()
        // Presizes the list to the count just read, and repeat consumes exactly that many items
        // before the next list's size.
        val roomUserDv = ArrayList<UserDv>(roomUserDvSize)
        repeat(roomUserDvSize) { roomUserDv.add(UserDv.CREATOR.createFromParcel(parcel)) }
        val roomUsersAudienceSize = parcel.readInt()
        val roomUsersAudience = ArrayList<UserDv>(roomUsersAudienceSize)
        repeat(roomUsersAudienceSize) { roomUsersAudience.add(UserDv.CREATOR.createFromParcel(parcel)) }
        val interestsSize = parcel.readInt()
        val interests = ArrayList<RoomInterest>(interestsSize)
        repeat(interestsSize) { interests.add(RoomInterest.CREATOR.createFromParcel(parcel)) }
        val stageUsersSize = parcel.readInt()
        val stageUsers = ArrayList<AgoraUser>(stageUsersSize)
        repeat(stageUsersSize) { stageUsers.add(AgoraUser.CREATOR.createFromParcel(parcel)) }
        val audienceUsersSize = parcel.readInt()
        val audienceUsers = ArrayList<AgoraUser>(audienceUsersSize)
        repeat(audienceUsersSize) { audienceUsers.add(AgoraUser.CREATOR.createFromParcel(parcel)) }
        val loves = parcel.readString()!!
        val revenue = parcel.readString()!!
        val link = parcel.readString()!!
        val masterModToken = parcelableCreator<LoveInfo>().createFromParcel(parcel)
        // Any nonzero int becomes true, which matches the 1/0 encoding used when writing.
        val hasRaisedHandForbidden = parcel.readInt() != 0
        val loopCaption = parcel.readString()
        val userCount = parcel.readInt()
        val permissions = ChannelPermissions.CREATOR.createFromParcel(parcel)
        val isUnlocked = parcel.readInt() != 0
        val requiredLoves = parcel.readInt()
        // Reads the flag first; a 0 yields null without touching the stream further.
        val camp = if (parcel.readInt() == 0) null else parcelableCreator<Camp>().createFromParcel(parcel)
        val pinLink = if (parcel.readInt() == 0) null else PinLinkData.CREATOR.createFromParcel(parcel)
        // Mirrors the write side: a flag, then a size, then that many items.
        val bannerData = if (parcel.readInt() == 0) {
          null
        } else {
          val bannerDataSize = parcel.readInt()
          val list = ArrayList<DiscoverResponseData>(bannerDataSize)
          repeat(bannerDataSize) { list.add(DiscoverResponseData.CREATOR.createFromParcel(parcel)) }
          list
        }
        val chatroomId = parcel.readString()
        val chatroomStatus = parcel.readString()
        val chatroomUserToken = parcel.readString()
        val chatroomUserStatus = parcel.readString()
        val userCountWeb = parcel.readInt()
        // The arguments are positional, so their order must match the constructor's property order
        // exactly.
        return Room(
          id, userId, topic, name, state, channelCaption, raiseHandStatus, voiceChannelTypeId,
          usersStageCount, usersAudienceCount, roomType, user, roomUserDv, roomUsersAudience, interests,
          stageUsers, audienceUsers, loves, revenue, link, masterModToken, hasRaisedHandForbidden, loopCaption,
          userCount, permissions, isUnlocked, requiredLoves, camp, pinLink, bannerData, chatroomId,
          chatroomStatus, chatroomUserToken, chatroomUserStatus, userCountWeb
        )
      }

      // Standard Parcelable array factory, filled with nulls.
      override fun newArray(size: Int): Array<Room?> = arrayOfNulls(size)
    }

    /**
     * Compared with AgoraUser.status by exact, case-sensitive string equality.
     */
    private const val CONNECTED = "connected"

    /**
     * Looks for a user whose role is 1 (the role field, not agoraRole, which the stage filters
     * use) and whose id equals the pin link's attributes.user_id. When attributes is null, no user
     * matches. If a user is found, userName becomes that user's firstname when it is non-empty,
     * otherwise their name, and avatar is taken from them too. Otherwise the plain conversion is
     * returned.
     */
    private fun PinLinkDataResponse.transformToPinLinkData(agoraUsers: ArrayList<AgoraUser>): PinLinkData {
      val agoraUser = agoraUsers.firstOrNull { it.role == 1 && this.attributes?.user_id == it.id }
      return if (agoraUser != null) {
        toPinLinkData().copy(
          userName = if(!agoraUser.firstname.isNullOrEmpty()) agoraUser.firstname ?: "" else agoraUser.name,
          avatar = agoraUser.avatar
        )
      } else {
        toPinLinkData()
      }
    }

    /**
     * Same filter and sort as setStageUsers, used while building a Room from a join response.
     */
    private fun getStageUsers(agoraUsers: ArrayList<AgoraUser>): List<AgoraUser> {
      return agoraUsers.filter {
        it.agoraRole == 1 && it.status == CONNECTED
      }.sorted()
    }

    /**
     * Same filter and sort as setAudienceUsers.
     */
    private fun getAudienceUsers(agoraUsers: ArrayList<AgoraUser>): List<AgoraUser> {
      return agoraUsers.filter {
        it.agoraRole == 2 && it.status == CONNECTED
      }.sorted()
    }

    /**
     * user is left as an empty User(). user_count counts every entry in response.users, including
     * users who are not connected and therefore absent from stage_users and audience_users.
     * bannerData, hasRaisedHandForbidden, is_unlocked and required_loves keep their constructor
     * defaults. camp is copied with canJoinCamp taken from the response.
     */
    fun mapOf(response: JoinRoomSuccessResponse): Room {
      return Room(
        id = response.channelData.id.toInt(),
        user_id = response.channelData.user_id.toInt(),
        topic = response.channelData.topic,
        name = response.channelData.name,
        state = response.channelData.state,
        channelCaption = response.channelCaption,
        raise_hand_status = response.channelData.raise_hand_status,
        voice_channel_type_id = response.channelData.voice_channel_type_id,
        users_stage_count = response.channelData.users_stage_count,
        users_audience_count = response.channelData.users_audience_count,
        user = User(),
        room_type = RoomType.mapOf(response.channelType),
        room_userDv = response.channelData.userDv,
        room_users_audience = response.channelData.users_audience,
        interests = response.channelData.interests,
        stage_users = getStageUsers(response.users),
        audience_users = getAudienceUsers(response.users),
        loves = response.loves,
        revenue = response.revenue,
        link = response.link,
        masterModToken = response.masterModToken ?: run { LoveInfo() },
        user_count = response.users.size,
        permissions = response.permissions,
        camp = response.camp.copy(canJoinCamp = response.canJoinCamp),
        pinLink = response.pinLink?.let {
          // The attached user list supplies the name and avatar of the pinning user; a response
          // without a pin link leaves pinLink null.
          it.transformToPinLinkData(response.users)
        },
        chatroomId = response.chatroom?.id,
        chatroomStatus = response.chatroom?.status,
        chatroomUserToken = response.chatroom?.user?.token,
        chatroomUserStatus = response.chatroom?.user?.status,
        user_count_web = response.usersCountWeb
      )
    }

    /**
     * Builds a room from a discover item by re-reading its untyped attributes as audio room attributes.
     */
    fun mapOf(discoverContentItem: DiscoverResponseData): Room {
      // Serializes the untyped attributes to JSON and parses them back into the typed class, so
      // Gson maps the values by field name. A new Gson instance is created for each conversion.
      val discoverAttributes = GsonBuilder().create().fromJson(
        GsonBuilder().create().toJson(discoverContentItem.attributes),
        DiscoverContentSelrevelAudioRoomAttributes::class.java
      ) as DiscoverContentSelrevelAudioRoomAttributes
      // Values absent from discover data are set to fixed values: state "state", -1 for user_id,
      // raise_hand_status and voice_channel_type_id, LoveInfo(-1, 0, 0F), and an empty link and
      // loop_caption. The audience count is usersCount minus stageCount, so 12 and 4 give 8, and
      // the result goes negative if stageCount exceeds usersCount. The Camp is built from the camp
      // name only.
      return Room(
        id = discoverContentItem.id.toInt(),
        topic = discoverAttributes.topic,
        name = discoverAttributes.name,
        state = "state",
        channelCaption = discoverAttributes.caption,
        room_userDv = discoverAttributes.users.mapTo(ArrayList()) { UserDv.mapOf(it) },
        room_type = RoomType(discoverAttributes.type, ""),
        users_stage_count = discoverAttributes.stageCount,
        users_audience_count = discoverAttributes.usersCount - discoverAttributes.stageCount,
        link = "",
        masterModToken = LoveInfo(-1, 0, 0F),
        loop_caption = "",
        raise_hand_status = -1,
        voice_channel_type_id = -1,
        user_id = -1,
        user_count = discoverAttributes.usersCount,
        camp = Camp(null, discoverAttributes.campName),
        is_unlocked = discoverAttributes.isUnlocked,
        required_loves = discoverAttributes.requiredLoves
      )
    }
  }
}
