/*
 * Invoking an instance suspends while it calls getAcceptedTerms on the core repository's API.
 */
package com.selrevel.refactor.model.repository.accepttermsandcond

import app.repo.core.CoreRepository

class StatusTOS (
    private val repo: CoreRepository
){

    suspend operator fun invoke() = repo.api.getAcceptedTerms()
}
