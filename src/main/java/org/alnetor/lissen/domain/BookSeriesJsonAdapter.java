/*
 * Reads and writes BookSeries as a JSON object where name is required and serialNumber and id may
 * be null. A present id, even a null one, lets fromJson call the three-argument constructor
 * directly. An absent id leaves the mask at -1 and sends the values through a constructor looked
 * up by reflection and cached in constructorRef. toJson writes serialNumber, name and id in that
 * order.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import java.lang.reflect.Constructor;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class BookSeriesJsonAdapter extends JsonAdapter<BookSeries> {
    public static final int $stable = 8;
    /**
     * Case indexes follow this order, so serialNumber is 0, name is 1 and id is 2.
     */
    private final se2 options = se2.a("serialNumber", "name", "id");
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<String> stringAdapter;
    private volatile Constructor<BookSeries> constructorRef;

    public BookSeriesJsonAdapter(d moshi) {
        moshi.getClass();
        // Serves both serialNumber and id; only name goes through stringAdapter and gets a null
        // check.
        this.nullableStringAdapter = moshi.c(String.class, rc1.a, "serialNumber");
        this.stringAdapter = moshi.c(String.class, rc1.a, "name");
    }

    @Override
    public BookSeries fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        String serialNumber = null;
        String name = null;
        String id = null;
        int mask = -1;
        while (reader.n()) {
            int index = reader.P(this.options);
            if (index != -1) {
                if (index != 0) {
                    if (index != 1) {
                        if (index == 2) {
                            id = this.nullableStringAdapter.fromJson(reader);
                            // -5 is -1 with bit value 4 cleared, which is 1 shifted by id's index
                            // 2 among the constructor parameters; the mask is set even for a JSON
                            // null id.
                            mask = -5;
                        }
                    } else {
                        name = this.stringAdapter.fromJson(reader);
                        if (name == null) {
                            throw yy5.j("name", "name", reader);
                        }
                    }
                } else {
                    // serialNumber is neither checked nor tracked in the mask, so its absence and
                    // a JSON null both leave it null.
                    serialNumber = this.nullableStringAdapter.fromJson(reader);
                }
            } else {
                reader.U();
                reader.V();
            }
        }
        reader.k();
        // With id present, only name can still be missing, so it is the sole check before the
        // direct constructor.
        if (mask == -5) {
            if (name != null) {
                return new BookSeries(serialNumber, name, id);
            }
            throw yy5.e("name", "name", reader);
        }
        Constructor<BookSeries> constructor = this.constructorRef;
        if (constructor == null) {
            try {
                // Besides the three strings, the constructor takes an int, which receives the
                // mask, and one more parameter, which receives null.
                constructor = BookSeries.class.getDeclaredConstructor(String.class, String.class, String.class, Integer.TYPE, yy5.c);
            } catch (NoSuchMethodException e) {
                throw sneakyThrow(e);
            }
            this.constructorRef = constructor;
            constructor.getClass();
        }
        if (name != null) {
            BookSeries newInstance;
            try {
                newInstance = constructor.newInstance(serialNumber, name, id, Integer.valueOf(mask), null);
            } catch (ReflectiveOperationException e) {
                throw sneakyThrow(e);
            }
            newInstance.getClass();
            return newInstance;
        }
        throw yy5.e("name", "name", reader);
    }

    @Override
    public void toJson(af2 writer, BookSeries bookSeries) {
        writer.getClass();
        if (bookSeries == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("serialNumber");
        this.nullableStringAdapter.toJson(writer, bookSeries.getSerialNumber());
        writer.r("name");
        this.stringAdapter.toJson(writer, bookSeries.getName());
        writer.r("id");
        this.nullableStringAdapter.toJson(writer, bookSeries.getId());
        writer.m();
    }

    public String toString() {
        // 32 is the label's length in characters.
        return ag2.l(32, "GeneratedJsonAdapter(BookSeries)");
    }

    // Rethrows checked reflection exceptions unchanged without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Because T is erased, the cast does nothing at runtime, and NoSuchMethodException or
        // ReflectiveOperationException leaves the method unchanged.
        throw (T) thrown;
    }
}
