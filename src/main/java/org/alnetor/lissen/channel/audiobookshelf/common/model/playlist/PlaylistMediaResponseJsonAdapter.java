/*
 * Moshi JsonAdapter for PlaylistMediaResponse, whose one required key, metadata, holds a nested
 * PlaylistMetadataResponse. fromJson delegates that value to the adapter moshi supplies for the
 * metadata type and builds the response only if a non-null value was read. toJson writes metadata
 * back under the same key.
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

public final class PlaylistMediaResponseJsonAdapter extends JsonAdapter<PlaylistMediaResponse> {
    public static final int $stable = 8;
    private final se2 options = se2.a("metadata");
    private final JsonAdapter<PlaylistMetadataResponse> playlistMetadataResponseAdapter;

    public PlaylistMediaResponseJsonAdapter(d moshi) {
        super();
        // Requested from moshi for PlaylistMetadataResponse, so the nested object's parsing
        // follows that type's adapter.
        this.playlistMetadataResponseAdapter = moshi.c(PlaylistMetadataResponse.class, rc1.a, "metadata");
    }

    @Override
    public PlaylistMediaResponse fromJson(ue2 reader) {
        reader.b();
        PlaylistMetadataResponse playlistMetadataResponse = null;
        while (reader.n()) {
            int index = reader.P(options);
            if (index != -1) {
                if (index != 0) {
                    continue;
                }
                // A repeated metadata key replaces the earlier value.
                playlistMetadataResponse = this.playlistMetadataResponseAdapter.fromJson(reader);
                // An explicit "metadata": null fails at once, separately from the absent-key case
                // after the loop.
                if (playlistMetadataResponse == null) {
                    throw yy5.j("metadata", "metadata", reader);
                }
                continue;
            } else {
                // Other keys return -1 and are stepped over, so extra media fields don't fail the
                // parse.
                reader.U();
                reader.V();
            }
        }
        reader.k();
        if (playlistMetadataResponse != null) {
            return new PlaylistMediaResponse(playlistMetadataResponse);
        }
        // Example: {} ends here because metadata was never read.
        throw yy5.e("metadata", "metadata", reader);
    }

    @Override
    public void toJson(af2 writer, PlaylistMediaResponse playlistMediaResponse) {
        if (playlistMediaResponse != null) {
            writer.b();
            writer.r("metadata");
            this.playlistMetadataResponseAdapter.toJson(writer, playlistMediaResponse.getMetadata());
            writer.m();
            return;
        }
        // Null input writes nothing; ea3.c is handed a message pointing to nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(43, "GeneratedJsonAdapter(PlaylistMediaResponse)");
    }
}
