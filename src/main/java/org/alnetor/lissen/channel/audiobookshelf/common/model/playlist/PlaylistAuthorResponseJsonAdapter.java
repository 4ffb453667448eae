/*
 * Moshi JsonAdapter for PlaylistAuthorResponse, an object with one required string key, name.
 * fromJson reads keys until none remain, keeps the last name and builds the response. toJson
 * writes the name back under the same key.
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

public final class PlaylistAuthorResponseJsonAdapter extends JsonAdapter<PlaylistAuthorResponse> {
    public static final int $stable = 8;
    private final se2 options = se2.a("name");
    private final JsonAdapter<String> stringAdapter;

    public PlaylistAuthorResponseJsonAdapter(d moshi) {
        super();
        this.stringAdapter = moshi.c(String.class, rc1.a, "name");
    }

    @Override
    public PlaylistAuthorResponse fromJson(ue2 reader) {
        reader.b();
        String name = null;
        while (reader.n()) {
            int index = reader.P(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                name = this.stringAdapter.fromJson(reader);
                // An explicit "name": null fails immediately; a later duplicate name key would
                // otherwise overwrite an earlier one.
                if (name == null) {
                    throw yy5.j("name", "name", reader);
                }
                continue;
            } else {
                // Other keys lead here with index -1 and are stepped over, so extra fields in the
                // author object don't fail the parse.
                reader.U();
                reader.V();
            }
        }
        reader.k();
        if (name != null) {
            return new PlaylistAuthorResponse(name);
        }
        // Example: {"title":"x"} never sets name and ends here.
        throw yy5.e("name", "name", reader);
    }

    @Override
    public void toJson(af2 writer, PlaylistAuthorResponse playlistAuthorResponse) {
        if (playlistAuthorResponse != null) {
            writer.b();
            writer.r("name");
            this.stringAdapter.toJson(writer, playlistAuthorResponse.getName());
            writer.m();
            return;
        }
        // Null input writes nothing; the message given to ea3.c points to nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(44, "GeneratedJsonAdapter(PlaylistAuthorResponse)");
    }
}
