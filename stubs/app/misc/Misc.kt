// Stand-in declarations: names that only the library roles merged into app/media/TaskWrapper.kt use (nothing constructs those roles); they carry no behaviour.
package app.misc

class FallbackTrimmer(val mode: Int) {
    fun trim(elements: Array<StackTraceElement>): Array<StackTraceElement> = elements
}

class PayloadTransformer(val mode: Int)
