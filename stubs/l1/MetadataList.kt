/*
 * Stands in for androidx.emoji2.text.flatbuffer.MetadataList (l1.b_2) while the metadata reader
 * fills its table position: g = the buffer, d = table position, e = vtable start, f = vtable
 * size. [list] gives the library's MetadataList at that position.
 */
package l1

import androidx.emoji2.text.flatbuffer.MetadataList
import java.nio.ByteBuffer

class b_2 {
    @JvmField var g: ByteBuffer? = null
    @JvmField var d: Int = 0
    @JvmField var e: Int = 0
    @JvmField var f: Int = 0

    fun list(): MetadataList = MetadataList().__assign(d, g)
}
