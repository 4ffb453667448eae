/*
 * Reads and writes a SettingsBackup as one flat JSON object of 29 keys. Each key has a typed
 * adapter obtained from Moshi at construction; all keys except schemaVersion accept null. While
 * reading, each recognised key clears its own bit in an int mask, so afterwards the mask shows
 * exactly which keys were absent. If all 29 appeared, the backup is built with its plain
 * constructor. Otherwise a reflected constructor is called with the same 29 values plus the mask
 * and a null marker. Writing emits the keys in the same fixed order as the option list.
 */
package org.alnetor.lissen.persistence.preferences;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;

import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Constructor;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.alnetor.lissen.common.LibraryOrderingConfiguration;
import org.alnetor.lissen.domain.EqualizerSettings;
import org.alnetor.lissen.domain.RewindOnPauseSettings;
import org.alnetor.lissen.domain.SeekTime;
import org.alnetor.lissen.domain.SleepTimerSettings;
import org.alnetor.lissen.domain.connection.LocalUrl;
import org.alnetor.lissen.domain.connection.ServerRequestHeader;

public final class SettingsBackupJsonAdapter extends JsonAdapter<SettingsBackup> {
    public static final int $stable = 8;
    /**
     * Looked up on the first read that lacks any key, then reused; volatile so other threads see
     * the stored reference.
     */
    private volatile Constructor<SettingsBackup> constructorRef;
    /**
     * selectName maps a key to its position in this list, 0 to 28; the case labels in fromJson and
     * the bit each case clears both follow this order.
     */
    private final JsonReader.Options options = JsonReader.Options.of("schemaVersion", "colorScheme", "materialYouEnabled", "playbackSpeed", "volumeBoost", "seekTime", "rewindOnPause", "equalizer", "audioFocusLossPolicy", "softwareCodecsEnabled", "hideCompleted", "libraryGrouping", "libraryGroupings", "libraryOrdering", "autoDownloadOptionId", "autoDownloadNetworkType", "autoDownloadLibraryTypes", "autoDownloadDelayed", "downloadChaptersCount", "defaultSleepTimerType", "defaultSleepTimerMinutes", "sleepTimerSettings", "crashReportingEnabled", "activityLoggingEnabled", "forceCacheEnabled", "bypassSsl", "userAgent", "customHeaders", "localUrls");
    /**
     * Primitive int adapter used only for schemaVersion; the nullable adapters below are each
     * shared by every key of their type.
     */
    private final JsonAdapter<Integer> intAdapter;
    private final JsonAdapter<String> nullableStringAdapter;
    private final JsonAdapter<Boolean> nullableBooleanAdapter;
    private final JsonAdapter<Float> nullableFloatAdapter;
    private final JsonAdapter<Integer> nullableIntAdapter;
    private final JsonAdapter<SeekTime> nullableSeekTimeAdapter;
    private final JsonAdapter<RewindOnPauseSettings> nullableRewindOnPauseSettingsAdapter;
    private final JsonAdapter<EqualizerSettings> nullableEqualizerSettingsAdapter;
    private final JsonAdapter<Map<String, String>> nullableMapOfStringStringAdapter;
    private final JsonAdapter<LibraryOrderingConfiguration> nullableLibraryOrderingConfigurationAdapter;
    private final JsonAdapter<List<String>> nullableListOfStringAdapter;
    private final JsonAdapter<SleepTimerSettings> nullableSleepTimerSettingsAdapter;
    private final JsonAdapter<List<ServerRequestHeader>> nullableListOfServerRequestHeaderAdapter;
    private final JsonAdapter<List<LocalUrl>> nullableListOfLocalUrlAdapter;

