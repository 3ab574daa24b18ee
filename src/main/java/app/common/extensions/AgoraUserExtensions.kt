package app.common.extensions

import com.selrevel.refactor.model.data.api.dto.ixnenor.lantaren.AgoraUser

/** True for the room's master moderator (role 1) while connected to the channel. */
fun AgoraUser.isModActive(): Boolean = role == 1 && isStatusInitialized() && status == "connected"

/** The room's master moderator (role 1), connected or not. */
val AgoraUser.isMaster: Boolean get() = role == 1

/** The user's hand is up: a raise-hand request of theirs is pending. */
fun AgoraUser.isInRaisedMode(): Boolean = raisedHandId != null

/** Moderators (roles 1 and 2) and speakers have a microphone; a listener (agora role 2) has none. */
fun AgoraUser.isMicrophoneVisible(): Boolean = role == 1 || role == 2 || agoraRole != 2

/** On the stage (agora role 1), not in the audience (agora role 2). */
fun AgoraUser.isOnStage(): Boolean = agoraRole == 1

/** A moderator: the master moderator (role 1) or a moderator (role 2). */
fun AgoraUser.isModerator(): Boolean = role == 1 || role == 2
