/*
 * Base type for notification resolvers: each subclass acts on its notification through resolve().
 */
package com.dradavia.util.notification.local.resolver.core

abstract class NotificationResolver {
    abstract fun resolve()
}
