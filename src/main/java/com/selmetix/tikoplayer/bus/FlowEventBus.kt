package com.selmetix.tikoplayer.bus

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch

/**
 * App-wide events, one stream per event class simple name. Nothing is replayed: only collectors
 * already listening get an event.
 */
object FlowEventBus {
    private val flows = ConcurrentHashMap<String, MutableSharedFlow<Any>>()
    private val scope = CoroutineScope(SupervisorJob() + Dispatchers.Default)

    @PublishedApi
    internal fun bus(key: String) = flows.getOrPut(key) { MutableSharedFlow(extraBufferCapacity = 64) }

    /**
     * Posts that are not an Event are dropped from this stream.
     */
    fun getFlow(key: String): Flow<Event> = bus(key).filterIsInstance()

    /**
     * Without a delay the event goes out before this returns, so posts keep their order.
     */
    fun post(event: Any, delay: Long = 0) {
        scope.launch(start = CoroutineStart.UNDISPATCHED) {
            // A delay of 0 returns at once. A positive one resumes on Dispatchers.Default, so
            // delayed posts may arrive out of order.
            delay(delay)
            bus(event::class.java.simpleName).emit(event)
        }
    }

    inline fun <reified T : Any> observe(
        owner: LifecycleOwner,
        minActiveState: Lifecycle.State,
        crossinline block: (T) -> Unit
    ) {
        owner.lifecycleScope.launch {
            owner.repeatOnLifecycle(minActiveState) {
                // Collection stops below minActiveState, and events sent in the meantime are lost.
                bus(T::class.java.simpleName).collect { if (it is T) block(it) }
            }
        }
    }
}
