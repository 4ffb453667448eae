/*
 * Converts between a JSON object holding a narrators array and a LibraryNarratorsResponse, and
 * each element goes through the adapter for LibraryNarratorItem. The list adapter is requested
 * once in the constructor and reused for every read and write. fromJson requires the key to be
 * present and non-null, and if the key repeats it keeps the last value. It builds the response
 * only after the whole object has been consumed, and toJson writes the single key followed by the
 * list.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.util.List;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.w92;
import unnamed.yy5;

public final class LibraryNarratorsResponseJsonAdapter extends JsonAdapter<LibraryNarratorsResponse> {

    public static final int $stable = 8;
    private final JsonAdapter<List<LibraryNarratorItem>> listOfLibraryNarratorItemAdapter;
    private final se2 options = se2.a("narrators");

    public LibraryNarratorsResponseJsonAdapter(d moshi) {
        this.listOfLibraryNarratorItemAdapter = moshi.c(w92.B(List.class, LibraryNarratorItem.class), rc1.a, "narrators");
    }

    @Override
    public LibraryNarratorsResponse fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        List<LibraryNarratorItem> list = null;
        while (reader.n()) {
            int P = reader.P(this.options);
            if (P != -1) {
                if (P == 0) {
                    List<LibraryNarratorItem> fromJson = this.listOfLibraryNarratorItemAdapter.fromJson(reader);
                    // The error from j covers a key that is present with a null value, and e below
                    // covers a key that never appeared.
                    if (fromJson == null) {
                        throw yy5.j("narrators", "narrators", reader);
                    }
                    list = fromJson;
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        if (list != null) {
            return new LibraryNarratorsResponse(list);
        }
        // Reached only when no narrators key was seen; an empty array would instead have produced
        // an empty list.
        throw yy5.e("narrators", "narrators", reader);
    }

    @Override
    public void toJson(af2 writer, LibraryNarratorsResponse value) {
        if (value == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("narrators");
        this.listOfLibraryNarratorItemAdapter.toJson(writer, value.getNarrators());
        writer.m();
    }

    @Override
    public String toString() {
        return ag2.l(46, "GeneratedJsonAdapter(LibraryNarratorsResponse)");
    }
}
