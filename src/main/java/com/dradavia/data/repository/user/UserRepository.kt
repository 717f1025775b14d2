/*
 * Implements IUserRepository by passing calls to remote user, analytics and authentication data
 * sources, a local user store and a local audio store. Most methods hand their arguments straight
 * to userRemoteDataSource. Some also switch dispatcher, map DTOs to domain models, or check input
 * before any remote call. getUser reads through a local cache and writes every successful remote
 * fetch back to it; setUserResearchAgreement and isResearchPermissionAllowed rely on that. Live
 * updates come back either as a Flow or as a Firestore ListenerRegistration, which the caller
 * keeps in order to remove the listener.
 */
package com.dradavia.data.repository.user

import androidx.lifecycle.LiveData

import com.google.firebase.firestore.ListenerRegistration
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.SessionEntity
import com.dradavia.data.datasource.local.entity.ShareCode
import com.dradavia.data.datasource.local.provider.locale.ILocaleProvider
import com.dradavia.data.datasource.local.provider.timezone.IDateTimeProvider
import com.dradavia.data.datasource.local.source.sample.IAudioLocalDataSource
import com.dradavia.data.datasource.local.source.user.IUserLocalDataSource
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.data.datasource.remote.remote.auth.IAuthenticationDataSource
import com.dradavia.data.datasource.remote.remote.cough.IAnalyticsDataRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.IUserRemoteDataSource
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.data.mapper.toModel
import com.dradavia.domain.model.note.NoteModel
import com.dradavia.domain.model.toEntity
import com.dradavia.domain.model.toModel
import com.dradavia.domain.model.user.FollowerModel
import com.dradavia.domain.model.user.FollowingModel
import com.dradavia.domain.repository.IUserRepository
import com.dradavia.util.extension.loge
import com.dradavia.util.extension.logd

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map

/**
 * Every dependency arrives through constructor injection, and the class keeps no mutable state of
 * its own, so each call reads fresh from these sources.
 */
