/*
 * Model for "room" feed items, filled by FeedMapper.toRoom. requiredLoves is not set there and
 * stays 0, and typeRoom stays -1 until mapped.
 */
package com.selrevel.refactor.model.data.api.dto.feed

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

class FeedRoomModel : FeedItemModel() {
      var usersCount: Int = 0
      var users: ArrayList<AgoraUser> = arrayListOf()
      var requiredLoves: Int = 0
      var title: String? = ""
      var caption: String? = ""
      var typeRoom: Int = -1
      var campName: String? = ""
      var stageCount: Int = 0

}
