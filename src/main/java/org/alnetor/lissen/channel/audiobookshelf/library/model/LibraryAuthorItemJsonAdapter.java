/*
 * Converts between JSON objects and LibraryAuthorItem, with id and name required and numBooks
 * optional. fromJson reads the known keys into locals in any order, then validates them and
 * constructs the item. toJson writes id, name and numBooks in that order.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class LibraryAuthorItemJsonAdapter extends JsonAdapter<LibraryAuthorItem> {
   private final se2 options = se2.a("id", "name", "numBooks");
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;
   public static final int $stable = 8;

   public LibraryAuthorItemJsonAdapter(d moshi) {
      super();
      Class<String> stringType = String.class;
      rc1 annotations = rc1.a;
      // One stringAdapter serves both id and name. Only the null checks in fromJson make these two
      // fields required.
      this.stringAdapter = moshi.c(stringType, annotations, "id");
      // This adapter is requested for the boxed Integer.class, unlike the Integer.TYPE adapters
      // used for page and count, and its result is stored without a null check.
      this.nullableIntAdapter = moshi.c(Integer.class, annotations, "numBooks");
   }

   public LibraryAuthorItem fromJson(ue2 reader) {
      reader.b();
      String id = null;
      String name = null;
      Integer numBooks = null;

      while(reader.n()) {
         // 0 is id, 1 is name and 2 is numBooks, following options. -1 stores nothing, and a
         // repeated key overwrites the earlier value.
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            id = this.stringAdapter.fromJson(reader);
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
            // A missing or null numBooks leaves the local null, and that null is passed to the
            // constructor as it is.
            numBooks = this.nullableIntAdapter.fromJson(reader);
         }
      }

      reader.k();
      // With {"id":"7"}, the id check passes and the name check fails. Errors always name the
      // first missing field, checked in the order id, name.
      if (id == null) {
         throw yy5.e("id", "id", reader);
      } else if (name == null) {
         throw yy5.e("name", "name", reader);
      } else {
         return new LibraryAuthorItem(id, name, numBooks);
      }
   }

   public void toJson(af2 writer, LibraryAuthorItem value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.r("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.r("numBooks");
         this.nullableIntAdapter.toJson(writer, value_.getNumBooks());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 39 matches the label's length: 20 plus 19 for (LibraryAuthorItem).
      return ag2.l(39, "GeneratedJsonAdapter(LibraryAuthorItem)");
   }
}
