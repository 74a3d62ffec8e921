// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.dispatch

import java.util.concurrent.ExecutorService

abstract class ExecutorSet {
    abstract val immediateExecutor: ExecutorService
    abstract val networkExecutor: ExecutorService
}
