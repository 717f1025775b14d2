/*
 * Reads and writes the signed-in user's profile, sounds, sharing links and notes, mixing two back
 * ends. Most calls go to the Firestore document keyed by the current user id, using merge writes,
 * one-shot queries or snapshot listeners, while sharing actions post to a Retrofit gateway whose
 * integer or object bodies are mapped to Result values. One-shot calls are wrapped in
 * executeSafeWithResultAsync and return Result. Live updates come either as a Flow built with
 * callbackFlow or as a ListenerRegistration that the caller owns and must remove.
 */
package com.dradavia.data.datasource.remote.remote.user

import com.google.firebase.auth.UserProfileChangeRequest
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.SetOptions
import com.google.firebase.firestore.Source
import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.FollowerEntity
import com.dradavia.data.datasource.local.entity.FollowingEntity
import com.dradavia.data.datasource.local.entity.ShareCode
import com.dradavia.data.datasource.remote.helper.INetworkHelper
import com.dradavia.data.datasource.remote.remote.audio.dto.SoundDTO
import com.dradavia.data.datasource.remote.remote.audio.dto.ofDocumentSnapshot
import com.dradavia.data.datasource.remote.remote.core.BaseRemoteDataSource
import com.dradavia.data.datasource.remote.remote.note.NoteDTO
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.data.datasource.remote.remote.user.dto.ofDocumentSnapshot
import com.dradavia.data.datasource.remote.remote.user.request.AcceptShareCodeRequest
import com.dradavia.data.datasource.remote.remote.user.request.AddDoctorRequest
import com.dradavia.data.datasource.remote.remote.user.request.GenerateShareCodeRequest
import com.dradavia.data.datasource.remote.remote.user.request.RejectAccessRequest
import com.dradavia.exception.error.Exceptions
import com.dradavia.util.extension.executeSafeWithResultAsync
import com.dradavia.util.extension.safe
import javax.inject.Inject
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.tasks.await
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST

