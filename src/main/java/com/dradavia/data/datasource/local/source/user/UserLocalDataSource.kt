/*
 * Holds one user in memory: setUser overwrites it, and getUser returns Result.Success with it, or
 * Result.Error carrying UserNotFoundException until a user has been set.
 */
package com.dradavia.data.datasource.local.source.user

import com.dradavia.data.Result
import com.dradavia.data.datasource.remote.remote.user.dto.UserDTO
import com.dradavia.exception.error.Exceptions

import javax.inject.Inject

import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * UserLocalDataSource
 *
 * @constructor Create empty UserLocalDataSource
 */
class UserLocalDataSource @Inject constructor() : IUserLocalDataSource {

    /**
     * User
     */
    private var user: UserDTO? = null

    /**
     * User mutex
     */
    private val userMutex = Mutex()

    /**
     * Set user
     *
     * @param user [UserDTO]
     */
    override suspend fun setUser(user: UserDTO) {
        userMutex.withLock { this.user = user }
    }

    /**
     * Get user
     *
     * @return [Result] of [UserDTO]
     */
    override suspend fun getUser(): Result<UserDTO> {
        userMutex.withLock {
            return when {
                // Both methods lock the same Mutex, so user cannot change between this null check
                // and the !! read.
                user != null -> Result.Success(user!!)
                else -> Result.Error(Exceptions.UserNotFoundException())
            }
        }
    }
}
