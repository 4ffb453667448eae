/*
 * Converts between JSON objects and LibraryAuthorsResponse, which holds a list of
 * LibraryAuthorItem results together with page and total numbers. All three keys are required.
 * Each author element is handled by the adapter that moshi supplies for LibraryAuthorItem. This
 * class only checks that results, page and total are present and non-null, and then builds the
 * response. toJson writes results, page and total in that order.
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

public final class LibraryAuthorsResponseJsonAdapter extends JsonAdapter<LibraryAuthorsResponse> {
   private final se2 options = se2.a("results", "page", "total");
   private final JsonAdapter<List<LibraryAuthorItem>> listOfLibraryAuthorItemAdapter;
   private final JsonAdapter<Integer> intAdapter;
   public static final int $stable = 8;

   public LibraryAuthorsResponseJsonAdapter(d moshi) {
      super();
      rc1 annotations = rc1.a;
      this.listOfLibraryAuthorItemAdapter = moshi.c(w92.B(List.class, LibraryAuthorItem.class), annotations, "results");
      // A single adapter, requested for the primitive Integer.TYPE, reads and writes both page and
      // total.
      this.intAdapter = moshi.c(Integer.TYPE, annotations, "page");
   }

   public LibraryAuthorsResponse fromJson(ue2 reader) {
      reader.b();
      List<LibraryAuthorItem> results = null;
      Integer page = null;
      Integer total = null;

      while(reader.n()) {
         // 0 is results, 1 is page and 2 is total. -1 stores nothing, and a repeated key keeps
         // only its last value.
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            results = this.listOfLibraryAuthorItemAdapter.fromJson(reader);
            // An empty results array passes this check. Only a null value or a missing key fails.
            if (results == null) {
               throw yy5.j("results", "results", reader);
            }
            break;
         case 1:
            page = this.intAdapter.fromJson(reader);
            // A page key that is present with a null value fails here. With
            // {"results":[],"total":5}, page is never set, so the failure comes after the loop
            // instead.
            if (page == null) {
               throw yy5.j("page", "page", reader);
            }
            break;
         case 2:
            total = this.intAdapter.fromJson(reader);
            if (total == null) {
               throw yy5.j("total", "total", reader);
            }
         }
      }

      reader.k();
      if (results == null) {
         throw yy5.e("results", "results", reader);
      } else if (page == null) {
         throw yy5.e("page", "page", reader);
      } else {
         // page is unboxed only after the null check above, so this line cannot throw
         // NullPointerException. total stays boxed and is checked next.
         int pageValue = page;
         if (total == null) {
            throw yy5.e("total", "total", reader);
         } else {
            return new LibraryAuthorsResponse(results, pageValue, total);
         }
      }
   }

   public void toJson(af2 writer, LibraryAuthorsResponse value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("results");
         this.listOfLibraryAuthorItemAdapter.toJson(writer, value_.getResults());
         writer.r("page");
         this.intAdapter.toJson(writer, value_.getPage());
         writer.r("total");
         this.intAdapter.toJson(writer, value_.getTotal());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 44 matches the label's length: 20 plus 24 for (LibraryAuthorsResponse).
      return ag2.l(44, "GeneratedJsonAdapter(LibraryAuthorsResponse)");
   }
}
