/*
 * Request model carrying a mobile number and a one-time code, plus device, push and session
 * metadata, serialized with kotlinx.serialization. The public constructor takes the number and
 * code and fills the other nine fields from AuthPreferences, android.os.Build, the constant
 * "Android" and the current clock. The nested $serializer describes eleven string elements in a
 * fixed index order: serialize hands the object to write$Self, and deserialize gathers elements
 * into a bit mask that the second constructor reads to require the first two and refill any absent
 * field with the same defaults. Only mobileNumber and otp can change after construction.
 */
package com.velvifen.profile.service.model;

import android.os.Build;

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
 * Field order, element index and mask bit all line up: the field at index i in the descriptor is
 * marked by bit 1 << i in the deserializer and the mask-taking constructor, so reordering one
 * place means reordering all three.
 */
public final class EditNumberOTPReq {

    /**
     * Static holder through which callers reach the shared serializer without naming the nested
     * class.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element 0, required on input and always written on output; mutable through setMobileNumber.
     */
    public String mobileNumber;
    /**
     * Element 1, required like the number and mutable through setOtp.
     */
    public String otp;
    /**
     * Like the other final fields, it is read once when the object is built, so a later change in
     * AuthPreferences does not alter an existing instance.
     */
    public final String advertisingId;
    public final String deviceId;
    public final String deviceBrand;
    public final String deviceOS;
    public final String deviceModel;
    public final String platform;
    public final String pushnotifId;
    public final String bigDataSessionId;
    /**
     * Decimal string of System.currentTimeMillis taken at construction, not at send time.
     */
    public final String mobileTimestamp;

