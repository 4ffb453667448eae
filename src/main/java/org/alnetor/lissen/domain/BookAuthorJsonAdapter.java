/*
 * Reads and writes BookAuthor as a JSON object with two required string fields, id and name, using
 * one string adapter for both. Reading keeps the last value seen for each name and rejects a JSON
 * null at once. It rejects a missing field after the object ends, checking id before name. Writing
 * emits id, then name.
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

public final class BookAuthorJsonAdapter extends JsonAdapter<BookAuthor> {
    public static final int $stable = 8;
    private final se2 options = se2.a("id", "name");
    private final JsonAdapter<String> stringAdapter;

    public BookAuthorJsonAdapter(d moshi) {
        moshi.getClass();
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
    }

    @Override
    public BookAuthor fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String id = null;
        String name = null;
        while (reader.n()) {
            int index = reader.P(this.options);
            if (index != -1) {
                if (index != 0) {
                    // The nested ifs play the part of the other adapters' switch: -1 for unknown
                    // names, 0 for id and 1 for name, following the order in options.
                    if (index == 1 && (name = this.stringAdapter.fromJson(reader)) == null) {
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
        if (id == null) {
            throw yy5.e("id", "id", reader);
        }
        if (name != null) {
            return new BookAuthor(id, name);
        }
        throw yy5.e("name", "name", reader);
    }

    @Override
    public void toJson(af2 writer, BookAuthor bookAuthor) {
        writer.getClass();
        if (bookAuthor == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("id");
        this.stringAdapter.toJson(writer, bookAuthor.getId());
        writer.r("name");
        this.stringAdapter.toJson(writer, bookAuthor.getName());
        writer.m();
    }

    public String toString() {
        // 32 is the length of the label in characters.
        return ag2.l(32, "GeneratedJsonAdapter(BookAuthor)");
    }
}
