/*
 * Converts PlayingChapter objects to and from JSON objects with twelve named keys, using Moshi.
 * The constructor gets one delegate adapter per value type from the Moshi instance, and fromJson
 * and toJson send each key through the matching delegate. fromJson gathers the values in locals
 * and records in a bit mask which of the defaulted keys appeared. When all of them appeared it
 * calls the plain constructor. Otherwise it calls a constructor found by reflection that also
 * takes the mask, and caches that constructor in constructorRef for later calls. toJson writes all
 * twelve keys in the order of the options list.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.internal.Util;

import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.Set;

@java.lang.SuppressWarnings({"nullness", "unchecked", "rawtypes"})
public final class PlayingChapterJsonAdapter extends com.squareup.moshi.JsonAdapter<org.alnetor.lissen.domain.PlayingChapter> {
    public static final int $stable = 8;
    // Key order matters: selectName returns a key's position in this list, and that position is
    // both the case label in fromJson and the constructor parameter position behind the mask bits.
    // Reordering the list breaks both.
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonReader.Options options = com.squareup.moshi.JsonReader.Options.of("available",
            "podcastEpisodeState", "duration", "start", "end", "title", "id", "index", "publishedAt", "season",
            "episode", "fileName");
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Boolean> booleanAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<org.alnetor.lissen.domain.BookChapterState> nullableBookChapterStateAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Double> doubleAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> stringAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Integer> intAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.Long> nullableLongAdapter;
    @org.jetbrains.annotations.NotNull()
    private final com.squareup.moshi.JsonAdapter<java.lang.String> nullableStringAdapter;
    // Filled by the first fromJson call that lacks a defaulted key. It is volatile so a
    // constructor cached by one thread is seen by others; a race between two first calls at worst
    // looks the constructor up twice.
    @org.jetbrains.annotations.Nullable()
    private volatile java.lang.reflect.Constructor<org.alnetor.lissen.domain.PlayingChapter> constructorRef;
    
    public PlayingChapterJsonAdapter(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.Moshi moshi) {
        super();
        Set<Annotation> noAnnotations = Collections.emptySet();
        booleanAdapter = moshi.adapter(boolean.class, noAnnotations, "available");
        nullableBookChapterStateAdapter = moshi.adapter(BookChapterState.class, noAnnotations, "podcastEpisodeState");
        doubleAdapter = moshi.adapter(double.class, noAnnotations, "duration");
        stringAdapter = moshi.adapter(String.class, noAnnotations, "title");
        intAdapter = moshi.adapter(int.class, noAnnotations, "index");
        nullableLongAdapter = moshi.adapter(Long.class, noAnnotations, "publishedAt");
        // stringAdapter and nullableStringAdapter are both String adapters. They differ only in
        // how fromJson treats them: a null from the first is rejected, a null from the second is
        // kept.
        nullableStringAdapter = moshi.adapter(String.class, noAnnotations, "season");
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.Nullable()
    public org.alnetor.lissen.domain.PlayingChapter fromJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonReader reader) {
        try {
            // Placeholder so a boxed value can be passed when "index" is absent. Bit 0x80 then
            // stays set, which tells the constructor to use its own default instead.
            Integer index = 0;
            reader.beginObject();
            // each cleared bit marks a parameter with a default value that was present in the JSON
            int mask = -1;
            // Null means "not read yet". After the loop this separates a missing required key
            // (missingProperty) from an explicit JSON null, which the loop already rejects with
            // unexpectedNull.
            Boolean available = null;
            Double duration = null;
            Double start = null;
            Double end = null;
            String season = null;
            BookChapterState podcastEpisodeState = null;
            String fileName = null;
            String title = null;
            String id = null;
            Long publishedAt = null;
            String episode = null;
            // A repeated key overwrites the value read earlier, and no duplicate check is made.
            while (reader.hasNext()) {
                switch (reader.selectName(options)) {
                    case -1:
                        // On -1, selectName has not consumed the name, so both the name and its
                        // value must be skipped to keep the reader on the next key.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        available = booleanAdapter.fromJson(reader);
                        if (available == null) {
                            throw Util.unexpectedNull("available", "available", reader);
                        }
                        break;
                    case 1:
                        // No null check and no mask bit: podcastEpisodeState is passed exactly as
                        // read, and is null when the key is absent.
                        podcastEpisodeState = nullableBookChapterStateAdapter.fromJson(reader);
                        break;
                    case 2:
                        duration = doubleAdapter.fromJson(reader);
                        if (duration == null) {
                            throw Util.unexpectedNull("duration", "duration", reader);
                        }
                        break;
                    case 3:
                        start = doubleAdapter.fromJson(reader);
                        if (start == null) {
                            throw Util.unexpectedNull("start", "start", reader);
                        }
                        break;
                    case 4:
                        end = doubleAdapter.fromJson(reader);
                        if (end == null) {
                            throw Util.unexpectedNull("end", "end", reader);
                        }
                        break;
                    case 5:
                        title = stringAdapter.fromJson(reader);
                        if (title == null) {
                            throw Util.unexpectedNull("title", "title", reader);
                        }
                        break;
                    case 6:
                        id = stringAdapter.fromJson(reader);
                        if (id == null) {
                            throw Util.unexpectedNull("id", "id", reader);
                        }
                        break;
                    case 7:
                        index = intAdapter.fromJson(reader);
                        if (index == null) {
                            throw Util.unexpectedNull("index", "index", reader);
                        }
                        // Mask bit i is constructor parameter i, which the options list in the same
                        // order: 0x80 is parameter 7 (index), up to 0x800 for parameter 11 (fileName).
                        mask &= ~0x80;
                        break;
                    case 8:
                        // Nullable defaulted keys clear their bit even when the JSON value is
                        // null. So an explicit null replaces the default, while an absent key
                        // keeps it.
                        publishedAt = nullableLongAdapter.fromJson(reader);
                        mask &= ~0x100;
                        break;
                    case 9:
                        season = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x200;
                        break;
                    case 10:
                        episode = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x400;
                        break;
                    case 11:
                        fileName = nullableStringAdapter.fromJson(reader);
                        mask &= ~0x800;
                        break;
                    default:
                        break;
                }
            }
            reader.endObject();
            // -3969 is -1 with bits 0x80 through 0x800 cleared (~0xF80). It means all five
            // defaulted keys were present, so the plain constructor runs without reflection. If
            // only "season" is absent, bit 0x200 stays set, mask is -3457, and the reflective path
            // below is taken.
            if (mask == -3969) {
                // The required-key checks appear in both branches because each branch must throw
                // before any constructor is called.
                if (available == null) {
                    throw Util.missingProperty("available", "available", reader);
                }
                if (duration == null) {
                    throw Util.missingProperty("duration", "duration", reader);
                }
                if (start == null) {
                    throw Util.missingProperty("start", "start", reader);
                }
                if (end == null) {
                    throw Util.missingProperty("end", "end", reader);
                }
                if (title == null) {
                    throw Util.missingProperty("title", "title", reader);
                }
                if (id == null) {
                    throw Util.missingProperty("id", "id", reader);
                }
                return new PlayingChapter(available, podcastEpisodeState, duration, start, end, title, id,
                        index, publishedAt, season, episode, fileName);
            }
            // Read the volatile field once into a local.
            Constructor<PlayingChapter> localConstructor = this.constructorRef;
            if (localConstructor == null) {
                // The twelve property types come first, then the int mask and the marker class.
                // This list must mirror PlayingChapter's constructor exactly. The lookup and
                // caching happen before the required checks below, so a JSON object missing a
                // required key still fills the cache.
                localConstructor = PlayingChapter.class.getDeclaredConstructor(boolean.class, BookChapterState.class, double.class, double.class, double.class, String.class, String.class, int.class, Long.class, String.class, String.class, String.class, int.class, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = localConstructor;
            }
            if (available == null) {
                throw Util.missingProperty("available", "available", reader);
            }
            if (duration == null) {
                throw Util.missingProperty("duration", "duration", reader);
            }
            if (start == null) {
                throw Util.missingProperty("start", "start", reader);
            }
            if (end == null) {
                throw Util.missingProperty("end", "end", reader);
            }
            if (title == null) {
                throw Util.missingProperty("title", "title", reader);
            }
            if (id == null) {
                throw Util.missingProperty("id", "id", reader);
            }
            // Slots 0 to 11 follow the options order. Slot 12 carries the mask and slot 13 the
            // marker argument, which is passed as null.
            Object[] args = new Object[14];
            args[0] = available;
            args[1] = podcastEpisodeState;
            args[2] = duration;
            args[3] = start;
            args[4] = end;
            args[5] = title;
            args[6] = id;
            args[7] = index;
            args[8] = publishedAt;
            args[9] = season;
            args[10] = episode;
            args[11] = fileName;
            args[12] = mask;
            args[13] = null;
            // newInstance wraps any exception the constructor throws in InvocationTargetException,
            // and the catch below passes that on unchanged.
            return localConstructor.newInstance(args);
        } catch (Throwable thrown) {
            // Passes anything on without wrapping: reader IOExceptions, Moshi's data exceptions
            // and reflective exceptions. This happens even though fromJson declares no checked
            // exceptions.
            throw sneakyThrow(thrown);
        }
    }
    
    @java.lang.Override()
    public void toJson(@org.jetbrains.annotations.NotNull()
    com.squareup.moshi.JsonWriter writer, @org.jetbrains.annotations.Nullable()
    org.alnetor.lissen.domain.PlayingChapter value_) throws java.io.IOException {
        // A null object is refused rather than written as a JSON null.
        if (value_ == null) {
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        writer.beginObject();
        writer.name("available");
        // Primitive getters are boxed so their values can go through the shared delegate adapters.
        booleanAdapter.toJson(writer, Boolean.valueOf(value_.getAvailable()));
        writer.name("podcastEpisodeState");
        nullableBookChapterStateAdapter.toJson(writer, value_.getPodcastEpisodeState());
        writer.name("duration");
        doubleAdapter.toJson(writer, Double.valueOf(value_.getDuration()));
        writer.name("start");
        doubleAdapter.toJson(writer, Double.valueOf(value_.getStart()));
        writer.name("end");
        doubleAdapter.toJson(writer, Double.valueOf(value_.getEnd()));
        writer.name("title");
        stringAdapter.toJson(writer, value_.getTitle());
        writer.name("id");
        stringAdapter.toJson(writer, value_.getId());
        writer.name("index");
        intAdapter.toJson(writer, Integer.valueOf(value_.getIndex()));
        writer.name("publishedAt");
        nullableLongAdapter.toJson(writer, value_.getPublishedAt());
        writer.name("season");
        nullableStringAdapter.toJson(writer, value_.getSeason());
        writer.name("episode");
        nullableStringAdapter.toJson(writer, value_.getEpisode());
        writer.name("fileName");
        nullableStringAdapter.toJson(writer, value_.getFileName());
        writer.endObject();
    }
    
    @java.lang.Override()
    @org.jetbrains.annotations.NotNull()
    public java.lang.String toString() {
        // The capacity 36 is the exact length of the label.
        return new StringBuilder(36).append("GeneratedJsonAdapter(PlayingChapter)").toString();
    }
    
    // rethrows checked exceptions without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast to T lets a checked Throwable pass as unchecked. The declared
        // RuntimeException is never returned; it only lets callers write "throw sneakyThrow(...)".
        throw (T) thrown;
    }
}
