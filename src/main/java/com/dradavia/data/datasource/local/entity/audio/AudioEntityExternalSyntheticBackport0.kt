/*
 * Declares an empty public class with no fields or methods.
 */
package com.dradavia.data.datasource.local.entity.audio

public class AudioEntityExternalSyntheticBackport0 {
}
