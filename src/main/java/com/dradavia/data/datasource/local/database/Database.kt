/*
 * Room database containing only the audio table, with JsonTypeConverters registered for
 * JSON-stored columns. Its schema version comes from VERSION, and DatabaseModule opens it under
 * NAME.
 */
package com.dradavia.data.datasource.local.database

import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.dradavia.data.datasource.local.dao.AudioDao
import com.dradavia.data.datasource.local.entity.audio.AudioEntity

@androidx.room.Database(
    entities = [AudioEntity::class],
    version = VERSION,
    exportSchema = false
)
@TypeConverters(value = [JsonTypeConverters::class])
abstract class Database : RoomDatabase() {
    companion object {
        const val NAME = "hyfe_database"
    }

    abstract val audioDao: AudioDao
}
