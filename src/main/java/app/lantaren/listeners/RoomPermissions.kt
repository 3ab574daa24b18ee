/*
 * Per-role room permission flags held as mutable data classes. MasterModerator starts with
 * make-public and end-room off. Moderator and User share the same fields but, as different
 * classes, never compare equal.
 */
package app.lantaren.listeners

sealed class RoomPermissions {

    data class MasterModerator(
        var canChangeRoomTitle: Boolean = true,
        var canEditAccessCommunityGuidelines: Boolean = true,
        var canMakeRoomPublic: Boolean = false,
        var canEndRoom: Boolean = false,
        var canSetPinLink: Boolean = true
    ) : RoomPermissions()

    data class Moderator(
        var canEditAccessCommunityGuidelines: Boolean = true,
        var canReportRoom: Boolean = true
    ) : RoomPermissions()

    data class User(
        var canEditAccessCommunityGuidelines: Boolean = true,
        var canReportRoom: Boolean = true
    ) : RoomPermissions()
}
