/*
 * Moshi JsonAdapter that turns a JSON object with the keys id, success and error into a
 * LocalSessionSyncResultResponse and writes one back out. fromJson keeps the last value read for
 * each key, requires id and success, and then picks a constructor. It uses the plain
 * three-argument one when an error key appeared, and a reflectively found constructor taking an
 * int mask when it did not. That reflective constructor is looked up on first need and kept in
 * constructorRef for later parses. toJson writes all three keys in a fixed order.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback;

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

public final class LocalSessionSyncResultResponseJsonAdapter extends JsonAdapter<LocalSessionSyncResultResponse> {
    public static final int $stable = 8;
    /**
     * Set on the first parse that has no error key. It is volatile so a stored reference is
     * visible to other threads; two racing threads each store an equivalent constructor.
     */
    private volatile Constructor<LocalSessionSyncResultResponse> constructorRef;
    private final se2 options = se2.a("id", "success", "error");
    private final JsonAdapter<String> stringAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<String> nullableStringAdapter;

    public LocalSessionSyncResultResponseJsonAdapter(d moshi) {
        super();
        // Both string adapters come from the same lookup with String.class; only the null checks
        // in fromJson make one required and the other optional.
        this.stringAdapter = moshi.c(String.class, rc1.a, "id");
        this.booleanAdapter = moshi.c(Boolean.TYPE, rc1.a, "success");
        this.nullableStringAdapter = moshi.c(String.class, rc1.a, "error");
    }

    @Override
    public LocalSessionSyncResultResponse fromJson(ue2 reader) {
        try {
            Boolean success;
            int index;
            reader.b();
            String id = null;
            // Starts at -1, with all bits set; reading an error key changes it to -5, which is -1
            // with the bit of value 4 cleared.
            int mask = -1;
            String error = null;
            success = null;
            while (reader.n()) {
                index = reader.P(options);
                if (index != -1) {
                    if (index == 0) {
                        id = stringAdapter.fromJson(reader);
                        // A present id whose value comes back null fails here at once with the
                        // exception from yy5.j, before the missing-field checks after the loop.
                        if (id == null) {
                            throw yy5.j("id", "id", reader);
                        }
                        continue;
                    } else if (index == 1) {
                        success = booleanAdapter.fromJson(reader);
                        if (success == null) {
                            throw yy5.j("success", "success", reader);
                        }
                        continue;
                    } else {
                        if (index != 2) {
                            continue;
                        }
                        // There is no null check, so an explicit null still sets the mask.
                        // Example: {"id":"a","success":true,"error":null} gives mask -5 and takes
                        // the three-argument constructor with error null.
                        error = nullableStringAdapter.fromJson(reader);
                        mask = -5;
                        continue;
                    }
                }
                // An index of -1 raises no error: the loop calls U and V on the reader and carries
                // on.
                reader.U();
                reader.V();
            }
            reader.k();
            // "error" was present, so every constructor argument is known
            if (mask == -5) {
                // id is checked before success, so when both are absent the reported field is id.
                if (id == null) {
                    throw yy5.e("id", "id", reader);
                }
                if (success != null) {
                    return new LocalSessionSyncResultResponse(id, success, error);
                }
                throw yy5.e("success", "success", reader);
            }
            // otherwise use the synthetic constructor so the default for "error" applies
            Constructor<LocalSessionSyncResultResponse> declaredConstructor = this.constructorRef;
            if (declaredConstructor == null) {
                // Parameter types of the constructor to find: the three field types, the int mask,
                // and a fifth type taken from yy5.c.
                Class[] array = new Class[5];
                array[0] = String.class;
                array[1] = Boolean.TYPE;
                array[2] = String.class;
                array[3] = Integer.TYPE;
                array[4] = yy5.c;
                declaredConstructor = LocalSessionSyncResultResponse.class.getDeclaredConstructor(array);
                this.constructorRef = declaredConstructor;
            }
            if (id == null) {
                throw yy5.e("id", "id", reader);
            }
            if (success != null) {
                // Example: {"id":"a","success":false} leaves mask -1 and error null. The boxed
                // mask and a null fifth argument follow, and reflection unboxes success into its
                // primitive parameter.
                Object instance = declaredConstructor.newInstance(new Object[]{id, success, error, mask, null});
                return (LocalSessionSyncResultResponse) instance;
            }
            throw yy5.e("success", "success", reader);
        } catch (Throwable thrown) {
            // Every Throwable, including checked reflection exceptions and those built by yy5,
            // leaves through rethrow$ unchanged rather than wrapped.
            throw rethrow$(thrown);
        }
    }

    @Override
    public void toJson(af2 writer, LocalSessionSyncResultResponse localSessionSyncResultResponse) {
        // Every key is written each time, so a null error still passes through
        // nullableStringAdapter instead of being left out.
        if (localSessionSyncResultResponse != null) {
            writer.b();
            writer.r("id");
            this.stringAdapter.toJson(writer, localSessionSyncResultResponse.getId());
            writer.r("success");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(localSessionSyncResultResponse.getSuccess()));
            writer.r("error");
            this.nullableStringAdapter.toJson(writer, localSessionSyncResultResponse.getError());
            writer.m();
            return;
        }
        // A null value writes nothing; ea3.c is handed a message pointing callers to nullSafe().
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(52, "GeneratedJsonAdapter(LocalSessionSyncResultResponse)");
    }

    // rethrows any throwable without declaring checked exceptions
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
