/*
 * Lists the ten steps of a creation flow as enum constants.
 */
package com.selrevel.refactor.fanbasepluscreation

enum class GalreBexCreationStep {
    SELECT_PLUS_TYPE,
    YT_LINK,
    SELECT_VIDEO,
    PREVIEW,
    COVER,
    PUBLISH,
    SELECT_SERIES,
    CREATE_SERIES,
    DONE,
    DONE_EDIT
}
