/*
 * Sends all six profile fields, unchecked, to userApiService.updateProfile through getResult.
 */
package com.selrevel.refactor.model.repository.selrevel.user

/**
 * All six are Strings passed by position, so swapping two still compiles but sends the wrong
 * fields.
 */
suspend fun UserRepositoryImpl.updateProfileInfo(
    displayName: String,
    username: String,
    bio: String,
    location: String,
    website: String,
    avatarUrl: String
) =
    getResult { userApiService.updateProfile(displayName, username, bio, location, website, avatarUrl) }
