/*
 * Reads and writes a JSON object with one results array as a LocalSessionSyncResponse, as a Moshi
 * JsonAdapter. The list adapter for LocalSessionSyncResultResponse is created once in the
 * constructor and reused by fromJson and toJson. Reading ignores keys other than results and fails
 * unless results was present and non-null.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback;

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

public final class LocalSessionSyncResponseJsonAdapter extends JsonAdapter<LocalSessionSyncResponse> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<List<LocalSessionSyncResultResponse>> listOfLocalSessionSyncResultResponseAdapter;

    public LocalSessionSyncResponseJsonAdapter(d moshi) {
        moshi.getClass();
        this.options = se2.a("results");
        wy5 resultsType = w92.B(List.class, LocalSessionSyncResultResponse.class);
        rc1 noAnnotations = rc1.a;
        this.listOfLocalSessionSyncResultResponseAdapter = moshi.c(resultsType, noAnnotations, "results");
    }

    @Override
    public LocalSessionSyncResponse fromJson(ue2 reader) {
        reader.getClass();
        reader.b();

        // If results appears twice, the second array replaces the first. An object like {} leaves
        // this null and fails at the check after the loop.
        List<LocalSessionSyncResultResponse> results = null;
        while (reader.n()) {
            int selectedOption = reader.P(this.options);
            if (selectedOption != -1) {
                if (selectedOption == 0) {
                    results = this.listOfLocalSessionSyncResultResponseAdapter.fromJson(reader);
                    if (results == null) {
                        throw yy5.j("results", "results", reader);
                    }
                }
            } else {
                // Unknown key: skip its name and value.
                reader.U();
                reader.V();
            }
        }

        reader.k();
        // A present but empty results array passes this check and gives a response with an empty
        // list.
        if (results == null) {
            throw yy5.e("results", "results", reader);
        } else {
            return new LocalSessionSyncResponse(results);
        }
    }

    @Override
    public void toJson(af2 writer, LocalSessionSyncResponse value) {
        // getClass() throws NullPointerException on a null writer before the value is inspected.
        writer.getClass();
        if (value != null) {
            writer.b();
            writer.r("results");
            this.listOfLocalSessionSyncResultResponseAdapter.toJson(writer, value.getResults());
            writer.m();
        } else {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 46 equals the label's length: 20 + 1 + 24 + 1.
        return ag2.l(46, "GeneratedJsonAdapter(LocalSessionSyncResponse)");
    }
}
