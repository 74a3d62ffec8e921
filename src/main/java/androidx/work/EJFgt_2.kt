/*
 * Turns one map entry into text by joining its key, a " : " separator and its value through
 * Joiner; CoB is a shared one-argument instance.
 */
package androidx.work

import strings.Joiner

class EJFgt_2(arity: Int) : kotlin.jvm.internal.CoYr4<String>(arity),
    Function1<Map.Entry<String?, Any?>, String> {
    override fun invoke(entry: Map.Entry<String?, Any?>): String {
        val key = entry.key
        var value = entry.value
        // Arrays print by type and identity by default, so contentToString lists their elements
        // instead.
        if (value is Array<*>) {
            value = value.contentToString()
        }
        return Joiner.join(key, " : ").append(value).toString()
    }

    companion object {
        @JvmField
        val CoB: EJFgt_2 = EJFgt_2(1)
    }
}
