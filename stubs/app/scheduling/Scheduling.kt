// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.scheduling

import app.registry.ComponentRegistry
import app.sync.SyncGuard
import app.time.TimeSource

object RolloutsConstants {
    val DEFAULT: Any? = null
}

interface EventRepository

class WorkScheduler(
    val timeSource: TimeSource,
    val registry: ComponentRegistry,
    val defaults: Any?,
    val store: EventRepository,
    val guard: SyncGuard,
)
