/*
 * Contract for the signed-in user's data: sessions, followers and following, share codes, cough
 * counts, notes and profile flags. Most calls are suspend functions that return Result.
 * getCurrentUserSessions hands back LiveData. subscribeNotesCount and subscribeCoughCount return
 * Flows, and the three callback subscriptions return Firestore listener registrations.
 */
package com.dradavia.domain.repository

import androidx.lifecycle.LiveData
import com.google.firebase.firestore.ListenerRegistration
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.local.entity.ShareCode
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.domain.model.note.NoteModel
import com.dradavia.domain.model.user.FollowerModel
import com.dradavia.domain.model.user.FollowingModel
import kotlinx.coroutines.flow.Flow

/**
 * Interface for UserRepository.
 */
interface IUserRepository {
    /**
     * Get the list of sessions for the current user.
     */
    suspend fun getCurrentUserSessions(): LiveData<List<SessionEntity>>

    suspend fun getSessionsById(id: String): Result<List<SessionEntity>>

    suspend fun removeFollower(revokeId: String): Result<Boolean>

    suspend fun removeFollowing(id: String):Result<Boolean>

    suspend fun getUser(cached: Boolean = false): Result<UserDTO>

    suspend fun getUserId(): Result<String>

    suspend fun getCoughCountByDates(from: Long, to: Long): Result<List<Long>>

    suspend fun getShareCode(): Result<ShareCode>

    /**
     * Unlike getCoughCountById, this and subscribeCoughCount return a Flow whose items each carry
     * a Result, so a failure can arrive as one emission among others.
     */
    suspend fun subscribeNotesCount(): Flow<Result<List<NoteModel>>>

    suspend fun subscribeCoughCount(friendId: String? = null): Flow<Result<List<SoundDTO>>>

    suspend fun getCoughCountById(id: String): Result<List<SoundDTO>>

    suspend fun createNote(note: NoteModel): Result<String>

    suspend fun removeNote(documentId: String): Result<Unit>

    suspend fun editNote(note: NoteModel): Result<Unit>

    suspend fun addDoctor(email: String):Result<String>

    /**
     * Returns a plain Boolean rather than a Result, so callers get no failure value from this
     * check.
     */
    suspend fun isResearchPermissionAllowed(): Boolean

    suspend fun setAppVersion(version:String):Result<Unit>

    suspend fun setUserResearchAgreement(isAccepted: Boolean):Result<Unit>

    suspend fun setCalibrationCompleted(isCompleted: Boolean):Result<Unit>

    suspend fun setVirtualCohortsSynced(isSynced:Boolean):Result<Unit>

    /**
     * Returns a list of virtual cohort ids that the user belongs to.
     */
    suspend fun getVirtualCohorts():Result<List<String>>

    suspend fun logout()

    suspend fun setRateAppShowed():Result<Unit>

    suspend fun updateDisplayName(name: String):Result<Unit>

    suspend fun updateFollowingDisplayName(model: FollowingModel):Result<Unit>

    suspend fun updateUserLocale():Result<Unit>

    suspend fun updateUserTimezoneId():Result<Unit>

    /**
     * Takes the friend's id together with the code and yields the resulting FollowingModel on
     * success.
     */
    suspend fun acceptShareCode(friendId: String, code: String):Result<FollowingModel>

    /**
     * The caller owns the returned ListenerRegistration; results keep arriving through onResult
     * until its remove() is called.
     */
    fun subscribeShareCode(onResult: (Result<String>) -> Unit): ListenerRegistration

    fun subscribeFollowers(onResult: (Result<List<FollowerModel>>) -> Unit): ListenerRegistration

    fun subscribeFollowing(onResult: (Result<List<FollowingModel>>) -> Unit): ListenerRegistration
}
