package com.velvifen.profile.service.model;

import android.os.Build;

import h.d.b.c.y.y;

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
 * Serializable request with two required fields, mobileNumber and type, and nine device and
 * session fields that default from AuthPreferences, android.os.Build, the literal "Android" and
 * the clock.
 */
public final class ResendOTPReq {
    public static final Companion Companion = new Companion(null);
    public final String advertisingId;
    public final String bigDataSessionId;
    public final String deviceBrand;
    public final String deviceId;
    public final String deviceModel;
    public final String deviceOS;
    public String mobileNumber;
    public final String mobileTimestamp;
    public final String platform;
    public final String pushnotifId;
    public String type;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<ResendOTPReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    // Deserialization constructor: each bit of seenFields marks a field that was present in the input.
    public ResendOTPReq(int seenFields, String mobileNumber, String type, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Only mobile_number (bit 1) and type (bit 2) are required; if either is absent this
        // throws before any default is read. Example: input holding just those two gives
        // seenFields = 3, and the other nine fields all take defaults.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("mobile_number");
        }
        this.mobileNumber = mobileNumber;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("type");
        }
        this.type = type;
        // Each bit value is 1 << descriptor index, so advertising_id at index 2 is 4. These masks
        // must stay aligned with the descriptor order and with the bits set in deserialize.
        if ((seenFields & 4) != 0) {
            this.advertisingId = advertisingId;
        } else {
            // The default comes from AuthPreferences on this device at decode time, not from
            // whoever produced the input.
            String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
            Intrinsics.a(defaultAdvertisingId, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
            this.advertisingId = defaultAdvertisingId;
        }
        if ((seenFields & 8) != 0) {
            this.deviceId = deviceId;
        } else {
            String defaultDeviceId = AuthPreferences.getDeviceId();
            Intrinsics.a(defaultDeviceId, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
            this.deviceId = defaultDeviceId;
        }
        if ((seenFields & 16) != 0) {
            this.deviceBrand = deviceBrand;
        } else {
            String BRAND = Build.BRAND;
            Intrinsics.a(BRAND, "android.os.Build.BRAND");
            this.deviceBrand = BRAND;
        }
        if ((seenFields & 32) != 0) {
            this.deviceOS = deviceOS;
        } else {
            String RELEASE = Build.VERSION.RELEASE;
            Intrinsics.a(RELEASE, "android.os.Build.VERSION.RELEASE");
            this.deviceOS = RELEASE;
        }
        if ((seenFields & 64) != 0) {
            this.deviceModel = deviceModel;
        } else {
            String MODEL = Build.MODEL;
            Intrinsics.a(MODEL, "android.os.Build.MODEL");
            this.deviceModel = MODEL;
        }
        if ((seenFields & 128) != 0) {
            this.platform = platform;
        } else {
            this.platform = "Android";
        }
        if ((seenFields & 256) != 0) {
            this.pushnotifId = pushnotifId;
        } else {
            String defaultPushnotifId = AuthPreferences.getPushNotifId();
            Intrinsics.a(defaultPushnotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
            this.pushnotifId = defaultPushnotifId;
        }
        if ((seenFields & 512) != 0) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
            Intrinsics.a(defaultBigDataSessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
            this.bigDataSessionId = defaultBigDataSessionId;
        }
        if ((seenFields & 1024) != 0) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            // Epoch milliseconds as a decimal string, taken when this object is built.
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
        Intrinsics.d(self, "self");
        Intrinsics.d(output, "output");
        Intrinsics.d(serialDesc, "serialDesc");
        output.a(serialDesc, 0, self.mobileNumber);
        output.a(serialDesc, 1, self.type);
        // The default is read again at write time, so if the stored preference has changed since
        // construction, the field is written even when the format does not ask for defaults.
        String advertisingId = self.advertisingId;
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.a(defaultAdvertisingId, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
        if (!Intrinsics.a((Object) advertisingId, (Object) defaultAdvertisingId) || output.a(serialDesc, 2)) {
            output.a(serialDesc, 2, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.a(defaultDeviceId, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
        if (!Intrinsics.a((Object) deviceId, (Object) defaultDeviceId) || output.a(serialDesc, 3)) {
            output.a(serialDesc, 3, self.deviceId);
        }
        String deviceBrand = self.deviceBrand;
        String BRAND = Build.BRAND;
        Intrinsics.a(BRAND, "android.os.Build.BRAND");
        if (!Intrinsics.a((Object) deviceBrand, (Object) BRAND) || output.a(serialDesc, 4)) {
            output.a(serialDesc, 4, self.deviceBrand);
        }
        String deviceOS = self.deviceOS;
        String RELEASE = Build.VERSION.RELEASE;
        Intrinsics.a(RELEASE, "android.os.Build.VERSION.RELEASE");
        if (!Intrinsics.a((Object) deviceOS, (Object) RELEASE) || output.a(serialDesc, 5)) {
            output.a(serialDesc, 5, self.deviceOS);
        }
        String deviceModel = self.deviceModel;
        String MODEL = Build.MODEL;
        Intrinsics.a(MODEL, "android.os.Build.MODEL");
        if (!Intrinsics.a((Object) deviceModel, (Object) MODEL) || output.a(serialDesc, 6)) {
            output.a(serialDesc, 6, self.deviceModel);
        }
        // This literal must match the default in both constructors. If they drift apart, every
        // request writes platform, and decoded objects get a different default.
        if (!Intrinsics.a((Object) self.platform, (Object) "Android") || output.a(serialDesc, 7)) {
            output.a(serialDesc, 7, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushnotifId = AuthPreferences.getPushNotifId();
        Intrinsics.a(defaultPushnotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
        if (!Intrinsics.a((Object) pushnotifId, (Object) defaultPushnotifId) || output.a(serialDesc, 8)) {
            output.a(serialDesc, 8, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.a(defaultBigDataSessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
        if (!Intrinsics.a((Object) bigDataSessionId, (Object) defaultBigDataSessionId) || output.a(serialDesc, 9)) {
            output.a(serialDesc, 9, self.bigDataSessionId);
        }
        // This compares with the clock at write time. Since the object was built earlier, the
        // values match only within the same millisecond, so the timestamp is almost always
        // written.
        if (!Intrinsics.a((Object) self.mobileTimestamp, (Object) String.valueOf(System.currentTimeMillis())) || output.a(serialDesc, 10)) {
            output.a(serialDesc, 10, self.mobileTimestamp);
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
     * Only mobileNumber and type can change after construction; every device and session field is
     * final.
     */
    public final void setMobileNumber(String mobileNumber) {
        Intrinsics.d(mobileNumber, "<set-?>");
        this.mobileNumber = mobileNumber;
    }

    public final void setType(String type) {
        Intrinsics.d(type, "<set-?>");
        this.type = type;
    }

    /**
     * All device and session values are captured once here, so a request built early and sent
     * later carries the values and timestamp from build time.
     */
    public ResendOTPReq(String mobileNumber, String type) {
        Intrinsics.d(mobileNumber, "mobileNumber");
        Intrinsics.d(type, "type");
        this.mobileNumber = mobileNumber;
        this.type = type;
        String advertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.a(advertisingId, "com.velvifen.core_lib.util\u2026rences.getAdvertisingId()");
        this.advertisingId = advertisingId;
        String deviceId = AuthPreferences.getDeviceId();
        Intrinsics.a(deviceId, "com.velvifen.core_lib.util\u2026Preferences.getDeviceId()");
        this.deviceId = deviceId;
        String BRAND = Build.BRAND;
        Intrinsics.a(BRAND, "android.os.Build.BRAND");
        this.deviceBrand = BRAND;
        String RELEASE = Build.VERSION.RELEASE;
        Intrinsics.a(RELEASE, "android.os.Build.VERSION.RELEASE");
        this.deviceOS = RELEASE;
        String MODEL = Build.MODEL;
        Intrinsics.a(MODEL, "android.os.Build.MODEL");
        this.deviceModel = MODEL;
        this.platform = "Android";
        String pushnotifId = AuthPreferences.getPushNotifId();
        Intrinsics.a(pushnotifId, "com.velvifen.core_lib.util\u2026ferences.getPushNotifId()");
        this.pushnotifId = pushnotifId;
        String bigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.a(bigDataSessionId, "com.velvifen.core_lib.util\u2026nce.getBigDataSessionId()");
        this.bigDataSessionId = bigDataSessionId;
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }

    public static final class $serializer implements GeneratedSerializer<ResendOTPReq> {
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The count of 11 and this order fix indices 0 to 10, which write$Self, deserialize,
            // childSerializers and the seenFields bits all rely on. The boolean is false only for
            // mobile_number and type, the two fields the deserialization constructor rejects when
            // absent.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.ResendOTPReq", INSTANCE, 11);
            descriptor.a("mobile_number", false);
            descriptor.a("type", false);
            descriptor.a("advertising_id", true);
            descriptor.a("device_id", true);
            descriptor.a("device_brand", true);
            descriptor.a("device_os", true);
            descriptor.a("device_model", true);
            descriptor.a("platform", true);
            descriptor.a("push_notification_id", true);
            descriptor.a("big_data_session_id", true);
            descriptor.a("mobile_timestamp", true);
            $$serialDesc = descriptor;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public ResendOTPReq deserialize(Decoder decoder) {
            Intrinsics.d(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            int seenFields = 0;
            CompositeDecoder input = decoder.a(descriptor);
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
            // On this path fields arrive by index in any order. A field missing from the input
            // stays null and leaves its bit clear, so the constructor substitutes its default
            // instead of storing null.
            if (!input.g()) {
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
                    int index = input.b(descriptor);
                    switch (index) {
                        // -1 leaves the switch, and the break after it then ends the loop.
                        case -1:
                            break;
                        case 0:
                            mobileNumber = input.d(descriptor, 0);
                            seenFields |= 1;
                            continue;
                        case 1:
                            type = input.d(descriptor, 1);
                            seenFields |= 2;
                            continue;
                        case 2:
                            advertisingId = input.d(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        case 3:
                            deviceId = input.d(descriptor, 3);
                            seenFields |= 8;
                            continue;
                        case 4:
                            deviceBrand = input.d(descriptor, 4);
                            seenFields |= 0x10;
                            continue;
                        case 5:
                            deviceOS = input.d(descriptor, 5);
                            seenFields |= 0x20;
                            continue;
                        case 6:
                            deviceModel = input.d(descriptor, 6);
                            seenFields |= 0x40;
                            continue;
                        case 7:
                            platform = input.d(descriptor, 7);
                            seenFields |= 0x80;
                            continue;
                        case 8:
                            pushnotifId = input.d(descriptor, 8);
                            seenFields |= 0x100;
                            continue;
                        case 9:
                            bigDataSessionId = input.d(descriptor, 9);
                            seenFields |= 0x200;
                            continue;
                        case 10:
                            mobileTimestamp = input.d(descriptor, 10);
                            seenFields |= 0x400;
                            continue;
                        // An index outside 0 to 10 aborts decoding by throwing.
                        default:
                            throw new UnknownFieldException(index);
                    }
                    break;
                }
            } else {
                // Sequential decoding reads every element in order.
                mobileNumber = input.d(descriptor, 0);
                type = input.d(descriptor, 1);
                advertisingId = input.d(descriptor, 2);
                deviceId = input.d(descriptor, 3);
                deviceBrand = input.d(descriptor, 4);
                deviceOS = input.d(descriptor, 5);
                deviceModel = input.d(descriptor, 6);
                platform = input.d(descriptor, 7);
                pushnotifId = input.d(descriptor, 8);
                bigDataSessionId = input.d(descriptor, 9);
                mobileTimestamp = input.d(descriptor, 10);
                // Integer.MAX_VALUE sets bits 0 to 30, which covers all eleven field bits. Both
                // required checks pass, and every field keeps its decoded value with no defaults.
                seenFields = Integer.MAX_VALUE;
            }
            input.a(descriptor);
            return new ResendOTPReq(seenFields, mobileNumber, type, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public void serialize(Encoder encoder, ResendOTPReq value) {
            Intrinsics.d(encoder, "encoder");
            Intrinsics.d(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            CompositeEncoder output = encoder.a(descriptor, new KSerializer[0]);
            ResendOTPReq.write$Self(value, output, descriptor);
            output.a(descriptor);
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One serializer per descriptor element, all of them strings; the array length must
            // stay 11 to match the descriptor.
            KSerializer<?>[] serializers = new KSerializer[11];
            StringSerializer stringSerializer = StringSerializer.b;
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

        @Override
        public ResendOTPReq patch(Decoder decoder, ResendOTPReq old) {
            Intrinsics.d(decoder, "decoder");
            Intrinsics.d(old, "old");
            Intrinsics.d(decoder, "decoder");
            y.a(this, decoder);
            throw null;
        }
    }
}