class UserRepository @Inject constructor(
    private val userRemoteDataSource: IUserRemoteDataSource,
    private val userLocalDataSource: IUserLocalDataSource,
    private val analyticsDataRemoteDataSource: IAnalyticsDataRemoteDataSource,
    private val audioLocalDataSource: IAudioLocalDataSource,
    private val authDataSource: IAuthenticationDataSource,
    private val dateTimeProvider: IDateTimeProvider,
    private val localeProvider: ILocaleProvider
) : IUserRepository {
    /**
     * Clears local audio data first and then the analytics cache; userLocalDataSource is not
     * touched, so a user stored by getUser is still there afterwards.
     */
    override suspend fun logout() {
        audioLocalDataSource.deleteAll()
        analyticsDataRemoteDataSource.clearCache()
    }

    override suspend fun getVirtualCohorts(): Result<List<String>> {
        return withContext(Dispatchers.IO) {
            val result = authDataSource.getVirtualCohorts()
            if (result is Result.Success) {
                Result.Success(result.data.virtualCohortIDs)
            } else {
                // Result has only the Success and Error cases (the exhaustive when in
                // acceptShareCode relies on this), so this cast holds and the original Error is
                // returned unchanged.
                result as Result.Error
            }
        }
    }

    override suspend fun setVirtualCohortsSynced(isSynced: Boolean): Result<Unit> {
        return withContext(Dispatchers.IO) {
            userRemoteDataSource.setVirtualCohortsSynced(isSynced)
        }
    }

    override suspend fun setUserResearchAgreement(isAccepted: Boolean): Result<Unit> {
        return withContext(Dispatchers.Default) {
            // apply returns the remote result itself, so the later getUser call cannot change what
            // the caller gets back; its value is ignored.
            userRemoteDataSource.setUserResearchAgreement(isAccepted).apply {
                if (this is Result.Success) {
                    getUser()
                }
            }
        }
    }

    override suspend fun setCalibrationCompleted(isCompleted: Boolean): Result<Unit> {
        return userRemoteDataSource.setCalibrationCompleted(isCompleted)
    }

    override suspend fun setAppVersion(version: String): Result<Unit> {
        return userRemoteDataSource.setAppVersion(version)
    }

    override suspend fun setRateAppShowed() = userRemoteDataSource.setRateAppShowed()

    override suspend fun getUser(cached: Boolean): Result<UserDTO> {
        return withContext(Dispatchers.IO) {
            // A local result that is not Success counts as a miss. For example, with cached = true
            // and a local Error, the code falls through to the remote fetch.
            val localUser: Result.Success<UserDTO>? =
                if (cached) userLocalDataSource.getUser() as? Result.Success else null
            logd("getUser localUser = $localUser")
            if (localUser != null) return@withContext localUser
            val remoteUser = userRemoteDataSource.getUser()
            if (remoteUser is Result.Success) {
                // Only a successful remote user is written to the cache; a remote Error is
                // returned and leaves the stored user as it was.
                userLocalDataSource.setUser(remoteUser.data)
            }
            remoteUser
        }
    }

    override suspend fun isResearchPermissionAllowed(): Boolean {
        return withContext(Dispatchers.IO) {
            // Takes the cached user when one exists; a failed lookup or a null data value gives
            // false.
            getUser(cached = true).let {
                (it as? Result.Success)?.data?.researchPermissionGrated ?: false
            }
        }
    }

    override suspend fun getUserId(): Result<String> {
        return try {
            withContext(Dispatchers.Default) {
                // Any exception thrown by getCurrentUserId is logged and returned as Result.Error
                // rather than thrown to the caller.
                val result = Result.Success(userRemoteDataSource.getCurrentUserId())
                result
            }
        } catch (e: Exception) {
            loge(e)
            return Result.Error(e)
        }
    }

    override suspend fun updateDisplayName(name: String): Result<Unit> {
        return userRemoteDataSource.updateDisplayName(name)
    }

    override suspend fun updateUserTimezoneId(): Result<Unit> {
        return withContext(Dispatchers.Default) {
            userRemoteDataSource.updateUserTimeZoneId(dateTimeProvider.getCurrentTimezoneId())
        }
    }

    override suspend fun updateUserLocale(): Result<Unit> {
        return withContext(Dispatchers.Default) {
            val currentLocale = localeProvider.getCurrentLocaleLang()
            // The first lookup is kept only if it succeeds and differs from the device language;
            // otherwise a second lookup runs with false. Example: device "en", first call
            // Success("en"), so takeIf yields null and the false-variant call decides.
            val localeLanguage = userRemoteDataSource.getUserLocale(true)
                .takeIf { it is Result.Success && it.data != currentLocale }
                ?: userRemoteDataSource.getUserLocale(false)
            // Updates the stored language when the chosen lookup differs from the device language
            // or failed. Example: device "en" and second lookup Success("en") means no write;
            // Error means "en" is written.
            if (localeLanguage is Result.Success && localeLanguage.data != currentLocale
                || localeLanguage is Result.Error
            ) {
                userRemoteDataSource.updateUserLanguage(currentLocale)
            }
            // The result of updateUserLanguage is discarded, so this method returns Success even
            // when that write fails.
            Result.Success<Unit>(Unit)
        }
    }

    override suspend fun subscribeCoughCount(friendId: String?): Flow<Result<List<SoundDTO>>> {
        return withContext(Dispatchers.IO) {
            // Only the creation of the Flow runs on IO here; collection runs in the collector's
            // context.
            userRemoteDataSource.getCoughUpdates(friendId)
        }
    }

    override suspend fun getCoughCountById(id: String): Result<List<SoundDTO>> {
        return userRemoteDataSource.getCoughsById(id)
    }

    override suspend fun getCoughCountByDates(from: Long, to: Long): Result<List<Long>> {
        return userRemoteDataSource.getCoughCountByDates(from, to)
    }

    override suspend fun getCurrentUserSessions(): LiveData<List<SessionEntity>> {
        return withContext(Dispatchers.Default) {
            analyticsDataRemoteDataSource.getCurrentUserSessions()
        }
    }

    override suspend fun getSessionsById(id: String): Result<List<SessionEntity>> {
        return analyticsDataRemoteDataSource.getSessionsById(id)
    }

    override fun subscribeFollowers(onResult: (Result<List<FollowerModel>>) -> Unit): ListenerRegistration {
        // Success lists are mapped element by element to FollowerModel. Errors are passed on as
        // they are. The labelled return stops a Success from being checked again.
        return userRemoteDataSource.subscribeFollowers rsl@{ result ->
            if (result is Result.Success) {
                onResult(Result.Success(result.data.map { it.toModel() }))
                return@rsl
            }
            if (result is Result.Error) {
                onResult(result)
            }
        }
    }

    override suspend fun addDoctor(email: String): Result<String> {
        return userRemoteDataSource.addDoctor(email)
    }

    override suspend fun removeFollower(revokeId: String) =
        userRemoteDataSource.removeFollower(revokeId)

    override fun subscribeFollowing(onResult: (Result<List<FollowingModel>>) -> Unit): ListenerRegistration {
        // Same mapping as subscribeFollowers, but producing FollowingModel.
        return userRemoteDataSource.subscribeFollowing rsl@{ result ->
            if (result is Result.Success) {
                onResult(Result.Success(result.data.map { it.toModel() }))
                return@rsl
            }
            if (result is Result.Error) {
                onResult(result)
            }
        }
    }

    override suspend fun updateFollowingDisplayName(model: FollowingModel): Result<Unit> {
        return userRemoteDataSource.updateFollowingDisplayName(model.toEntity())
    }

    override suspend fun removeFollowing(id: String) = userRemoteDataSource.removeFollowing(id)

    override suspend fun getShareCode(): Result<ShareCode> = userRemoteDataSource.getShareCode()

    override suspend fun acceptShareCode(friendId: String, code: String): Result<FollowingModel> {
        // The Error is rebuilt around the same exception so that it fits the FollowingModel result
        // type.
        return userRemoteDataSource.acceptShareCode(friendId, code).let { result ->
            when (result) {
                is Result.Success -> Result.Success(result.data.toModel())
                is Result.Error -> Result.Error(result.exception)
            }
        }
    }

    override fun subscribeShareCode(onResult: (Result<String>) -> Unit): ListenerRegistration {
        // The callback is passed through unchanged, so it receives the remote data source's
        // results directly.
        return userRemoteDataSource.subscribeShareCode(onResult)
    }

    override suspend fun subscribeNotesCount(): Flow<Result<List<NoteModel>>>  {
        // flowOn moves the upstream and this map onto IO; values still arrive in the collector's
        // own context.
        return userRemoteDataSource.subscribeNotesUpdate().map { result ->
            when (result) {
                is Result.Success -> Result.Success(result.data.toModel())
                is Result.Error -> Result.Error(result.exception)
            }
        }.flowOn(Dispatchers.IO)
    }

    override suspend fun createNote(note: NoteModel): Result<String> =
        withContext(Dispatchers.IO) {
            // The note is sent as a map built by NoteModel.toMap, and the remote call's String
            // result is returned as it is.
            userRemoteDataSource.createNote(note.toMap())
        }

    override suspend fun editNote(note: NoteModel): Result<Unit> =
        withContext(Dispatchers.IO) {
            // A null or blank documentId returns an Error holding a NullPointerException, and
            // editNote is never called.
            note.documentId.takeIf { !it.isNullOrBlank() }?.let {
                userRemoteDataSource.editNote(it, note.toMap())
            } ?: Result.Error(NullPointerException("documentId can't be null"))
        }

    override suspend fun removeNote(documentId: String): Result<Unit> =
        withContext(Dispatchers.IO) {
            // A blank id returns an Error without any remote call, the same guard editNote uses.
            if (documentId.isNotBlank()) {
                userRemoteDataSource.removeNote(documentId)
            } else {
                Result.Error(NullPointerException("documentId can't be null"))
            }
        }
}