    public SettingsBackupJsonAdapter(Moshi moshi) {
        Set<Annotation> annotations = Collections.emptySet();
        this.intAdapter = moshi.adapter(Integer.TYPE, annotations, "schemaVersion");
        this.nullableStringAdapter = moshi.adapter(String.class, annotations, "colorScheme");
        this.nullableBooleanAdapter = moshi.adapter(Boolean.class, annotations, "materialYouEnabled");
        this.nullableFloatAdapter = moshi.adapter(Float.class, annotations, "playbackSpeed");
        this.nullableIntAdapter = moshi.adapter(Integer.class, annotations, "volumeBoost");
        this.nullableSeekTimeAdapter = moshi.adapter(SeekTime.class, annotations, "seekTime");
        this.nullableRewindOnPauseSettingsAdapter = moshi.adapter(RewindOnPauseSettings.class, annotations, "rewindOnPause");
        this.nullableEqualizerSettingsAdapter = moshi.adapter(EqualizerSettings.class, annotations, "equalizer");
        // Types.newParameterizedType gives Moshi the full generic type, so the map and list
        // adapters here and below know their element types.
        this.nullableMapOfStringStringAdapter = moshi.adapter(Types.newParameterizedType(Map.class, String.class, String.class), annotations, "libraryGroupings");
        this.nullableLibraryOrderingConfigurationAdapter = moshi.adapter(LibraryOrderingConfiguration.class, annotations, "libraryOrdering");
        this.nullableListOfStringAdapter = moshi.adapter(Types.newParameterizedType(List.class, String.class), annotations, "autoDownloadLibraryTypes");
        this.nullableSleepTimerSettingsAdapter = moshi.adapter(SleepTimerSettings.class, annotations, "sleepTimerSettings");
        this.nullableListOfServerRequestHeaderAdapter = moshi.adapter(Types.newParameterizedType(List.class, ServerRequestHeader.class), annotations, "customHeaders");
        this.nullableListOfLocalUrlAdapter = moshi.adapter(Types.newParameterizedType(List.class, LocalUrl.class), annotations, "localUrls");
    }

