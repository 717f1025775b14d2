/*
 * Room type converters that store model objects and string lists as JSON text columns through one
 * shared Gson instance. Each type has a to-JSON function that Room calls on write and a from-JSON
 * function that it calls on read, and the two must stay symmetric.
 */
package com.dradavia.data.datasource.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.dradavia.data.datasource.local.entity.audio.AudioDeviceEntity
import com.dradavia.domain.model.configs.MlModelOptionsEntity
import com.dradavia.domain.model.configs.PeakDetectionConfigEntity
import com.dradavia.domain.model.proceessingengine.ApiConfigs

class JsonTypeConverters {
    private val gSon = Gson()

    @TypeConverter
    fun fromStringToAudioDeviceEntity(value: String?): AudioDeviceEntity? {
        // When Gson gets a null string, it returns null, so an empty column reads back as null.
        return gSon.fromJson(value, AudioDeviceEntity::class.java)
    }

    @TypeConverter
    fun audioDeviceEntityToJson(value: AudioDeviceEntity?): String? {
        // When Gson gets a null value, it writes the text "null", which fromJson turns back into
        // null on read.
        return gSon.toJson(value)
    }

    @TypeConverter
    fun fromStringToPeakDetectionConfigs(value: String?): PeakDetectionConfigEntity? {
        return gSon.fromJson(value, PeakDetectionConfigEntity::class.java)
    }

    @TypeConverter
    fun peakDetectionConfigsToJson(value: PeakDetectionConfigEntity?): String? {
        return gSon.toJson(value)
    }

    @TypeConverter
    fun fromStringToStringList(value: String?): List<String>? {
        // The inner return leaves the whole function, so a null column gives null without calling
        // Gson.
        return value?.let {
            // The TypeToken subclass keeps the List<String> element type that erasure would
            // otherwise lose.
            return gSon.fromJson(value, StringListTypeToken().type)
        }
    }

    @TypeConverter
    fun stringListToJson(value: List<String>?): String? {
        return gSon.toJson(value)
    }

    @TypeConverter
    fun fromStringToMlModelOptions(value: String?): MlModelOptionsEntity? {
        return value?.let {
            return gSon.fromJson(value, MlModelOptionsTypeToken().type)
        }
    }

    @TypeConverter
    fun mlModelOptionsToJson(value: MlModelOptionsEntity?): String? {
        return gSon.toJson(value)
    }

    /**
     * Both ApiConfigs converters take and return non-null values, unlike the converters above.
     */
    @TypeConverter
    fun fromStringToApiConfigs(value: String): ApiConfigs {
        return gSon.fromJson(value, ApiConfigsTypeToken().type)
    }

    @TypeConverter
    fun apiConfigsToJson(value: ApiConfigs): String {
        return gSon.toJson(value)
    }

}
