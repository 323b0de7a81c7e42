/*
 * Models a request carrying a file extension plus fixed type and source tags and a set of device
 * and session fields. The single-argument constructor fills every field except extension from
 * constants, android.os.Build, AuthPreferences and the clock. The nested $serializer maps the
 * twelve fields to snake_case keys for kotlinx.serialization. On decode, deserialize records which
 * keys were present in a bitmask and hands it to the marker constructor, which substitutes the
 * same defaults for absent keys. On encode, write$Self skips any optional field that still equals
 * its default, unless the encoder asks for defaults.
 */
package com.velvifen.profile.service.model;

import android.os.Build;

import com.google.gson.annotations.SerializedName;

import core.preferences.AuthPreferences;


import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;

import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

/**
 * Only extension is mutable; every other field is final and fixed once a constructor returns.
 */
public final class PresigneProfileReq {
    /**
     * kotlinx.serialization lookups go through this object: Companion.serializer() returns the
     * shared $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    @SerializedName("extension")
    public String extension;
    @SerializedName("type")
    public final String type;
    @SerializedName("source")
    public final String source;
    public final String advertisingId;
    public final String deviceId;
    public final String deviceBrand;
    public final String deviceOS;
    public final String deviceModel;
    public final String platform;
    public final String pushnotifId;
    public final String bigDataSessionId;
    /**
     * Epoch milliseconds as a decimal string, taken from the clock when no value is supplied.
     */
    public final String mobileTimestamp;

    /**
     * Stateless: the one INSTANCE is shared, and every call works through the static descriptor.
     */
    public static final class $serializer implements GeneratedSerializer<PresigneProfileReq> {
        public static final PresigneProfileReq.$serializer INSTANCE = new PresigneProfileReq.$serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Element indexes 0 to 11 follow the order of the addElement calls. childSerializers,
            // deserialize, write$Self and the constructor bitmask all use these same indexes, so
            // reordering one list means reordering all of them.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.PresigneProfileReq", INSTANCE, 12);
            // false marks extension as required, and a decode that never sees it ends in
            // MissingFieldException from the marker constructor. The other eleven are flagged
            // optional because each has a default.
            descriptor.addElement("extension", false);
            descriptor.addElement("type", true);
            descriptor.addElement("source", true);
            descriptor.addElement("advertising_id", true);
            descriptor.addElement("device_id", true);
            descriptor.addElement("device_brand", true);
            descriptor.addElement("device_os", true);
            descriptor.addElement("device_model", true);
            descriptor.addElement("platform", true);
            descriptor.addElement("push_notification_id", true);
            descriptor.addElement("big_data_session_id", true);
            descriptor.addElement("mobile_timestamp", true);
            $$serialDesc = descriptor;
        }

        public PresigneProfileReq patch(Decoder decoder, PresigneProfileReq old) {
            // Patching is not supported; the helper always throws.
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor element, in index order; all twelve are plain non-null
            // strings.
            KSerializer[] serializers = new KSerializer[12];
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            serializers[0] = stringSerializer;
            serializers[1] = stringSerializer;
            serializers[2] = stringSerializer;
            serializers[3] = stringSerializer;
            serializers[4] = stringSerializer;
            serializers[5] = stringSerializer;
            serializers[6] = stringSerializer;
            serializers[7] = stringSerializer;
            serializers[8] = stringSerializer;
            serializers[9] = stringSerializer;
            serializers[10] = stringSerializer;
            serializers[11] = stringSerializer;
            return serializers;
        }

