/*
 * Converts between JSON objects and PlaylistSeriesResponse. name is required, while sequence may
 * be absent or null. fromJson collects both keys into locals and builds the response after the
 * loop. toJson writes name first and then sequence.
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

public final class PlaylistSeriesResponseJsonAdapter extends JsonAdapter<PlaylistSeriesResponse> {
   private final se2 options = se2.a("name", "sequence");
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<String> nullableStringAdapter;
   public static final int $stable = 8;

   public PlaylistSeriesResponseJsonAdapter(d moshi) {
      super();
      Class<String> stringType = String.class;
      rc1 annotations = rc1.a;
      this.stringAdapter = moshi.c(stringType, annotations, "name");
      // Both adapters are requested for String.class with the same annotations. name is required
      // only because fromJson null-checks it, while sequence is stored exactly as it is returned.
      this.nullableStringAdapter = moshi.c(String.class, annotations, "sequence");
   }

   public PlaylistSeriesResponse fromJson(ue2 reader) {
      reader.b();
      String name = null;
      String sequence = null;

      while(reader.n()) {
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            name = this.stringAdapter.fromJson(reader);
            if (name == null) {
               throw yy5.j("name", "name", reader);
            }
            break;
         case 1:
            // There is no null check here, so a missing sequence and a null sequence both leave
            // the local null. For example, {"name":"A"} yields sequence null.
            sequence = this.nullableStringAdapter.fromJson(reader);
         }
      }

      reader.k();
      // A null name inside the loop has already thrown, so this check only catches a name key that
      // never appeared.
      if (name == null) {
         throw yy5.e("name", "name", reader);
      } else {
         return new PlaylistSeriesResponse(name, sequence);
      }
   }

   public void toJson(af2 writer, PlaylistSeriesResponse value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.r("sequence");
         // The sequence value is handed to the adapter even when it is null, with no check in this
         // method.
         this.nullableStringAdapter.toJson(writer, value_.getSequence());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 44 matches the label's length: 20 plus 24 for (PlaylistSeriesResponse).
      return ag2.l(44, "GeneratedJsonAdapter(PlaylistSeriesResponse)");
   }
}
