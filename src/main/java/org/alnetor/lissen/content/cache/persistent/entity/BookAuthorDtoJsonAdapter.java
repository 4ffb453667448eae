/*
 * Converts a BookAuthorDto to and from a JSON object with two required string keys, id and name.
 * One string adapter serves both keys, for reading and for writing. fromJson accepts the keys in
 * any order and keeps the last value of each, then checks both after the loop, id before name.
 * toJson writes id and then name.
 */
package org.alnetor.lissen.content.cache.persistent.entity;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class BookAuthorDtoJsonAdapter extends JsonAdapter<BookAuthorDto> {

    public static final int $stable = 8;
    private final JsonAdapter<String> stringAdapter;
    private final se2 options = se2.a("id", "name");

    public BookAuthorDtoJsonAdapter(d moshi) {
        // Only this one String adapter is fetched, and the name key uses it as well.
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
    }

    @Override
    public BookAuthorDto fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String str = null;
        String str2 = null;
        while (reader.n()) {
            int P = reader.P(this.options);
            if (P != -1) {
                if (P == 0) {
                    String fromJson = this.stringAdapter.fromJson(reader);
                    // A null fails for its own key: {"id":null} stops here before name has been
                    // read.
                    if (fromJson == null) {
                        throw yy5.j("id", "id", reader);
                    }
                    str = fromJson;
                } else if (P == 1) {
                    String fromJson2 = this.stringAdapter.fromJson(reader);
                    if (fromJson2 == null) {
                        throw yy5.j("name", "name", reader);
                    }
                    str2 = fromJson2;
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // When both keys are missing, the error reports id, because id is checked first.
        if (str == null) {
            throw yy5.e("id", "id", reader);
        }
        // Example: {"id":"a1"} passes the id check and then fails here for name.
        if (str2 != null) {
            return new BookAuthorDto(str, str2);
        }
        throw yy5.e("name", "name", reader);
    }

    @Override
    public void toJson(af2 writer, BookAuthorDto value) {
        if (value == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("id");
        this.stringAdapter.toJson(writer, value.getId());
        writer.r("name");
        this.stringAdapter.toJson(writer, value.getName());
        writer.m();
    }

    @Override
    public String toString() {
        return ag2.l(35, "GeneratedJsonAdapter(BookAuthorDto)");
    }
}
