package com.selrevel.datasource.api.data.profile

import t.q.e.q.b

class UsernameMessage {
    /**
     * Defaults to an empty string when never assigned.
     */
    @b("name") var name: String = ""
}
