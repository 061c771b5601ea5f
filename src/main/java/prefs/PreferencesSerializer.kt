package prefs

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.valtavo.peach.datastore.PeachPreferences
import java.io.InputStream
import java.io.OutputStream

/**
 * Reads and writes PeachPreferences as proto bytes; an empty file reads as the default instance.
 * `index` is the number the service provider builds it with (0, the preferences file).
 */
class PreferencesSerializer(val index: Int) : Serializer<PeachPreferences> {
    override val defaultValue: PeachPreferences
        get() = PeachPreferences.getDefaultInstance()

    override suspend fun readFrom(input: InputStream): PeachPreferences = try {
        PeachPreferences.parseFrom(input)
    } catch (e: InvalidProtocolBufferException) {
        throw CorruptionException("Cannot read proto.", e)
    }

    override suspend fun writeTo(t: PeachPreferences, output: OutputStream) {
        t.writeTo(output)
    }
}
