/*
 * Models a password-change request body that pairs the current and new password with device and
 * session details, and converts it to and from kotlinx.serialization formats. The two-argument
 * constructor fills the device fields from AuthPreferences, android.os.Build and the system clock.
 * On decode, the nested serializer reads elements into locals and records which ones appeared in a
 * bitmask. It passes both to the bitmask constructor, which falls back to those same sources for
 * absent optional fields. Encoding goes through serialize, which opens a structure and delegates
 * to write$Self. Element indexes 0 to 10, bit positions in the mask and descriptor entries all
 * follow one order and must stay aligned.
 */
package com.velvifen.profile.service.model;

import android.os.Build;

import core.preferences.AuthPreferences;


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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only password and newPassword can change after construction; the other nine fields are final and
 * fixed when the object is built, so an instance kept around still carries the preference values
 * and timestamp from that moment.
 */
public final class ChangePasswordReq {
    public String password;
    public String newPassword;
    public final String advertisingId;
    public final String deviceId;
    public final String deviceBrand;
    public final String deviceOS;
    public final String deviceModel;
    public final String platform;
    public final String pushnotifId;
    public final String bigDataSessionId;
    /**
     * Wall-clock milliseconds since the Unix epoch, held as decimal text rather than a number.
     */
    public final String mobileTimestamp;

    /**
     * A null password or new password throws from the Intrinsics check before any field is set.
     * The device and preference values are captured here once, so later changes to AuthPreferences
     * do not reach this instance.
     */
    public ChangePasswordReq(String password, String newPassword) {
        Intrinsics.checkParameterIsNotNull(password, "password");
        Intrinsics.checkParameterIsNotNull(newPassword, "newPassword");
        this.password = password;
        this.newPassword = newPassword;
        this.advertisingId = AuthPreferences.getAdvertisingId();
        this.deviceId = AuthPreferences.getDeviceId();
        this.deviceBrand = Build.BRAND;
        this.deviceOS = Build.VERSION.RELEASE;
        this.deviceModel = Build.MODEL;
        // The same "Android" literal is the decode fallback and the comparison value in
        // write$Self; all three must match for the field to be skipped as a default.
        this.platform = "Android";
        this.pushnotifId = AuthPreferences.getPushNotifId();
        this.bigDataSessionId = AuthPreferences.getBigDataSessionId();
        // Taken last, after the preference reads, so it marks when the request object was
        // assembled.
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }

    // seen0 has one bit per field that was present in the decoded input; missing optional fields get their defaults
    public ChangePasswordReq(int seen0, String password, String newPassword, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit n stands for element index n: password is bit 0 (value 1) and mobile_timestamp is
        // bit 10 (value 1024). For example, seen0 = 3 keeps both decoded passwords and fills all
        // nine optional fields from their defaults. With seen0 = 1, MissingFieldException is
        // thrown for new_password; seen0 = 0 reports password, because that check comes first.
        super();
        // Required fields are checked by nesting, so no optional default is computed until both
        // passwords are known to be present.
        if((seen0 & 1) != 0) {
            this.password = password;
            if((seen0 & 2) != 0) {
                this.newPassword = newPassword;
                if((seen0 & 4) != 0) {
                    this.advertisingId = advertisingId;
                }
                else {
                    // Defaults are evaluated at decode time on this device, not taken from whoever
                    // produced the input.
                    this.advertisingId = AuthPreferences.getAdvertisingId();
                }
                if((seen0 & 8) != 0) {
                    this.deviceId = deviceId;
                }
                else {
                    this.deviceId = AuthPreferences.getDeviceId();
                }
                if((seen0 & 16) != 0) {
                    this.deviceBrand = deviceBrand;
                }
                else {
                    this.deviceBrand = Build.BRAND;
                }
                if((seen0 & 0x20) != 0) {
                    this.deviceOS = deviceOS;
                }
                else {
                    this.deviceOS = Build.VERSION.RELEASE;
                }
                if((seen0 & 0x40) != 0) {
                    this.deviceModel = deviceModel;
                }
                else {
                    this.deviceModel = Build.MODEL;
                }
                if((seen0 & 0x80) != 0) {
                    this.platform = platform;
                }
                else {
                    this.platform = "Android";
                }
                if((seen0 & 256) != 0) {
                    this.pushnotifId = pushnotifId;
                }
                else {
                    this.pushnotifId = AuthPreferences.getPushNotifId();
                }
                if((seen0 & 512) != 0) {
                    this.bigDataSessionId = bigDataSessionId;
                }
                else {
                    this.bigDataSessionId = AuthPreferences.getBigDataSessionId();
                }
                if((seen0 & 1024) != 0) {
                    this.mobileTimestamp = mobileTimestamp;
                }
                else {
                    this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
                }
            }
            else {
                throw new MissingFieldException("new_password");
            }
        }
        else {
            throw new MissingFieldException("password");
        }
    }

