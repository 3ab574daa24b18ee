package app.data.interactions

import androidx.lifecycle.LiveData
import com.selrevel.refactor.model.data.api.dto.interactions.InteractionsModel

/**
 * Counts are addressed by the pair of type and key. saveInteractions is not suspend, so it can be
 * called outside a coroutine. getInteractions may return null, so callers must handle a missing
 * entity.
 */
interface InteractionsDao {

    /**
     * Save interactions
     * @param interactions , object {@link InteractionsModel} that
     * have counts of the views, likes, etc of an entity
     * */
    fun saveInteractions(interactions: InteractionsModel)

    /**
     * Get interactions as livedata object
     * @param type, the type name of interactions
     * @param key, the identifier of the entity
     * @return liveData as interactions model
     * */
    fun getInteractionsLiveData(type: String, key: String): LiveData<InteractionsModel>

    /**
     * Insert interactions
     * @param interactions, interactions object, that contain counts of likes, views, etc
     * */
    suspend fun insertInteractions(vararg interactions: InteractionsModel)

    /**
     * Get interactions object of a certain entity
     * @param type, the type of entity
     * @param key, the identifier of the entity
     * @return {@link InteractionsModel}*/
    suspend fun getInteractions(type: String, key: String): InteractionsModel?
}
