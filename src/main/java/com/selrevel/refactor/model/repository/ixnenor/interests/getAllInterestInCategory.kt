/*
 * Fetches a category's interests directly from the API and returns its response as is.
 */
package com.selrevel.refactor.model.repository.ixnenor.interests

suspend inline fun InterestRepositoryImpl.getAllInterestInCategory(
    category: Int
) = api.getInterestsByCategory(category)
