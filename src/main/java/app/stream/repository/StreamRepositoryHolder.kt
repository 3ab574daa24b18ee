/*
 * Holds the one StreamRepository passed in when it is built and has no behaviour of its own.
 */
package app.stream.repository

import app.stream.api.StreamRepository

class StreamRepositoryHolder(
    val streamRepository: StreamRepository
)
