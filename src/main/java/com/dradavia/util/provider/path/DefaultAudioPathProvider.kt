/*
 * Builds audio folder paths under the app's cache and files directories, making sure each folder
 * exists before its path is returned.
 */
package com.dradavia.util.provider.path

import android.content.Context

import java.io.File

import javax.inject.Inject

/**
 * Provides the folder paths for raw (cache) and stored (files) audio samples,
 * creating the folders when they are missing.
 */
class DefaultAudioPathProvider @Inject constructor(
    private val context: Context
) : IAudioPathProvider {
    companion object {
        /**
         * NAME is the qualifier under which PathProviderModule binds this provider.
         */
        const val NAME = "DefaultAudioPathProvider"
        private const val RAW_SAMPLES_FOLDER_NAME = "raw"
        private const val SAMPLES_FOLDER_NAME = "samples"
    }

    override fun getRawAudioPath(): String {
        val cacheDir = context.cacheDir
        val rawAudioPath = cacheDir.path + File.separator + RAW_SAMPLES_FOLDER_NAME
        createFolderIfNotExist(rawAudioPath)
        return rawAudioPath
    }

    override fun getAudioPath(): String {
        val filesDir = context.filesDir
        val audioPath = filesDir.path + File.separator + SAMPLES_FOLDER_NAME
        createFolderIfNotExist(audioPath)
        return audioPath
    }

    private fun createFolderIfNotExist(folderPath: String) {
        // Only the last folder level is created, since its parent is the app's cache or files
        // directory; an existing entry at the path is left as is.
        val file = File(folderPath).takeIf { !it.exists() }
        file?.mkdir()
    }
}
