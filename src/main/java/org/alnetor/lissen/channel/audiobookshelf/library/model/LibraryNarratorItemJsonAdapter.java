/*
 * Maps a JSON object with the keys name and numBooks to a LibraryNarratorItem and back. name must
 * be present and non-null, while numBooks may be missing or null and then reaches the constructor
 * as null. fromJson collects both keys in any order and builds the item only after the loop has
 * passed the last entry. toJson always writes both keys, name first.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class LibraryNarratorItemJsonAdapter extends JsonAdapter<LibraryNarratorItem> {

    public static final int $stable = 8;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<String> stringAdapter;
    /**
     * P is compared to 0 for name and 1 for numBooks, matching this order.
     */
    private final se2 options = se2.a("name", "numBooks");

    public LibraryNarratorItemJsonAdapter(d moshi) {
        this.stringAdapter = moshi.c(String.class, rc1.a, "name");
        this.nullableIntAdapter = moshi.c(Integer.class, rc1.a, "numBooks");
    }

    @Override
    public LibraryNarratorItem fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String str = null;
        Integer num = null;
        while (reader.n()) {
            int P = reader.P(this.options);
            if (P != -1) {
                if (P == 0) {
                    String fromJson = this.stringAdapter.fromJson(reader);
                    if (fromJson == null) {
                        throw yy5.j("name", "name", reader);
                    }
                    str = fromJson;
                } else if (P == 1) {
                    // There is no null check here, so a null or missing count stays null, unlike
                    // name.
                    num = this.nullableIntAdapter.fromJson(reader);
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // Example: {"numBooks":3} on its own leaves str null and fails below, even though the
        // count was read.
        if (str != null) {
            return new LibraryNarratorItem(str, num);
        }
        throw yy5.e("name", "name", reader);
    }

    @Override
    public void toJson(af2 writer, LibraryNarratorItem value) {
        if (value == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("name");
        this.stringAdapter.toJson(writer, value.getName());
        writer.r("numBooks");
        this.nullableIntAdapter.toJson(writer, value.getNumBooks());
        writer.m();
    }

    @Override
    public String toString() {
        return ag2.l(41, "GeneratedJsonAdapter(LibraryNarratorItem)");
    }
}
