package gsonfactory

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Builds the app's one Gson (GsonUtils, the Retrofit converter): Gson's defaults, except that a value that is
 * no JSON array where a collection is expected reads as null (HomeCache's "{}" defaults read as no list).
 */
object GsonFactory {

    @JvmStatic
    fun newBuilder() = Builder()

    class Builder {
        fun configure(): GsonBuilder = GsonBuilder().registerTypeAdapterFactory(LenientCollections)
    }

    private object LenientCollections : TypeAdapterFactory {
        override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? {
            if (!Collection::class.java.isAssignableFrom(type.rawType)) return null
            val delegate = gson.getDelegateAdapter(this, type)
            return object : TypeAdapter<T>() {
                override fun write(out: JsonWriter, value: T?) = delegate.write(out, value)

                override fun read(reader: JsonReader): T? {
                    if (reader.peek() == JsonToken.BEGIN_ARRAY) return delegate.read(reader)
                    reader.skipValue()
                    return null
                }
            }
        }
    }
}
