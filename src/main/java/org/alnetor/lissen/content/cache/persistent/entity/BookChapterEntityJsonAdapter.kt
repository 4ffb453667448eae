/*
 * Converts BookChapterEntity to and from JSON objects for Moshi, with one JSON property per
 * constructor parameter. fromJson reads keys in any order and collects each into a nullable local.
 * It then builds the entity with the primary constructor, or, when id is absent, through a cached
 * reflective constructor that fills in the default. toJson writes all eight properties in a fixed
 * order. The per-type adapters are resolved once from the Moshi instance passed in, and each is
 * shared by every field of that type.
 */
package org.alnetor.lissen.content.cache.persistent.entity

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import kotlin.collections.emptySet

class BookChapterEntityJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<BookChapterEntity>() {
  /**
   * The order of these names fixes the indices selectName returns, which the branches in fromJson
   * match, so reordering them would route values into the wrong fields.
   */
  private val options: JsonReader.Options =
    JsonReader.Options.of(
      "id",
      "bookChapterId",
      "duration",
      "start",
      "end",
      "title",
      "bookId",
      "isCached",
    )

  private val longAdapter: JsonAdapter<Long> =
    moshi.adapter(
      Long::class.javaPrimitiveType,
      emptySet(),
      "id",
    )

  /**
   * This one adapter reads and writes bookChapterId, title and bookId; the name passed is only the
   * first property that uses it.
   */
  private val stringAdapter: JsonAdapter<String> =
    moshi.adapter(
      String::class.java,
      emptySet(),
      "bookChapterId",
    )

  private val doubleAdapter: JsonAdapter<Double> =
    moshi.adapter(
      Double::class.javaPrimitiveType,
      emptySet(),
      "duration",
    )

  private val booleanAdapter: JsonAdapter<Boolean> =
    moshi.adapter(
      Boolean::class.javaPrimitiveType,
      emptySet(),
      "isCached",
    )

  @Volatile
  private var constructorRef: Constructor<BookChapterEntity>? = null

  /**
   * A capacity of 39 matches the length of the fixed text.
   */
  override fun toString(): String = StringBuilder(39).append("GeneratedJsonAdapter(BookChapterEntity)").toString()

  override fun fromJson(reader: JsonReader): BookChapterEntity {
    reader.beginObject()

    // id starts at its primitive zero because it is passed even when absent, while the other
    // locals stay null so a missing key can be told apart.
    var id: Long = 0L
    var bookChapterId: String? = null
    var duration: Double? = null
    var start: Double? = null
    var end: Double? = null
    var title: String? = null
    var bookId: String? = null
    var isCached: Boolean? = null

    // A set bit 0 means the id parameter takes its default. -1 sets every bit, and reading id
    // clears bit 0, leaving -2.
    var mask = -1
    while (reader.hasNext()) {
      // A repeated key overwrites the earlier value, and an explicit JSON null throws rather than
      // counting as absent.
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown keys are skipped together with their values, so extra properties do not fail
          // the read.
          reader.skipName()
          reader.skipValue()
        }

        0 -> {
          id =
            longAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "id",
                "id",
                reader,
              )
          mask = mask and (1.inv())
        }

        1 -> {
          bookChapterId =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "bookChapterId",
                "bookChapterId",
                reader,
              )
        }

        2 -> {
          duration =
            doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "duration",
                "duration",
                reader,
              )
        }

        3 -> {
          start =
            doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "start",
                "start",
                reader,
              )
        }

        4 -> {
          end =
            doubleAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull("end", "end", reader)
        }

        5 -> {
          title =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "title",
                "title",
                reader,
              )
        }

        6 -> {
          bookId =
            stringAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "bookId",
                "bookId",
                reader,
              )
        }

        7 -> {
          isCached =
            booleanAdapter.fromJson(reader)
              ?: throw Util.unexpectedNull(
                "isCached",
                "isCached",
                reader,
              )
        }
      }
    }
    reader.endObject()
    // For example, input with "id":5 ends with mask -2 and uses the plain constructor, while input
    // without id keeps mask -1 and takes the else branch. Any other required property that is
    // still missing throws from missingProperty in either branch.
    if (mask == -2) {
      return BookChapterEntity(
        id = id,
        bookChapterId = bookChapterId ?: throw Util.missingProperty("bookChapterId", "bookChapterId", reader),
        duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
        start = start ?: throw Util.missingProperty("start", "start", reader),
        end = end ?: throw Util.missingProperty("end", "end", reader),
        title = title ?: throw Util.missingProperty("title", "title", reader),
        bookId = bookId ?: throw Util.missingProperty("bookId", "bookId", reader),
        isCached = isCached ?: throw Util.missingProperty("isCached", "isCached", reader),
      )
    } else {
      // "id" was absent: the synthetic constructor applies its default value from the mask
      val localConstructorRef: Constructor<BookChapterEntity> =
        this.constructorRef
          ?: BookChapterEntity::class.java
            .getDeclaredConstructor(
              Long::class.javaPrimitiveType,
              String::class.java,
              Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType,
              Double::class.javaPrimitiveType,
              String::class.java,
              String::class.java,
              Boolean::class.javaPrimitiveType,
              Int::class.javaPrimitiveType,
              Util.DEFAULT_CONSTRUCTOR_MARKER,
            ).also { this.constructorRef = it }
      // The arguments follow the constructor's parameters, then the mask and a null marker. The id
      // passed here is ignored in favour of the default because bit 0 of the mask is set.
      return localConstructorRef.newInstance(
        id,
        bookChapterId ?: throw Util.missingProperty("bookChapterId", "bookChapterId", reader),
        duration ?: throw Util.missingProperty("duration", "duration", reader),
        start ?: throw Util.missingProperty("start", "start", reader),
        end ?: throw Util.missingProperty("end", "end", reader),
        title ?: throw Util.missingProperty("title", "title", reader),
        bookId ?: throw Util.missingProperty("bookId", "bookId", reader),
        isCached ?: throw Util.missingProperty("isCached", "isCached", reader),
        mask,
        null,
      )
    }
  }

  override fun toJson(
    writer: JsonWriter,
    value_: BookChapterEntity?,
  ) {
    if (value_ == null) {
      throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // id is always written, including the 0 of an unsaved row, so reading this output back takes
    // the mask -2 path.
    writer.beginObject()
    writer.name("id")
    longAdapter.toJson(writer, value_.id)
    writer.name("bookChapterId")
    stringAdapter.toJson(writer, value_.bookChapterId)
    writer.name("duration")
    doubleAdapter.toJson(writer, value_.duration)
    writer.name("start")
    doubleAdapter.toJson(writer, value_.start)
    writer.name("end")
    doubleAdapter.toJson(writer, value_.end)
    writer.name("title")
    stringAdapter.toJson(writer, value_.title)
    writer.name("bookId")
    stringAdapter.toJson(writer, value_.bookId)
    writer.name("isCached")
    booleanAdapter.toJson(writer, value_.isCached)
    writer.endObject()
  }
}
