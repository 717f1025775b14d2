/*
 * Room access to the audio table. Inserts and updates replace rows on conflict, and only some
 * functions suspend. The non-suspend functions block, so callers keep them off the main thread,
 * because the builder in DatabaseModule does not allow main-thread queries.
 */
package com.dradavia.data.datasource.local.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.dradavia.data.datasource.local.entity.audio.AudioEntity

@Dao
interface AudioDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    suspend fun insert(audio: AudioEntity)

    @Update(onConflict = OnConflictStrategy.REPLACE)
    suspend fun update(audio: AudioEntity)

    @Delete
    fun delete(audio: AudioEntity): Int

    @Delete
    fun deleteAll(audio: List<AudioEntity>): Int

    @Query("DELETE FROM audio")
    suspend fun deleteAll(): Int

    /**
     * Sorts newest first by start_ms.
     */
    @Query("SELECT * FROM audio ORDER BY start_ms DESC")
    fun getAll(): List<AudioEntity>

    // Rows whose uploaded flag matches uploadedFirst come first
    @Query("SELECT * FROM audio ORDER BY uploaded = :uploadedFirst DESC LIMIT :limit")
    fun getAll(
        limit: Int, uploadedFirst: Boolean
    ): List<AudioEntity>

    /**
     * The uploaded flag is stored as 0 or 1, so this returns rows not yet marked uploaded.
     */
    @Query("SELECT * FROM audio WHERE uploaded = 0")
    fun getUnUploaded(): List<AudioEntity>

    @Query("SELECT * FROM audio WHERE uploaded = 1")
    fun getUploaded(): List<AudioEntity>

    @Query("SELECT COUNT(*) FROM audio")
    fun getAllCount(): Int

    /**
     * Returns the row with the largest start_ms, or null when the table is empty.
     */
    @Query("SELECT * FROM audio ORDER BY start_ms DESC LIMIT 1")
    fun getFirst(): AudioEntity?
}
