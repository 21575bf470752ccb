/*
 * Hands a producer scope to the source's awaitClose and suspends until that call returns.
 */
package flow.collect

import kotlinx.coroutines.channels.ProducerScope
import crashlytics.RouteDatabase

class ChannelSendLambda(
    private val source: RouteDatabase
) {
    suspend fun invoke(channel: ProducerScope<Any?>) {
        source.awaitClose(channel)
    }
}
