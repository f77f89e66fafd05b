/*
 * Executor singleton that runs each command immediately on the calling thread.
 */
package app.future

import java.util.concurrent.Executor

enum class DirectExecutor : Executor {
    INSTANCE;

    override fun execute(command: Runnable) {
        command.run()
    }

    override fun toString(): String = "DirectExecutor"
}
