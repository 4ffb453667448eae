/*
 * Maps BookChapterEntity to and from a JSON object of thirteen keys. Seven keys have no default
 * and are rejected if null or missing. id, chapterIndex, publishedAt, season, episode and fileName
 * are defaulted parameters tracked in the bit mask i. fromJson calls the ordinary constructor when
 * every defaulted key appeared. Otherwise it uses a reflective constructor that takes the mask,
 * looked up once and cached in constructorRef. toJson writes all keys in options order.
 */
package org.alnetor.lissen.content.cache.persistent.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.lang.reflect.Constructor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ey5;
import unnamed.gd2;
import unnamed.id2;
import unnamed.k93;
import unnamed.nx2;
import unnamed.od2;
import unnamed.vb1;

public final class BookChapterEntityJsonAdapter extends JsonAdapter<BookChapterEntity> {

  public static final int $stable = 8;

  public BookChapterEntityJsonAdapter(@NotNull d moshi) {
    // Order matters: each case index below equals the mask bit it clears. For example,
    // chapterIndex is index 8 and clears bit 8, value 256.
    this.options = gd2.a("id", "bookChapterId", "duration", "start", "end", "title", "bookId", "isCached", "chapterIndex", "publishedAt", "season", "episode", "fileName");
    this.longAdapter = moshi.c(Long.TYPE, vb1.a, "id");
    this.stringAdapter = moshi.c(String.class, vb1.a, "bookChapterId");
    this.doubleAdapter = moshi.c(Double.TYPE, vb1.a, "duration");
    this.booleanAdapter = moshi.c(Boolean.TYPE, vb1.a, "isCached");
    this.intAdapter = moshi.c(Integer.TYPE, vb1.a, "chapterIndex");
    this.nullableLongAdapter = moshi.c(Long.class, vb1.a, "publishedAt");
    // Shared by season, episode and fileName despite the season label.
    this.nullableStringAdapter = moshi.c(String.class, vb1.a, "season");
  }

  @NotNull
  private final gd2 options;

  @NotNull
  private final JsonAdapter<Long> longAdapter;

  @NotNull
  private final JsonAdapter<String> stringAdapter;

  @NotNull
  private final JsonAdapter<Double> doubleAdapter;

  @NotNull
  private final JsonAdapter<Boolean> booleanAdapter;

  @NotNull
  private final JsonAdapter<Integer> intAdapter;

  @NotNull
  private final JsonAdapter<Long> nullableLongAdapter;

  @NotNull
  private final JsonAdapter<String> nullableStringAdapter;

  /**
   * Set on the first reflective construction; volatile, so a constructor stored by one thread
   * becomes visible to others.
   */
  @Nullable
  private volatile Constructor<BookChapterEntity> constructorRef;