    @Override
    public SettingsBackup fromJson(JsonReader reader) {
        try {
            // Starts at 0 so that args[0] holds a usable Integer even when schemaVersion is
            // absent; its bit then stays set.
            Integer schemaVersion = 0;
            reader.beginObject();
            String colorScheme = null;
            Boolean materialYouEnabled = null;
            Float playbackSpeed = null;
            Integer volumeBoost = null;
            SeekTime seekTime = null;
            RewindOnPauseSettings rewindOnPause = null;
            EqualizerSettings equalizer = null;
            String audioFocusLossPolicy = null;
            Boolean softwareCodecsEnabled = null;
            Boolean hideCompleted = null;
            String libraryGrouping = null;
            Map<String, String> libraryGroupings = null;
            LibraryOrderingConfiguration libraryOrdering = null;
            String autoDownloadOptionId = null;
            String autoDownloadNetworkType = null;
            List<String> autoDownloadLibraryTypes = null;
            Boolean autoDownloadDelayed = null;
            Integer downloadChaptersCount = null;
            String defaultSleepTimerType = null;
            Integer defaultSleepTimerMinutes = null;
            SleepTimerSettings sleepTimerSettings = null;
            Boolean crashReportingEnabled = null;
            Boolean activityLoggingEnabled = null;
            Boolean forceCacheEnabled = null;
            Boolean bypassSsl = null;
            String userAgent = null;
            List<ServerRequestHeader> customHeaders = null;
            List<LocalUrl> localUrls = null;
            // Bits 0 through 28 stand for the keys in option order; a bit still set after the loop
            // means that key never appeared.
            int mask = -1;
            while (reader.hasNext()) {
                switch (reader.selectName(this.options)) {
                    case -1:
                        // Unknown keys (-1) are skipped with their values, so extra fields in a
                        // backup are ignored.
                        reader.skipName();
                        reader.skipValue();
                        break;
                    case 0:
                        schemaVersion = this.intAdapter.fromJson(reader);
                        if (schemaVersion == null) {
                            throw Util.unexpectedNull("schemaVersion", "schemaVersion", reader);
                        }
                        // -2 is every bit except bit 0 (value 1), so this clears only the
                        // schemaVersion bit.
                        mask &= -2;
                        break;
                    case 1:
                        colorScheme = this.nullableStringAdapter.fromJson(reader);
                        // Nullable keys clear their bit even when the JSON value is null, so an
                        // explicit null reaches the constructor as null with its bit cleared,
                        // unlike an absent key.
                        mask &= -3;
                        break;
                    case 2:
                        materialYouEnabled = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -5;
                        break;
                    case 3:
                        playbackSpeed = this.nullableFloatAdapter.fromJson(reader);
                        // Bit 3 is value 8, and -9 is its complement; each later case follows the
                        // same pattern.
                        mask &= -9;
                        break;
                    case 4:
                        volumeBoost = this.nullableIntAdapter.fromJson(reader);
                        mask &= -17;
                        break;
                    case 5:
                        seekTime = this.nullableSeekTimeAdapter.fromJson(reader);
                        mask &= -33;
                        break;
                    case 6:
                        rewindOnPause = this.nullableRewindOnPauseSettingsAdapter.fromJson(reader);
                        mask &= -65;
                        break;
                    case 7:
                        equalizer = this.nullableEqualizerSettingsAdapter.fromJson(reader);
                        mask &= -129;
                        break;
                    case 8:
                        audioFocusLossPolicy = this.nullableStringAdapter.fromJson(reader);
                        mask &= -257;
                        break;
                    case 9:
                        softwareCodecsEnabled = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -513;
                        break;
                    case 10:
                        hideCompleted = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -1025;
                        break;
                    case 11:
                        libraryGrouping = this.nullableStringAdapter.fromJson(reader);
                        // A repeated key is read again and overwrites the earlier value; clearing
                        // the same bit twice changes nothing.
                        mask &= -2049;
                        break;
                    case 12:
                        libraryGroupings = this.nullableMapOfStringStringAdapter.fromJson(reader);
                        mask &= -4097;
                        break;
                    case 13:
                        libraryOrdering = this.nullableLibraryOrderingConfigurationAdapter.fromJson(reader);
                        mask &= -8193;
                        break;
                    case 14:
                        autoDownloadOptionId = this.nullableStringAdapter.fromJson(reader);
                        mask &= -16385;
                        break;
                    case 15:
                        autoDownloadNetworkType = this.nullableStringAdapter.fromJson(reader);
                        mask &= -32769;
                        break;
                    case 16:
                        autoDownloadLibraryTypes = this.nullableListOfStringAdapter.fromJson(reader);
                        mask &= -65537;
                        break;
                    case 17:
                        autoDownloadDelayed = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -131073;
                        break;
                    case 18:
                        downloadChaptersCount = this.nullableIntAdapter.fromJson(reader);
                        mask &= -262145;
                        break;
                    case 19:
                        defaultSleepTimerType = this.nullableStringAdapter.fromJson(reader);
                        mask &= -524289;
                        break;
                    case 20:
                        defaultSleepTimerMinutes = this.nullableIntAdapter.fromJson(reader);
                        mask &= -1048577;
                        break;
                    case 21:
                        sleepTimerSettings = this.nullableSleepTimerSettingsAdapter.fromJson(reader);
                        mask &= -2097153;
                        break;
                    case 22:
                        crashReportingEnabled = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -4194305;
                        break;
                    case 23:
                        activityLoggingEnabled = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -8388609;
                        break;
                    case 24:
                        forceCacheEnabled = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -16777217;
                        break;
                    case 25:
                        bypassSsl = this.nullableBooleanAdapter.fromJson(reader);
                        mask &= -33554433;
                        break;
                    case 26:
                        userAgent = this.nullableStringAdapter.fromJson(reader);
                        mask &= -67108865;
                        break;
                    case 27:
                        customHeaders = this.nullableListOfServerRequestHeaderAdapter.fromJson(reader);
                        mask &= -134217729;
                        break;
                    case 28:
                        localUrls = this.nullableListOfLocalUrlAdapter.fromJson(reader);
                        // Bit 28 is value 268435456, the last of the 29 bits.
                        mask &= -268435457;
                        break;
                }
            }
            reader.endObject();
            // -536870912 is -1 with bits 0 through 28 cleared, which happens only when all 29 keys
            // were read. For example, a backup missing only localUrls ends with mask -268435456,
            // so it skips this branch.
            if (mask == -536870912) {
                // schemaVersion cannot be null here, because its bit was cleared and the null
                // check in case 0 passed.
                return new SettingsBackup(schemaVersion.intValue(), colorScheme, materialYouEnabled, playbackSpeed, volumeBoost, seekTime, rewindOnPause, equalizer, audioFocusLossPolicy, softwareCodecsEnabled, hideCompleted, libraryGrouping, libraryGroupings, libraryOrdering, autoDownloadOptionId, autoDownloadNetworkType, autoDownloadLibraryTypes, autoDownloadDelayed, downloadChaptersCount, defaultSleepTimerType, defaultSleepTimerMinutes, sleepTimerSettings, crashReportingEnabled, activityLoggingEnabled, forceCacheEnabled, bypassSsl, userAgent, customHeaders, localUrls);
            }
            Constructor<SettingsBackup> constructor = this.constructorRef;
            if (constructor == null) {
                // The parameter list must match the 29 field types in option order, then int for
                // the mask, then the marker type. A mismatch throws NoSuchMethodException, which
                // is rethrown below.
                constructor = SettingsBackup.class.getDeclaredConstructor(Integer.TYPE, String.class, Boolean.class, Float.class, Integer.class, SeekTime.class, RewindOnPauseSettings.class, EqualizerSettings.class, String.class, Boolean.class, Boolean.class, String.class, Map.class, LibraryOrderingConfiguration.class, String.class, String.class, List.class, Boolean.class, Integer.class, String.class, Integer.class, SleepTimerSettings.class, Boolean.class, Boolean.class, Boolean.class, Boolean.class, String.class, List.class, List.class, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER);
                this.constructorRef = constructor;
            }
            // 31 slots: 29 values, the mask and the marker.
            Object[] args = new Object[31];
            // The boxed Integer is unboxed by reflection into the int parameter; when the key is
            // absent it is the 0 set at the start.
            args[0] = schemaVersion;
            args[1] = colorScheme;
            args[2] = materialYouEnabled;
            args[3] = playbackSpeed;
            args[4] = volumeBoost;
            args[5] = seekTime;
            args[6] = rewindOnPause;
            args[7] = equalizer;
            args[8] = audioFocusLossPolicy;
            args[9] = softwareCodecsEnabled;
            args[10] = hideCompleted;
            args[11] = libraryGrouping;
            args[12] = libraryGroupings;
            args[13] = libraryOrdering;
            args[14] = autoDownloadOptionId;
            args[15] = autoDownloadNetworkType;
            args[16] = autoDownloadLibraryTypes;
            args[17] = autoDownloadDelayed;
            args[18] = downloadChaptersCount;
            args[19] = defaultSleepTimerType;
            args[20] = defaultSleepTimerMinutes;
            args[21] = sleepTimerSettings;
            args[22] = crashReportingEnabled;
            args[23] = activityLoggingEnabled;
            args[24] = forceCacheEnabled;
            args[25] = bypassSsl;
            args[26] = userAgent;
            args[27] = customHeaders;
            args[28] = localUrls;
            // Set bits name the keys that were never present in the JSON.
            args[29] = mask;
            // The marker parameter always receives null.
            args[30] = null;
            return constructor.newInstance(args);
        } catch (Throwable thrown) {
            // Checked reflection exceptions and the JsonDataException raised by Util all pass
            // through unwrapped.
            throw sneakyThrow(thrown);
        }
    }

