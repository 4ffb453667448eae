/*
 * Moshi JsonAdapter for LibraryPlaylistsResponse, whose single required key, results, holds a list
 * of PlaylistResponse values. fromJson scans the object's keys, keeps the last results list read
 * and builds the response only if one was found. toJson writes that one key back.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist;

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

public final class LibraryPlaylistsResponseJsonAdapter extends JsonAdapter<LibraryPlaylistsResponse> {
    public static final int $stable = 8;
    private final se2 options = se2.a("results");
    private final JsonAdapter<List<PlaylistResponse>> listOfPlaylistResponseAdapter;

    public LibraryPlaylistsResponseJsonAdapter(d moshi) {
        super();
        // The list adapter is requested from moshi with a type made by w92.B from List and
        // PlaylistResponse, so elements go through whatever moshi supplies for PlaylistResponse.
        this.listOfPlaylistResponseAdapter = moshi.c(w92.B(List.class, PlaylistResponse.class), rc1.a, "results");
    }

    @Override
    public LibraryPlaylistsResponse fromJson(ue2 reader) {
        reader.b();
        List<PlaylistResponse> list = null;
        while (reader.n()) {
            int index = reader.P(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                // A repeated results key replaces the earlier list, and an empty list is non-null
                // and accepted.
                list = this.listOfPlaylistResponseAdapter.fromJson(reader);
                // An explicit null for results stops the parse here, as opposed to the absent-key
                // failure after the loop.
                if (list == null) {
                    throw yy5.j("results", "results", reader);
                }
                continue;
            } else {
                // Keys other than results give -1 and are passed over without error.
                reader.U();
                reader.V();
            }
        }
        reader.k();
        if (list != null) {
            return new LibraryPlaylistsResponse(list);
        }
        // Reached only when no results key was read at all, for example with {}.
        throw yy5.e("results", "results", reader);
    }

    @Override
    public void toJson(af2 writer, LibraryPlaylistsResponse libraryPlaylistsResponse) {
        if (libraryPlaylistsResponse != null) {
            writer.b();
            writer.r("results");
            this.listOfPlaylistResponseAdapter.toJson(writer, libraryPlaylistsResponse.getResults());
            writer.m();
            return;
        }
        // A null response writes nothing and passes ea3.c a message suggesting nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(46, "GeneratedJsonAdapter(LibraryPlaylistsResponse)");
    }
}
