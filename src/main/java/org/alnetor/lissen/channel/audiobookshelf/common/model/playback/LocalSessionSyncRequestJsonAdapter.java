/*
 * Maps a JSON object with deviceInfo and sessions to and from a LocalSessionSyncRequest, as a
 * Moshi JsonAdapter. The constructor obtains a DeviceInfo adapter and a list adapter for
 * LocalSessionRequest. fromJson passes each recognised value to its adapter and skips other keys,
 * and toJson writes deviceInfo then sessions through the same pair. Both fields are required: a
 * null value throws while reading, and a missing key throws after the object closes.
 */
package org.alnetor.lissen.channel.audiobookshelf.common.model.playback;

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
import unnamed.wy5;
import unnamed.yy5;

public final class LocalSessionSyncRequestJsonAdapter extends JsonAdapter<LocalSessionSyncRequest> {
    public static final int $stable = 8;
    private final se2 options;
    private final JsonAdapter<DeviceInfo> deviceInfoAdapter;
    private final JsonAdapter<List<LocalSessionRequest>> listOfLocalSessionRequestAdapter;

    public LocalSessionSyncRequestJsonAdapter(d moshi) {
        moshi.getClass();
        // deviceInfo is index 0 and sessions is index 1; the branches in fromJson assume this
        // order.
        this.options = se2.a("deviceInfo", "sessions");
        Class<DeviceInfo> deviceInfoType = DeviceInfo.class;
        rc1 noAnnotations = rc1.a;
        this.deviceInfoAdapter = moshi.c(deviceInfoType, noAnnotations, "deviceInfo");
        wy5 sessionsType = w92.B(List.class, LocalSessionRequest.class);
        this.listOfLocalSessionRequestAdapter = moshi.c(sessionsType, noAnnotations, "sessions");
    }

    @Override
    public LocalSessionSyncRequest fromJson(ue2 reader) {
        reader.getClass();
        reader.b();
        // Null marks a key not yet seen; a repeated key simply overwrites the earlier value.
        DeviceInfo deviceInfo = null;
        List<LocalSessionRequest> sessions = null;
        while (reader.n()) {
            int selectedOption = reader.P(this.options);
            if (selectedOption != -1) {
                if (selectedOption != 0) {
                    if (selectedOption == 1) {
                        sessions = this.listOfLocalSessionRequestAdapter.fromJson(reader);
                        if (sessions == null) {
                            throw yy5.j("sessions", "sessions", reader);
                        }
                    }
                } else {
                    deviceInfo = this.deviceInfoAdapter.fromJson(reader);
                    if (deviceInfo == null) {
                        throw yy5.j("deviceInfo", "deviceInfo", reader);
                    }
                }
            } else {
                // Unknown key: skip its name and value.
                reader.U();
                reader.V();
            }
        }

        reader.k();
        // With both keys absent, the error names deviceInfo because it is checked first. An empty
        // sessions array is accepted.
        if (deviceInfo == null) {
            throw yy5.e("deviceInfo", "deviceInfo", reader);
        } else if (sessions == null) {
            throw yy5.e("sessions", "sessions", reader);
        } else {
            return new LocalSessionSyncRequest(deviceInfo, sessions);
        }
    }

    @Override
    public void toJson(af2 writer, LocalSessionSyncRequest value) {
        writer.getClass();
        if (value != null) {
            writer.b();
            writer.r("deviceInfo");
            this.deviceInfoAdapter.toJson(writer, value.getDeviceInfo());
            writer.r("sessions");
            this.listOfLocalSessionRequestAdapter.toJson(writer, value.getSessions());
            writer.m();
        } else {
            // A null request writes nothing and is passed to ea3.c with the nullSafe() message.
            ea3.c("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
    }

    @Override
    public String toString() {
        // 45 equals the label's length: 20 + 1 + 23 + 1.
        return ag2.l(45, "GeneratedJsonAdapter(LocalSessionSyncRequest)");
    }
}
