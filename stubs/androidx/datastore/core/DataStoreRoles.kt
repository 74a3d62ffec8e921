// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package androidx.datastore.core

import async.ResumeHandle
import functions.Transform2
import java.io.IOException

interface CoYr4 {
    fun getData(): kotlinx.coroutines.flow.EJFgt_2

    fun COX(data: Transform2, arg1: ResumeHandle): Any?
}

interface aux_2 {
    fun YhZ(e: CorruptionException): Any?
}

abstract class coI2_2 {
    abstract val COX: kotlinx.coroutines.flow.EJFgt_2

    abstract fun COX(transform: androidx.datastore.preferences.core.YhZ_2, arg1: ResumeHandle): Any?
}

class CorruptionException(message: String) : IOException(message)