    public EditNumberOTPReq(String mobileNumber, String otp) {
        // Both checks throw at once on a null argument, before any field is set.
        Intrinsics.checkParameterIsNotNull(mobileNumber, "mobileNumber");
        Intrinsics.checkParameterIsNotNull(otp, "otp");
        this.mobileNumber = mobileNumber;
        this.otp = otp;
        // Each preference value passes a not-null check, so a null from AuthPreferences makes the
        // constructor throw instead of storing null.
        String advertising = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(advertising, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
        this.advertisingId = advertising;
        String device = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(device, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
        this.deviceId = device;
        // The Build values come from the running device and are also null-checked before being
        // stored.
        String brand = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(brand, "android.os.Build.BRAND");
        this.deviceBrand = brand;
        String osRelease = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(osRelease, "android.os.Build.VERSION.RELEASE");
        this.deviceOS = osRelease;
        String model = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(model, "android.os.Build.MODEL");
        this.deviceModel = model;
        // Fixed literal; write$Self compares against this same literal to decide whether the
        // element is a default.
        this.platform = "Android";
        String pushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(pushNotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
        this.pushnotifId = pushNotifId;
        String sessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(sessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
        this.bigDataSessionId = sessionId;
        // The clock is read last, so the timestamp is taken after the preference reads above.
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }

    // Used by the deserializer: each bit of seen1 marks a field that was present in the input.
    public EditNumberOTPReq(int seen1, String mobileNumber, String otp, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Example: a mask of 3 holds only the number and code; 3 & 1 is 1 and 3 & 2 is 2, so both
        // checks pass, while 3 & 4 is 0, so advertisingId is taken from preferences below.
        if (1 != (seen1 & 1)) {
            throw new MissingFieldException("mobile_number");
        } else {
            this.mobileNumber = mobileNumber;
            // The number is checked first, so when both required elements are absent the exception
            // names mobile_number, not otp.
            if (2 != (seen1 & 2)) {
                throw new MissingFieldException("otp");
            } else {
                this.otp = otp;
                // Reused for every default that comes from AuthPreferences; it only holds a value
                // long enough for the null check.
                String storedValue;
                if (4 == (seen1 & 4)) {
                    this.advertisingId = advertisingId;
                } else {
                    storedValue = AuthPreferences.getAdvertisingId();
                    Intrinsics.checkExpressionValueIsNotNull(storedValue, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
                    this.advertisingId = storedValue;
                }

                // Reused for the Build-derived defaults below as well as the device id.
                String deviceValue;
                if (8 == (seen1 & 8)) {
                    this.deviceId = deviceId;
                } else {
                    deviceValue = AuthPreferences.getDeviceId();
                    Intrinsics.checkExpressionValueIsNotNull(deviceValue, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
                    this.deviceId = deviceValue;
                }

                if (16 == (seen1 & 16)) {
                    this.deviceBrand = deviceBrand;
                } else {
                    deviceValue = Build.BRAND;
                    Intrinsics.checkExpressionValueIsNotNull(deviceValue, "android.os.Build.BRAND");
                    this.deviceBrand = deviceValue;
                }

                if (32 == (seen1 & 32)) {
                    this.deviceOS = deviceOS;
                } else {
                    deviceValue = Build.VERSION.RELEASE;
                    Intrinsics.checkExpressionValueIsNotNull(deviceValue, "android.os.Build.VERSION.RELEASE");
                    this.deviceOS = deviceValue;
                }

                if (64 == (seen1 & 64)) {
                    this.deviceModel = deviceModel;
                } else {
                    deviceValue = Build.MODEL;
                    Intrinsics.checkExpressionValueIsNotNull(deviceValue, "android.os.Build.MODEL");
                    this.deviceModel = deviceValue;
                }

                // An absent platform becomes "Android", the same value the public constructor
                // always sets.
                if (128 == (seen1 & 128)) {
                    this.platform = platform;
                } else {
                    this.platform = "Android";
                }

                if (256 == (seen1 & 256)) {
                    this.pushnotifId = pushnotifId;
                } else {
                    storedValue = AuthPreferences.getPushNotifId();
                    Intrinsics.checkExpressionValueIsNotNull(storedValue, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
                    this.pushnotifId = storedValue;
                }

                if (512 == (seen1 & 512)) {
                    this.bigDataSessionId = bigDataSessionId;
                } else {
                    storedValue = AuthPreferences.getBigDataSessionId();
                    Intrinsics.checkExpressionValueIsNotNull(storedValue, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
                    this.bigDataSessionId = storedValue;
                }

                // An absent timestamp becomes the time of decoding, not the time the data was
                // first produced.
                if (1024 == (seen1 & 1024)) {
                    this.mobileTimestamp = mobileTimestamp;
                } else {
                    this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
                }

            }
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

    public static void otp$annotations() {
    }

    public static void platform$annotations() {
    }

    public static void pushnotifId$annotations() {
    }

    // Optional fields equal to their default are written only when the output asks for defaults.
    public static final void write$Self(EditNumberOTPReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // The two required elements are written without any default comparison.
        output.encodeStringElement(serialDesc, 0, self.mobileNumber);
        output.encodeStringElement(serialDesc, 1, self.otp);
        // The default is read again from AuthPreferences at write time, so if the preference
        // changed after construction the stored value differs and the element is written even when
        // defaults are not requested.
        String value = self.advertisingId;
        String defaultValue = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.advertisingId);
        }

        value = self.deviceId;
        defaultValue = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
        // Same rule for index 3: skipped only when equal to the current device id and the output
        // does not ask for defaults.
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceId);
        }

        value = self.deviceBrand;
        // Compared against the live Build value, which on one device normally matches what the
        // constructor stored, so this element is usually omitted unless defaults are requested.
        defaultValue = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "android.os.Build.BRAND");
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceBrand);
        }

        value = self.deviceOS;
        defaultValue = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "android.os.Build.VERSION.RELEASE");
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceOS);
        }

        value = self.deviceModel;
        defaultValue = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "android.os.Build.MODEL");
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.deviceModel);
        }

        // Compared against the literal, so an instance built or decoded with "Android" omits this
        // element unless defaults are requested.
        if (!Intrinsics.areEqual(self.platform, "Android") || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.platform);
        }

        value = self.pushnotifId;
        defaultValue = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.pushnotifId);
        }

        value = self.bigDataSessionId;
        defaultValue = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(defaultValue, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
        if (!Intrinsics.areEqual(value, defaultValue) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.bigDataSessionId);
        }

        // The clock is read again here, so the stored value counts as a default only if it matches
        // the current millisecond string; in practice an instance written later than it was built
        // will have its timestamp written.
        if (!Intrinsics.areEqual(self.mobileTimestamp, String.valueOf(System.currentTimeMillis()))
                || output.shouldEncodeElementDefault(serialDesc, 10)) {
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

    public final String getOtp() {
        return this.otp;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPushnotifId() {
        return this.pushnotifId;
    }

    /**
     * Rejects null; the field stays unchanged when the check throws.
     */
    public final void setMobileNumber(String mobileNumber) {
        Intrinsics.checkParameterIsNotNull(mobileNumber, "<set-?>");
        this.mobileNumber = mobileNumber;
    }

    /**
     * Same null rule as setMobileNumber.
     */
    public final void setOtp(String otp) {
        Intrinsics.checkParameterIsNotNull(otp, "<set-?>");
        this.otp = otp;
    }

    public static final class Companion {

        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }

        /**
         * Returns the single instance built in the static block of $serializer, never a fresh one.
         */
        public final KSerializer<EditNumberOTPReq> serializer() {
            return EditNumberOTPReq.$serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<EditNumberOTPReq> {

        /**
         * Created once in the static block and reused for every call.
         */
        public static final EditNumberOTPReq.$serializer INSTANCE;
        /**
         * Shared descriptor naming the eleven elements; both serialize and deserialize pass it to
         * the encoder and decoder.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            EditNumberOTPReq.$serializer instance = new EditNumberOTPReq.$serializer();
            INSTANCE = instance;
            // The count of 11 must match the number of addElement calls below; wire names use
            // snake case and differ from field names, for example pushnotifId travels as
            // push_notification_id.
            PluginGeneratedSerialDescriptor desc = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.EditNumberOTPReq", instance, 11);
            // The flag marks whether an element may be missing: false for the number and code,
            // true for the nine fields that have defaults.
            desc.addElement("mobile_number", false);
            desc.addElement("otp", false);
            desc.addElement("advertising_id", true);
            desc.addElement("device_id", true);
            desc.addElement("device_brand", true);
            desc.addElement("device_os", true);
            desc.addElement("device_model", true);
            desc.addElement("platform", true);
            desc.addElement("push_notification_id", true);
            desc.addElement("big_data_session_id", true);
            desc.addElement("mobile_timestamp", true);
            $$serialDesc = (SerialDescriptor) desc;
        }

        @Override
        public final void serialize(Encoder encoder, EditNumberOTPReq value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDesc = $$serialDesc;
            // The structure is opened here and closed after write$Self, so every element is
            // written between the two calls.
            CompositeEncoder output = encoder.beginStructure(serialDesc);
            EditNumberOTPReq.write$Self(value, output, serialDesc);
            output.endStructure(serialDesc);
        }

        @Override
        public final SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public final KSerializer<?>[] childSerializers() {
            // One StringSerializer serves all eleven elements, in descriptor order.
            KSerializer stringSerializer = (KSerializer) StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public EditNumberOTPReq deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor serialDesc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(serialDesc);
            int seenFlags;
            String mobileNumber;
            String otp;
            String advertisingId;
            String deviceId;
            String deviceBrand;
            String deviceOS;
            String deviceModel;
            String platform;
            String pushnotifId;
            String bigDataSessionId;
            String mobileTimestamp;
            // When the decoder reports sequential mode, elements arrive in index order and all are
            // read directly; otherwise the loop below reads them one by one in whatever order the
            // input gives.
            if (!input.decodeSequentially()) {
                // Locals start null and the mask at 0; an element never seen keeps its null, and
                // the constructor replaces it from the mask.
                seenFlags = 0;
                int index = 0;
                mobileNumber = null;
                otp = null;
                advertisingId = null;
                deviceId = null;
                deviceBrand = null;
                deviceOS = null;
                deviceModel = null;
                platform = null;
                pushnotifId = null;
                bigDataSessionId = null;
                mobileTimestamp = null;

                while (true) {
                    // The decoder returns the index of the next element present, or -1 once the
                    // structure has no more.
                    index = input.decodeElementIndex(serialDesc);
                    switch (index) {
                        // This break only leaves the switch; the index check after the switch is
                        // what ends the loop.
                        case -1:
                            break;
                        case 0:
                            mobileNumber = input.decodeStringElement(serialDesc, 0);
                            // Each case sets bit 1 << index; for example, index 5 sets 32, which
                            // the constructor tests for deviceOS.
                            seenFlags |= 1;
                            break;
                        case 1:
                            otp = input.decodeStringElement(serialDesc, 1);
                            seenFlags |= 2;
                            break;
                        case 2:
                            // A repeated element overwrites the earlier value, and setting its bit
                            // again changes nothing.
                            advertisingId = input.decodeStringElement(serialDesc, 2);
                            seenFlags |= 4;
                            break;
                        case 3:
                            deviceId = input.decodeStringElement(serialDesc, 3);
                            seenFlags |= 8;
                            break;
                        case 4:
                            deviceBrand = input.decodeStringElement(serialDesc, 4);
                            seenFlags |= 16;
                            break;
                        case 5:
                            deviceOS = input.decodeStringElement(serialDesc, 5);
                            seenFlags |= 32;
                            break;
                        case 6:
                            deviceModel = input.decodeStringElement(serialDesc, 6);
                            seenFlags |= 64;
                            break;
                        case 7:
                            platform = input.decodeStringElement(serialDesc, 7);
                            seenFlags |= 128;
                            break;
                        case 8:
                            pushnotifId = input.decodeStringElement(serialDesc, 8);
                            seenFlags |= 256;
                            break;
                        case 9:
                            bigDataSessionId = input.decodeStringElement(serialDesc, 9);
                            seenFlags |= 512;
                            break;
                        case 10:
                            mobileTimestamp = input.decodeStringElement(serialDesc, 10);
                            seenFlags |= 1024;
                            break;
                        // Any index outside 0..10 stops decoding with UnknownFieldException
                        // carrying that index.
                        default:
                            throw new UnknownFieldException(index);
                    }

                    if (index == -1) {
                        break;
                    }
                }
            } else {
                mobileNumber = input.decodeStringElement(serialDesc, 0);
                otp = input.decodeStringElement(serialDesc, 1);
                advertisingId = input.decodeStringElement(serialDesc, 2);
                deviceId = input.decodeStringElement(serialDesc, 3);
                deviceBrand = input.decodeStringElement(serialDesc, 4);
                deviceOS = input.decodeStringElement(serialDesc, 5);
                deviceModel = input.decodeStringElement(serialDesc, 6);
                platform = input.decodeStringElement(serialDesc, 7);
                pushnotifId = input.decodeStringElement(serialDesc, 8);
                bigDataSessionId = input.decodeStringElement(serialDesc, 9);
                mobileTimestamp = input.decodeStringElement(serialDesc, 10);
                // Integer.MAX_VALUE has its low 31 bits set, so every mask test in the constructor
                // passes; for example, MAX_VALUE & 1024 is 1024, and all eleven decoded values are
                // kept.
                seenFlags = Integer.MAX_VALUE;
            }

            // Closes the structure before the object is built, so a MissingFieldException from the
            // constructor is raised after the decoder has finished with the input.
            input.endStructure(serialDesc);
            // The mask-taking constructor applies the required-field checks and fills defaults;
            // the marker argument is passed as null.
            return new EditNumberOTPReq(seenFlags, mobileNumber, otp, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, (SerializationConstructorMarker) null);
        }

        public EditNumberOTPReq patch(Decoder decoder, EditNumberOTPReq old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            throw null;
        }
    }
}
