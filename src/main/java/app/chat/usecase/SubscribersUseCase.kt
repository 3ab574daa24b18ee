/*
 * Holds a SubscribersAndSubscriptionsRepository reference and declares no operations of its own.
 */
package app.chat.usecase

import com.selrevel.chat.data.SubscribersAndSubscriptionsRepository

class SubscribersUseCase(val repository: SubscribersAndSubscriptionsRepository)
