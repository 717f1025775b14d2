/*
 * Supplies the MlModelOptionsEntity type to Gson for reading JSON columns.
 */
package com.dradavia.data.datasource.local.database

import com.google.gson.reflect.TypeToken
import com.dradavia.domain.model.configs.MlModelOptionsEntity

internal class MlModelOptionsTypeToken : TypeToken<MlModelOptionsEntity>() {}
