/*
 * Captures the ApiConfigs type for Gson in JsonTypeConverters.
 */
package com.dradavia.data.datasource.local.database

import com.google.gson.reflect.TypeToken
import com.dradavia.domain.model.proceessingengine.ApiConfigs

internal class ApiConfigsTypeToken : TypeToken<ApiConfigs>() {}
