/*
 * Keeps notification settings in one Firestore document per userId in user_sounds, under a nested
 * notification_configs map. Token additions and flag changes use set with merge. Token removal
 * uses update on a dotted path. Reads fetch the whole document and pick each flag by its dotted
 * path. Each call awaits its task inside executeSafeWithResultAsync and returns Result.Success.
 */
package com.dradavia.data.datasource.remote.remote.notifications

import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FieldValue
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.core.BaseRemoteDataSource
import com.dradavia.data.datasource.remote.remote.notifications.INotificationConfigsRemoteDataSource.NotificationType
import com.dradavia.util.extension.executeSafeWithResultAsync
import javax.inject.Inject
import kotlinx.coroutines.tasks.await

class NotificationConfigsRemoteDataSource @Inject constructor(

) : BaseRemoteDataSource(), INotificationConfigsRemoteDataSource {

    companion object {
        private const val ROOT_USER_COLLECTION_PATH = "user_sounds"
        private const val NOTIFICATION_CONFIGS_DICT = "notification_configs"
    }

    /**
     * Names each setting's key inside notification_configs: field is the key used in nested maps
     * passed to set, and fullPath, e.g. notification_configs.daily_enabled, is the dotted path for
     * update and getBoolean.
     */
    private sealed class NotificationField(val field: String, val parent: String = "") {
        val fullPath get() = "$parent.$field"

        object Tokens : NotificationField(field = "tokens", parent = NOTIFICATION_CONFIGS_DICT)
        object Daily :
            NotificationField(
                field = "daily_enabled",
                parent = NOTIFICATION_CONFIGS_DICT
            )

        object Weekly :
            NotificationField(
                field = "weekly_enabled",
                parent = NOTIFICATION_CONFIGS_DICT
            )

        object Monthly :
            NotificationField(
                field = "monthly_enabled",
                parent = NOTIFICATION_CONFIGS_DICT
            )
    }

    private val fireStoreUserCollection: CollectionReference =
        FirebaseFirestore.getInstance().collection(ROOT_USER_COLLECTION_PATH)

    override suspend fun addToken(token: String): Result<Unit> =
        executeSafeWithResultAsync {
            // set treats map keys literally rather than as dotted paths, so the nested map is
            // built by hand; arrayUnion adds the token only if the array lacks it.
            val data = hashMapOf(
                NOTIFICATION_CONFIGS_DICT to hashMapOf(
                    NotificationField.Tokens.field to FieldValue.arrayUnion(token)
                )
            )

            // Merge keeps existing flags and tokens in notification_configs and creates the
            // document if it is absent.
            fireStoreUserCollection.document(userId)
                .set(data, SetOptions.merge())
                .await()

            Result.Success(Unit)
        }

    override suspend fun removeToken(token: String): Result<Unit> =
        executeSafeWithResultAsync {
            // update reads the dotted path as a nested field but, unlike set, fails if the
            // document does not exist; arrayRemove drops every copy of the token and does nothing
            // if it is absent.
            fireStoreUserCollection.document(userId)
                .update(
                    NotificationField.Tokens.fullPath,
                    FieldValue.arrayRemove(token)
                )
                .await()

            Result.Success(Unit)
        }

    override suspend fun setNotificationTypeEnabled(
        vararg type: Pair<NotificationType, Boolean>
    ): Result<Unit> =
        executeSafeWithResultAsync {
            val notificationDic = hashMapOf<String, Boolean>()
            // A repeated type keeps its last value, e.g. (Daily, true), (Daily, false) writes
            // daily_enabled = false.
            type.forEach {
                notificationDic[it.first.toField().field] = it.second
            }

            val data = hashMapOf(
                NOTIFICATION_CONFIGS_DICT to notificationDic
            )

            // Merge changes only the listed flags, leaving tokens and unlisted flags as they are.
            fireStoreUserCollection.document(userId)
                .set(data, SetOptions.merge()).await()


            Result.Success(Unit)
        }

    override suspend fun getNotificationsEnabled(): Result<NotificationsEnabledModel> =
        executeSafeWithResultAsync {

            val snapshot =
                fireStoreUserCollection.document(userId).get().await()

            // A missing document or field gives null from getBoolean, which is read as false.
            val dailyEnabled = snapshot.getBoolean(NotificationField.Daily.fullPath) ?: false
            val weeklyEnabled = snapshot.getBoolean(NotificationField.Weekly.fullPath) ?: false
            val monthlyEnabled = snapshot.getBoolean(NotificationField.Monthly.fullPath) ?: false

            val result =
                NotificationsEnabledModel(
                    dailyEnabled = dailyEnabled,
                    weeklyEnabled = weeklyEnabled,
                    monthlyEnabled = monthlyEnabled
                )

            return@executeSafeWithResultAsync Result.Success(result)
        }

    /**
     * The when is exhaustive over the sealed type, so a new NotificationType will not compile
     * until it is mapped here.
     */
    private fun NotificationType.toField(): NotificationField =
        when (this) {
            NotificationType.Daily -> NotificationField.Daily
            NotificationType.Monthly -> NotificationField.Monthly
            NotificationType.Weekly -> NotificationField.Weekly
        }
}
