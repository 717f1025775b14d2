/*
 * Contract for storing audio entries locally, tracking their upload state and deleting rows and
 * files.
 */
package com.dradavia.data.datasource.local.source.sample

import com.dradavia.data.Result
import com.dradavia.data.datasource.local.entity.audio.AudioEntity

interface IAudioLocalDataSource {

    /**
     * The default for uploadedFirst is declared here, so calls through this interface that omit it
     * pass true.
     */
    suspend fun getSounds(soundsCount: Int, uploadedFirst: Boolean = true): List<AudioEntity>

    suspend fun getAllSoundsCount(): Int

    suspend fun getAllFromLocalDB(): List<AudioEntity>

    suspend fun getUnUploadedSounds(): List<AudioEntity>

    suspend fun getUploadedSounds(): List<AudioEntity>

    suspend fun insertToLocalDB(audio: AudioEntity)

    suspend fun deleteFromLocalDB(audio: AudioEntity): Result<Boolean>

    suspend fun setItemUploaded(audio: AudioEntity): Result<Boolean>

    suspend fun setItemProcessed(audio: AudioEntity): Result<Boolean>

    suspend fun setItemsProcessed(audio: List<AudioEntity>): Result<Boolean>

    /**
     * Returns a plain Boolean, unlike the Result-wrapped deletions that work on database rows.
     */
    suspend fun deleteFileFromFileSystem(audio: AudioEntity): Boolean

    suspend fun deleteAll(): Result<Boolean>
}
