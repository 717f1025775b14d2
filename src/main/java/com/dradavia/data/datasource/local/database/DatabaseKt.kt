/*
 * Holds the schema version; changing it wipes stored rows.
 */
@file:JvmName("DatabaseKt")

package com.dradavia.data.datasource.local.database

const val VERSION = 7
