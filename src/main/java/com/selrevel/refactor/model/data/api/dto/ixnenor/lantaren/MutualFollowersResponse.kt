package com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren

import java.util.ArrayList
import t.q.e.q.b

/**
 * users is a mutable ArrayList, so every holder of this response sees changes made by any of them.
 */
class MutualFollowersResponse(
    @b("data")
    val users: ArrayList<UserDv>
)
