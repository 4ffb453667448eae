/*
 * Converts MediaProgress to and from a JSON object with the keys currentTime, isFinished and
 * lastUpdate, each handled by an adapter stored once in the constructor. fromJson collects the
 * three values and then requires all of them. Because no field has a default, it always uses the
 * regular constructor and needs neither a mask nor reflection. toJson writes the same keys in the
 * same order.
 */
package org.alnetor.lissen.domain;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class MediaProgressJsonAdapter extends JsonAdapter<MediaProgress> {
    public static final int $stable = 8;
    private final JsonAdapter<Double> doubleAdapter;
    private final JsonAdapter<Boolean> booleanAdapter;
    private final JsonAdapter<Long> longAdapter;
    private final se2 options;

    public MediaProgressJsonAdapter(d moshi) {
        // Positions 0 to 2 here match the fromJson cases, so reorder both together.
        this.options = se2.a("currentTime", "isFinished", "lastUpdate");
        this.doubleAdapter = moshi.c(Double.TYPE, rc1.a, "currentTime");
        this.booleanAdapter = moshi.c(Boolean.TYPE, rc1.a, "isFinished");
        this.longAdapter = moshi.c(Long.TYPE, rc1.a, "lastUpdate");
    }

    @Override
    public MediaProgress fromJson(ue2 reader) {
        reader.b();
        Double currentTime = null;
        Boolean isFinished = null;
        Long lastUpdate = null;
        // A repeated key overwrites the earlier value; entries at index -1 leave all three locals
        // untouched.
        while (reader.n()) {
            switch (reader.P(this.options)) {
                case -1:
                    reader.U();
                    reader.V();
                    break;
                case 0:
                    currentTime = (Double) this.doubleAdapter.fromJson(reader);
                    // An explicit null fails at once, naming the field; an absent key is caught
                    // after the loop instead.
                    if (currentTime == null) {
                        throw yy5.j("currentTime", "currentTime", reader);
                    }
                    break;
                case 1:
                    isFinished = (Boolean) this.booleanAdapter.fromJson(reader);
                    if (isFinished == null) {
                        throw yy5.j("isFinished", "isFinished", reader);
                    }
                    break;
                case 2:
                    lastUpdate = (Long) this.longAdapter.fromJson(reader);
                    if (lastUpdate == null) {
                        throw yy5.j("lastUpdate", "lastUpdate", reader);
                    }
                    break;
            }
        }
        reader.k();
        // Checks run in constructor order, so when several keys are absent the error names the
        // first missing one of currentTime, isFinished and lastUpdate.
        if (currentTime == null) {
            throw yy5.e("currentTime", "currentTime", reader);
        }
        double doubleValue = currentTime.doubleValue();
        if (isFinished == null) {
            throw yy5.e("isFinished", "isFinished", reader);
        }
        boolean booleanValue = isFinished.booleanValue();
        if (lastUpdate == null) {
            throw yy5.e("lastUpdate", "lastUpdate", reader);
        }
        // All three values are unboxed only after their null checks, so none of these unboxings
        // can throw.
        return new MediaProgress(doubleValue, booleanValue, lastUpdate.longValue());
    }

    @Override
    public void toJson(af2 writer, MediaProgress value) {
        // Primitive getters are boxed for the Double, Boolean and Long adapters. A null value
        // writes nothing and falls through to the nullSafe message below.
        if (value != null) {
            writer.b();
            writer.r("currentTime");
            this.doubleAdapter.toJson(writer, Double.valueOf(value.getCurrentTime()));
            writer.r("isFinished");
            this.booleanAdapter.toJson(writer, Boolean.valueOf(value.isFinished()));
            writer.r("lastUpdate");
            this.longAdapter.toJson(writer, Long.valueOf(value.getLastUpdate()));
            writer.m();
            return;
        }
        ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
    }

    @Override
    public String toString() {
        return ag2.l(35, "GeneratedJsonAdapter(MediaProgress)");
    }
}
