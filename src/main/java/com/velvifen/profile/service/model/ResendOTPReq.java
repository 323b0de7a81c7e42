/*
 * Holds the request body for resending a one-time password and converts it to and from a
 * serialized form with kotlinx.serialization. Only the mobile number and type come from the
 * caller. The other nine string fields are filled from AuthPreferences, android.os.Build, the
 * constant "Android" and the current time, both in the public constructor and when decoded input
 * lacks them. Decoding goes through $serializer.deserialize, which records present fields in a bit
 * mask and hands it to the mask-taking constructor; encoding goes through serialize into
 * write$Self, which compares each optional field against a freshly computed default. The
 * descriptor indexes 0 to 10, the mask bits and the encode calls must stay in the same order.
 */
package com.velvifen.profile.service.model;

import android.os.Build;


import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

import core.preferences.AuthPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

/**
 * Every field is a non-null String; all but mobileNumber and type are fixed once the object is
 * built.
 */
public final class ResendOTPReq {
    /**
     * Static entry point that callers use to obtain the serializer without referring to
     * $serializer directly.
     */
    public static final Companion Companion = new Companion(null);
    public final String advertisingId;
    public final String bigDataSessionId;
    public final String deviceBrand;
    public final String deviceId;
    public final String deviceModel;
    public final String deviceOS;
    /**
     * Mutable so it can be replaced through setMobileNumber after construction; serialized as
     * element 0, "mobile_number".
     */
    public String mobileNumber;
    public final String mobileTimestamp;
    public final String platform;
    public final String pushnotifId;
    /**
     * Mutable through setType; serialized as element 1, "type", and required on decode like
     * mobileNumber.
     */
    public String type;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Delegates to the no-argument constructor; the marker parameter only makes this signature
         * distinct and is ignored.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the single shared $serializer instance, so every call yields the same object.
         */
        public final KSerializer<ResendOTPReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Deserialization constructor: each bit of seenFields marks a field that was present in the input.
    public ResendOTPReq(int seenFields, String mobileNumber, String type, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bits 1 and 2 (elements 0 and 1) are required: if the input had no mobile_number or no
        // type, decoding fails here with MissingFieldException naming the serial field, before any
        // default lookup runs.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("mobile_number");
        }
        this.mobileNumber = mobileNumber;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("type");
        }
        this.type = type;
        // From here each optional field follows the same rule: take the decoded value when its bit
        // is set, otherwise compute the default now, at decode time. For example, input holding
        // only mobile_number and type gives seenFields 3, so bits 4 through 1024 are all clear and
        // all nine device fields come from the decoding device, not from the sender.
        if ((seenFields & 4) != 0) {
            this.advertisingId = advertisingId;
        } else {
            String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
            // Throws if the preference returns null, so a decoded object never holds a null
            // advertisingId.
            Intrinsics.checkExpressionValueIsNotNull(defaultAdvertisingId, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
            this.advertisingId = defaultAdvertisingId;
        }
        if ((seenFields & 8) != 0) {
            this.deviceId = deviceId;
        } else {
            String defaultDeviceId = AuthPreferences.getDeviceId();
            Intrinsics.checkExpressionValueIsNotNull(defaultDeviceId, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
            this.deviceId = defaultDeviceId;
        }
        if ((seenFields & 16) != 0) {
            this.deviceBrand = deviceBrand;
        } else {
            // Device brand, OS release and model default to the values android.os.Build reports on
            // the device that does the decoding.
            String BRAND = Build.BRAND;
            Intrinsics.checkExpressionValueIsNotNull(BRAND, "android.os.Build.BRAND");
            this.deviceBrand = BRAND;
        }
        if ((seenFields & 32) != 0) {
            this.deviceOS = deviceOS;
        } else {
            String RELEASE = Build.VERSION.RELEASE;
            Intrinsics.checkExpressionValueIsNotNull(RELEASE, "android.os.Build.VERSION.RELEASE");
            this.deviceOS = RELEASE;
        }
        if ((seenFields & 64) != 0) {
            this.deviceModel = deviceModel;
        } else {
            String MODEL = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull(MODEL, "android.os.Build.MODEL");
            this.deviceModel = MODEL;
        }
        if ((seenFields & 128) != 0) {
            this.platform = platform;
        } else {
            // Platform defaults to the literal "Android"; write$Self compares against the same
            // literal, so the two must change together.
            this.platform = "Android";
        }
        if ((seenFields & 256) != 0) {
            this.pushnotifId = pushnotifId;
        } else {
            String defaultPushnotifId = AuthPreferences.getPushNotifId();
            Intrinsics.checkExpressionValueIsNotNull(defaultPushnotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
            this.pushnotifId = defaultPushnotifId;
        }
        if ((seenFields & 512) != 0) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
            Intrinsics.checkExpressionValueIsNotNull(defaultBigDataSessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
            this.bigDataSessionId = defaultBigDataSessionId;
        }
        if ((seenFields & 1024) != 0) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            // The default timestamp is the current epoch time in milliseconds as a decimal string,
            // read at the moment the missing field is filled in.
            this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
        }
    }

    public static void advertisingId$annotations() {
    }

    public static void bigDataSessionId$annotations() {
    }

    public static void deviceBrand$annotations() {
    }

    public static void deviceId$annotations() {
    }

    public static void deviceModel$annotations() {
    }

    public static void deviceOS$annotations() {
    }

    public static void mobileNumber$annotations() {
    }

    public static void mobileTimestamp$annotations() {
    }

    public static void platform$annotations() {
    }

    public static void pushnotifId$annotations() {
    }

    public static void type$annotations() {
    }

    // Optional fields are written only when they differ from their defaults or the format asks for defaults.
    public static final void write$Self(ResendOTPReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // The null checks on all three arguments come first, so a null self, output or descriptor
        // fails before anything is written.
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Elements 0 and 1 are written unconditionally because they have no default to fall back
        // on.
        output.encodeStringElement(serialDesc, 0, self.mobileNumber);
        output.encodeStringElement(serialDesc, 1, self.type);
        String advertisingId = self.advertisingId;
        // The default is re-read from AuthPreferences at write time, so whether advertisingId is
        // omitted depends on the preference's current value, not on the one held when the object
        // was built.
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(defaultAdvertisingId, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
        // The field is skipped only when it equals the default and the encoder reports through
        // shouldEncodeElementDefault that defaults may be left out; a decoder on the same device
        // would then restore the same value.
        if (!Intrinsics.areEqual((Object) advertisingId, (Object) defaultAdvertisingId) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(defaultDeviceId, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
        if (!Intrinsics.areEqual((Object) deviceId, (Object) defaultDeviceId) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceId);
        }
        String deviceBrand = self.deviceBrand;
        String BRAND = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(BRAND, "android.os.Build.BRAND");
        if (!Intrinsics.areEqual((Object) deviceBrand, (Object) BRAND) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceBrand);
        }
        String deviceOS = self.deviceOS;
        String RELEASE = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(RELEASE, "android.os.Build.VERSION.RELEASE");
        if (!Intrinsics.areEqual((Object) deviceOS, (Object) RELEASE) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceOS);
        }
        String deviceModel = self.deviceModel;
        String MODEL = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(MODEL, "android.os.Build.MODEL");
        if (!Intrinsics.areEqual((Object) deviceModel, (Object) MODEL) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.deviceModel);
        }
        // Compared with the same "Android" literal the constructors use; any other platform string
        // is always written.
        if (!Intrinsics.areEqual((Object) self.platform, (Object) "Android") || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushnotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(defaultPushnotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
        if (!Intrinsics.areEqual((Object) pushnotifId, (Object) defaultPushnotifId) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(defaultBigDataSessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
        if (!Intrinsics.areEqual((Object) bigDataSessionId, (Object) defaultBigDataSessionId) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.bigDataSessionId);
        }
        // The comparison value is the current millisecond time as a string, so a stored timestamp
        // matches only if it was produced in the same millisecond as this call; in practice the
        // element is almost always written.
        if (!Intrinsics.areEqual((Object) self.mobileTimestamp, (Object) String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeStringElement(serialDesc, 10, self.mobileTimestamp);
        }
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final String getBigDataSessionId() {
        return this.bigDataSessionId;
    }

    public final String getDeviceBrand() {
        return this.deviceBrand;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getDeviceOS() {
        return this.deviceOS;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    public final String getMobileTimestamp() {
        return this.mobileTimestamp;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPushnotifId() {
        return this.pushnotifId;
    }

    public final String getType() {
        return this.type;
    }

    /**
     * Rejects null with an exception from Intrinsics, keeping mobileNumber non-null for
     * write$Self, which encodes it with encodeStringElement.
     */
    public final void setMobileNumber(String mobileNumber) {
        Intrinsics.checkParameterIsNotNull(mobileNumber, "<set-?>");
        this.mobileNumber = mobileNumber;
    }

    /**
     * Same null guard as setMobileNumber, applied to the type field.
     */
    public final void setType(String type) {
        Intrinsics.checkParameterIsNotNull(type, "<set-?>");
        this.type = type;
    }

    /**
     * Builds a request from the two caller-supplied values and fills every other field the same
     * way the decoding constructor does when a field is absent. Each default is read once here, so
     * mobileTimestamp records construction time, not the time the request is sent.
     */
    public ResendOTPReq(String mobileNumber, String type) {
        Intrinsics.checkParameterIsNotNull(mobileNumber, "mobileNumber");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.mobileNumber = mobileNumber;
        this.type = type;
        // Each preference value is null-checked; a null from AuthPreferences makes construction
        // throw instead of storing null.
        String advertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(advertisingId, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
        this.advertisingId = advertisingId;
        String deviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(deviceId, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
        this.deviceId = deviceId;
        String BRAND = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(BRAND, "android.os.Build.BRAND");
        this.deviceBrand = BRAND;
        String RELEASE = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(RELEASE, "android.os.Build.VERSION.RELEASE");
        this.deviceOS = RELEASE;
        String MODEL = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(MODEL, "android.os.Build.MODEL");
        this.deviceModel = MODEL;
        this.platform = "Android";
        String pushnotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(pushnotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
        this.pushnotifId = pushnotifId;
        String bigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(bigDataSessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
        this.bigDataSessionId = bigDataSessionId;
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }

    /**
     * Serializer used in both directions; INSTANCE is the only instance and is what
     * Companion.serializer returns.
     */
    public static final class $serializer implements GeneratedSerializer<ResendOTPReq> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Eleven elements in index order; the boolean marks an element optional. The two false
            // entries match the MissingFieldException checks, and the serial names given here,
            // such as push_notification_id for pushnotifId, are what appear in the encoded form.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.ResendOTPReq", INSTANCE, 11);
            descriptor.addElement("mobile_number", false);
            descriptor.addElement("type", false);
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

        @Override
        public SerialDescriptor getDescriptor() {
            // The descriptor is built once in the static block and shared by every decode and
            // encode.
            return $$serialDesc;
        }

        @Override
        public ResendOTPReq deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            // seenFields starts at 0 and gains bit 1 << index for each element read, which the
            // constructor then tests.
            SerialDescriptor descriptor = $$serialDesc;
            int seenFields = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String mobileNumber;
            String type;
            String mobileTimestamp;
            String bigDataSessionId;
            String platform;
            String deviceModel;
            String deviceOS;
            String deviceId;
            String pushnotifId;
            String deviceBrand;
            String advertisingId;
            // Formats that cannot promise every element in order return false and are read through
            // the index loop below; the null starting values are only placeholders, since the
            // constructor ignores any argument whose bit stays clear.
            if (!input.decodeSequentially()) {
                mobileNumber = null;
                type = null;
                mobileTimestamp = null;
                bigDataSessionId = null;
                platform = null;
                deviceModel = null;
                deviceOS = null;
                deviceId = null;
                pushnotifId = null;
                deviceBrand = null;
                advertisingId = null;
                while (true) {
                    // The decoder reports which element comes next, so elements may arrive in any
                    // order and absent ones are simply never reported.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 marks the end of the structure; this break leaves only the switch,
                        // and the break after the switch then leaves the loop.
                        case -1:
                            break;
                        // Each case stores the string and sets that element's bit, then continue
                        // asks for the next index; a repeated element overwrites the earlier value
                        // and sets the same bit again.
                        case 0:
                            mobileNumber = input.decodeStringElement(descriptor, 0);
                            seenFields |= 1;
                            continue;
                        case 1:
                            type = input.decodeStringElement(descriptor, 1);
                            seenFields |= 2;
                            continue;
                        case 2:
                            advertisingId = input.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        case 3:
                            deviceId = input.decodeStringElement(descriptor, 3);
                            seenFields |= 8;
                            continue;
                        case 4:
                            deviceBrand = input.decodeStringElement(descriptor, 4);
                            seenFields |= 0x10;
                            continue;
                        case 5:
                            deviceOS = input.decodeStringElement(descriptor, 5);
                            seenFields |= 0x20;
                            continue;
                        case 6:
                            deviceModel = input.decodeStringElement(descriptor, 6);
                            seenFields |= 0x40;
                            continue;
                        case 7:
                            platform = input.decodeStringElement(descriptor, 7);
                            seenFields |= 0x80;
                            continue;
                        case 8:
                            pushnotifId = input.decodeStringElement(descriptor, 8);
                            seenFields |= 0x100;
                            continue;
                        case 9:
                            bigDataSessionId = input.decodeStringElement(descriptor, 9);
                            seenFields |= 0x200;
                            continue;
                        case 10:
                            mobileTimestamp = input.decodeStringElement(descriptor, 10);
                            seenFields |= 0x400;
                            continue;
                        // An index outside 0 to 10 cannot come from this descriptor and aborts
                        // decoding with UnknownFieldException.
                        default:
                            throw new UnknownFieldException(index);
                    }
                    break;
                }
            } else {
                // Sequential decoding reads every element in order.
                mobileNumber = input.decodeStringElement(descriptor, 0);
                type = input.decodeStringElement(descriptor, 1);
                advertisingId = input.decodeStringElement(descriptor, 2);
                deviceId = input.decodeStringElement(descriptor, 3);
                deviceBrand = input.decodeStringElement(descriptor, 4);
                deviceOS = input.decodeStringElement(descriptor, 5);
                deviceModel = input.decodeStringElement(descriptor, 6);
                platform = input.decodeStringElement(descriptor, 7);
                pushnotifId = input.decodeStringElement(descriptor, 8);
                bigDataSessionId = input.decodeStringElement(descriptor, 9);
                mobileTimestamp = input.decodeStringElement(descriptor, 10);
                // Integer.MAX_VALUE has all 31 low bits set, so every test in the constructor
                // passes; for example 0x7FFFFFFF & 1024 is 1024, so the decoded mobileTimestamp is
                // kept rather than replaced by the current time.
                seenFields = Integer.MAX_VALUE;
            }
            // The structure is closed before the object is built, so a MissingFieldException from
            // the constructor is raised only after the decoder has finished with this structure.
            input.endStructure(descriptor);
            // Passing null for the marker is allowed because that parameter only distinguishes
            // this constructor's signature from the public one.
            return new ResendOTPReq(seenFields, mobileNumber, type, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public void serialize(Encoder encoder, ResendOTPReq value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            // Opens a structure, lets write$Self emit the elements, then closes it; write$Self
            // relies on being called between these two calls.
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ResendOTPReq.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // All eleven elements use the same StringSerializer, listed in descriptor index order.
            KSerializer<?>[] serializers = new KSerializer[11];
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
            return serializers;
        }

        public ResendOTPReq patch(Decoder decoder, ResendOTPReq old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            throw null;
        }
    }
}
