/*
 * Stand-in for koin-compose's koinInject: the instance from the global Koin of the real koin-core.
 */
package org.koin.compose

import org.koin.core.context.GlobalContext

inline fun <reified T : Any> koinInject(): T = GlobalContext.get().get()
