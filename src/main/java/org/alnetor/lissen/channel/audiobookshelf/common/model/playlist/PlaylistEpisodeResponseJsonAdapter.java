/*
 * Moshi JsonAdapter for PlaylistEpisodeResponse, which needs two string keys, id and title.
 * fromJson routes each key by its index to the same string adapter, rejects explicit nulls at once
 * and rejects missing keys after the loop. toJson writes id then title.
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

public final class PlaylistEpisodeResponseJsonAdapter extends JsonAdapter<PlaylistEpisodeResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<String> stringAdapter;

    public PlaylistEpisodeResponseJsonAdapter(d moshi) {
        super();
        this.options = se2.a("id", "title");
        // The adapter is looked up under the name id but serves both id and title, since both are
        // required strings.
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
    }

    @Override
    public PlaylistEpisodeResponse fromJson(ue2 reader) {
        reader.b();
        String id = null;
        String title = null;
        while (reader.n()) {
            int index = reader.P(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        continue;
                    }
                    // Index 1 is title; a null value fails on the spot.
                    title = this.stringAdapter.fromJson(reader);
                    if (title == null) {
                        throw yy5.j("title", "title", reader);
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
                // Unlisted keys give -1 and are stepped over without error.
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // id is checked before title, so {} reports id as the missing field.
        if (id == null) {
            throw yy5.e("id", "id", reader);
        }
        if (title != null) {
            return new PlaylistEpisodeResponse(id, title);
        }
        throw yy5.e("title", "title", reader);
    }

    @Override
    public void toJson(af2 writer, PlaylistEpisodeResponse playlistEpisodeResponse) {
        if (playlistEpisodeResponse != null) {
            writer.b();
            // Both fields are non-null after a successful parse, and both keys are always written
            // through the one string adapter.
            writer.r("id");
            this.stringAdapter.toJson(writer, playlistEpisodeResponse.getId());
            writer.r("title");
            this.stringAdapter.toJson(writer, playlistEpisodeResponse.getTitle());
            writer.m();
            return;
        }
        // A null episode writes nothing and hands ea3.c a message about nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(45, "GeneratedJsonAdapter(PlaylistEpisodeResponse)");
    }
}
