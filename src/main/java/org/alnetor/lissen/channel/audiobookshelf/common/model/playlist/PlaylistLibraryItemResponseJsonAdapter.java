/*
 * Moshi JsonAdapter for PlaylistLibraryItemResponse, an object needing a string id and a nested
 * media object. fromJson reads both keys in any order, delegates media to the adapter moshi
 * provides for PlaylistMediaResponse, and requires both once the loop ends. toJson writes id and
 * then media.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playlist;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class PlaylistLibraryItemResponseJsonAdapter extends JsonAdapter<PlaylistLibraryItemResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<PlaylistMediaResponse> playlistMediaResponseAdapter;

    public PlaylistLibraryItemResponseJsonAdapter(d moshi) {
        super();
        this.options = se2.a("id", "media");
        final rc1 noAnnotations = rc1.a;
        this.stringAdapter = moshi.c(String.class, noAnnotations, "id");
        // Requested from moshi for PlaylistMediaResponse, so media parsing follows that type's
        // adapter rules.
        this.playlistMediaResponseAdapter = moshi.c(PlaylistMediaResponse.class, noAnnotations, "media");
    }

    @Override
    public PlaylistLibraryItemResponse fromJson(ue2 reader) {
        reader.b();
        String id = null;
        PlaylistMediaResponse playlistMediaResponse = null;
        while (reader.n()) {
            int index = reader.P(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    // Index 1 is media; an explicit null fails at once, so media can never end up
                    // null.
                    playlistMediaResponse = this.playlistMediaResponseAdapter.fromJson(reader);
                    if (playlistMediaResponse == null) {
                        throw yy5.j("media", "media", reader);
                    }
                    continue;
                } else {
                    // Index 0 is id, with the same immediate null rejection.
                    id = this.stringAdapter.fromJson(reader);
                    if (id == null) {
                        throw yy5.j("id", "id", reader);
                    }
                    continue;
                }
            } else {
                // Unlisted keys yield -1 and are stepped over without error.
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // id is checked before media, so an object missing both reports id.
        if (id == null) {
            throw yy5.e("id", "id", reader);
        }
        if (playlistMediaResponse != null) {
            return new PlaylistLibraryItemResponse(id, playlistMediaResponse);
        }
        // Example: {"id":"a"} passes the id check and fails here because media was never read.
        throw yy5.e("media", "media", reader);
    }

    @Override
    public void toJson(af2 writer, PlaylistLibraryItemResponse playlistLibraryItemResponse) {
        if (playlistLibraryItemResponse != null) {
            writer.b();
            writer.r("id");
            this.stringAdapter.toJson(writer, playlistLibraryItemResponse.getId());
            writer.r("media");
            // Both values are non-null after any successful parse, so each key is always written
            // with a value.
            this.playlistMediaResponseAdapter.toJson(writer, playlistLibraryItemResponse.getMedia());
            writer.m();
            return;
        }
        // A null value writes nothing and passes ea3.c a message naming nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(49, "GeneratedJsonAdapter(PlaylistLibraryItemResponse)");
    }
}
