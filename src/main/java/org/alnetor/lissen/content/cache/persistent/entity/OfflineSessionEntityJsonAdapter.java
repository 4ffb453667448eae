/*
 * Turns JSON objects into OfflineSessionEntity values and back, with one child adapter per value
 * kind built in the constructor and reused in both directions. Reading walks the object's names
 * and matches each against the twelve names in options. It stores each value in a local, and
 * nothing is built until every field is known. Ten fields are required: a null value for one of
 * them is rejected as soon as it is read, and a required field that never appears is rejected
 * after the loop. episodeId and displayAuthor may be null or absent. Writing emits all twelve
 * names in the options order.
 */
package org.alnetor.lissen.content.cache.persistent.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import org.alnetor.lissen.domain.LibraryType;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class OfflineSessionEntityJsonAdapter extends JsonAdapter<OfflineSessionEntity> {
    public static final int $stable = 8;
    /**
     * Position in this list is the case number in fromJson, with id as 0 and updatedAt as 11, so
     * inserting or reordering a name here must be matched in the switch.
     */
    private final se2 options = se2.a("id", "libraryItemId", "episodeId", "libraryType", "displayTitle", "displayAuthor", "duration", "startTime", "currentTime", "timeListening", "startedAt", "updatedAt");
    /**
     * Shared by id, libraryItemId and displayTitle in both directions; unlike the results of
     * nullableStringAdapter, its results are null-checked in fromJson.
     */
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<LibraryType> libraryTypeAdapter;
    /**
     * Built for the primitive double type, yet fromJson still checks each boxed result for null
     * before unboxing it.
     */
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Long> longAdapter;

    public OfflineSessionEntityJsonAdapter(d moshi) {
        // Calling getClass on the parameter makes a null argument fail with NullPointerException
        // before any adapter is requested.
        moshi.getClass();
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
        this.nullableStringAdapter = moshi.c(String.class, rc1.a, "episodeId");
        this.libraryTypeAdapter = moshi.c(LibraryType.class, rc1.a, "libraryType");
        this.doubleAdapter = moshi.c(Double.TYPE, rc1.a, "duration");
        this.longAdapter = moshi.c(Long.TYPE, rc1.a, "startedAt");
    }

    @Override
    public OfflineSessionEntity fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String id = null;
        String libraryItemId = null;
        String episodeId = null;
        LibraryType libraryType = null;
        String displayTitle = null;
        String displayAuthor = null;
        Double duration = null;
        Double startTime = null;
        Double currentTime = null;
        Double timeListening = null;
        Long startedAt = null;
        Long updatedAt = null;
        // Fields may come in any order, and a name that repeats overwrites the earlier value, so
        // {"id":"a","id":"b"} ends with id equal to "b".
        while (reader.n()) {
            switch (reader.P(this.options)) {
                // Index -1 covers names outside options; their values are not kept in any local,
                // so unknown keys do not make reading fail.
                case -1:
                    reader.U();
                    reader.V();
                    break;
                case 0:
                    id = this.stringAdapter.fromJson(reader);
                    // A required field present with a JSON null is rejected here, inside the loop,
                    // rather than by the missing-field checks after it.
                    if (id == null) {
                        throw yy5.j("id", "id", reader);
                    }
                    break;
                case 1:
                    libraryItemId = this.stringAdapter.fromJson(reader);
                    if (libraryItemId == null) {
                        throw yy5.j("libraryItemId", "libraryItemId", reader);
                    }
                    break;
                case 2:
                    // episodeId takes whatever the nullable adapter yields, including null, and is
                    // never checked.
                    episodeId = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    libraryType = this.libraryTypeAdapter.fromJson(reader);
                    if (libraryType == null) {
                        throw yy5.j("libraryType", "libraryType", reader);
                    }
                    break;
                case 4:
                    displayTitle = this.stringAdapter.fromJson(reader);
                    if (displayTitle == null) {
                        throw yy5.j("displayTitle", "displayTitle", reader);
                    }
                    break;
                case 5:
                    displayAuthor = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    duration = this.doubleAdapter.fromJson(reader);
                    if (duration == null) {
                        throw yy5.j("duration", "duration", reader);
                    }
                    break;
                case 7:
                    startTime = this.doubleAdapter.fromJson(reader);
                    if (startTime == null) {
                        throw yy5.j("startTime", "startTime", reader);
                    }
                    break;
                case 8:
                    currentTime = this.doubleAdapter.fromJson(reader);
                    if (currentTime == null) {
                        throw yy5.j("currentTime", "currentTime", reader);
                    }
                    break;
                case 9:
                    timeListening = this.doubleAdapter.fromJson(reader);
                    if (timeListening == null) {
                        throw yy5.j("timeListening", "timeListening", reader);
                    }
                    break;
                case 10:
                    startedAt = this.longAdapter.fromJson(reader);
                    if (startedAt == null) {
                        throw yy5.j("startedAt", "startedAt", reader);
                    }
                    break;
                case 11:
                    updatedAt = this.longAdapter.fromJson(reader);
                    if (updatedAt == null) {
                        throw yy5.j("updatedAt", "updatedAt", reader);
                    }
                    break;
            }
        }
        reader.k();
        // Missing required fields are checked in a fixed order and only the first is reported, so
        // an object lacking both duration and updatedAt fails on duration.
        if (id == null) {
            throw yy5.e("id", "id", reader);
        }
        if (libraryItemId == null) {
            throw yy5.e("libraryItemId", "libraryItemId", reader);
        }
        if (libraryType == null) {
            throw yy5.e("libraryType", "libraryType", reader);
        }
        if (displayTitle == null) {
            throw yy5.e("displayTitle", "displayTitle", reader);
        }
        if (duration == null) {
            throw yy5.e("duration", "duration", reader);
        }
        // Each Double is unboxed right after its own null check, so the unboxing itself cannot
        // throw NullPointerException.
        double doubleValue = duration.doubleValue();
        if (startTime == null) {
            throw yy5.e("startTime", "startTime", reader);
        }
        double doubleValue2 = startTime.doubleValue();
        if (currentTime == null) {
            throw yy5.e("currentTime", "currentTime", reader);
        }
        double doubleValue3 = currentTime.doubleValue();
        if (timeListening == null) {
            throw yy5.e("timeListening", "timeListening", reader);
        }
        double doubleValue4 = timeListening.doubleValue();
        if (startedAt == null) {
            throw yy5.e("startedAt", "startedAt", reader);
        }
        long longValue = startedAt.longValue();
        // Reaching the constructor means every required local is non-null, while episodeId and
        // displayAuthor may still be null.
        if (updatedAt != null) {
            return new OfflineSessionEntity(id, libraryItemId, episodeId, libraryType, displayTitle, displayAuthor, doubleValue, doubleValue2, doubleValue3, doubleValue4, longValue, updatedAt.longValue());
        }
        throw yy5.e("updatedAt", "updatedAt", reader);
    }

    @Override
    public void toJson(af2 writer, OfflineSessionEntity offlineSessionEntity) {
        writer.getClass();
        // A null entity is not written field by field; the message tells callers to wrap this
        // adapter with nullSafe when nulls must be written.
        if (offlineSessionEntity == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        // Names go out in the options order regardless of the order they were read in, and each
        // name is passed to writer just before its value's adapter.
        writer.b();
        writer.r("id");
        this.stringAdapter.toJson(writer, offlineSessionEntity.getId());
        writer.r("libraryItemId");
        this.stringAdapter.toJson(writer, offlineSessionEntity.getLibraryItemId());
        writer.r("episodeId");
        this.nullableStringAdapter.toJson(writer, offlineSessionEntity.getEpisodeId());
        writer.r("libraryType");
        this.libraryTypeAdapter.toJson(writer, offlineSessionEntity.getLibraryType());
        writer.r("displayTitle");
        this.stringAdapter.toJson(writer, offlineSessionEntity.getDisplayTitle());
        writer.r("displayAuthor");
        this.nullableStringAdapter.toJson(writer, offlineSessionEntity.getDisplayAuthor());
        writer.r("duration");
        // Primitive getters are boxed with valueOf because the child adapters take Double and Long
        // objects.
        this.doubleAdapter.toJson(writer, Double.valueOf(offlineSessionEntity.getDuration()));
        writer.r("startTime");
        this.doubleAdapter.toJson(writer, Double.valueOf(offlineSessionEntity.getStartTime()));
        writer.r("currentTime");
        this.doubleAdapter.toJson(writer, Double.valueOf(offlineSessionEntity.getCurrentTime()));
        writer.r("timeListening");
        this.doubleAdapter.toJson(writer, Double.valueOf(offlineSessionEntity.getTimeListening()));
        writer.r("startedAt");
        this.longAdapter.toJson(writer, Long.valueOf(offlineSessionEntity.getStartedAt()));
        writer.r("updatedAt");
        this.longAdapter.toJson(writer, Long.valueOf(offlineSessionEntity.getUpdatedAt()));
        writer.m();
    }

    public String toString() {
        // 42 equals the character count of the label: 20 for GeneratedJsonAdapter, 20 for
        // OfflineSessionEntity and two parentheses.
        return ag2.l(42, "GeneratedJsonAdapter(OfflineSessionEntity)");
    }
}
