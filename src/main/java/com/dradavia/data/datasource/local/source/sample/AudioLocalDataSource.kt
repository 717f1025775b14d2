/*
 * Keeps the local record of captured audio through AudioDao and removes the backing files from
 * disk. Reads return DAO results directly. Writes that report a Result run inside
 * executeSafeWithResultAsync, which turns affected-row counts into a Boolean. An entry is
 * inserted, then marked uploaded, which deletes its file and flags its row, then marked processed,
 * which removes the row.
 */
package com.dradavia.data.datasource.local.source.sample

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.dao.AudioDao
import com.dradavia.data.datasource.local.entity.audio.AudioEntity
import com.dradavia.util.extension.executeSafeWithResultAsync
import com.dradavia.util.extension.tryDeleteForce

import java.io.File

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class AudioLocalDataSource @Inject constructor(
    private val audioDao: AudioDao
) : IAudioLocalDataSource {

    override suspend fun getAllFromLocalDB(): List<AudioEntity> {
        return audioDao.getAll()
    }

    override suspend fun getSounds(
        soundsCount: Int,
        uploadedFirst: Boolean
    ): List<AudioEntity> {
        return audioDao.getAll(soundsCount, uploadedFirst)
    }

    override suspend fun getAllSoundsCount(): Int {
        // Only this read switches to Dispatchers.IO; the other DAO calls run on the caller's
        // dispatcher.
        return withContext(Dispatchers.IO) {
            audioDao.getAllCount()
        }
    }

    override suspend fun getUnUploadedSounds(): List<AudioEntity> {
        return audioDao.getUnUploaded()
    }

    override suspend fun getUploadedSounds(): List<AudioEntity> {
        return audioDao.getUploaded()
    }

    override suspend fun insertToLocalDB(audio: AudioEntity) {
        audioDao.insert(audio)
    }

    override suspend fun deleteFromLocalDB(audio: AudioEntity): Result<Boolean> {
        return executeSafeWithResultAsync {
            // True when at least one row was deleted, and false when no matching row existed.
            Result.Success(
                audioDao.delete(audio) > 0
            )
        }
    }

    override suspend fun setItemUploaded(audio: AudioEntity): Result<Boolean> {
        return executeSafeWithResultAsync {
            // The file is deleted before the row is updated, and the returned Boolean reports only
            // this deletion.
            val isDeletedFromSystem = File(audio.path).tryDeleteForce()
            audioDao.update(audio.copy(isUploaded = true))
            // Also flags the caller's instance, because the update stored a copy and the passed
            // entity would otherwise stay unflagged.
            audio.isUploaded = true
            Result.Success(isDeletedFromSystem)
        }
    }

    override suspend fun setItemProcessed(audio: AudioEntity): Result<Boolean> {
        return executeSafeWithResultAsync {
            // Same row deletion as deleteFromLocalDB; the audio file on disk is left untouched
            // here.
            Result.Success(
                audioDao.delete(audio) > 0
            )
        }
    }

    override suspend fun setItemsProcessed(audio: List<AudioEntity>): Result<Boolean> {
        return executeSafeWithResultAsync {
            Result.Success(
                audioDao.deleteAll(audio) > 0
            )
        }
    }

    override suspend fun deleteFileFromFileSystem(audio: AudioEntity): Boolean {
        val file = File(audio.path)
        return file.tryDeleteForce()
    }

    override suspend fun deleteAll(): Result<Boolean> {
        return executeSafeWithResultAsync {
            return@executeSafeWithResultAsync Result.Success(
                audioDao.deleteAll() > 0
            )
        }
    }
}
