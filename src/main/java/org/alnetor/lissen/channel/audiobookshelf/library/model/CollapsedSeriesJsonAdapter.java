/*
 * Converts between JSON objects and CollapsedSeries. id and name are required, numBooks may be
 * null, and libraryItemIds may be left out. fromJson records in a bit mask whether libraryItemIds
 * was seen, and uses that to choose how to build the object. If the key appeared, it calls the
 * plain four-argument constructor. If the key was absent, it uses a constructor found by
 * reflection that also takes the mask. That constructor is looked up only when first needed and is
 * then cached in constructorRef. Every exception raised in the body leaves through rethrow.
 */
package org.alnetor.lissen.channel.audiobookshelf.library.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.lang.reflect.Constructor;
import java.util.List;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.w92;
import unnamed.yy5;

public final class CollapsedSeriesJsonAdapter extends JsonAdapter<CollapsedSeries> {
   private final se2 options = se2.a("id", "name", "numBooks", "libraryItemIds");
   private final JsonAdapter<String> stringAdapter;
   private final JsonAdapter<Integer> nullableIntAdapter;
   private final JsonAdapter<List<String>> nullableListOfStringAdapter;
   /**
    * The field is volatile, so a constructor cached by one thread is visible to others. Two
    * threads may both look it up on first use, and each will store an equal Constructor.
    */
   private volatile Constructor<CollapsedSeries> constructorRef;
   public static final int $stable = 8;

   public CollapsedSeriesJsonAdapter(d moshi) {
      super();
      Class<String> stringType = String.class;
      rc1 annotations = rc1.a;
      this.stringAdapter = moshi.c(stringType, annotations, "id");
      this.nullableIntAdapter = moshi.c(Integer.class, annotations, "numBooks");
      this.nullableListOfStringAdapter = moshi.c(w92.B(List.class, String.class), annotations, "libraryItemIds");
   }

   public CollapsedSeries fromJson(ue2 reader) {
      try {
         reader.b();
         String id = null;
         // All bits start set. Reading libraryItemIds clears bit 3 (value 8), which gives -1 & ~8
         // = -9. No other key changes the mask.
         int _mask0 = -1;
         String name = null;
         Integer numBooks = null;
         List<String> libraryItemIds = null;

         while(reader.n()) {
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
               numBooks = this.nullableIntAdapter.fromJson(reader);
               break;
            case 3:
               libraryItemIds = this.nullableListOfStringAdapter.fromJson(reader);
               // An explicit null also clears the bit. So
               // {"id":"a","name":"b","libraryItemIds":null} takes the direct constructor with
               // null, and only a missing key leads to the other branch.
               _mask0 &= -9;
            }
         }

         reader.k();
         // -9 means libraryItemIds was seen. On the other branch, _mask0 is still -1.
         if (_mask0 == -9) {
            if (id == null) {
               throw yy5.e("id", "id", reader);
            } else if (name == null) {
               throw yy5.e("name", "name", reader);
            } else {
               return new CollapsedSeries(id, name, numBooks, libraryItemIds);
            }
         } else {
            // libraryItemIds was absent: use the synthetic defaults constructor so its default value applies
            Constructor<CollapsedSeries> constructor = this.constructorRef;
            if (constructor == null) {
               // There are six parameter types: the four fields, an int for the mask, and the
               // class held in yy5.c. The call below passes null for that last parameter.
               Class[] parameterTypes = new Class[]{String.class, String.class, Integer.class, List.class, Integer.TYPE, yy5.c};
               constructor = CollapsedSeries.class.getDeclaredConstructor(parameterTypes);
               this.constructorRef = constructor;
            }

            // The constructor lookup has already run before these checks, so a failed lookup
            // surfaces before a missing id or name is reported.
            if (id == null) {
               throw yy5.e("id", "id", reader);
            }
            if (name == null) {
               throw yy5.e("name", "name", reader);
            }
            // On this branch the mask passed is always -1. newInstance wraps any exception thrown
            // by the constructor in InvocationTargetException, and the caller receives it in that
            // wrapped form.
            return constructor.newInstance(id, name, numBooks, libraryItemIds, _mask0, null);
         }
      } catch (Throwable thrown) {
         // The catch also receives the exceptions thrown above for missing or null fields, and it
         // passes them on unchanged.
         throw rethrow(thrown);
      }
   }

   public void toJson(af2 writer, CollapsedSeries value_) {
      if (value_ == null) {
         ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
      } else {
         writer.b();
         writer.r("id");
         this.stringAdapter.toJson(writer, value_.getId());
         writer.r("name");
         this.stringAdapter.toJson(writer, value_.getName());
         writer.r("numBooks");
         // numBooks and then libraryItemIds are handed to their adapters even when null, in the
         // same key order that options uses.
         this.nullableIntAdapter.toJson(writer, value_.getNumBooks());
         writer.r("libraryItemIds");
         this.nullableListOfStringAdapter.toJson(writer, value_.getLibraryItemIds());
         writer.m();
      }
   }

   @Override
   public String toString() {
      // 37 matches the label's length: 20 plus 17 for (CollapsedSeries).
      return ag2.l(37, "GeneratedJsonAdapter(CollapsedSeries)");
   }

   // Rethrows checked reflection exceptions unchanged without declaring them
   private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
      // The cast is erased, so the same Throwable object is thrown. The RuntimeException return
      // type exists only so that callers can write throw rethrow(...).
      throw (T) thrown;
   }
}
