/*
 * Declares the remote operations on the current user's account, share codes, followers,
 * followings, coughs and notes, backed by Firestore. Most calls are suspend functions that report
 * failure through Result instead of throwing. Live data comes in two forms: callback subscriptions
 * that hand back a ListenerRegistration, and Flow streams.
 */
package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.firestore.ListenerRegistration
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.FollowerEntity
import com.dradavia.data.datasource.local.entity.FollowingEntity
import com.dradavia.data.datasource.local.entity.ShareCode
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.data.datasource.remote.remote.note.NoteDTO
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.exception.error.Exceptions
import kotlinx.coroutines.flow.Flow

interface IUserRemoteDataSource {
    /**
     * This is the only member that reports failure by throwing, so callers must catch
     * Exceptions.NoUserIdException themselves.
     */
    @Throws(Exceptions.NoUserIdException::class)
    suspend fun getCurrentUserId(): String

    suspend fun getUser(): Result<UserDTO>

    suspend fun updateDisplayName(name: String): Result<Unit>

    /**
     * The callback may run many times; the caller owns the returned ListenerRegistration and must
     * remove it to stop updates.
     */
    fun subscribeShareCode(onResult: (Result<String>) -> Unit): ListenerRegistration

    suspend fun acceptShareCode(friendId: String, code: String): Result<FollowingEntity>

    fun subscribeFollowing(onResult: (Result<List<FollowingEntity>>) -> Unit): ListenerRegistration

    suspend fun removeFollowing(id: String): Result<Boolean>

    suspend fun getCoughsById(id: String): Result<List<SoundDTO>>

    suspend fun getCoughCountByDates(from: Long, to: Long): Result<List<Long>>

    suspend fun setVirtualCohortsSynced(isSynced: Boolean): Result<Unit>

    suspend fun setCalibrationCompleted(isCompleted: Boolean): Result<Unit>

    suspend fun updateFollowingDisplayName(following: FollowingEntity): Result<Unit>

    suspend fun getShareCode(): Result<ShareCode>

    fun subscribeFollowers(onResult: (Result<List<FollowerEntity>>) -> Unit): ListenerRegistration

    suspend fun removeFollower(revokeId: String): Result<Boolean>

    suspend fun updateUserLanguage(language: String?): Result<Unit>

    suspend fun setUserResearchAgreement(isAccepted: Boolean): Result<Unit>

    suspend fun getUserLocale(fromCache: Boolean): Result<String>

    suspend fun setRateAppShowed(): Result<Unit>

    suspend fun addDoctor(email: String): Result<String>

    /**
     * Flow-based streams are stopped by cancelling collection, not through a ListenerRegistration.
     */
    suspend fun getCoughUpdates(friendId: String?): Flow<Result<List<SoundDTO>>>

    suspend fun subscribeNotesUpdate(): Flow<Result<List<NoteDTO>>>

    suspend fun updateUserTimeZoneId(timeZoneId: String): Result<Unit>

    /**
     * The note is an untyped map, so field names and value types are not checked by the compiler
     * at this boundary.
     */
    suspend fun createNote(note: Map<String, Any>): Result<String>

    suspend fun editNote(documentId: String, note: Map<String, Any>): Result<Unit>

    suspend fun removeNote(documentId: String): Result<Unit>

    suspend fun setAppVersion(version: String): Result<Unit>
}
