/*
 * Result markers for a playlist request, with two bodiless subclasses. The base is abstract rather
 * than sealed, so a when over it needs an else branch.
 */
package com.selrevel.refactor.model.data.api.dto.misabex

abstract class PlaylistResponse {
    class Success : PlaylistResponse()
    class Error : PlaylistResponse()
}
