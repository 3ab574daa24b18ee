/*
 * Request body whose status string defaults to "ended" when not given.
 */
package com.selrevel.refactor.model.data.api.dto.live

data class CloseLivestreamRequest(var status: String = "ended")
