/*
 * Converts BookFile to and from a JSON object with five fields; id, name, duration and mimeType
 * are required, and size may be null or absent. fromJson collects each field into a local as it
 * meets it. It rejects a JSON null for a required field immediately and a missing required field
 * after the object ends, then builds the BookFile. toJson writes the five names in options order.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class BookFileJsonAdapter extends JsonAdapter<BookFile> {
    public static final int $stable = 8;
    private final se2 options = se2.a("id", "name", "duration", "size", "mimeType");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Double> doubleAdapter;
    /**
     * Obtained for boxed Long rather than Long.TYPE; size is the one field passed to the BookFile
     * constructor without a null check, so an absent size arrives there as null.
     */
    private final JsonAdapter<Long> nullableLongAdapter;

    public BookFileJsonAdapter(d moshi) {
        moshi.getClass();
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
        this.doubleAdapter = moshi.c(Double.TYPE, rc1.a, "duration");
        this.nullableLongAdapter = moshi.c(Long.class, rc1.a, "size");
    }

    @Override
    public BookFile fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String id = null;
        String name = null;
        Double duration = null;
        Long size = null;
        String mimeType = null;
        while (reader.n()) {
            // Indexes 0 to 4 follow the order in options, and the nested ifs test them from id
            // inward to mimeType.
            int index = reader.P(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                if (index == 4 && (mimeType = this.stringAdapter.fromJson(reader)) == null) {
                                    throw yy5.j("mimeType", "mimeType", reader);
                                }
                            } else {
                                size = this.nullableLongAdapter.fromJson(reader);
                            }
                        } else if ((duration = this.doubleAdapter.fromJson(reader)) == null) {
                            throw yy5.j("duration", "duration", reader);
                        }
                    } else if ((name = this.stringAdapter.fromJson(reader)) == null) {
                        throw yy5.j("name", "name", reader);
                    }
                } else if ((id = this.stringAdapter.fromJson(reader)) == null) {
                    throw yy5.j("id", "id", reader);
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // Required fields are checked in the order id, name, duration, mimeType, so an object
        // missing both name and mimeType reports name.
        if (id == null) {
            throw yy5.e("id", "id", reader);
        }
        if (name == null) {
            throw yy5.e("name", "name", reader);
        }
        if (duration == null) {
            throw yy5.e("duration", "duration", reader);
        }
        double doubleValue = duration.doubleValue();
        if (mimeType != null) {
            return new BookFile(id, name, doubleValue, size, mimeType);
        }
        throw yy5.e("mimeType", "mimeType", reader);
    }

    @Override
    public void toJson(af2 writer, BookFile bookFile) {
        writer.getClass();
        if (bookFile == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("id");
        this.stringAdapter.toJson(writer, bookFile.getId());
        writer.r("name");
        this.stringAdapter.toJson(writer, bookFile.getName());
        writer.r("duration");
        this.doubleAdapter.toJson(writer, Double.valueOf(bookFile.getDuration()));
        writer.r("size");
        // size goes through the nullable adapter, so a null size is handed to it rather than
        // skipped.
        this.nullableLongAdapter.toJson(writer, bookFile.getSize());
        writer.r("mimeType");
        this.stringAdapter.toJson(writer, bookFile.getMimeType());
        writer.m();
    }

    public String toString() {
        // 30 is the length of the label in characters.
        return ag2.l(30, "GeneratedJsonAdapter(BookFile)");
    }
}
