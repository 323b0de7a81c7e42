package com.velvifen.profile.service.model;

import android.os.Build;

import core.preferences.AuthPreferences;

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

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.UnknownFieldException;

public final class EditEmailReq {
    public static final Companion Companion = new Companion(null);

    public final String advertisingId;
    public String email;

    public final String bigDataSessionId;

    public final String deviceBrand;

    public final String deviceId;

    public final String deviceModel;

    public final String deviceOS;

    public final String mobileTimestamp;

    public final String platform;

    public final String pushnotifId;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<EditEmailReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<EditEmailReq> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        static {
            $serializer serializer = new $serializer();
            INSTANCE = serializer;
            // The order of these ten names fixes indices 0 to 9. childSerializers, the deserialize
            // cases, the bit masks in the constructor and the indices in write$Self all follow
            // this order, not the field declaration order.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.EditEmailReq", serializer, 10);
            // email is the only name marked false, matching the constructor, which rejects input
            // whose email bit is clear.
            descriptor.a("email", false);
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
        public EditEmailReq patch(Decoder decoder, EditEmailReq old) {
            Intrinsics.d(decoder, "decoder");
            Intrinsics.d(old, "old");
            Intrinsics.d(decoder, "decoder");
            y.a(this, decoder);
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One string serializer per descriptor index, ten in all.
            StringSerializer stringSerializer = StringSerializer.b;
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
            Intrinsics.d(decoder, "decoder");
            SerialDescriptor descriptor = getDescriptor();
            CompositeDecoder compositeDecoder = decoder.a(descriptor);
            int seenFields = 0;
            if (compositeDecoder.g()) {
                email = compositeDecoder.d(descriptor, 0);
                advertisingId = compositeDecoder.d(descriptor, 1);
                deviceId = compositeDecoder.d(descriptor, 2);
                deviceBrand = compositeDecoder.d(descriptor, 3);
                deviceOS = compositeDecoder.d(descriptor, 4);
                deviceModel = compositeDecoder.d(descriptor, 5);
                platform = compositeDecoder.d(descriptor, 6);
                pushnotifId = compositeDecoder.d(descriptor, 7);
                bigDataSessionId = compositeDecoder.d(descriptor, 8);
                mobileTimestamp = compositeDecoder.d(descriptor, 9);
                // Every bit is set, so the constructor takes all ten decoded values and applies no
                // default.
                seenFields = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                // Fields never read stay null here, and the constructor replaces them with
                // defaults because their bits stay clear.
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
                    int index = compositeDecoder.b(descriptor);
                    switch (index) {
                        // -1 ends the loop, and any index outside 0..9 throws with that index.
                        // Fields may arrive in any order; a repeated index overwrites the earlier
                        // value while its bit stays set.
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            email = compositeDecoder.d(descriptor, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            advertisingId = compositeDecoder.d(descriptor, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            deviceId = compositeDecoder.d(descriptor, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            deviceBrand = compositeDecoder.d(descriptor, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            deviceOS = compositeDecoder.d(descriptor, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            deviceModel = compositeDecoder.d(descriptor, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            platform = compositeDecoder.d(descriptor, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            pushnotifId = compositeDecoder.d(descriptor, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            bigDataSessionId = compositeDecoder.d(descriptor, 8);
                            seenFields |= 256;
                            break;
                        case 9:
                            mobileTimestamp = compositeDecoder.d(descriptor, 9);
                            seenFields |= 512;
                            break;
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // Closes the structure only after every field has been read.
            compositeDecoder.a(descriptor);
            return new EditEmailReq(seenFields, email, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, EditEmailReq value) {
            Intrinsics.d(encoder, "encoder");
            Intrinsics.d(value, "value");
            SerialDescriptor descriptor = getDescriptor();
            // The composite encoder is closed only after write$Self has written all fields.
            CompositeEncoder compositeEncoder = encoder.a(descriptor, new KSerializer[0]);
            EditEmailReq.write$Self(value, compositeEncoder, descriptor);
            compositeEncoder.a(descriptor);
        }
    }

    // Fields absent from the decoded input fall back to the current device and session values.
    public EditEmailReq(int seenFields, String email, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit n stands for descriptor index n; for example index 7 is 1 << 7 = 128. Only email is
        // required, and without bit 1 construction throws g with the field name.
        if (1 != (seenFields & 1)) {
            throw new MissingFieldException("email");
        }
        this.email = email;
        if ((seenFields & 2) != 0) {
            this.advertisingId = advertisingId;
        } else {
            String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
            Intrinsics.a((Object) defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
            this.advertisingId = defaultAdvertisingId;
        }
        if ((seenFields & 4) != 0) {
            this.deviceId = deviceId;
        } else {
            String defaultDeviceId = AuthPreferences.getDeviceId();
            Intrinsics.a((Object) defaultDeviceId, "AuthPreferences.getDeviceId()");
            this.deviceId = defaultDeviceId;
        }
        if ((seenFields & 8) != 0) {
            this.deviceBrand = deviceBrand;
        } else {
            String brand = Build.BRAND;
            Intrinsics.a((Object) brand, "android.os.Build.BRAND");
            this.deviceBrand = brand;
        }
        if ((seenFields & 16) != 0) {
            this.deviceOS = deviceOS;
        } else {
            String release = Build.VERSION.RELEASE;
            Intrinsics.a((Object) release, "android.os.Build.VERSION.RELEASE");
            this.deviceOS = release;
        }
        if ((seenFields & 32) != 0) {
            this.deviceModel = deviceModel;
        } else {
            String model = Build.MODEL;
            Intrinsics.a((Object) model, "android.os.Build.MODEL");
            this.deviceModel = model;
        }
        if ((seenFields & 64) != 0) {
            this.platform = platform;
        } else {
            // This is the same literal that write$Self compares against when deciding whether to
            // skip the field.
            this.platform = "Android";
        }
        if ((seenFields & 128) != 0) {
            this.pushnotifId = pushnotifId;
        } else {
            String defaultPushNotifId = AuthPreferences.getPushNotifId();
            Intrinsics.a((Object) defaultPushNotifId, "AuthPreferences.getPushNotifId()");
            this.pushnotifId = defaultPushNotifId;
        }
        if ((seenFields & 256) != 0) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
            Intrinsics.a((Object) defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
            this.bigDataSessionId = defaultBigDataSessionId;
        }
        if ((seenFields & 512) != 0) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            // Epoch milliseconds as a decimal string; for example, 1234 ms gives "1234".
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
        // Defaults are read again from AuthPreferences and Build here, so a value stored before
        // those preferences changed counts as non-default and is written.
        Intrinsics.d(self, "self");
        Intrinsics.d(output, "output");
        Intrinsics.d(serialDesc, "serialDesc");
        output.a(serialDesc, 0, self.email);
        String advertisingId = self.advertisingId;
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.a((Object) defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
        if (!Intrinsics.a((Object) advertisingId, (Object) defaultAdvertisingId) || output.a(serialDesc, 1)) {
            output.a(serialDesc, 1, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.a((Object) defaultDeviceId, "AuthPreferences.getDeviceId()");
        if (!Intrinsics.a((Object) deviceId, (Object) defaultDeviceId) || output.a(serialDesc, 2)) {
            output.a(serialDesc, 2, self.deviceId);
        }
        String deviceBrand = self.deviceBrand;
        String brand = Build.BRAND;
        Intrinsics.a((Object) brand, "android.os.Build.BRAND");
        if (!Intrinsics.a((Object) deviceBrand, (Object) brand) || output.a(serialDesc, 3)) {
            output.a(serialDesc, 3, self.deviceBrand);
        }
        String deviceOS = self.deviceOS;
        String release = Build.VERSION.RELEASE;
        Intrinsics.a((Object) release, "android.os.Build.VERSION.RELEASE");
        if (!Intrinsics.a((Object) deviceOS, (Object) release) || output.a(serialDesc, 4)) {
            output.a(serialDesc, 4, self.deviceOS);
        }
        String deviceModel = self.deviceModel;
        String model = Build.MODEL;
        Intrinsics.a((Object) model, "android.os.Build.MODEL");
        if (!Intrinsics.a((Object) deviceModel, (Object) model) || output.a(serialDesc, 5)) {
            output.a(serialDesc, 5, self.deviceModel);
        }
        if (!Intrinsics.a((Object) self.platform, (Object) "Android") || output.a(serialDesc, 6)) {
            output.a(serialDesc, 6, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.a((Object) defaultPushNotifId, "AuthPreferences.getPushNotifId()");
        if (!Intrinsics.a((Object) pushnotifId, (Object) defaultPushNotifId) || output.a(serialDesc, 7)) {
            output.a(serialDesc, 7, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.a((Object) defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
        if (!Intrinsics.a((Object) bigDataSessionId, (Object) defaultBigDataSessionId) || output.a(serialDesc, 8)) {
            output.a(serialDesc, 8, self.bigDataSessionId);
        }
        // The default is recomputed at write time, so a timestamp taken even one millisecond
        // earlier no longer matches it and is written whether or not defaults are requested.
        if (!Intrinsics.a((Object) self.mobileTimestamp, (Object) String.valueOf(System.currentTimeMillis())) || output.a(serialDesc, 9)) {
            output.a(serialDesc, 9, self.mobileTimestamp);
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
     * email is the only field that can change after construction.
     */
    public final void setEmail(String email) {
        Intrinsics.d(email, "<set-?>");
        this.email = email;
    }

    /**
     * Fills every field except email from the current AuthPreferences values and Build constants.
     * These defaults must match those in the decoding constructor and in write$Self, or a freshly
     * built request would have fields treated as non-default.
     */
    public EditEmailReq(String email) {
        Intrinsics.d(email, "email");
        this.email = email;
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.a((Object) defaultAdvertisingId, "AuthPreferences.getAdvertisingId()");
        this.advertisingId = defaultAdvertisingId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.a((Object) defaultDeviceId, "AuthPreferences.getDeviceId()");
        this.deviceId = defaultDeviceId;
        String brand = Build.BRAND;
        Intrinsics.a((Object) brand, "android.os.Build.BRAND");
        this.deviceBrand = brand;
        String release = Build.VERSION.RELEASE;
        Intrinsics.a((Object) release, "android.os.Build.VERSION.RELEASE");
        this.deviceOS = release;
        String model = Build.MODEL;
        Intrinsics.a((Object) model, "android.os.Build.MODEL");
        this.deviceModel = model;
        this.platform = "Android";
        String defaultPushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.a((Object) defaultPushNotifId, "AuthPreferences.getPushNotifId()");
        this.pushnotifId = defaultPushNotifId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.a((Object) defaultBigDataSessionId, "AnalyticsPreference.getBigDataSessionId()");
        this.bigDataSessionId = defaultBigDataSessionId;
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
    }
}
