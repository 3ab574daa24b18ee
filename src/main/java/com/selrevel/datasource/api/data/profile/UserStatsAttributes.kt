package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

/**
 * Each count defaults to 0, so an unset count reads as zero.
 */
class UserStatsAttributes {
    @b("followers") var followers: Int = 0
    @b("hearts") var hearts: Int = 0
    @b("likes") var likes: Int = 0
    @b("subscribers") var subscribers: Int = 0
}
