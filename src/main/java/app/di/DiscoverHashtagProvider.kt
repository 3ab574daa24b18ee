package app.di

import app.repo.discover.DiscoverRepository
import app.repo.hashtag.HashtagRepository

// hashtagRepository is taken by the constructor but not kept
class DiscoverHashtagProvider(
    val discoverRepository: DiscoverRepository,
    hashtagRepository: HashtagRepository
) {

}
