package com.dradavia.data.datasource.local.source.user

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO

/**
 * IUserLocalDataSource
 */
interface IUserLocalDataSource {

    /**
     * Set user cached in memory
     *
     * @param user [UserDTO]
     */
    suspend fun setUser(user: UserDTO)

    /**
     * Get user cached in memory
     *
     * @return Result of [UserDTO]
     */
    suspend fun getUser(): Result<UserDTO>
}
