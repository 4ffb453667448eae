/*
 * Converts between JSON objects and PlaylistResponse, and all three keys, id, name and items, are
 * required. fromJson walks the object's keys and stores each recognised value in a local. It
 * builds the response only after the loop, once every field has been set. toJson writes the three
 * keys back in a fixed order. The two JsonAdapter fields are obtained once in the constructor from
 * the moshi instance and are reused on every call.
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

public final class PlaylistResponseJsonAdapter extends JsonAdapter<PlaylistResponse> {
   private final se2 options = se2.a("id", "name", "items");
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<List<PlaylistItemResponse>> listOfPlaylistItemResponseAdapter;
   public static final int $stable = 8;

   public PlaylistResponseJsonAdapter(d moshi) {
      super();
      Class<String> stringType = String.class;
      rc1 annotations = rc1.a;
      this.stringAdapter = moshi.c(stringType, annotations, "id");
      // The items adapter is requested for the type built from List.class and
      // PlaylistItemResponse.class, so this class never reads or writes the elements' own fields.
      this.listOfPlaylistItemResponseAdapter = moshi.c(w92.B(List.class, PlaylistItemResponse.class), annotations, "items");
   }

   public PlaylistResponse fromJson(ue2 reader) {
      reader.b();
      String id = null;
      String name = null;
      List<PlaylistItemResponse> items = null;

      while(reader.n()) {
         // Case numbers follow the order of names in options: 0 is id, 1 is name and 2 is items.
         // For -1 no field is stored. If a key appears twice in the input, the later value
         // overwrites the earlier one.
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            id = this.stringAdapter.fromJson(reader);
            // A key that is present with a null value fails here, inside the loop. A key that
            // never appears is caught by the checks after the loop instead.
            if (id == null) {
               throw yy5.j("id", "id", reader);
            }
            break;
         case 1:
            name = this.stringAdapter.fromJson(reader);
            if (name == null) {
               throw yy5.j("name", "name", reader);
            }
            break;
         case 2:
            items = this.listOfPlaylistItemResponseAdapter.fromJson(reader);
            if (items == null) {
               throw yy5.j("items", "items", reader);
            }
         }
      }

      reader.k();
      // The checks run in the order id, name, items, so an empty object {} reports id as the
      // missing field.
      if (id == null) {
         throw yy5.e("id", "id", reader);
      } else if (name == null) {
         throw yy5.e("name", "name", reader);
      } else if (items == null) {
         throw yy5.e("items", "items", reader);
      } else {
         return new PlaylistResponse(id, name, items);
      }
   }

   public void toJson(af2 writer, PlaylistResponse value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.r("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.r("items");
         this.listOfPlaylistItemResponseAdapter.toJson(writer, value_.getItems());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 38 matches the label's character count: 20 for GeneratedJsonAdapter plus 18 for
      // (PlaylistResponse).
      return ag2.l(38, "GeneratedJsonAdapter(PlaylistResponse)");
   }
}
