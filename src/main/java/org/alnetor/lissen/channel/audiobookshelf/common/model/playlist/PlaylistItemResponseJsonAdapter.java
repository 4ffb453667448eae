/*
 * Moshi JsonAdapter for PlaylistItemResponse: a required libraryItemId plus an optional episodeId,
 * a nested libraryItem object and a nested episode object. fromJson reads the four keys in any
 * order, keeps the last value for each and requires only libraryItemId. The nested values go
 * through adapters obtained from moshi for their own types, so their rules apply inside this
 * parse. toJson writes all four keys back.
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

public final class PlaylistItemResponseJsonAdapter extends JsonAdapter<PlaylistItemResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<PlaylistLibraryItemResponse> nullablePlaylistLibraryItemResponseAdapter;
    private final JsonAdapter<PlaylistEpisodeResponse> nullablePlaylistEpisodeResponseAdapter;

    public PlaylistItemResponseJsonAdapter(d moshi) {
        super();
        this.options = se2.a("libraryItemId", "episodeId", "libraryItem", "episode");
        // All four adapters are looked up with the same rc1.a value; only the key name differs.
        final rc1 noAnnotations = rc1.a;
        this.stringAdapter = moshi.c(String.class, noAnnotations, "libraryItemId");
        // Looked up exactly like stringAdapter; the difference is that fromJson never null-checks
        // what it returns.
        this.nullableStringAdapter = moshi.c(String.class, noAnnotations, "episodeId");
        this.nullablePlaylistLibraryItemResponseAdapter = moshi.c(PlaylistLibraryItemResponse.class, noAnnotations, "libraryItem");
        this.nullablePlaylistEpisodeResponseAdapter = moshi.c(PlaylistEpisodeResponse.class, noAnnotations, "episode");
    }

    @Override
    public PlaylistItemResponse fromJson(ue2 reader) {
        reader.b();
        PlaylistLibraryItemResponse playlistLibraryItemResponse = null;
        String libraryItemId = null;
        String episodeId = null;
        PlaylistEpisodeResponse playlistEpisodeResponse = null;
        while (reader.n()) {
            int index = reader.P(options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index != 2) {
                            if (index != 3) {
                                continue;
                            }
                            // Index 3 is episode, and a null or absent episode simply stays null.
                            playlistEpisodeResponse = this.nullablePlaylistEpisodeResponseAdapter.fromJson(reader);
                            continue;
                        } else {
                            // Index 2 is libraryItem, and it is not checked for null either, so an
                            // item can arrive without its library item.
                            playlistLibraryItemResponse = this.nullablePlaylistLibraryItemResponseAdapter.fromJson(reader);
                            continue;
                        }
                    } else {
                        // Index 1 is episodeId, an optional string.
                        episodeId = this.nullableStringAdapter.fromJson(reader);
                        continue;
                    }
                } else {
                    // Index 0 is libraryItemId, the only key whose null value stops the parse.
                    libraryItemId = this.stringAdapter.fromJson(reader);
                    if (libraryItemId == null) {
                        throw yy5.j("libraryItemId", "libraryItemId", reader);
                    }
                    continue;
                }
            } else {
                // Any unlisted key gives -1 and is passed over.
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // There is no mask here, so an absent optional key and an explicit null give the same
        // result. Example: {"libraryItemId":"a"} yields an item with episodeId, libraryItem and
        // episode all null.
        if (libraryItemId != null) {
            return new PlaylistItemResponse(libraryItemId, episodeId, playlistLibraryItemResponse, playlistEpisodeResponse);
        }
        throw yy5.e("libraryItemId", "libraryItemId", reader);
    }

    @Override
    public void toJson(af2 writer, PlaylistItemResponse playlistItemResponse) {
        if (playlistItemResponse != null) {
            writer.b();
            // Every key is written, including those whose values are null, in the order
            // libraryItemId, episodeId, libraryItem, episode.
            writer.r("libraryItemId");
            this.stringAdapter.toJson(writer, playlistItemResponse.getLibraryItemId());
            writer.r("episodeId");
            this.nullableStringAdapter.toJson(writer, playlistItemResponse.getEpisodeId());
            writer.r("libraryItem");
            this.nullablePlaylistLibraryItemResponseAdapter.toJson(writer, playlistItemResponse.getLibraryItem());
            writer.r("episode");
            this.nullablePlaylistEpisodeResponseAdapter.toJson(writer, playlistItemResponse.getEpisode());
            writer.m();
            return;
        }
        // A null item writes nothing and gives ea3.c a message about nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(42, "GeneratedJsonAdapter(PlaylistItemResponse)");
    }
}
