/*
 * Holds a shared log tag, made by Logger.tagWithPrefix from "WorkerFactory".
 */
package androidx.work

object COK1_2 {
    @JvmField
    val aux: String = Logger.tagWithPrefix("WorkerFactory")
}
