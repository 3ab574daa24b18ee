/*
 * Invoking an instance suspends while it calls acceptTerms on the core repository's API.
 */
package com.selrevel.refactor.model.repository.accepttermsandcond

import app.repo.core.CoreRepository

class AcceptTOS (
    private val repo: CoreRepository
){

    suspend operator fun invoke() = repo.api.acceptTerms()
}
