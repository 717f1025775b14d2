package com.dradavia.domain.usecase

/**
 * Abstraction of UseCase.
 * @param P is a params class(generic type)
 * @param R is a result of operation(generic type).
 */
abstract class UseCase<P, R> {

    /**
     * Implemented method in the subclass that handles the main logic of the use case.
     */
    abstract suspend fun run(params: P): R

    /**
     * Executes the use case.
     */
    suspend fun execute(params: P): R {
        // execute only forwards to run, so both return and throw alike.
        return run(params)
    }
}
