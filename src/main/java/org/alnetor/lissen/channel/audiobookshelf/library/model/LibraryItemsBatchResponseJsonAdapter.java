/*
 * Reads and writes a JSON object whose one kept key, libraryItems, holds a list of LibraryItem
 * values, and turns it into a LibraryItemsBatchResponse and back. The constructor fetches the list
 * adapter from moshi once, and both fromJson and toJson hand every element to it. fromJson matches
 * keys against the option table, and toJson writes the same key with the same spelling, so output
 * it produces can be read back.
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

public final class LibraryItemsBatchResponseJsonAdapter extends JsonAdapter<LibraryItemsBatchResponse> {

    public static final int $stable = 8;
    private final JsonAdapter<List<LibraryItem>> listOfLibraryItemAdapter;
    /**
     * Position in this table is what P is compared against: a result of 0 means libraryItems.
     */
    private final se2 options = se2.a("libraryItems");

    public LibraryItemsBatchResponseJsonAdapter(d moshi) {
        this.listOfLibraryItemAdapter = moshi.c(w92.B(List.class, LibraryItem.class), rc1.a, "libraryItems");
    }

    @Override
    public LibraryItemsBatchResponse fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        List<LibraryItem> list = null;
        while (reader.n()) {
            int P = reader.P(this.options);
            if (P != -1) {
                if (P == 0) {
                    List<LibraryItem> fromJson = this.listOfLibraryItemAdapter.fromJson(reader);
                    // A key that is present but holds null fails here at once, while an empty list
                    // is accepted.
                    if (fromJson == null) {
                        throw yy5.j("libraryItems", "libraryItems", reader);
                    }
                    // If the key appears twice, the later list replaces the earlier one.
                    list = fromJson;
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // list is still null only when the key never appeared, which is the case the error below
        // reports.
        if (list != null) {
            return new LibraryItemsBatchResponse(list);
        }
        throw yy5.e("libraryItems", "libraryItems", reader);
    }

    @Override
    public void toJson(af2 writer, LibraryItemsBatchResponse value) {
        // With no value, the message goes to ea3.c and nothing is written here.
        if (value == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("libraryItems");
        this.listOfLibraryItemAdapter.toJson(writer, value.getLibraryItems());
        writer.m();
    }

    @Override
    public String toString() {
        return ag2.l(47, "GeneratedJsonAdapter(LibraryItemsBatchResponse)");
    }
}
