/*
 * Converts AutoSkipConfiguration to and from a JSON object with two integer fields, introSeconds
 * and outroSeconds, using one Integer adapter taken from the Moshi instance at construction.
 * Reading walks the object's keys and matches each against the options list by position. Each
 * value is stored, and the result is built only once both fields have been seen. Writing emits
 * both keys in a fixed order. A null value given to toJson is passed, with a message, to a
 * reporting call instead of being written.
 */
package org.alnetor.lissen.playback.autoskip;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.d;

import unnamed.af2;
import unnamed.ag2;
import unnamed.ea3;
import unnamed.rc1;
import unnamed.se2;
import unnamed.ue2;
import unnamed.yy5;

public final class AutoSkipConfigurationJsonAdapter extends JsonAdapter<AutoSkipConfiguration> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<Integer> intAdapter;

    public AutoSkipConfigurationJsonAdapter(d moshi) {
        // Position in this list sets the switch cases in fromJson: introSeconds is 0 and
        // outroSeconds is 1, so reordering the names means reordering the cases.
        this.options = se2.a("introSeconds", "outroSeconds");
        this.intAdapter = moshi.c(Integer.TYPE, rc1.a, "introSeconds");
    }

    @Override
    public AutoSkipConfiguration fromJson(ue2 reader) {
        reader.b();
        // Null marks a key not yet read, and this is checked after the loop.
        Integer introSeconds = null;
        Integer outroSeconds = null;

        while (reader.n()) {
            int index = reader.P(this.options);
            switch (index) {
                case -1:
                    // Unknown key: skip its name and value
                    reader.U();
                    reader.V();
                    break;
                case 0:
                    introSeconds = this.intAdapter.fromJson(reader);
                    // An explicit JSON null for this key fails at once, separately from a missing
                    // key, which is caught after the loop.
                    if (introSeconds == null) {
                        throw yy5.j("introSeconds", "introSeconds", reader);
                    }
                    break;
                case 1:
                    outroSeconds = this.intAdapter.fromJson(reader);
                    if (outroSeconds == null) {
                        throw yy5.j("outroSeconds", "outroSeconds", reader);
                    }
                    break;
            }
        }

        reader.k();
        // If both keys are missing, only introSeconds is reported, because it is checked first.
        if (introSeconds == null) {
            throw yy5.e("introSeconds", "introSeconds", reader);
        } else {
            int introValue = introSeconds;
            if (outroSeconds == null) {
                throw yy5.e("outroSeconds", "outroSeconds", reader);
            } else {
                int outroValue = outroSeconds;
                return new AutoSkipConfiguration(introValue, outroValue);
            }
        }
    }

    @Override
    public void toJson(af2 writer, AutoSkipConfiguration value_) {
        if (value_ == null) {
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
        } else {
            writer.b();
            writer.r("introSeconds");
            this.intAdapter.toJson(writer, value_.getIntroSeconds());
            writer.r("outroSeconds");
            this.intAdapter.toJson(writer, value_.getOutroSeconds());
            writer.m();
        }
    }

    @Override
    public String toString() {
        return ag2.l(43, "GeneratedJsonAdapter(AutoSkipConfiguration)");
    }
}
