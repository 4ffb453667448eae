/*
 * Converts between JSON objects and UserStateResponse, whose mediaProgress and bookmarks lists are
 * both optional. fromJson accepts any object, including {}. It never throws for a missing or null
 * key. Whatever was read, or null, goes straight to the constructor. toJson writes both keys in a
 * fixed order.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.user;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.util.List;

import org.alnetor.lissen.channel.audiobookshelf.common.model.MediaProgressResponse;
import org.alnetor.lissen.channel.audiobookshelf.common.model.bookmark.BookmarksItemResponse;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.w92;

public final class UserStateResponseJsonAdapter extends JsonAdapter<UserStateResponse> {
   private final se2 options = se2.a("mediaProgress", "bookmarks");
   private final JsonAdapter<List<MediaProgressResponse>> nullableListOfMediaProgressResponseAdapter;
   private final JsonAdapter<List<BookmarksItemResponse>> nullableListOfBookmarksItemResponseAdapter;
   public static final int $stable = 8;

   public UserStateResponseJsonAdapter(d moshi) {
      super();
      rc1 annotations = rc1.a;
      // The elements are read and written through the adapters that moshi provides for
      // MediaProgressResponse and BookmarksItemResponse. This class never touches their fields.
      this.nullableListOfMediaProgressResponseAdapter = moshi.c(w92.B(List.class, MediaProgressResponse.class), annotations, "mediaProgress");
      this.nullableListOfBookmarksItemResponseAdapter = moshi.c(w92.B(List.class, BookmarksItemResponse.class), annotations, "bookmarks");
   }

   public UserStateResponse fromJson(ue2 reader) {
      reader.b();
      List<MediaProgressResponse> mediaProgress = null;
      List<BookmarksItemResponse> bookmarks = null;

      while(reader.n()) {
         // Following options, 0 is mediaProgress and 1 is bookmarks, and -1 stores nothing. A
         // repeated key keeps only its last value.
         switch(reader.P(this.options)) {
         case -1:
            reader.U();
            reader.V();
            break;
         case 0:
            // There is no null check, so an explicit null and a missing key both give the same
            // null list. Callers must handle null here and cannot count on receiving an empty
            // list.
            mediaProgress = this.nullableListOfMediaProgressResponseAdapter.fromJson(reader);
            break;
         case 1:
            bookmarks = this.nullableListOfBookmarksItemResponseAdapter.fromJson(reader);
         }
      }

      reader.k();
      // For example, {"bookmarks":[]} yields mediaProgress null and bookmarks an empty list.
      // Unknown keys in the input are dropped and are not written back by toJson.
      return new UserStateResponse(mediaProgress, bookmarks);
   }

   public void toJson(af2 writer, UserStateResponse value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("mediaProgress");
         this.nullableListOfMediaProgressResponseAdapter.toJson(writer, value_.getMediaProgress());
         writer.r("bookmarks");
         this.nullableListOfBookmarksItemResponseAdapter.toJson(writer, value_.getBookmarks());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 39 matches the label's length: 20 plus 19 for (UserStateResponse).
      return ag2.l(39, "GeneratedJsonAdapter(UserStateResponse)");
   }
}
