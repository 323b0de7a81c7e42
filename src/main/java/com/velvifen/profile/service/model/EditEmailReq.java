/*
 * Holds a request to change the account email, carrying the new address plus device, push and
 * session metadata, and converts it to and from kotlinx.serialization formats. Companion hands out
 * the single $serializer, which describes ten string elements, reads them in any order while
 * recording which were present in a bit mask, and passes that mask to a constructor that fills
 * every absent field from AuthPreferences, android.os.Build, the literal "Android" or the clock.
 * Writing goes through write$Self, which emits email every time and the other nine fields only
 * when they differ from those same defaults or the encoder asks for defaults.
 */
package com.velvifen.profile.service.model;

import android.os.Build;

import core.preferences.AuthPreferences;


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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class EditEmailReq {
    public static final Companion Companion = new Companion(null);

    public final String advertisingId;
    /**
     * The only mutable field; it changes after construction only through setEmail, while every
     * other field is fixed once a constructor has run.
     */
    public String email;

    public final String bigDataSessionId;

    public final String deviceBrand;

    public final String deviceId;

    public final String deviceModel;

    /**
     * Defaults to Build.VERSION.RELEASE, the Android release string, not the device brand or
     * model.
     */
    public final String deviceOS;

    /**
     * Defaults to System.currentTimeMillis() as a decimal string, so it records when the object
     * was built or decoded.
     */
    public final String mobileTimestamp;

    public final String platform;

    public final String pushnotifId;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Returns the shared $serializer instance, so callers never create their own serializer.
         */
        public final KSerializer<EditEmailReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<EditEmailReq> {
        /**
         * INSTANCE and $$serialDesc are set once in the static block below and shared by every
         * encode and decode.
         */
        public static final $serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The count 10 must match the number of addElement calls, and the order of those calls
            // fixes each element's index 0 to 9, used by decoding, encoding and the seenFields
            // bits.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.EditEmailReq", serializer, 10);
            // Passing false marks email as required; all nine other elements pass true, so they
            // may be missing and then get the constructor's defaults.
            descriptor.addElement("email", false);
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

        public EditEmailReq patch(Decoder decoder, EditEmailReq old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in the same index order as the descriptor, because
            // every field is a String.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public EditEmailReq deserialize(Decoder decoder) {
            String email;
            String advertisingId;
            String deviceId;
            String deviceBrand;
            String deviceOS;
            String deviceModel;
            String platform;
            String pushnotifId;
            String bigDataSessionId;
            String mobileTimestamp;
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            // Opens the structure for reading; endStructure at the end must be called with the
            // same descriptor once every element has been read.
            CompositeDecoder compositeDecoder = decoder.beginStructure(descriptor);
            int seenFields = 0;
            // When the format reports sequential decoding, all ten elements are read in index
            // order with no per-element index lookups.
            if (compositeDecoder.decodeSequentially()) {
                email = compositeDecoder.decodeStringElement(descriptor, 0);
                advertisingId = compositeDecoder.decodeStringElement(descriptor, 1);
                deviceId = compositeDecoder.decodeStringElement(descriptor, 2);
                deviceBrand = compositeDecoder.decodeStringElement(descriptor, 3);
                deviceOS = compositeDecoder.decodeStringElement(descriptor, 4);
                deviceModel = compositeDecoder.decodeStringElement(descriptor, 5);
                platform = compositeDecoder.decodeStringElement(descriptor, 6);
                pushnotifId = compositeDecoder.decodeStringElement(descriptor, 7);
                bigDataSessionId = compositeDecoder.decodeStringElement(descriptor, 8);
                mobileTimestamp = compositeDecoder.decodeStringElement(descriptor, 9);
                // Setting every bit marks all fields as present, so the constructor keeps the
                // decoded values and applies no defaults.
                seenFields = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                // Fields start as null so that an element missing from the input stays null here;
                // its bit stays clear, and the constructor then replaces it with a default and
                // ignores the null.
                email = null;
                advertisingId = null;
                deviceId = null;
                deviceBrand = null;
                deviceOS = null;
                deviceModel = null;
                platform = null;
                pushnotifId = null;
                bigDataSessionId = null;
                mobileTimestamp = null;
                while (reading) {
                    // Returns the index of the next element found in the input, in whatever order
                    // the input holds them, so fields may arrive in any order.
                    int index = compositeDecoder.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 signals that the structure has no more elements and ends the loop.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            email = compositeDecoder.decodeStringElement(descriptor, 0);
                            // Each element sets bit 1 << index; for example, input holding only
                            // email and platform gives 1 | 64 = 65.
                            seenFields |= 1;
                            break;
                        case 1:
                            advertisingId = compositeDecoder.decodeStringElement(descriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            deviceId = compositeDecoder.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            deviceBrand = compositeDecoder.decodeStringElement(descriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            deviceOS = compositeDecoder.decodeStringElement(descriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            deviceModel = compositeDecoder.decodeStringElement(descriptor, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            platform = compositeDecoder.decodeStringElement(descriptor, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            pushnotifId = compositeDecoder.decodeStringElement(descriptor, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            bigDataSessionId = compositeDecoder.decodeStringElement(descriptor, 8);
                            seenFields |= 256;
                            break;
                        case 9:
                            mobileTimestamp = compositeDecoder.decodeStringElement(descriptor, 9);
                            seenFields |= 512;
                            break;
                        default:
                            // An index outside 0 to 9 cannot map to any field, so decoding stops
                            // with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }
            compositeDecoder.endStructure(descriptor);
            // The mask goes to the deserialization constructor, which checks email and fills
            // defaults; the trailing null fills the marker parameter that sets this constructor
            // apart from the public one.
            return new EditEmailReq(seenFields, email, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, EditEmailReq value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder compositeEncoder = encoder.beginStructure(descriptor);
            // Field-by-field writing and the rule for skipping defaults are kept in write$Self;
            // this method only opens and closes the structure around it.
            EditEmailReq.write$Self(value, compositeEncoder, descriptor);
            compositeEncoder.endStructure(descriptor);
        }
    }

    // Fields absent from the decoded input fall back to the current device and session values.
    public EditEmailReq(int seenFields, String email, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 is email; without it decoding fails with MissingFieldException("email"), whatever
        // else was present.
        if (1 != (seenFields & 1)) {
            throw new MissingFieldException("email");
        }
        this.email = email;
        // Each remaining field follows one pattern: keep the decoded value if its bit is set,
        // otherwise take the same default the one-argument constructor uses.
        if ((seenFields & 2) != 0) {
            this.advertisingId = advertisingId;
        } else {
            // Defaults are read from AuthPreferences at decode time, so a missing advertising_id
            // picks up whatever the preferences hold at that moment.
            String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
            Intrinsics.checkExpressionValueIsNotNull((Object) defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
            this.advertisingId = defaultAdvertisingId;
        }
        // With the earlier example mask 65, bit 4 is clear, so deviceId comes from
        // AuthPreferences.getDeviceId().
        if ((seenFields & 4) != 0) {
            this.deviceId = deviceId;
        } else {
            String defaultDeviceId = AuthPreferences.getDeviceId();
            Intrinsics.checkExpressionValueIsNotNull((Object) defaultDeviceId, "AuthPreferences.getDeviceId()");
            this.deviceId = defaultDeviceId;
        }
        if ((seenFields & 8) != 0) {
            this.deviceBrand = deviceBrand;
        } else {
            String brand = Build.BRAND;
            Intrinsics.checkExpressionValueIsNotNull((Object) brand, "android.os.Build.BRAND");
            this.deviceBrand = brand;
        }
        if ((seenFields & 16) != 0) {
            this.deviceOS = deviceOS;
        } else {
            String release = Build.VERSION.RELEASE;
            Intrinsics.checkExpressionValueIsNotNull((Object) release, "android.os.Build.VERSION.RELEASE");
            this.deviceOS = release;
        }
        if ((seenFields & 32) != 0) {
            this.deviceModel = deviceModel;
        } else {
            String model = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull((Object) model, "android.os.Build.MODEL");
            this.deviceModel = model;
        }
        if ((seenFields & 64) != 0) {
            this.platform = platform;
        } else {
            // A missing platform element always becomes the literal "Android"; with the example
            // mask 65 the decoded platform is kept.
            this.platform = "Android";
        }
        if ((seenFields & 128) != 0) {
            this.pushnotifId = pushnotifId;
        } else {
            String defaultPushNotifId = AuthPreferences.getPushNotifId();
            Intrinsics.checkExpressionValueIsNotNull((Object) defaultPushNotifId, "AuthPreferences.getPushNotifId()");
            this.pushnotifId = defaultPushNotifId;
        }
        if ((seenFields & 256) != 0) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
            Intrinsics.checkExpressionValueIsNotNull((Object) defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
            this.bigDataSessionId = defaultBigDataSessionId;
        }
        if ((seenFields & 512) != 0) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            // A missing mobile_timestamp becomes the decode-time clock in milliseconds, not a
            // value from the input.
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

    public static void email$annotations() {
    }

    public static void mobileTimestamp$annotations() {
    }

    public static void platform$annotations() {
    }

    public static void pushnotifId$annotations() {
    }

    // A field equal to its default value is written only when the encoder asks for defaults.
    public static final void write$Self(EditEmailReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // Email has no default, so it is written every time.
        output.encodeStringElement(serialDesc, 0, self.email);
        String advertisingId = self.advertisingId;
        // The default is read again at encode time, so if the stored preference changed after this
        // object was built, the old value no longer matches and is written out.
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
        // A field is skipped only when it equals its current default and the encoder declines to
        // encode defaults for that index; either condition alone is enough to write it.
        if (!Intrinsics.areEqual((Object) advertisingId, (Object) defaultAdvertisingId) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultDeviceId, "AuthPreferences.getDeviceId()");
        if (!Intrinsics.areEqual((Object) deviceId, (Object) defaultDeviceId) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.deviceId);
        }
        String deviceBrand = self.deviceBrand;
        String brand = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull((Object) brand, "android.os.Build.BRAND");
        // Build.BRAND is compared as the default, so an object decoded with a different brand
        // still writes its own brand.
        if (!Intrinsics.areEqual((Object) deviceBrand, (Object) brand) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceBrand);
        }
        String deviceOS = self.deviceOS;
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull((Object) release, "android.os.Build.VERSION.RELEASE");
        if (!Intrinsics.areEqual((Object) deviceOS, (Object) release) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceOS);
        }
        String deviceModel = self.deviceModel;
        String model = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull((Object) model, "android.os.Build.MODEL");
        if (!Intrinsics.areEqual((Object) deviceModel, (Object) model) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceModel);
        }
        // Platform is skipped only when it is exactly "Android" and defaults are not requested.
        if (!Intrinsics.areEqual((Object) self.platform, (Object) "Android") || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultPushNotifId, "AuthPreferences.getPushNotifId()");
        if (!Intrinsics.areEqual((Object) pushnotifId, (Object) defaultPushNotifId) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
        if (!Intrinsics.areEqual((Object) bigDataSessionId, (Object) defaultBigDataSessionId) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.bigDataSessionId);
        }
        // The default here is a fresh timestamp taken during writing, so the field is left out
        // only when it matches the current millisecond or defaults are requested; for example a
        // value built at 1000 and written at 1005 is written.
        if (!Intrinsics.areEqual((Object) self.mobileTimestamp, (Object) String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.mobileTimestamp);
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

    public final String getEmail() {
        return this.email;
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

    /**
     * Lets callers replace the address on an existing request while keeping the device and session
     * fields captured when it was built.
     */
    public final void setEmail(String email) {
        // A null email is rejected here, so email stays non-null after construction.
        Intrinsics.checkParameterIsNotNull(email, "<set-?>");
        this.email = email;
    }

    /**
     * Builds a request from the email alone and captures every other field from current state:
     * preferences, android.os.Build, "Android" and the clock.
     */
    public EditEmailReq(String email) {
        // Rejects a null email before any field is set.
        Intrinsics.checkParameterIsNotNull(email, "email");
        this.email = email;
        // The values taken here are the same defaults write$Self later compares against, so an
        // unchanged preference lets an encoder that skips defaults leave the field out.
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
        this.advertisingId = defaultAdvertisingId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultDeviceId, "AuthPreferences.getDeviceId()");
        this.deviceId = defaultDeviceId;
        String brand = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull((Object) brand, "android.os.Build.BRAND");
        this.deviceBrand = brand;
        String release = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull((Object) release, "android.os.Build.VERSION.RELEASE");
        this.deviceOS = release;
        String model = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull((Object) model, "android.os.Build.MODEL");
        this.deviceModel = model;
        // The constant must stay identical to the decode default and the comparison in write$Self,
        // or the field would be written even when it was never changed.
        this.platform = "Android";
        String defaultPushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultPushNotifId, "AuthPreferences.getPushNotifId()");
        this.pushnotifId = defaultPushNotifId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull((Object) defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
        this.bigDataSessionId = defaultBigDataSessionId;
        // Captured once at construction; later writing compares against a new clock reading, so
        // this value is normally written.
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }
}
