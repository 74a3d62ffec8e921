// Stand-in declarations: names that only a library role merged into app/dispatch/CallbackAdapter.kt uses (nothing constructs that role); they carry no behaviour.
package image

import java.io.IOException

interface ByteReader {
    fun readUnsignedShort(): Int

    fun readFully(byteCount: Int, dest: ByteArray): Int

    fun readUnsignedByte(): Short

    fun skip(n: Long): Long
}

class EndOfFileException : IOException()