        @Override
        public PresigneProfileReq deserialize(Decoder decoder) {
            // i is the presence bitmask: bit n is set once element n has been read, for example 1
            // << 4 = 16 for device_id.
            int i = 0;
            CompositeDecoder input = decoder.beginStructure($$serialDesc);
            // Each local starts null and stays null if its key never arrives; the constructor then
            // replaces it with the default because the matching bit is clear.
            String extension = null;
            String type = null;
            String source = null;
            String advertisingId = null;
            String deviceId = null;
            String deviceBrand = null;
            String deviceOS = null;
            String deviceModel = null;
            String platform = null;
            String pushnotifId = null;
            String bigDataSessionId = null;
            String mobileTimestamp = null;
            // In sequential mode the decoder promises all twelve elements in index order, so they
            // are read without per-key lookup.
            if (input.decodeSequentially()) {
                extension = input.decodeStringElement($$serialDesc, 0);
                type = input.decodeStringElement($$serialDesc, 1);
                source = input.decodeStringElement($$serialDesc, 2);
                advertisingId = input.decodeStringElement($$serialDesc, 3);
                deviceId = input.decodeStringElement($$serialDesc, 4);
                deviceBrand = input.decodeStringElement($$serialDesc, 5);
                deviceOS = input.decodeStringElement($$serialDesc, 6);
                deviceModel = input.decodeStringElement($$serialDesc, 7);
                platform = input.decodeStringElement($$serialDesc, 8);
                pushnotifId = input.decodeStringElement($$serialDesc, 9);
                bigDataSessionId = input.decodeStringElement($$serialDesc, 10);
                mobileTimestamp = input.decodeStringElement($$serialDesc, 11);
                // Setting every bit makes the constructor treat all fields as present and apply no
                // defaults.
                i = Integer.MAX_VALUE;
            } else {
                // Otherwise keys arrive in any order, and each decoded index sets its own bit.
                // Example: input with only extension and device_id leaves i = 1 | 16 = 17, so the
                // constructor keeps those two and defaults the other ten.
                while(true) {
                    int index = input.decodeElementIndex($$serialDesc);
                    switch(index) {
                        // -1 is CompositeDecoder.DECODE_DONE: no elements remain, so the structure
                        // is closed and the object is built from what was collected.
                        case -1:
                            input.endStructure($$serialDesc);
                            return new PresigneProfileReq(i, extension, type, source, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
                        case 0:
                            extension = input.decodeStringElement($$serialDesc, 0);
                            i |= 1;
                            break;
                        case 1:
                            type = input.decodeStringElement($$serialDesc, 1);
                            i |= 2;
                            break;
                        case 2:
                            source = input.decodeStringElement($$serialDesc, 2);
                            i |= 4;
                            break;
                        case 3:
                            advertisingId = input.decodeStringElement($$serialDesc, 3);
                            i |= 8;
                            break;
                        case 4:
                            deviceId = input.decodeStringElement($$serialDesc, 4);
                            i |= 16;
                            break;
                        case 5:
                            deviceBrand = input.decodeStringElement($$serialDesc, 5);
                            i |= 32;
                            break;
                        case 6:
                            deviceOS = input.decodeStringElement($$serialDesc, 6);
                            i |= 64;
                            break;
                        case 7:
                            deviceModel = input.decodeStringElement($$serialDesc, 7);
                            i |= 128;
                            break;
                        case 8:
                            platform = input.decodeStringElement($$serialDesc, 8);
                            i |= 256;
                            break;
                        case 9:
                            pushnotifId = input.decodeStringElement($$serialDesc, 9);
                            i |= 512;
                            break;
                        case 10:
                            bigDataSessionId = input.decodeStringElement($$serialDesc, 10);
                            i |= 1024;
                            break;
                        case 11:
                            mobileTimestamp = input.decodeStringElement($$serialDesc, 11);
                            i |= 2048;
                            break;
                        // Any index outside 0 to 11 aborts decoding.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Reached only from the sequential branch, since the loop returns directly on
            // DECODE_DONE.
            input.endStructure($$serialDesc);
            return new PresigneProfileReq(i, extension, type, source, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // The same static descriptor instance is returned on every call.
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, PresigneProfileReq value) {
            SerialDescriptor desc = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(desc);
            // Element writing is delegated to write$Self between opening and closing the
            // structure.
            PresigneProfileReq.write$Self(value, output, desc);
            output.endStructure(desc);
        }
    }

    /**
     * Writes extension unconditionally, then writes each optional field only if it differs from
     * its default or shouldEncodeElementDefault returns true for its index. Intrinsics.areEqual
     * compares null-safely, so a null on one side and a value on the other counts as different.
     */
    public static final void write$Self(PresigneProfileReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.extension);
        // Example: a type of "image" with defaults not requested is left out, and a reader using
        // this serializer restores "image" because bit 1 stays clear.
        if (!Intrinsics.areEqual(self.type, "image") || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.type);
        }

        if (!Intrinsics.areEqual(self.source, "profile") || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.source);
        }

        // Defaults are re-read at encoding time, not at construction. If AuthPreferences.getAdvertisingId() now
        // returns something other than when the object was built, the stored value differs and is
        // written even though it began as the default.
        if (!Intrinsics.areEqual(self.advertisingId, AuthPreferences.getAdvertisingId()) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.advertisingId);
        }

        if (!Intrinsics.areEqual(self.deviceId, AuthPreferences.getDeviceId()) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceId);
        }

