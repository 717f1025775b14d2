/*
 * Renders microphones, audio devices and recording sessions as multi-line debug text. Integer
 * device types become constant names through the shared deviceTypesMap. Each asString picks an
 * API-level variant at runtime, because AudioDeviceInfo.address exists only from API 28 and the
 * recording effects fields only from API 29. Recording text embeds its device's own text, so it
 * reuses the AudioDeviceInfo formatting.
 */
package com.dradavia.util.extension

import android.annotation.SuppressLint
import android.media.AudioDeviceInfo
import android.media.AudioRecordingConfiguration
import android.media.MicrophoneInfo
import android.os.Build
import androidx.annotation.RequiresApi

@RequiresApi(Build.VERSION_CODES.P)
fun MicrophoneInfo.asString(): String {
    return """
            =============== MicrophoneInfo =============
            id = $id
            indexInTheGroup = $indexInTheGroup
            location = $location
            minSpl= $minSpl
            maxSpl = $maxSpl
            orientation= $orientation
            sensitivity= $sensitivity
            type = ${deviceTypesMap[type]}
            address = $address
            description = $description
            directionality = $directionality
            frequencyResponse = $frequencyResponse
            group = $group
        """.trimIndent()
}

/**
 * Keyed by the integer device type. The last two keys are literal integers, each paired with its
 * name.
 */
@SuppressLint("WrongConstant")
private val deviceTypesMap = hashMapOf(
    AudioDeviceInfo.TYPE_UNKNOWN to "TYPE_UNKNOWN",
    AudioDeviceInfo.TYPE_BUILTIN_EARPIECE to "TYPE_BUILTIN_EARPIECE",
    AudioDeviceInfo.TYPE_BUILTIN_SPEAKER to "TYPE_BUILTIN_SPEAKER",
    AudioDeviceInfo.TYPE_WIRED_HEADSET to "TYPE_WIRED_HEADSET",
    AudioDeviceInfo.TYPE_WIRED_HEADPHONES to "TYPE_WIRED_HEADPHONES",
    AudioDeviceInfo.TYPE_LINE_ANALOG to "TYPE_LINE_ANALOG",
    AudioDeviceInfo.TYPE_LINE_DIGITAL to "TYPE_LINE_DIGITAL",
    AudioDeviceInfo.TYPE_BLUETOOTH_SCO to "TYPE_BLUETOOTH_SCO",
    AudioDeviceInfo.TYPE_BLUETOOTH_A2DP to "TYPE_BLUETOOTH_A2DP",
    AudioDeviceInfo.TYPE_HDMI to "TYPE_HDMI",
    AudioDeviceInfo.TYPE_HDMI_ARC to "TYPE_HDMI_ARC",
    AudioDeviceInfo.TYPE_USB_DEVICE to "TYPE_USB_DEVICE",
    AudioDeviceInfo.TYPE_USB_ACCESSORY to "TYPE_USB_ACCESSORY",
    AudioDeviceInfo.TYPE_DOCK to "TYPE_DOCK",
    AudioDeviceInfo.TYPE_FM to "TYPE_FM",
    AudioDeviceInfo.TYPE_BUILTIN_MIC to "TYPE_BUILTIN_MIC",
    AudioDeviceInfo.TYPE_FM_TUNER to "TYPE_FM_TUNER",
    AudioDeviceInfo.TYPE_TV_TUNER to "TYPE_TV_TUNER",
    AudioDeviceInfo.TYPE_TELEPHONY to "TYPE_TELEPHONY",
    AudioDeviceInfo.TYPE_AUX_LINE to "TYPE_AUX_LINE",
    AudioDeviceInfo.TYPE_IP to "TYPE_IP",
    AudioDeviceInfo.TYPE_BUS to "TYPE_BUS",
    AudioDeviceInfo.TYPE_USB_HEADSET to "TYPE_USB_HEADSET",
    AudioDeviceInfo.TYPE_HEARING_AID to "TYPE_HEARING_AID",
    24 to "TYPE_BUILTIN_SPEAKER_SAFE",
    25 to "TYPE_REMOTE_SUBMIX"
)

/**
 * A type absent from the map, such as a value added in a later API, returns "TYPE_UNKNOWN".
 */
fun AudioDeviceInfo.getDeviceType(): String = deviceTypesMap[type] ?: "TYPE_UNKNOWN"

/**
 * On API 28 and up, the text includes address; otherwise the O variant, without address, is used.
 * There is no check below API 26, so asStringCompat is the guarded entry point.
 */
fun AudioDeviceInfo.asString() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) asStringApiP() else asStringApiO()

/**
 * Below API 26, it falls back to the object's default toString.
 */
fun AudioDeviceInfo.asStringCompat() =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) asString() else toString()

@RequiresApi(Build.VERSION_CODES.P)
private fun AudioDeviceInfo.asStringApiP() = """
            =============== AudioDeviceInfo =============
            id = $id
            type = ${deviceTypesMap[type]}
            address = $address
            channelCounts = $channelCounts
            channelMasks= $channelMasks
            encodings = $encodings
            isSink= ${isSink()}
            isSource= ${isSource()}
            productName = $productName
            sampleRates = $sampleRates
        """.trimIndent()


@RequiresApi(Build.VERSION_CODES.O)
private fun AudioDeviceInfo.asStringApiO() = """
            =============== AudioDeviceInfo =============
            id = $id
            type = ${deviceTypesMap[type]}
            channelCounts = $channelCounts
            channelMasks= $channelMasks
            encodings = $encodings
            isSink= ${isSink()}
            isSource= ${isSource()}
            productName = $productName
            sampleRates = $sampleRates
        """.trimIndent()


/**
 * Chooses the fuller Q variant on API 29 and up, and the shorter O variant otherwise.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun AudioRecordingConfiguration.asString(): String =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) asStringApiQ() else asStringApiO()

/**
 * Reads fields such as effects and isClientSilenced; asString calls this only on API 29 and up.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun AudioRecordingConfiguration.asStringApiQ() = """
        effects = $effects
        clientEffects = $clientEffects
        audioDevice = ${audioDevice?.asString()}
        clientAudioSessionId = $clientAudioSessionId
        audioSource = $audioSource
        clientAudioSource = $clientAudioSource
        format = $format
        clientFormat = $clientFormat
        isClientSilenced = $isClientSilenced
        "
    """.trimIndent()


/**
 * Leaves out effects, audioSource and isClientSilenced, which only the Q variant reads.
 */
@RequiresApi(Build.VERSION_CODES.O)
fun AudioRecordingConfiguration.asStringApiO() = """
        audioDevice = ${audioDevice?.asString()}
        clientAudioSessionId = $clientAudioSessionId
        clientAudioSource = $clientAudioSource
        format = $format
        clientFormat = $clientFormat
        "
    """.trimIndent()
