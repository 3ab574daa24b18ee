/*
 * Holds a public InviteFriendsRepository for injection and declares no other members.
 */
package app.di

import app.repo.room.invite.InviteFriendsRepository

class InviteFriendsViewModelFactory(val inviteFriendsRepository: InviteFriendsRepository) {

}
