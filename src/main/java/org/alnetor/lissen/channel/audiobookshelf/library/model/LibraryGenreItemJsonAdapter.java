/*
 * Converts between JSON objects and LibraryGenreItem, and both genre and count are required.
 * fromJson stores each recognised key. It fails on a null value during the loop or on a missing
 * key afterwards, and otherwise constructs the item. toJson writes genre and then count.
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

public final class LibraryGenreItemJsonAdapter extends JsonAdapter<LibraryGenreItem> {
   private final se2 options = se2.a("genre", "count");
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> intAdapter;
   public static final int $stable = 8;

   public LibraryGenreItemJsonAdapter(d moshi) {
      super();
      Class<String> stringType = String.class;
      rc1 annotations = rc1.a;
      this.stringAdapter = moshi.c(stringType, annotations, "genre");
      // count uses the primitive Integer.TYPE adapter. fromJson still keeps the value in a boxed
      // Integer, so an unset count can be told apart by null.
      this.intAdapter = moshi.c(Integer.TYPE, annotations, "count");
   }

   public LibraryGenreItem fromJson(ue2 reader) {
      reader.b();
      String genre = null;
      Integer count = null;

      while(reader.n()) {
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            genre = this.stringAdapter.fromJson(reader);
            if (genre == null) {
               throw yy5.j("genre", "genre", reader);
            }
            break;
         case 1:
            count = this.intAdapter.fromJson(reader);
            // Only null fails here, and a count of 0 is accepted. For example,
            // {"genre":"x","count":0} builds an item with count 0.
            if (count == null) {
               throw yy5.j("count", "count", reader);
            }
         }
      }

      reader.k();
      // genre is checked first, so {} reports genre as missing even though count is missing too.
      if (genre == null) {
         throw yy5.e("genre", "genre", reader);
      } else if (count == null) {
         throw yy5.e("count", "count", reader);
      } else {
         return new LibraryGenreItem(genre, count);
      }
   }

   public void toJson(af2 writer, LibraryGenreItem value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("genre");
         this.stringAdapter.toJson(writer, value_.getGenre());
         writer.r("count");
         this.intAdapter.toJson(writer, value_.getCount());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 38 matches the label's length: 20 plus 18 for (LibraryGenreItem).
      return ag2.l(38, "GeneratedJsonAdapter(LibraryGenreItem)");
   }
}