  public BookChapterEntity fromJson(@NotNull id2 reader) {
    try {
      // Preset to 0 so an absent id or chapterIndex still passes a non-null value into the
      // constructor call.
      Long id = 0L;
      Integer chapterIndex = 0;
      reader.b();
      // Each cleared bit marks a defaulted parameter that was present in the JSON
      int i = -1;
      Double duration = null;
      Double start = null;
      Double end = null;
      Boolean isCached = null;
      Long publishedAt = null;
      String bookChapterId = null;
      String title = null;
      String bookId = null;
      String season = null;
      String episode = null;
      String fileName = null;
      while (reader.m()) {
        switch (reader.M(this.options)) {
          case -1:
            reader.R();
            reader.S();
            break;
          case 0:
            id = this.longAdapter.fromJson(reader);
            if (id == null) {
              throw ey5.j("id", "id", reader);
            }
            // ~1 clears bit 0; a repeated id key clears it again, and the later value wins.
            i &= ~1;
            break;
          case 1:
            bookChapterId = this.stringAdapter.fromJson(reader);
            if (bookChapterId == null) {
              throw ey5.j("bookChapterId", "bookChapterId", reader);
            }
            break;
          case 2:
            duration = this.doubleAdapter.fromJson(reader);
            if (duration == null) {
              throw ey5.j("duration", "duration", reader);
            }
            break;
          case 3:
            start = this.doubleAdapter.fromJson(reader);
            if (start == null) {
              throw ey5.j("start", "start", reader);
            }
            break;
          case 4:
            end = this.doubleAdapter.fromJson(reader);
            if (end == null) {
              throw ey5.j("end", "end", reader);
            }
            break;
          case 5:
            title = this.stringAdapter.fromJson(reader);
            if (title == null) {
              throw ey5.j("title", "title", reader);
            }
            break;
          case 6:
            bookId = this.stringAdapter.fromJson(reader);
            if (bookId == null) {
              throw ey5.j("bookId", "bookId", reader);
            }
            break;
          case 7:
            isCached = this.booleanAdapter.fromJson(reader);
            if (isCached == null) {
              throw ey5.j("isCached", "isCached", reader);
            }
            break;
          case 8:
            chapterIndex = this.intAdapter.fromJson(reader);
            if (chapterIndex == null) {
              throw ey5.j("chapterIndex", "chapterIndex", reader);
            }
            // -257 is ~256, clearing bit 8 for chapterIndex.
            i &= -257;
            break;
          case 9:
            publishedAt = this.nullableLongAdapter.fromJson(reader);
            // The bit is cleared even when the value read is null, so an explicit null counts as
            // present and the constructor gets null instead of its default.
            i &= -513;
            break;
          case 10:
            season = this.nullableStringAdapter.fromJson(reader);
            i &= -1025;
            break;
          case 11:
            episode = this.nullableStringAdapter.fromJson(reader);
            i &= -2049;
            break;
          case 12:
            fileName = this.nullableStringAdapter.fromJson(reader);
            i &= -4097;
            break;
        }
      }
      reader.j();
      // All defaulted parameters were present, so the plain constructor can be used
      if (i == -7938) {
        // id cannot be null here: it starts at 0L, and a null read throws.
        long jLongValue = id;
        // Keys without defaults are checked only after the loop, in this order, so the first one
        // missing in this order is the one reported.
        if (bookChapterId == null) {
          throw ey5.e("bookChapterId", "bookChapterId", reader);
        }
        if (duration == null) {
          throw ey5.e("duration", "duration", reader);
        }
        double dDoubleValue = duration;
        if (start == null) {
          throw ey5.e("start", "start", reader);
        }
        double dDoubleValue2 = start;
        if (end == null) {
          throw ey5.e("end", "end", reader);
        }
        double dDoubleValue3 = end;
        if (title == null) {
          throw ey5.e("title", "title", reader);
        }
        if (bookId == null) {
          throw ey5.e("bookId", "bookId", reader);
        }
        if (isCached == null) {
          throw ey5.e("isCached", "isCached", reader);
        }
        return new BookChapterEntity(jLongValue, bookChapterId, dDoubleValue, dDoubleValue2, dDoubleValue3, title, bookId, isCached.booleanValue(), chapterIndex.intValue(), publishedAt, season, episode, fileName);
      }
      Constructor<BookChapterEntity> constructor = this.constructorRef;
      if (constructor == null) {
        // The parameter list is the thirteen field types plus an int and ey5.c. It must track
        // BookChapterEntity's parameters, or getDeclaredConstructor throws NoSuchMethodException.
        constructor = BookChapterEntity.class.getDeclaredConstructor(Long.TYPE, String.class, Double.TYPE, Double.TYPE, Double.TYPE, String.class, String.class, Boolean.TYPE, Integer.TYPE, Long.class, String.class, String.class, String.class, Integer.TYPE, ey5.c);
        // Concurrent first calls may each perform the lookup and store a result.
        this.constructorRef = constructor;
      }
      // These checks are repeated because this path skips the block above.
      if (bookChapterId == null) {
        throw ey5.e("bookChapterId", "bookChapterId", reader);
      }
      if (duration == null) {
        throw ey5.e("duration", "duration", reader);
      }
      if (start == null) {
        throw ey5.e("start", "start", reader);
      }
      if (end == null) {
        throw ey5.e("end", "end", reader);
      }
      if (title == null) {
        throw ey5.e("title", "title", reader);
      }
      if (bookId == null) {
        throw ey5.e("bookId", "bookId", reader);
      }
      if (isCached == null) {
        throw ey5.e("isCached", "isCached", reader);
      }
      // i is passed as the mask, so bits still set mark absent defaulted keys. The 0 placeholders
      // go in as given, and the final argument is null.
      BookChapterEntity bookChapterEntityNewInstance = constructor.newInstance(id, bookChapterId, duration, start, end, title, bookId, isCached, chapterIndex, publishedAt, season, episode, fileName, Integer.valueOf(i), null);
      return bookChapterEntityNewInstance;
    } catch (Throwable thrown) {
      // Reflection exceptions and ey5 errors reach the caller unwrapped; the throw keyword only
      // lets the method end without a return, since rethrow never returns normally.
      throw rethrow(thrown);
    }
  }

  public void toJson(@NotNull od2 writer, @Nullable BookChapterEntity value_) {
    if (value_ == null) {
      k93.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      return;
    }
    writer.b();
    writer.p("id");
    // Primitive getters are boxed with valueOf to match the adapters' boxed types.
    this.longAdapter.toJson(writer, Long.valueOf(value_.getId()));
    writer.p("bookChapterId");
    this.stringAdapter.toJson(writer, value_.getBookChapterId());
    writer.p("duration");
    this.doubleAdapter.toJson(writer, Double.valueOf(value_.getDuration()));
    writer.p("start");
    this.doubleAdapter.toJson(writer, Double.valueOf(value_.getStart()));
    writer.p("end");
    this.doubleAdapter.toJson(writer, Double.valueOf(value_.getEnd()));
    writer.p("title");
    this.stringAdapter.toJson(writer, value_.getTitle());
    writer.p("bookId");
    this.stringAdapter.toJson(writer, value_.getBookId());
    writer.p("isCached");
    this.booleanAdapter.toJson(writer, Boolean.valueOf(value_.isCached()));
    writer.p("chapterIndex");
    this.intAdapter.toJson(writer, Integer.valueOf(value_.getChapterIndex()));
    writer.p("publishedAt");
    // Nullable fields keep their keys in the output even when the value is null.
    this.nullableLongAdapter.toJson(writer, value_.getPublishedAt());
    writer.p("season");
    this.nullableStringAdapter.toJson(writer, value_.getSeason());
    writer.p("episode");
    this.nullableStringAdapter.toJson(writer, value_.getEpisode());
    writer.p("fileName");
    this.nullableStringAdapter.toJson(writer, value_.getFileName());
    writer.l();
  }

  @NotNull
  public String toString() {
    // 39 matches the length of the label.
    return nx2.j(39, "GeneratedJsonAdapter(BookChapterEntity)");
  }

  // Rethrows any throwable unchanged without declaring checked exceptions
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // The cast to T is erased and unchecked, so it cannot fail, and the original throwable
    // propagates with its own type.
    throw (T) thrown;
  }
}
