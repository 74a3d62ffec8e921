// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package androidx.work

class NJE_2(val owner: Any?, val mode: Int, val first: Any?, val second: Any?) : Runnable {
    override fun run() {
    }
}
