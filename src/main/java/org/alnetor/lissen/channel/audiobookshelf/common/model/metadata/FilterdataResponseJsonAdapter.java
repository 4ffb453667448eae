/*
 * Maps a JSON object holding authors, genres, tags and series to and from a FilterdataResponse, as
 * a Moshi JsonAdapter. The constructor builds a key table and two list adapters once. fromJson
 * passes each recognised value to the matching list adapter and skips other keys, and it builds
 * the response only when all four fields were read as non-null. toJson writes the same four keys
 * through the same two delegates.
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

public final class FilterdataResponseJsonAdapter extends JsonAdapter<FilterdataResponse> {
    public static final int $stable = 8;
    /**
     * Key order fixes the indices that fromJson branches on: authors 0, genres 1, tags 2, series
     * 3. Reordering the keys here means reordering those branches.
     */
    private final se2 options;
    private final JsonAdapter<List<NamedIdResponse>> listOfNamedIdResponseAdapter;
    private final JsonAdapter<List<String>> listOfStringAdapter;

    public FilterdataResponseJsonAdapter(d moshi) {
        moshi.getClass();
        this.options = se2.a("authors", "genres", "tags", "series");
        wy5 authorsType = w92.B(List.class, NamedIdResponse.class);
        rc1 noAnnotations = rc1.a;
        this.listOfNamedIdResponseAdapter = moshi.c(authorsType, noAnnotations, "authors");
        // This adapter is registered under the name genres but also reads and writes tags, since
        // both are lists of strings; likewise, the authors adapter also handles series.
        this.listOfStringAdapter = moshi.c(w92.B(List.class, String.class), noAnnotations, "genres");
    }

    @Override
    public FilterdataResponse fromJson(ue2 reader) {
        // getClass() dereferences the reader, so a null reader fails with NullPointerException
        // before anything is read.
        reader.getClass();
        reader.b();
        // A field that is still null after the loop means its key never appeared, because a
        // present key whose value decodes to null throws inside the loop.
        List<NamedIdResponse> authors = null;
        List<String> genres = null;
        List<String> tags = null;
        List<NamedIdResponse> series = null;
        while (reader.n()) {
            int selectedOption = reader.P(this.options);
            if (selectedOption != -1) {
                if (selectedOption != 0) {
                    if (selectedOption != 1) {
                        if (selectedOption != 2) {
                            if (selectedOption == 3) {
                                series = this.listOfNamedIdResponseAdapter.fromJson(reader);
                                if (series == null) {
                                    throw yy5.j("series", "series", reader);
                                }
                            }
                        } else {
                            tags = this.listOfStringAdapter.fromJson(reader);
                            if (tags == null) {
                                throw yy5.j("tags", "tags", reader);
                            }
                        }
                    } else {
                        genres = this.listOfStringAdapter.fromJson(reader);
                        if (genres == null) {
                            throw yy5.j("genres", "genres", reader);
                        }
                    }
                } else {
                    // If a key repeats, each occurrence replaces the earlier list, so the last one
                    // wins.
                    authors = this.listOfNamedIdResponseAdapter.fromJson(reader);
                    if (authors == null) {
                        throw yy5.j("authors", "authors", reader);
                    }
                }
            } else {
                // Unknown key: skip its name and value.
                reader.U();
                reader.V();
            }
        }

        reader.k();
        // Absent fields are reported in field order: with genres and tags both missing, the error
        // names genres. An empty array is accepted, since only null is rejected.
        if (authors == null) {
            throw yy5.e("authors", "authors", reader);
        } else if (genres == null) {
            throw yy5.e("genres", "genres", reader);
        } else if (tags == null) {
            throw yy5.e("tags", "tags", reader);
        } else if (series == null) {
            throw yy5.e("series", "series", reader);
        } else {
            return new FilterdataResponse(authors, genres, tags, series);
        }
    }

    @Override
    public void toJson(af2 writer, FilterdataResponse value) {
        writer.getClass();
        if (value != null) {
            writer.b();
            writer.r("authors");
            this.listOfNamedIdResponseAdapter.toJson(writer, value.getAuthors());
            writer.r("genres");
            this.listOfStringAdapter.toJson(writer, value.getGenres());
            writer.r("tags");
            this.listOfStringAdapter.toJson(writer, value.getTags());
            writer.r("series");
            this.listOfNamedIdResponseAdapter.toJson(writer, value.getSeries());
            writer.m();
        } else {
            // A null value writes nothing to the writer and is passed to ea3.c with a message
            // pointing to nullSafe().
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 40 equals the label's length (20 + 1 + 18 + 1 characters), so it no longer matches if
        // the label text changes.
        return ag2.l(40, "GeneratedJsonAdapter(FilterdataResponse)");
    }
}
