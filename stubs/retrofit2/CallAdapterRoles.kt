// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package retrofit2

import java.lang.reflect.Type

interface YJMde_2 {
    fun EJFgt(): Type

    fun nJH(call: NUPju_2): Any
}

interface NUPju_2 {
    fun YhXde(callback: Any?)
}

class coJ(val call: NUPju_2)
