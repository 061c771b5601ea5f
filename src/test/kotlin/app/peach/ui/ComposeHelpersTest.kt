/*
 * Runs ComposeHelpers' companion helpers under Robolectric, each test checking a helper against
 * the library behaviour it stands beside: text constraints, path roots, selection slices, list
 * index checks, array entry copies, null-first comparison, the server list layout, text spans,
 * geometry packing, key codes, font metadata reading, serializer lookup and text direction names.
 * The file-wide suppression lets the tests reach helper signatures that use internal library
 * types. The thrown helper asserts that a block fails with a given exception type and returns the
 * exception for message checks.
 */
@file:Suppress("INVISIBLE_REFERENCE", "INVISIBLE_MEMBER")

package app.peach.ui

import android.text.SpannableString
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.view.KeyEvent
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import app.peach.ui.ComposeHelpers.Companion as H
import app.servers.CountryItem
import app.servers.SectionHeaderItem
import com.valtavo.peach.model.ParentRecyclerModel
import java.io.File
import java.io.IOException
import java.io.RandomAccessFile
import java.nio.ByteBuffer
import java.nio.ByteOrder
import java.nio.channels.FileChannel
import kotlin.reflect.typeOf
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.KSerializer
import kotlinx.serialization.modules.EmptySerializersModule
import kotlinx.serialization.modules.SerializersModule
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The shared helpers in ComposeHelpers' companion, each against the real library it stands beside. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class ComposeHelpersTest {

    /**
     * Any Throwable that is not a T is rethrown, so a wrong exception type fails the test with its
     * own stack; a block that throws nothing hits the AssertionError, which is rethrown the same
     * way.
     */
    private inline fun <reified T : Throwable> thrown(block: () -> Unit): T =
        try { block(); throw AssertionError("nothing thrown") } catch (e: Throwable) { e as? T ?: throw e }

    @Test
    fun finalConstraintsCapsWidthOnlyWhenWrappingOrEllipsizing() {
        // .value is the packed Long form of the constraints, the form finalConstraints takes and
        // returns.
        val bounded = Constraints(minWidth = 10, maxWidth = 100, maxHeight = 50).value
        // TextOverflow's raw values: Clip 1, Ellipsis 2.
        fun final(softWrap: Boolean, overflow: Int, width: Float) = Constraints(H.finalConstraints(bounded, softWrap, overflow, width))
        // A wrapped, clipped text of width 30.2 gets maxWidth 31 (rounded up), minWidth and
        // minHeight 0, and keeps the incoming maxHeight of 50.
        val wrapped = final(true, 1, 30.2f)
        assertEquals(listOf(0, 31, 0, 50), listOf(wrapped.minWidth, wrapped.maxWidth, wrapped.minHeight, wrapped.maxHeight))
        // Once the text wraps or ellipsizes, the incoming maximum of 100 caps a 500-wide text.
        assertEquals(100, final(true, 1, 500f).maxWidth)
        assertEquals(100, final(false, 2, 500f).maxWidth)
        // One unwrapped, clipped line is not cut by the incoming maximum, nor raised above its own width.
        assertEquals(500, final(false, 1, 500f).maxWidth)
        // A width of 3, below the incoming minimum of 10, is raised to 10.
        assertEquals(10, final(true, 1, 3f).maxWidth)
        // With fixed 80 by 20 input, maxWidth stays 80 even for a 500-wide text.
        assertEquals(80, Constraints(H.finalConstraints(Constraints.fixed(80, 20).value, true, 1, 500f)).maxWidth)
        // With unbounded width and maxHeight 5, a 7-wide text gets maxWidth 7 and keeps the height
        // cap of 5.
        assertEquals(7 to 5, Constraints(H.finalConstraints(Constraints(maxHeight = 5).value, true, 1, 7f)).let { it.maxWidth to it.maxHeight })
    }

    @Test
    fun boundedConstraintsLowersHeightByWidthBand() {
        // boundedConstraints gives fixed constraints, so min and max are equal in each dimension.
        fun fixed(w: Int, h: Int) = Constraints(H.boundedConstraints(w, h)).let { listOf(it.minWidth, it.maxWidth, it.minHeight, it.maxHeight) }
        // Traced bands: a width up to 8190 lets the height reach 262142, a width of 8191 or 10000
        // lowers the height cap to 65534, 40000 lowers it to 32766, and a width past 262142 is
        // itself cut to 262142 with the height held at 8190.
        assertEquals(listOf(10000, 10000, 65534, 65534), fixed(10000, 100000))
        assertEquals(listOf(8190, 8190, 262142, 262142), fixed(8190, 300000))
        assertEquals(65534, fixed(8191, 300000)[3])
        assertEquals(32766, fixed(40000, 300000)[3])
        assertEquals(listOf(262142, 262142, 8190, 8190), fixed(300000, 300000))
        // Sizes inside every band pass through unchanged.
        assertEquals(listOf(20, 20, 30, 30), fixed(20, 30))
    }

    @Test
    fun rootLengthOnPlatformSeparators() {
        // Paths are built from File.separator, so the expected lengths hold for whichever
        // separator the host uses.
        val s = File.separator
        // A single leading separator is a root of length 1, and two separators followed by a host
        // with no share still give 1.
        assertEquals(1, H.rootLength("${s}usr${s}lib"))
        assertEquals(1, H.rootLength("$s$s" + "host"))
        // With a host and a share, the root runs through the separator after the share:
        // "//host/share/" is 13 characters, and without that trailing separator the root is the 12
        // characters up to the end.
        assertEquals(13, H.rootLength("$s${s}host${s}share${s}dir"))
        assertEquals(12, H.rootLength("$s${s}host${s}share"))
        // A drive letter and colon count 2, plus 1 for a following separator; "C:" alone gives 2,
        // while "a:b", a relative path and the empty string give 0.
        assertEquals(3, H.rootLength("C:${s}dir"))
        assertEquals(2, H.rootLength("C:"))
        assertEquals(0, H.rootLength("a:b"))
        assertEquals(0, H.rootLength("dir${s}file"))
        assertEquals(0, H.rootLength(""))
    }

    @Test
    fun selectionSlicesOfTextFieldValue() {
        // TextRange(15, 3) is reversed, and the slices use its lower and upper ends, so the
        // selection covers indices 3 to 15, "3456789abcde".
        val value = TextFieldValue("0123456789abcdefghij", TextRange(15, 3))
        assertEquals("3456789abcde", H.selectedText(value).text)
        // textAfterSelection takes up to the given count after the selection end, so 10 yields
        // only the 5 characters that remain and 2 yields "fg"; textBeforeSelection likewise takes
        // up to the count just before the start, giving "012" or "2".
        assertEquals("fghij", H.textAfterSelection(value, 10).text)
        assertEquals("fg", H.textAfterSelection(value, 2).text)
        assertEquals("012", H.textBeforeSelection(value, 10).text)
        assertEquals("2", H.textBeforeSelection(value, 1).text)
        // A collapsed selection yields empty text.
        assertEquals("", H.selectedText(TextFieldValue("abc", TextRange(2))).text)
    }

    @Test
    fun indexChecks() {
        val list = listOf(1, 2, 3)
        // A valid index returns without throwing.
        H.checkIndex(2, list)
        // The message names the index and the list size; a negative index, or any index on an
        // empty list, also throws.
        assertEquals("Index 3 is out of bounds. The list has 3 elements.", thrown<IndexOutOfBoundsException> { H.checkIndex(3, list) }.message)
        thrown<IndexOutOfBoundsException> { H.checkIndex(-1, list) }
        thrown<IndexOutOfBoundsException> { H.checkIndex(0, emptyList<Int>()) }
        // from equal to to and to equal to the size are both accepted, as in subList's half-open
        // range; reversed bounds give IllegalArgumentException, and bounds outside the list give
        // IndexOutOfBoundsException.
        H.checkRangeIndexes(list, 3, 3)
        H.checkRangeIndexes(list, 0, 3)
        assertEquals("Indices are out of order. fromIndex (5) is greater than toIndex (2).",
            thrown<IllegalArgumentException> { H.checkRangeIndexes(list, 5, 2) }.message)
        assertEquals("fromIndex (-1) is less than 0.", thrown<IndexOutOfBoundsException> { H.checkRangeIndexes(list, -1, 2) }.message)
        assertTrue(thrown<IndexOutOfBoundsException> { H.checkRangeIndexes(list, 1, 4) }.message!!.startsWith("toIndex (4)"))
    }

    @Test
    fun arrayEntryCopies() {
        // The source holds key/value pairs in adjacent cells, so one entry spans two cells and
        // every index is a cell position.
        val source = arrayOf<Any?>("k1", 1, "k2", 2)
        // Inserting at cell 2 puts the new pair between the existing ones; 4 appends it and 0
        // prepends it.
        assertEquals(listOf("k1", 1, "k", 0, "k2", 2), H.insertEntryAtIndex(source, 2, "k", 0).toList())
        assertEquals(listOf("k1", 1, "k2", 2, "k", 0), H.insertEntryAtIndex(source, 4, "k", 0).toList())
        assertEquals(listOf("k", 0, "k1", 1, "k2", 2), H.insertEntryAtIndex(source, 0, "k", 0).toList())
        // removeEntryAtIndex drops two cells starting at the index, while removeCellAtIndex drops
        // only one.
        assertEquals(listOf("k1", 1), H.removeEntryAtIndex(source, 2).toList())
        assertEquals(listOf("k2", 2), H.removeEntryAtIndex(source, 0).toList())
        assertEquals(listOf("k1", "k2", 2), H.removeCellAtIndex(source, 1).toList())
        // Each helper returns a new array and leaves the source as it was.
        assertEquals(listOf("k1", 1, "k2", 2), source.toList())
        // Removing from an empty array throws.
        thrown<RuntimeException> { H.removeCellAtIndex(arrayOf(), 0) }
    }

    @Suppress("UNCHECKED_CAST")
    @Test
    fun compareValuesOrdersNullsFirst() {
        // The casts let literals of different types pass through the generic Comparable signature.
        fun cmp(a: Any?, b: Any?) = H.compareValues(a as Comparable<Any?>?, b as Comparable<Any?>?)
        // null sorts before any value, two nulls are equal, and non-null values use their own
        // compareTo.
        assertEquals(0, cmp(null, null))
        assertEquals(-1, cmp(null, "a"))
        assertEquals(1, cmp("a", null))
        assertTrue(cmp("a", "b") < 0 && cmp(3, 2) > 0 && cmp("x", "x") == 0)
    }

    @Test
    fun addLocationSectionLaysOutThreePerRow() {
        val items = ArrayList<Any?>()
        // An empty model list adds nothing, not even the header.
        H.addLocationSection(items, "fav", "Favourites", 7, emptyList<ParentRecyclerModel>())
        assertTrue(items.isEmpty())
        // Four models give one header followed by four country items.
        val models = (1..4).map { ParentRecyclerModel(it, "C$it", emptyList()) }
        H.addLocationSection(items, "all", "All", 7, models)
        val header = items[0] as SectionHeaderItem
        assertEquals("All" to 7, header.title to header.iconRes)
        val entries = items.drop(1).map { it as CountryItem }
        assertEquals(models, entries.map { it.model })
        // expanded is true for the first three entries only, and index counts 0, 1, 2 and then
        // restarts at 0, so the fourth item starts a new row of three; every item carries the
        // section's prefix.
        assertEquals(listOf(true, true, true, false), entries.map { it.expanded })
        assertEquals(listOf(0, 1, 2, 0), entries.map { it.index })
        assertTrue(entries.all { it.prefix == "all" })
    }

    @Test
    fun spanHelpersFollowColorAndTextUnit() {
        val text = SpannableString("hello world")
        // An unspecified colour adds no span at all.
        H.setForegroundColor(text, Color.Unspecified.value.toLong(), 0, 5)
        assertEquals(0, text.getSpans(0, 11, Any::class.java).size)
        H.setForegroundColor(text, Color.Red.value.toLong(), 0, 5)
        val color = text.getSpans(0, 11, ForegroundColorSpan::class.java).single()
        // Red becomes a ForegroundColorSpan holding its ARGB int and ending at 5.
        assertEquals(Color.Red.toArgb() to 5, color.foregroundColor to text.getSpanEnd(color))
        // A density of 2 with font scale 1, presented through J0.b_2 as setFontSize's parameter
        // type requires.
        val density = object : J0.b_2, Density by Density(2f, 1f) {}
        // At this density 16 sp becomes an AbsoluteSizeSpan of 32 pixels with dip false, 1.5 em
        // becomes a RelativeSizeSpan of 1.5, and an unspecified unit adds no span.
        H.setFontSize(text, 16.sp.packedValue, density, 0, 5)
        H.setFontSize(text, 1.5.em.packedValue, density, 6, 11)
        H.setFontSize(text, androidx.compose.ui.unit.TextUnit.Unspecified.packedValue, density, 0, 11)
        val absolute = text.getSpans(0, 11, AbsoluteSizeSpan::class.java).single()
        assertEquals(32, absolute.size)
        assertTrue(!absolute.dip)
        assertEquals(1.5f, text.getSpans(0, 11, RelativeSizeSpan::class.java).single().sizeChange)
    }

    @Test
    fun geometryPacking() {
        // Shrinking an 8 by 4 radius by 6 gives 2 by 0: each axis drops by the amount and stops at
        // zero instead of going negative.
        val shrunk = CornerRadius(H.shrinkCornerRadius(6f, CornerRadius(8f, 4f).packedValue))
        assertEquals(CornerRadius(2f, 0f), shrunk)
        // offsetOf packs the two floats the way Offset packs them, x in the upper 32 bits and y in
        // the lower, so a negative y survives the round trip.
        assertEquals(0x3F80000040000000L, H.offsetOf(1f, 2f))
        assertEquals(Offset(1f, -1f), Offset(H.offsetOf(1f, -1f)))
    }

    @Test
    fun keyOfIgnoresActionAndMatchesComposeKeys() {
        // keyOf ignores the action, so the down and up events of one key give the same Compose key
        // code; DPAD center matches Key.DirectionCenter and BACK matches Key.Back.
        val down = KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_CENTER)
        assertEquals(Key.DirectionCenter.keyCode, H.keyOf(down))
        assertEquals(H.keyOf(down), H.keyOf(KeyEvent.changeAction(down, KeyEvent.ACTION_UP)))
        assertEquals(Key.Back.keyCode, H.keyOf(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK)))
    }

    /**
     * The 96-byte buffer is written to a temporary file and mapped read-only, because readMetadata
     * takes a MappedByteBuffer; the mapping stays valid after use closes the file.
     */
    private fun mapped(build: ByteBuffer.() -> Unit): java.nio.MappedByteBuffer {
        val bytes = ByteBuffer.allocate(96).apply(build).array()
        val file = File.createTempFile("font", ".ttf").apply { writeBytes(bytes); deleteOnExit() }
        return RandomAccessFile(file, "r").use { it.channel.map(FileChannel.MapMode.READ_ONLY, 0, bytes.size.toLong()) }
    }

    @Test
    fun readMetadataFindsTheEmojiTableRoot() {
        // One table record ("meta" at 28); the meta table lists two groups, the second "Emji" with
        // its data at 28 + 44 = 72, where a little-endian root offset of 12 leads to the table.
        fun font(groupTag: Int) = mapped {
            putShort(4, 1)
            putInt(12, 0x6D657461); putInt(20, 28)
            putInt(40, 2)
            putInt(44, 0x41424344)
            putInt(56, groupTag); putInt(60, 44)
            // Only the fields written after this switch are little-endian; those above stay
            // big-endian.
            order(ByteOrder.LITTLE_ENDIAN)
            putInt(72, 12); putInt(84, 8); putShort(76, 6)
        }
        val buffer = font(0x456D6A69)
        val list = H.readMetadata(buffer)
        // d is the table position, 72 plus the stored root offset of 12, and e and f follow from
        // the data at 76.
        assertEquals(listOf(84, 76, 6), listOf(list.d, list.e, list.f))
        // Afterwards the buffer is back at position 0 in big-endian order, so readMetadata
        // restores the position and order it changed.
        assertEquals(0 to ByteOrder.BIG_ENDIAN, buffer.position() to buffer.order())
        // A second group tag value is accepted too, while any other tag ends in IOException
        // "Cannot read metadata.".
        assertEquals(listOf(84, 76, 6), H.readMetadata(font(0x656D6A69)).let { listOf(it.d, it.e, it.f) })
        assertEquals("Cannot read metadata.", thrown<IOException> { H.readMetadata(font(0x41424344)) }.message)
        // A buffer declaring two table records with none written, and one with a negative count
        // even beside a matching tag, also fail with IOException.
        thrown<IOException> { H.readMetadata(mapped { putShort(4, 2) }) }
        thrown<IOException> { H.readMetadata(mapped { putShort(4, -1); putInt(12, 0x6D657461) }) }
    }

    @Test
    fun serializerForTypeResolvesPlainNullableAndParametrizedTypes() {
        val module = y3.b_2(EmptySerializersModule())
        // A plain type resolves to its built-in serializer, a nullable type to a nullable
        // descriptor, and List<Int> to the list serializer over Int.
        assertEquals(String.serializer().descriptor, H.serializerForType(module, typeOf<String>(), true)!!.descriptor)
        assertTrue(H.serializerForType(module, typeOf<String?>(), true)!!.descriptor.isNullable)
        val list = H.serializerForType(module, typeOf<List<Int>>(), true)!!
        assertEquals(ListSerializer(Int.serializer()).descriptor, list.descriptor)
        assertTrue(H.serializerForType(module, typeOf<List<Int>?>(), true)!!.descriptor.isNullable)
        // A class with no serializer gives null when the last argument is false, and so does a
        // list whose argument has none.
        assertNull(H.serializerForType(module, typeOf<File>(), false))
        // Argument serializers come from the module; a missing one gives null.
        assertNull(H.serializerForType(module, typeOf<List<File>>(), false))
        @Suppress("UNCHECKED_CAST")
        val withFile = y3.b_2(SerializersModule { contextual(File::class, String.serializer() as KSerializer<File>) })
        // Once the module registers a contextual serializer for File, List<File> resolves through
        // it to a list of strings.
        assertEquals(ListSerializer(String.serializer()).descriptor, H.serializerForType(withFile, typeOf<List<File>>(), false)!!.descriptor)
        // A star-projected type argument is refused with IllegalArgumentException.
        thrown<IllegalArgumentException> { H.serializerForType(module, typeOf<List<*>>(), true) }
    }

    @Test
    fun textDirectionNames() {
        // Raw values 1 to 5 map to the TextDirection names and other values give "Invalid", except
        // Int.MIN_VALUE, which gives "Unspecified"; the last check ties these names to
        // TextDirection's own toString.
        assertEquals(listOf("Invalid", "Ltr", "Rtl", "Content", "ContentOrLtr", "ContentOrRtl", "Invalid"),
            (0..6).map { H.textDirectionName(it) })
        assertEquals("Unspecified", H.textDirectionName(Int.MIN_VALUE))
        assertEquals(androidx.compose.ui.text.style.TextDirection.Rtl.toString(), H.textDirectionName(2))
    }
}