        // Build values stay the same on one device, so brand, OS release and model are omitted
        // when the object was built on the encoding device, unless defaults are requested.
        if (!Intrinsics.areEqual(self.deviceBrand, Build.BRAND) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceBrand);
        }

        if (!Intrinsics.areEqual(self.deviceOS, Build.VERSION.RELEASE) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.deviceOS);
        }

        if (!Intrinsics.areEqual(self.deviceModel, Build.MODEL) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.deviceModel);
        }

        if (!Intrinsics.areEqual(self.platform, "Android") || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.platform);
        }

        if (!Intrinsics.areEqual(self.pushnotifId, AuthPreferences.getPushNotifId()) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.pushnotifId);
        }

        if (!Intrinsics.areEqual(self.bigDataSessionId, AuthPreferences.getBigDataSessionId()) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeStringElement(serialDesc, 10, self.bigDataSessionId);
        }

        // The comparison default is the clock at encoding time. Example: built at 1000 ms and
        // encoded at 1005 ms, "1000" differs from "1005" and the field is written; it is omitted
        // only when both fall in the same millisecond.
        if (!Intrinsics.areEqual(self.mobileTimestamp, String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 11)) {
            output.encodeStringElement(serialDesc, 11, self.mobileTimestamp);
        }

    }

    /**
     * Marker constructor used by deserialize: seen0 carries the presence bitmask, with bit n for
     * element n. Absent optional fields get the same defaults as the public constructor, evaluated
     * now, so a decoded object without mobile_timestamp gets the decoding time.
     */
    public PresigneProfileReq(int seen0, String extension, String type, String source, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 is extension, the only required element; its absence is rejected before any field
        // is assigned.
        if ((seen0 & 1) == 0) {
            throw new MissingFieldException("extension");
        }
        this.extension = extension;
        if ((seen0 & 2) != 0) {
            this.type = type;
        } else {
            this.type = "image";
        }

        if ((seen0 & 4) != 0) {
            this.source = source;
        } else {
            this.source = "profile";
        }

        if ((seen0 & 8) != 0) {
            this.advertisingId = advertisingId;
        } else {
            this.advertisingId = AuthPreferences.getAdvertisingId();
        }

        if ((seen0 & 16) != 0) {
            this.deviceId = deviceId;
        } else {
            this.deviceId = AuthPreferences.getDeviceId();
        }

        if ((seen0 & 32) != 0) {
            this.deviceBrand = deviceBrand;
        } else {
            this.deviceBrand = Build.BRAND;
        }

        if ((seen0 & 64) != 0) {
            this.deviceOS = deviceOS;
        } else {
            this.deviceOS = Build.VERSION.RELEASE;
        }

        if ((seen0 & 128) != 0) {
            this.deviceModel = deviceModel;
        } else {
            this.deviceModel = Build.MODEL;
        }

        if ((seen0 & 256) != 0) {
            this.platform = platform;
        } else {
            this.platform = "Android";
        }

        if ((seen0 & 512) != 0) {
            this.pushnotifId = pushnotifId;
        } else {
            this.pushnotifId = AuthPreferences.getPushNotifId();
        }

        if ((seen0 & 1024) != 0) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            this.bigDataSessionId = AuthPreferences.getBigDataSessionId();
        }

        if ((seen0 & 2048) != 0) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
        }
    }

    public final String getExtension() {
        return extension;
    }

    /**
     * extension is the only field that can change after construction, and the setter applies no
     * checks.
     */
    public final void setExtension(String extension) {
        this.extension = extension;
    }

    public final String getType() {
        return type;
    }

    public final String getSource() {
        return source;
    }

    public final String getAdvertisingId() {
        return advertisingId;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDeviceBrand() {
        return deviceBrand;
    }

    public final String getDeviceOS() {
        return deviceOS;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getPushnotifId() {
        return pushnotifId;
    }

    public final String getBigDataSessionId() {
        return bigDataSessionId;
    }

    public final String getMobileTimestamp() {
        return mobileTimestamp;
    }

    /**
     * Every field but extension is captured from its default source at this moment, so later
     * changes in AuthPreferences or the clock do not alter this object. Encoding still compares
     * against fresh values, though.
     */
    public PresigneProfileReq(String extension) {
        this.extension = extension;
        this.type = "image";
        this.source = "profile";
        this.advertisingId = AuthPreferences.getAdvertisingId();
        this.deviceId = AuthPreferences.getDeviceId();
        this.deviceBrand = Build.BRAND;
        this.deviceOS = Build.VERSION.RELEASE;
        this.deviceModel = Build.MODEL;
        this.platform = "Android";
        this.pushnotifId = AuthPreferences.getPushNotifId();
        this.bigDataSessionId = AuthPreferences.getBigDataSessionId();
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared stateless serializer, to be passed to a kotlinx.serialization format
         * for encoding or decoding.
         */
        public final KSerializer<PresigneProfileReq> serializer() {
            return PresigneProfileReq.$serializer.INSTANCE;
        }
    }

    /**
     * These empty static methods have no body and are not called anywhere in this class.
     */
    public static void advertisingId$annotations() {
    }

    public static void deviceId$annotations() {
    }

    public static void deviceBrand$annotations() {
    }

    public static void deviceOS$annotations() {
    }

    public static void deviceModel$annotations() {
    }

    public static void platform$annotations() {
    }

    public static void pushnotifId$annotations() {
    }

    public static void bigDataSessionId$annotations() {
    }

    public static void mobileTimestamp$annotations() {
    }
}
