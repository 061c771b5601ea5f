/* Stands in for androidx.arch.core's task executor holder (`n.b_2.d`: the shared IO-thread executor). */
package n

import androidx.arch.core.executor.ArchTaskExecutor
import java.util.concurrent.Executor

object b_2 {
    @JvmField
    val d: Executor = ArchTaskExecutor.getIOThreadExecutor()
}
