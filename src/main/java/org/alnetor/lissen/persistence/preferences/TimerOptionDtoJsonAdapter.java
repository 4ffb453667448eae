/*
 * Converts TimerOptionDto to and from a JSON object with a required string field "type" and an
 * optional integer field "minutes". Reading walks the object's names and fills local variables. It
 * then builds the result with the two-argument constructor when minutes was seen, or otherwise
 * with a cached reflective constructor that receives a default mask. Writing always emits both
 * fields in a fixed order.
 */
package org.alnetor.lissen.persistence.preferences;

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

public final class TimerOptionDtoJsonAdapter extends JsonAdapter<TimerOptionDto> {
    public static final int $stable = 8;
    private volatile Constructor<TimerOptionDto> constructorRef;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final se2 options;
    private final JsonAdapter<String> stringAdapter;

    /**
     * Both field adapters are resolved once here. The options list fixes the name order that
     * fromJson's index tests depend on: type at 0 and minutes at 1.
     */
    public TimerOptionDtoJsonAdapter(d moshi) {
        this.options = se2.a("type", "minutes");
        Class stringClass = String.class;
        rc1 annotations = rc1.a;
        this.stringAdapter = moshi.c(stringClass, annotations, "type");
        this.nullableIntAdapter = moshi.c(Integer.class, annotations, "minutes");
    }

    @Override
    public String toString() {
        return ag2.l(36, "GeneratedJsonAdapter(TimerOptionDto)");
    }

    @Override // com.squareup.moshi.JsonAdapter
    public TimerOptionDto fromJson(ue2 reader) {
        try {
            reader.b();
            String type = null;
            // Bit mask of constructor parameters left at their default values.
            int mask = -1;
            Integer minutes = null;
            while (reader.n()) {
                // Names outside the options list give -1 and are passed over together with their
                // values, so extra fields are ignored.
                int index = reader.P(this.options);
                if (index != -1) {
                    if (index != 0) {
                        if (index == 1) {
                            minutes = this.nullableIntAdapter.fromJson(reader);
                            // -3 has every bit set except the one worth 2, which marks minutes as
                            // supplied. A JSON null for minutes still counts as supplied.
                            mask = -3;
                        }
                    } else {
                        type = this.stringAdapter.fromJson(reader);
                        // An explicit null type fails here, while a missing type fails only after
                        // the object closes.
                        if (type == null) {
                            throw yy5.j("type", "type", reader);
                        }
                    }
                } else {
                    reader.U();
                    reader.V();
                }
            }
            reader.k();
            // When minutes was supplied, no default is needed, so the plain two-argument
            // constructor is used.
            if (mask == -3) {
                if (type != null) {
                    return new TimerOptionDto(type, minutes);
                }
                throw yy5.e("type", "type", reader);
            }
            Constructor<TimerOptionDto> constructor = this.constructorRef;
            // The reflective lookup is cached in the volatile field. Concurrent first calls may
            // each perform the lookup, and they end with the same constructor.
            if (constructor == null) {
                Class<?>[] parameterTypes = {String.class, Integer.class, Integer.TYPE, yy5.c};
                Constructor<TimerOptionDto> declaredConstructor = TimerOptionDto.class.getDeclaredConstructor(parameterTypes);
                this.constructorRef = declaredConstructor;
                constructor = declaredConstructor;
            }
            if (type != null) {
                // The mask is still -1 here, so the minutes bit stays set and the constructor
                // supplies the class's own value for minutes. The trailing null fills the last
                // parameter.
                return constructor.newInstance(type, minutes, Integer.valueOf(mask), null);
            }
            throw yy5.e("type", "type", reader);
        } catch (Throwable thrown) {
            // Any failure, including checked reflective exceptions, is rethrown unchanged and
            // without wrapping.
            throw sneakyThrow(thrown);
        }
    }

    @Override // com.squareup.moshi.JsonAdapter
    public void toJson(af2 writer, TimerOptionDto timerOptionDto) {
        // A null value is reported through ea3.c, and nothing is written.
        if (timerOptionDto == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
            return;
        }
        writer.b();
        writer.r("type");
        this.stringAdapter.toJson(writer, timerOptionDto.getType());
        // Both names are always written in this order. A null minutes is handed to the nullable
        // adapter.
        writer.r("minutes");
        this.nullableIntAdapter.toJson(writer, timerOptionDto.getMinutes());
        writer.m();
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
