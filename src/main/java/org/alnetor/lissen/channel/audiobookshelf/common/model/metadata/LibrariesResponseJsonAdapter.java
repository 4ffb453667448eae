/*
 * Reads and writes a JSON object with a single libraries array as a LibrariesResponse, as a Moshi
 * JsonAdapter. fromJson reads the libraries value through a list adapter built once in the
 * constructor and skips every other key. It requires the key to be present with a non-null value.
 * toJson writes that single key back through the same adapter.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.metadata;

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
import unnamed.wy5;
import unnamed.yy5;

public final class LibrariesResponseJsonAdapter extends JsonAdapter<LibrariesResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<List<LibraryItemResponse>> listOfLibraryItemResponseAdapter;

    public LibrariesResponseJsonAdapter(d moshi) {
        // getClass() on the argument fails fast with NullPointerException when it is null.
        moshi.getClass();
        this.options = se2.a("libraries");
        wy5 librariesType = w92.B(List.class, LibraryItemResponse.class);
        rc1 noAnnotations = rc1.a;
        this.listOfLibraryItemResponseAdapter = moshi.c(librariesType, noAnnotations, "libraries");
    }

    @Override
    public LibrariesResponse fromJson(ue2 reader) {
        reader.getClass();
        reader.b();

        // This stays null only if no libraries key was seen, since a null value for the key throws
        // inside the loop; the check after the loop then throws yy5.e instead.
        List<LibraryItemResponse> libraries = null;
        while (reader.n()) {
            int selectedOption = reader.P(this.options);
            if (selectedOption != -1) {
                if (selectedOption == 0) {
                    libraries = this.listOfLibraryItemResponseAdapter.fromJson(reader);
                    if (libraries == null) {
                        throw yy5.j("libraries", "libraries", reader);
                    }
                }
            } else {
                // Unknown key: skip its name and value.
                reader.U();
                reader.V();
            }
        }

        reader.k();
        if (libraries == null) {
            throw yy5.e("libraries", "libraries", reader);
        } else {
            return new LibrariesResponse(libraries);
        }
    }

    @Override
    public void toJson(af2 writer, LibrariesResponse value) {
        writer.getClass();
        if (value != null) {
            writer.b();
            writer.r("libraries");
            this.listOfLibraryItemResponseAdapter.toJson(writer, value.getLibraries());
            writer.m();
        } else {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 39 equals the label's character count: 20 + 1 + 17 + 1.
        return ag2.l(39, "GeneratedJsonAdapter(LibrariesResponse)");
    }
}
