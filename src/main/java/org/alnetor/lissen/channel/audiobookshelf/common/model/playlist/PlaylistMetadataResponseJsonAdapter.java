/*
 * Moshi JsonAdapter for PlaylistMetadataResponse, an object with seven optional keys: five strings
 * and two lists, of authors and of series. fromJson reads whichever keys are present, leaves the
 * rest null and always builds the response, so even {} parses. Nested list elements go through
 * adapters moshi holds for PlaylistAuthorResponse and PlaylistSeriesResponse. toJson writes all
 * seven keys, null values included.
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

public final class PlaylistMetadataResponseJsonAdapter extends JsonAdapter<PlaylistMetadataResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<List<PlaylistAuthorResponse>> nullableListOfPlaylistAuthorResponseAdapter;
    private final JsonAdapter<List<PlaylistSeriesResponse>> nullableListOfPlaylistSeriesResponseAdapter;

    public PlaylistMetadataResponseJsonAdapter(d moshi) {
        super();
        // The key order here fixes the index values that the switch in fromJson handles as cases 0
        // to 6.
        this.options = se2.a("title", "subtitle", "author", "authorName", "authors", "seriesName", "series");
        final rc1 noAnnotations = rc1.a;
        // Looked up under the name title but reused for subtitle, author, authorName and
        // seriesName, since all five are optional strings.
        this.nullableStringAdapter = moshi.c(String.class, noAnnotations, "title");
        // List adapters are requested with types made by w92.B from List and the element class.
        this.nullableListOfPlaylistAuthorResponseAdapter = moshi.c(w92.B(List.class, PlaylistAuthorResponse.class), noAnnotations, "authors");
        this.nullableListOfPlaylistSeriesResponseAdapter = moshi.c(w92.B(List.class, PlaylistSeriesResponse.class), noAnnotations, "series");
    }

    @Override
    public PlaylistMetadataResponse fromJson(ue2 reader) {
        reader.b();
        String title = null;
        String subtitle = null;
        String author = null;
        String authorName = null;
        List<PlaylistAuthorResponse> authors = null;
        String seriesName = null;
        List<PlaylistSeriesResponse> series = null;
        while (reader.n()) {
            // No case checks for null, so a null or absent value leaves its variable null; a
            // repeated key overwrites the earlier value.
            switch (reader.P(options)) {
                case 0:
                    title = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 1:
                    subtitle = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 2:
                    author = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 3:
                    authorName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 4:
                    authors = this.nullableListOfPlaylistAuthorResponseAdapter.fromJson(reader);
                    break;
                case 5:
                    seriesName = this.nullableStringAdapter.fromJson(reader);
                    break;
                case 6:
                    series = this.nullableListOfPlaylistSeriesResponseAdapter.fromJson(reader);
                    break;
                // An index of -1 raises no error: the reader's U and V are called and the loop
                // goes on.
                case -1:
                    reader.U();
                    reader.V();
                    // An index outside 0 to 6 other than -1 matches no case and changes nothing.
                    break;
            }
        }
        reader.k();
        // Arguments follow the options order. Example: {"title":"t","series":[]} gives title "t",
        // an empty series list and null for the other five.
        return new PlaylistMetadataResponse(title, subtitle, author, authorName, authors, seriesName, series);
    }

    @Override
    public void toJson(af2 writer, PlaylistMetadataResponse playlistMetadataResponse) {
        if (playlistMetadataResponse != null) {
            writer.b();
            // Every key is written on each call, in the same order as the options list.
            writer.r("title");
            this.nullableStringAdapter.toJson(writer, playlistMetadataResponse.getTitle());
            writer.r("subtitle");
            this.nullableStringAdapter.toJson(writer, playlistMetadataResponse.getSubtitle());
            writer.r("author");
            this.nullableStringAdapter.toJson(writer, playlistMetadataResponse.getAuthor());
            writer.r("authorName");
            this.nullableStringAdapter.toJson(writer, playlistMetadataResponse.getAuthorName());
            writer.r("authors");
            this.nullableListOfPlaylistAuthorResponseAdapter.toJson(writer, playlistMetadataResponse.getAuthors());
            writer.r("seriesName");
            this.nullableStringAdapter.toJson(writer, playlistMetadataResponse.getSeriesName());
            writer.r("series");
            this.nullableListOfPlaylistSeriesResponseAdapter.toJson(writer, playlistMetadataResponse.getSeries());
            writer.m();
            return;
        }
        // A null metadata object writes nothing; ea3.c receives a message pointing to nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(46, "GeneratedJsonAdapter(PlaylistMetadataResponse)");
    }
}
