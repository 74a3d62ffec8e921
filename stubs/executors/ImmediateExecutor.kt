// Stand-in for Firebase's direct executor: runs each task on the calling thread.
package executors

import java.util.concurrent.Executor

enum class ImmediateExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) = command.run()
}
