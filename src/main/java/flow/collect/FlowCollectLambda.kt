package flow.collect

import crashlytics.RouteDatabase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.channels.produce
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlin.coroutines.EmptyCoroutineContext

class FlowCollectLambda(
    private val flowCollector: FlowCollector<Any?>,
    private val source: RouteDatabase
) {

    /**
     * Suspends until the channel is closed and drained; emitAll cancels the channel if collection
     * fails.
     */
    suspend fun run(scope: CoroutineScope) {
        // The source fills a buffered channel in a producer coroutine; its items are emitted to the collector
        val channel = scope.produce<Any?>(EmptyCoroutineContext, Channel.BUFFERED) {
            ChannelSendLambda(source).invoke(channel = this)
        }
        this.flowCollector.emitAll(channel)
    }

}
