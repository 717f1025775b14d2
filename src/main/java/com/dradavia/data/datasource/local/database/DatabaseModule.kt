/*
 * Dagger module providing one Database and its AudioDao for the whole graph. The DAO provider
 * takes the singleton database, so every injected DAO shares it.
 */
package com.dradavia.data.datasource.local.database

import android.content.Context
import androidx.room.Room
import com.dradavia.data.datasource.local.dao.AudioDao
import dagger.Module
import dagger.Provides
import javax.inject.Singleton

@Module
class DatabaseModule {
    @Provides
    @Singleton
    fun provideDatabase(context: Context): Database {
        return Room.databaseBuilder(
            context,
            Database::class.java,
            Database.NAME
        ).fallbackToDestructiveMigration().build()

    }

    @Provides
    @Singleton
    fun provideAudioDao(database: Database): AudioDao {
        return database.audioDao
    }
}
