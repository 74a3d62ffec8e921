// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package retrofit2

import java.util.concurrent.Executor

abstract class coVde_2 {
    abstract val CoB: Executor
}
