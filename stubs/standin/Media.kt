// Stand-in for the sites' media servers: any path ending in an image or video name gets a file of
// that kind made from the path (a solid PNG whose colour and size come from the path, or a small
// MP4 container holding the path).
package standin

import okhttp3.HttpUrl
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest
import okio.Buffer
import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.DeflaterOutputStream

/**
 * Picks PNG or MP4 from the last path segment's extension and returns null for other names, so
 * later sites are asked. Unlike a real media host, .jpg and .webp names get PNG bytes sent as
 * image/png. Likewise, .webm and .mkv names get only an ftyp box and an mdat box holding the path,
 * sent as video/mp4.
 */
object Media : Site {
    override val name = ""

    /** The media URL the stand-in sites point to for one item: host scontent.cdninstagram.com. */
    fun url(site: String, id: String, index: Int, video: Boolean) =
        "https://scontent.cdninstagram.com/v/$site/${id}_$index" + if (video) ".mp4" else "_640x640.jpg"

    override fun answer(url: HttpUrl, request: RecordedRequest): MockResponse? {
        val name = url.pathSegments.last().lowercase()
        val bytes = when {
            name.endsWith(".mp4") || name.endsWith(".webm") || name.endsWith(".mkv") -> mp4(url.encodedPath)
            name.endsWith(".jpg") || name.endsWith(".jpeg") || name.endsWith(".png") || name.endsWith(".webp") -> png(url.encodedPath)
            else -> return null
        }
        val type = if (bytes[1] == 'P'.code.toByte()) "image/png" else "video/mp4"
        return MockResponse().setHeader("Content-Type", type).setBody(Buffer().write(bytes))
    }

    private fun png(path: String): ByteArray {
        val size = Regex("_(\\d+)x(\\d+)").find(path)?.groupValues?.let { it[1].toInt() to it[2].toInt() } ?: (64 to 64)
        val (width, height) = size.first.coerceIn(1, 2048) to size.second.coerceIn(1, 2048)
        val rgb = path.hashCode()
        val raw = ByteArrayOutputStream()
        val row = ByteArray(1 + width * 3)
        for (x in 0 until width) {
            row[1 + x * 3] = (rgb shr 16).toByte()
            row[2 + x * 3] = (rgb shr 8).toByte()
            row[3 + x * 3] = rgb.toByte()
        }
        DeflaterOutputStream(raw).use { out -> repeat(height) { out.write(row) } }
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val header = ByteArrayOutputStream().also { DataOutputStream(it).apply { writeInt(width); writeInt(height); write(byteArrayOf(8, 2, 0, 0, 0)) } }
        chunk(out, "IHDR", header.toByteArray())
        chunk(out, "IDAT", raw.toByteArray())
        chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        val crc = CRC32().apply { update(type.toByteArray()); update(data) }
        DataOutputStream(out).apply { writeInt(data.size); write(type.toByteArray()); write(data); writeInt(crc.value.toInt()) }
    }

    private fun mp4(path: String): ByteArray {
        val out = ByteArrayOutputStream()
        val data = DataOutputStream(out)
        data.writeInt(24); data.write("ftypisom".toByteArray()); data.writeInt(512); data.write("isommp41".toByteArray())
        val body = path.toByteArray()
        data.writeInt(8 + body.size); data.write("mdat".toByteArray()); data.write(body)
        return out.toByteArray()
    }
}
