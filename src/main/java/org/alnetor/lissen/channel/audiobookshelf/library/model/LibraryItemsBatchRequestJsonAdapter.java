/*
 * Converts between JSON objects and LibraryItemsBatchRequest, whose only key, libraryItemIds, is
 * required. Any other keys in the input are dropped, so reading an object and then calling toJson
 * writes back just the id list.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model;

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

public final class LibraryItemsBatchRequestJsonAdapter extends JsonAdapter<LibraryItemsBatchRequest> {
   private final se2 options = se2.a("libraryItemIds");
   private final JsonAdapter<List<String>> listOfStringAdapter;
   public static final int $stable = 8;

   public LibraryItemsBatchRequestJsonAdapter(d moshi) {
      super();
      // The list adapter is requested for the type built from List.class and String.class, so each
      // id is read as a String.
      this.listOfStringAdapter = moshi.c(w92.B(List.class, String.class), rc1.a, "libraryItemIds");
   }

   public LibraryItemsBatchRequest fromJson(ue2 reader) {
      reader.b();
      List<String> libraryItemIds = null;

      while(reader.n()) {
         // 0 is libraryItemIds. -1 stores nothing, and if the key is repeated, only its last list
         // is kept.
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            libraryItemIds = this.listOfStringAdapter.fromJson(reader);
            // An empty array passes: only null fails here. So {"libraryItemIds":[]} gives a
            // request with an empty list.
            if (libraryItemIds == null) {
               throw yy5.j("libraryItemIds", "libraryItemIds", reader);
            }
         }
      }

      reader.k();
      // This check is reached only when the key never appeared, because a null value has already
      // thrown inside the loop.
      if (libraryItemIds == null) {
         throw yy5.e("libraryItemIds", "libraryItemIds", reader);
      } else {
         return new LibraryItemsBatchRequest(libraryItemIds);
      }
   }

   public void toJson(af2 writer, LibraryItemsBatchRequest value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("libraryItemIds");
         this.listOfStringAdapter.toJson(writer, value_.getLibraryItemIds());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 46 matches the label's length: 20 plus 26 for (LibraryItemsBatchRequest).
      return ag2.l(46, "GeneratedJsonAdapter(LibraryItemsBatchRequest)");
   }
}
