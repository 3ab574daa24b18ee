/*
 * Fetches all interest categories from the API and returns its response unchanged.
 */
package com.selrevel.refactor.model.repository.ixnenor.interests

suspend inline fun InterestRepositoryImpl.getInterestsCategories() =
    api.getInterestCategories()