    public final String getPassword() {
        return this.password;
    }

    /**
     * Only the two password fields have setters; a null argument throws before the field changes.
     */
    public final void setPassword(String password) {
        Intrinsics.checkParameterIsNotNull(password, "<set-?>");
        this.password = password;
    }

    public final String getNewPassword() {
        return this.newPassword;
    }

    public final void setNewPassword(String newPassword) {
        Intrinsics.checkParameterIsNotNull(newPassword, "<set-?>");
        this.newPassword = newPassword;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceBrand() {
        return this.deviceBrand;
    }

    public final String getDeviceOS() {
        return this.deviceOS;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getPushnotifId() {
        return this.pushnotifId;
    }

    public final String getBigDataSessionId() {
        return this.bigDataSessionId;
    }

    public final String getMobileTimestamp() {
        return this.mobileTimestamp;
    }

    public static void advertisingId$annotations() {}

    public static void bigDataSessionId$annotations() {}

    public static void deviceBrand$annotations() {}

    public static void deviceId$annotations() {}

    public static void deviceModel$annotations() {}

    public static void deviceOS$annotations() {}

    public static void mobileTimestamp$annotations() {}

    public static void newPassword$annotations() {}

    public static void password$annotations() {}

    public static void platform$annotations() {}

    public static void pushnotifId$annotations() {}

    // Optional fields are written only when they differ from their default or the output asks for defaults
    public static final void write$Self(ChangePasswordReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        // The two required elements are written unconditionally and first, at indexes 0 and 1.
        output.encodeStringElement(serialDesc, 0, self.password);
        output.encodeStringElement(serialDesc, 1, self.newPassword);
        String advertisingId = self.advertisingId;
        // The default is read again from AuthPreferences at write time. If the stored id changed
        // after this object was built, the field no longer equals the default and is written even
        // when the encoder skips defaults.
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
        if(!Intrinsics.areEqual(advertisingId, defaultAdvertisingId) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(defaultDeviceId, "AuthPreferences.getDeviceId()");
        if(!Intrinsics.areEqual(deviceId, defaultDeviceId) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceId);
        }
        String deviceBrand = self.deviceBrand;
        // Build values are fixed for the running device, so an instance built locally matches them
        // and is omitted unless defaults are requested.
        String defaultDeviceBrand = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(defaultDeviceBrand, "android.os.Build.BRAND");
        if(!Intrinsics.areEqual(deviceBrand, defaultDeviceBrand) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceBrand);
        }
        String deviceOS = self.deviceOS;
        String defaultDeviceOS = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(defaultDeviceOS, "android.os.Build.VERSION.RELEASE");
        if(!Intrinsics.areEqual(deviceOS, defaultDeviceOS) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceOS);
        }
        String deviceModel = self.deviceModel;
        String defaultDeviceModel = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(defaultDeviceModel, "android.os.Build.MODEL");
        if(!Intrinsics.areEqual(deviceModel, defaultDeviceModel) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.deviceModel);
        }
        // platform is compared with the fixed literal, so an instance from the two-argument
        // constructor omits it unless the encoder asks for defaults.
        if(!Intrinsics.areEqual(self.platform, "Android") || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushnotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(defaultPushnotifId, "AuthPreferences.getPushNotifId()");
        if(!Intrinsics.areEqual(pushnotifId, defaultPushnotifId) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
        if(!Intrinsics.areEqual(bigDataSessionId, defaultBigDataSessionId) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.bigDataSessionId);
        }
        // The comparison value is a fresh timestamp taken at write time. The field is therefore
        // skipped only when the stored text equals the current millisecond and the encoder does
        // not request defaults; otherwise the stored time is written.
        if(!Intrinsics.areEqual(self.mobileTimestamp, String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeStringElement(serialDesc, 10, self.mobileTimestamp);
        }
    }

    /**
     * Stateless serializer shared through INSTANCE; its descriptor is built once in the static
     * block and reused by every encode and decode.
     */
    public static final class $serializer implements GeneratedSerializer<ChangePasswordReq> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        static {
            $serializer instance = new $serializer();
            INSTANCE = instance;
            // Eleven elements are added in index order, using the snake_case names that appear in
            // the encoded form. The boolean marks an element optional, so only password and
            // new_password are required on decode.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.ChangePasswordReq", instance, 11);
            descriptor.addElement("password", false);
            descriptor.addElement("new_password", false);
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

        public ChangePasswordReq patch(Decoder decoder, ChangePasswordReq old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // Every element is a String, so one StringSerializer fills all 11 slots; the array
            // position must match the element index.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public ChangePasswordReq deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = ChangePasswordReq.$serializer.$$serialDesc;
            // Accumulates one bit per decoded element and becomes seen0 for the bitmask
            // constructor.
            int seen = 0;
            CompositeDecoder input = decoder.beginStructure(descriptor);
            // Locals start as null and stay null for absent elements; the constructor then ignores
            // them because their bits are clear.
            String password = null;
            String newPassword = null;
            String advertisingId = null;
            String deviceId = null;
            String deviceBrand = null;
            String deviceOS = null;
            String deviceModel = null;
            String platform = null;
            String pushnotifId = null;
            String bigDataSessionId = null;
            String mobileTimestamp = null;
            // When the decoder promises to deliver every element in order, all 11 are read by
            // index without a loop. seen is then set to all ones, which counts every field as
            // present, so no defaults are applied.
            if(input.decodeSequentially()) {
                password = input.decodeStringElement(descriptor, 0);
                newPassword = input.decodeStringElement(descriptor, 1);
                advertisingId = input.decodeStringElement(descriptor, 2);
                deviceId = input.decodeStringElement(descriptor, 3);
                deviceBrand = input.decodeStringElement(descriptor, 4);
                deviceOS = input.decodeStringElement(descriptor, 5);
                deviceModel = input.decodeStringElement(descriptor, 6);
                platform = input.decodeStringElement(descriptor, 7);
                pushnotifId = input.decodeStringElement(descriptor, 8);
                bigDataSessionId = input.decodeStringElement(descriptor, 9);
                mobileTimestamp = input.decodeStringElement(descriptor, 10);
                seen = 0x7FFFFFFF;
            }
            else {
                // Otherwise elements may arrive in any order or be missing. Each index read sets
                // its bit, so a repeated index overwrites the earlier value and leaves the bit
                // set.
                while(true) {
                    int index = input.decodeElementIndex(descriptor);
                    // -1 marks the end of the input
                    if(index == -1) {
                        break;
                    }
                    switch(index) {
                        case 0: {
                            password = input.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        }
                        case 1: {
                            newPassword = input.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        }
                        case 2: {
                            advertisingId = input.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            break;
                        }
                        case 3: {
                            deviceId = input.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        }
                        case 4: {
                            deviceBrand = input.decodeStringElement(descriptor, 4);
                            seen |= 16;
                            break;
                        }
                        case 5: {
                            deviceOS = input.decodeStringElement(descriptor, 5);
                            seen |= 0x20;
                            break;
                        }
                        case 6: {
                            deviceModel = input.decodeStringElement(descriptor, 6);
                            seen |= 0x40;
                            break;
                        }
                        case 7: {
                            platform = input.decodeStringElement(descriptor, 7);
                            seen |= 0x80;
                            break;
                        }
                        case 8: {
                            pushnotifId = input.decodeStringElement(descriptor, 8);
                            seen |= 0x100;
                            break;
                        }
                        case 9: {
                            bigDataSessionId = input.decodeStringElement(descriptor, 9);
                            seen |= 0x200;
                            break;
                        }
                        case 10: {
                            mobileTimestamp = input.decodeStringElement(descriptor, 10);
                            seen |= 0x400;
                            break;
                        }
                        default: {
                            // An index outside 0 to 10 means the decoder and this descriptor
                            // disagree, and decoding stops with UnknownFieldException.
                            throw new UnknownFieldException(index);
                        }
                    }
                }
            }
            // The structure is closed before construction, so a missing password is reported by
            // the constructor only after the input has been consumed.
            input.endStructure(descriptor);
            // The null marker only selects the bitmask constructor overload; it carries no data.
            return new ChangePasswordReq(seen, password, newPassword, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, ((SerializationConstructorMarker)null));
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return ChangePasswordReq.$serializer.$$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, ChangePasswordReq value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = ChangePasswordReq.$serializer.$$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            ChangePasswordReq.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }

    /**
     * Gives callers the serializer without touching the nested class directly; serializer returns
     * the same shared INSTANCE each time.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ChangePasswordReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final Companion Companion;

    static {
        // Created when the class is loaded, so Companion is available before any instance exists.
        Companion = new Companion(null);
    }
}