class UserRemoteDataSource @Inject constructor(
	helper: INetworkHelper
) : BaseRemoteDataSource(), IUserRemoteDataSource {
	
	/**
	 * Each user's document sits in the user_sounds collection under their user id, with sounds and
	 * user_notes subcollections beneath it.
	 */
	companion object {
		private const val ROOT_USER_COLLECTION_PATH = "user_sounds"
		private const val SOUNDS_KEY = "sounds"
		private const val SOUND_IS_COUGH_KEY = "is_cough"
		private const val FOLLOWING_KEY = "following"
		private const val FOLLOWERS_KEY = "followers"
		private const val SHARE_CODE_KEY = "share_code"
		private const val TIME_ZONE_ID_KEY = "timezone_id"
		private const val NOTE_COLLECTION_PATH = "user_notes"

		private const val SHARING_MAP_KEY_ID = "id"
		private const val SHARING_MAP_KEY_LABEL = "label"
		private const val SHARING_MAP_KEY_DISPLAY_NAME = "display_name"
		private const val SHARING_MAP_KEY_EMAIL = "email"
		private const val SHARING_MAP_KEY_TYPE = "type"

		private const val REMOTE_TRIGGERS_DICT = "remote_triggers"
		private const val REMOTE_TRIGGERS_VIRTUAL_COHORT_SYNCED = "virtual_cohorts_synced"
	}

	
	/**
	 * Gateway endpoints used by the sharing methods below; the Int bodies are status codes that
	 * each caller interprets itself.
	 */
	interface API {
		@POST("/share_doctor_invite")
		fun addDoctorAsync(@Body addDoctorRequest: AddDoctorRequest): Deferred<Response<Int>>

		@POST("/share_revoke_access")
		fun rejectAccessAsync(@Body request: RejectAccessRequest): Deferred<Response<Int>>

		@POST("/share_generate_code")
		fun getShareCodeAsync(@Body request: GenerateShareCodeRequest): Deferred<Response<ShareCode>>

		@POST("/share_code_accept?api_version=2")
		fun acceptShareCodeAsync(@Body request: AcceptShareCodeRequest): Deferred<Response<FollowingEntity>>
	}

	private val api = helper.build("https://gateway.example").create(API::class.java)
	/**
	 * The root collection, not the database, so each document(userId) call below addresses the
	 * current user's document.
	 */
	private val fireStore: CollectionReference = FirebaseFirestore.getInstance().collection(ROOT_USER_COLLECTION_PATH)

	override suspend fun setUserResearchAgreement(isAccepted: Boolean): Result<Unit> = executeSafeWithResultAsync {
		// SetOptions.merge() writes only this field; a plain set would replace the whole user
		// document and erase every other field.
		fireStore.document(userId).set(hashMapOf("research_permission_granted" to isAccepted), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun setCalibrationCompleted(isCompleted: Boolean): Result<Unit> = executeSafeWithResultAsync {
		fireStore.document(userId).set(hashMapOf("calibration_completed" to isCompleted), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun setAppVersion(version: String): Result<Unit> = executeSafeWithResultAsync {
		fireStore.document(userId).set(hashMapOf("app_version" to version), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun setRateAppShowed(): Result<Unit> = executeSafeWithResultAsync {
		fireStore.document(userId).set(hashMapOf("rate_showed" to true), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun getUser(): Result<UserDTO> = executeSafeWithResultAsync {
		val document = fireStore.document(userId).get().await()
		Result.Success(UserDTO.ofDocumentSnapshot(document))
	}

	/**
	 * Declared to throw rather than return a Result, since it just reads the inherited userId.
	 */
	@Throws(Exceptions.NoUserIdException::class)
	override suspend fun getCurrentUserId(): String = userId
	override suspend fun setVirtualCohortsSynced(isSynced: Boolean): Result<Unit> = executeSafeWithResultAsync {
		// Merge applies to nested maps too, so only virtual_cohorts_synced changes and other keys
		// inside remote_triggers are kept.
		fireStore.document(userId).set(hashMapOf(REMOTE_TRIGGERS_DICT to hashMapOf(REMOTE_TRIGGERS_VIRTUAL_COHORT_SYNCED to isSynced)), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun updateDisplayName(name: String): Result<Unit> = executeSafeWithResultAsync {
		// The name is changed on the Firebase Auth profile, not in Firestore; with no signed-in
		// user an Error is returned and nothing is written.
		val user = firebaseAuth.currentUser ?: return@executeSafeWithResultAsync Result.Error(Exceptions.UserNotFoundException())

		val request = UserProfileChangeRequest.Builder().setDisplayName(name).build()
		user.updateProfile(request).await()

		Result.Success(Unit)
	}

	override suspend fun updateUserTimeZoneId(timeZoneId: String): Result<Unit> = executeSafeWithResultAsync {
		fireStore.document(userId).set(hashMapOf(TIME_ZONE_ID_KEY to timeZoneId), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun updateUserLanguage(language: String?): Result<Unit> = executeSafeWithResultAsync {
		// A null language is stored as a null field value rather than removing the field.
		fireStore.document(userId).set(hashMapOf("locale_language" to language), SetOptions.merge()).await()
		Result.Success(Unit)
	}

	override suspend fun getUserLocale(fromCache: Boolean): Result<String> = executeSafeWithResultAsync {
		// A failed read is turned into null, so a cache miss with Source.CACHE ends as
		// MissingParameterException rather than the read's own error.
		val snapshot = try {
			fireStore.document(userId).get(if (fromCache) Source.CACHE else Source.DEFAULT).await()
		} catch (e: Exception) {
			null
		}

		val locale = snapshot?.getString("locale_language")
		if (locale != null) {
			Result.Success(locale)
		} else {
			Result.Error(Exceptions.MissingParameterException())
		}
	}

	/**
	 * Every snapshot of the cough sounds of the given friend, or of the current user when friendId
	 * is null, is emitted. A listener error is sent as
	 * Result.Error and does not close the flow.
	 */
	override suspend fun getCoughUpdates(friendId: String?): Flow<Result<List<SoundDTO>>> = callbackFlow {
		// With friendId null the current user's sounds are watched; the query already limits the
		// results to documents with is_cough true.
		val listener = fireStore.document(friendId ?: userId).collection(SOUNDS_KEY).whereEqualTo(SOUND_IS_COUGH_KEY, true)
			.addSnapshotListener { snapshot, exception ->
				if (exception != null) {
					offer(Result.Error(exception))
				} else if (snapshot != null) {
					// As in getCoughsById, sounds annotated as not a cough or not the user's are skipped.
					val sounds = snapshot.documents.map { SoundDTO.ofDocumentSnapshot(it) }
						.filter { it.annotation?.isCough != false && it.annotation?.isMyCough != false }
					offer(Result.Success(sounds))
				}
			}

		// Runs when the collector cancels or the channel closes, so the Firestore listener never
		// outlives the flow.
		awaitClose {
			listener.remove()
		}
	}.safe()

	override suspend fun getCoughsById(id: String): Result<List<SoundDTO>> = executeSafeWithResultAsync {
		// Reads the sounds of any user id passed in, not only the current user.
		val result = fireStore.document(id).collection(SOUNDS_KEY).whereEqualTo(SOUND_IS_COUGH_KEY, true).get().await()
		val sounds = mutableListOf<SoundDTO>()

		for (snapshot in result.documents) {
			val sound = SoundDTO.ofDocumentSnapshot(snapshot)
			// Skip sounds the user annotated as not a cough or not their own cough
			if (sound.annotation?.isCough != false && sound.annotation?.isMyCough != false) {
				sounds.add(sound)
			}
		}

		Result.Success(sounds)
	}

	override suspend fun getCoughCountByDates(from: Long, to: Long): Result<List<Long>> = executeSafeWithResultAsync {
		// Both bounds are inclusive, so with from = 100 and to = 200, sounds stamped 100 and 200
		// are both returned.
		val result = fireStore.document(userId)
			.collection(SOUNDS_KEY)
			.whereEqualTo(SOUND_IS_COUGH_KEY, true)
			.whereGreaterThanOrEqualTo("timestamp", from)
			.whereLessThanOrEqualTo("timestamp", to)
			.get()
			.await()
		// Holds timestamps, not counts; the number of coughs is the list size.
		val sounds = mutableListOf<Long>()

		for (snapshot in result.documents) {
			val sound = SoundDTO.ofDocumentSnapshot(snapshot)
			// An annotation of null, or isCough null, keeps the sound; only an explicit false on
			// either flag drops it.
			if (sound.annotation?.isCough != false && sound.annotation?.isMyCough != false) {
				sounds.add(sound.timestamp)
			}
		}

		Result.Success(sounds)
	}

	/**
	 * The listener is attached to the whole user document, so it fires on any field change; the
	 * caller must call remove() on the returned registration to stop callbacks.
	 */
	override fun subscribeFollowers(onResult: (result: Result<List<FollowerEntity>>) -> Unit): ListenerRegistration {
		// With nobody signed in, reading userId throws NoUserIdException.
		return userId.let { uid ->
			fireStore.document(uid).addSnapshotListener(FollowersSubscriptionListener<Unit>(onResult))
		}
	}

	override suspend fun addDoctor(email: String): Result<String> = executeSafeWithResultAsync {
		val request = AddDoctorRequest(userId, email)
		val response = api.addDoctorAsync(request).await()

		// For example, a body of 1 yields Success(email) and -2 yields UserNotDoctorException; any
		// other value, including a null body from an HTTP error, yields
		// NoResponseContentException.
		when (response.body()) {
			1 -> Result.Success(email)
			-2 -> Result.Error(Exceptions.UserNotDoctorException())
			else -> Result.Error(Exceptions.NoResponseContentException())
		}
	}

	override suspend fun removeFollower(revokeId: String): Result<Boolean> = executeSafeWithResultAsync {
		// The current user comes first here, while removeFollowing swaps the order on the same
		// endpoint.
		val request = RejectAccessRequest(userId, revokeId)

		val response = api.rejectAccessAsync(request).await()
		// Any body other than 1, including null, gives Success(false) rather than an Error.
		Result.Success(response.body() == 1)
	}

	override fun subscribeFollowing(onResult: (result: Result<List<FollowingEntity>>) -> Unit): ListenerRegistration {
		return userId.let { uid ->
			fireStore.document(uid).addSnapshotListener(FollowingSubscriptionListener<Unit>(onResult))
		}
	}

	override suspend fun updateFollowingDisplayName(following: FollowingEntity): Result<Unit> = executeSafeWithResultAsync {
		// The dotted path replaces only the map entry for this id under following; update fails if
		// the user document does not exist.
		fireStore.document(userId).update(mapOf("$FOLLOWING_KEY.${following.id}" to following)).await()
		Result.Success(Unit)
	}

	override suspend fun removeFollowing(id: String): Result<Boolean> = executeSafeWithResultAsync {
		// Argument order is the reverse of removeFollower: the other user comes first and the
		// current user second.
		val request = RejectAccessRequest(id, userId)

		val response = api.rejectAccessAsync(request).await()
		Result.Success(response.body() == 1)
	}

	override suspend fun getShareCode(): Result<ShareCode> = executeSafeWithResultAsync {
		val request = GenerateShareCodeRequest(userId)
		val response = api.getShareCodeAsync(request).await()

		Result.Success(response.body()!!)
	}

	override suspend fun acceptShareCode(friendId: String, code: String): Result<FollowingEntity> = executeSafeWithResultAsync {
		val request = AcceptShareCodeRequest(userId, friendId, code)
		val response = api.acceptShareCodeAsync(request).await()

		// Retrofit gives a null body for non-2xx responses, so these throw NetworkRequestException
		// carrying the HTTP code and error body text.
		Result.Success(response.body() ?: throw Exceptions.NetworkRequestException(response.code(), response.errorBody()?.string()))
	}

	override suspend fun subscribeNotesUpdate(): Flow<Result<List<NoteDTO>>> = callbackFlow {
		// The flow's producer scope is handed to NotesUpdateListener, which receives every
		// snapshot of the notes subcollection.
		val listener = fireStore.document(userId).collection(NOTE_COLLECTION_PATH)
			.addSnapshotListener(NotesUpdateListener<Unit>(this))

		awaitClose {
			listener.remove()
		}
	}.safe()

	override suspend fun createNote(note: Map<String, Any>): Result<String> = executeSafeWithResultAsync {
		// document() with no argument creates a new auto id on the client, so the id is known
		// before any data is written.
		val reference = fireStore.document(userId).collection(NOTE_COLLECTION_PATH).document()
		reference.set(note)

		Result.Success(reference.id)
	}

	override suspend fun editNote(documentId: String, note: Map<String, Any>): Result<Unit> = executeSafeWithResultAsync {
		// Only the keys in the map are changed; the update fails if no note with this id exists.
		fireStore.document(userId).collection(NOTE_COLLECTION_PATH).document(documentId).update(note).await()

		Result.Success(Unit)
	}

	override suspend fun removeNote(documentId: String): Result<Unit> = executeSafeWithResultAsync {
		// Firestore also completes without error when the document is already gone, so a repeated
		// delete still returns Success.
		fireStore.document(userId).collection(NOTE_COLLECTION_PATH).document(documentId).delete().await()

		Result.Success(Unit)
	}

	/**
	 * Like the other subscribe methods, this listens to the whole user document and leaves
	 * removing the registration to the caller.
	 */
	override fun subscribeShareCode(onResult: (result: Result<String>) -> Unit): ListenerRegistration {
		return userId.let { uid ->
			fireStore.document(uid).addSnapshotListener(ShareCodeSubscriptionListener<Unit>(onResult))
		}
	}
}
