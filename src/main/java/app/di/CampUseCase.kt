package app.di

import app.repo.room.guest.GuestRepository
import com.selrevel.networking.model.ApiResource
import com.selrevel.refactor.model.data.api.dto.ixnenor.camp.RoleRequest
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.ResponseBody

/**
 * UseCase for camp/guest operations.
 */
class CampUseCase(private val repository: GuestRepository) {
    /** Gives a camp member another role; the form carries role_id and the _method override. */
    suspend operator fun invoke(campId: Int, userId: Int, request: RoleRequest): ApiResource<ResponseBody> {
        val form = "multipart/form-data".toMediaTypeOrNull()
        return repository.getResult {
            repository.api.updateCampUserRole(campId, userId, request.roleId.toString().toRequestBody(form), request._method.toRequestBody(form))
        }
    }
}
