// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package androidx.lifecycle

interface pRnki_2 {
    fun prn(message: Any?)
}