    @Override
    public void toJson(JsonWriter writer, SettingsBackup value_) throws IOException {
        if (value_ == null) {
            // A null backup is refused; nullSafe() wraps this adapter to allow it.
            throw new NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.");
        }
        // All 29 names are written in option order. For null values, whether the name actually
        // appears depends on the writer's serializeNulls setting.
        writer.beginObject();
        writer.name("schemaVersion");
        // The int getter is boxed because intAdapter is typed as Integer.
        this.intAdapter.toJson(writer, Integer.valueOf(value_.getSchemaVersion()));
        writer.name("colorScheme");
        this.nullableStringAdapter.toJson(writer, value_.getColorScheme());
        writer.name("materialYouEnabled");
        this.nullableBooleanAdapter.toJson(writer, value_.getMaterialYouEnabled());
        writer.name("playbackSpeed");
        this.nullableFloatAdapter.toJson(writer, value_.getPlaybackSpeed());
        writer.name("volumeBoost");
        this.nullableIntAdapter.toJson(writer, value_.getVolumeBoost());
        writer.name("seekTime");
        this.nullableSeekTimeAdapter.toJson(writer, value_.getSeekTime());
        writer.name("rewindOnPause");
        this.nullableRewindOnPauseSettingsAdapter.toJson(writer, value_.getRewindOnPause());
        writer.name("equalizer");
        this.nullableEqualizerSettingsAdapter.toJson(writer, value_.getEqualizer());
        writer.name("audioFocusLossPolicy");
        this.nullableStringAdapter.toJson(writer, value_.getAudioFocusLossPolicy());
        writer.name("softwareCodecsEnabled");
        this.nullableBooleanAdapter.toJson(writer, value_.getSoftwareCodecsEnabled());
        writer.name("hideCompleted");
        this.nullableBooleanAdapter.toJson(writer, value_.getHideCompleted());
        writer.name("libraryGrouping");
        this.nullableStringAdapter.toJson(writer, value_.getLibraryGrouping());
        writer.name("libraryGroupings");
        this.nullableMapOfStringStringAdapter.toJson(writer, value_.getLibraryGroupings());
        writer.name("libraryOrdering");
        this.nullableLibraryOrderingConfigurationAdapter.toJson(writer, value_.getLibraryOrdering());
        writer.name("autoDownloadOptionId");
        this.nullableStringAdapter.toJson(writer, value_.getAutoDownloadOptionId());
        writer.name("autoDownloadNetworkType");
        this.nullableStringAdapter.toJson(writer, value_.getAutoDownloadNetworkType());
        writer.name("autoDownloadLibraryTypes");
        this.nullableListOfStringAdapter.toJson(writer, value_.getAutoDownloadLibraryTypes());
        writer.name("autoDownloadDelayed");
        this.nullableBooleanAdapter.toJson(writer, value_.getAutoDownloadDelayed());
        writer.name("downloadChaptersCount");
        this.nullableIntAdapter.toJson(writer, value_.getDownloadChaptersCount());
        writer.name("defaultSleepTimerType");
        this.nullableStringAdapter.toJson(writer, value_.getDefaultSleepTimerType());
        writer.name("defaultSleepTimerMinutes");
        this.nullableIntAdapter.toJson(writer, value_.getDefaultSleepTimerMinutes());
        writer.name("sleepTimerSettings");
        this.nullableSleepTimerSettingsAdapter.toJson(writer, value_.getSleepTimerSettings());
        writer.name("crashReportingEnabled");
        this.nullableBooleanAdapter.toJson(writer, value_.getCrashReportingEnabled());
        writer.name("activityLoggingEnabled");
        this.nullableBooleanAdapter.toJson(writer, value_.getActivityLoggingEnabled());
        writer.name("forceCacheEnabled");
        this.nullableBooleanAdapter.toJson(writer, value_.getForceCacheEnabled());
        writer.name("bypassSsl");
        this.nullableBooleanAdapter.toJson(writer, value_.getBypassSsl());
        writer.name("userAgent");
        this.nullableStringAdapter.toJson(writer, value_.getUserAgent());
        writer.name("customHeaders");
        this.nullableListOfServerRequestHeaderAdapter.toJson(writer, value_.getCustomHeaders());
        writer.name("localUrls");
        this.nullableListOfLocalUrlAdapter.toJson(writer, value_.getLocalUrls());
        writer.endObject();
    }

    public String toString() {
        // The capacity of 36 is the exact length of the appended text.
        return new StringBuilder(36).append("GeneratedJsonAdapter(SettingsBackup)").toString();
    }

    // Rethrows any throwable, checked ones included, without wrapping it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
