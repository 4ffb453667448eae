/*
 * Maps a JSON object with id and name strings to and from a NamedIdResponse, as a Moshi
 * JsonAdapter. One String adapter, created in the constructor, reads and writes both fields.
 * fromJson skips unknown keys and returns a response only when both id and name were present and
 * non-null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.metadata;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class NamedIdResponseJsonAdapter extends JsonAdapter<NamedIdResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<String> stringAdapter;

    public NamedIdResponseJsonAdapter(d moshi) {
        moshi.getClass();
        this.options = se2.a("id", "name");
        Class<String> stringType = String.class;
        rc1 noAnnotations = rc1.a;
        // This adapter is looked up once under the name id, but it also handles name, since both
        // fields are strings.
        this.stringAdapter = moshi.c(stringType, noAnnotations, "id");
    }

    @Override
    public NamedIdResponse fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String id = null;
        String name = null;
        // Keys may arrive in any order, such as name before id, because each value is stored by
        // index and the object is built only after the loop.
        while (reader.n()) {
            int selectedOption = reader.P(this.options);
            if (selectedOption != -1) {
                if (selectedOption != 0) {
                    if (selectedOption == 1) {
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw yy5.j("name", "name", reader);
                        }
                    }
                } else {
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw yy5.j("id", "id", reader);
                    }
                }
            } else {
                // Unknown key: skip its name and value.
                reader.U();
                reader.V();
            }
        }

        reader.k();
        // id is checked first, so an object with neither key reports id as missing. An empty
        // string passes, because only null is rejected.
        if (id == null) {
            throw yy5.e("id", "id", reader);
        } else if (name == null) {
            throw yy5.e("name", "name", reader);
        } else {
            return new NamedIdResponse(id, name);
        }
    }

    @Override
    public void toJson(af2 writer, NamedIdResponse value) {
        writer.getClass();
        if (value != null) {
            writer.b();
            writer.r("id");
            this.stringAdapter.toJson(writer, value.getId());
            writer.r("name");
            this.stringAdapter.toJson(writer, value.getName());
            writer.m();
        } else {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        return ag2.l(37, "GeneratedJsonAdapter(NamedIdResponse)");
    }
}
