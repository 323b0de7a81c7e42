/*
 * Builds the request body for a profile photo upload and converts it to and from a
 * kotlinx.serialization format. The body holds a list of ProfileMedia plus nine string fields
 * describing the device and the session. The single-argument constructor fills those nine fields
 * from AuthPreferences getters, android.os.Build, the literal "Android" and the current time in
 * milliseconds. The nested $serializer owns one shared ten-element descriptor: serialize opens a
 * structure and hands the writing to write$Self. deserialize records which elements it met as a
 * bit mask and passes them to the mask-taking constructor, which refills each missing optional
 * field from the same sources. The media list is the only required element and the only field that
 * can be replaced after construction.
 */
package com.velvifen.profile.service.model;

import android.os.Build;


import java.util.List;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.ArrayListSerializer;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;

import core.preferences.AuthPreferences;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class UploadPhotoReq {
    /**
     * Singleton companion whose serializer() hands out the $serializer INSTANCE, so callers encode
     * and decode through the same descriptor.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Element index 0 and the one required element; decoding without it throws
     * MissingFieldException. It is not final so setMedia can replace it.
     */
    public List<ProfileMedia> media;

    /**
     * Element indices 1 to 9 follow the declaration order of these fields, and each field's
     * default source serves two purposes: filling it when absent from input and deciding whether
     * write$Self may omit it.
     */
    public final String advertisingId;
    public final String deviceId;
    public final String deviceBrand;
    public final String deviceOS;
    public final String deviceModel;
    public final String platform;
    public final String pushnotifId;
    public final String bigDataSessionId;
    public final String mobileTimestamp;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
        }

        /**
         * Returns the shared singleton rather than a new serializer, so every caller sees the same
         * descriptor object.
         */
        public final KSerializer<UploadPhotoReq> serializer() {
            return $serializer.INSTANCE;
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

    public static void media$annotations() {
    }

    public static void mobileTimestamp$annotations() {
    }

    public static void platform$annotations() {
    }

    public static void pushnotifId$annotations() {
    }

    public final void setMedia(List<ProfileMedia> list) {
        // A null list fails this check before assignment, so media set through here is never null.
        Intrinsics.checkParameterIsNotNull(list, "<set-?>");
        this.media = list;
    }

    public final List<ProfileMedia> getMedia() {
        return this.media;
    }

    // Used by the deserializer; each bit of seen marks a field that was present in the input.
    public UploadPhotoReq(int seen, List<ProfileMedia> media, String advertisingId, String deviceId, String deviceBrand,
            String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId,
            String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 (value 1) is media, which the descriptor marks non-optional, so its absence stops
        // construction before any other field is set.
        if ((seen & 1) == 0) {
            throw new MissingFieldException("media");
        }
        this.media = media;
        // Bits 1 to 9 each pair a field with its fallback. For example, seen = 3 (bits 0 and 1)
        // keeps media and advertisingId from input and fills the other eight fields from their
        // defaults.
        if ((seen & 2) != 0) {
            this.advertisingId = advertisingId;
        } else {
            // The fallback passes a non-null check, so a null from the preference getter throws
            // IllegalStateException instead of storing null in a final field.
            String value = AuthPreferences.getAdvertisingId();
            Intrinsics.checkExpressionValueIsNotNull(value, "getAdvertisingId()");
            this.advertisingId = value;
        }
        if ((seen & 4) != 0) {
            this.deviceId = deviceId;
        } else {
            String value = AuthPreferences.getDeviceId();
            Intrinsics.checkExpressionValueIsNotNull(value, "getDeviceId()");
            this.deviceId = value;
        }
        if ((seen & 8) != 0) {
            this.deviceBrand = deviceBrand;
        } else {
            String value = Build.BRAND;
            Intrinsics.checkExpressionValueIsNotNull(value, "BRAND");
            this.deviceBrand = value;
        }
        if ((seen & 0x10) != 0) {
            this.deviceOS = deviceOS;
        } else {
            String value = Build.VERSION.RELEASE;
            Intrinsics.checkExpressionValueIsNotNull(value, "VERSION.RELEASE");
            this.deviceOS = value;
        }
        if ((seen & 0x20) != 0) {
            this.deviceModel = deviceModel;
        } else {
            String value = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull(value, "MODEL");
            this.deviceModel = value;
        }
        if ((seen & 0x40) != 0) {
            this.platform = platform;
        } else {
            // The platform default is a constant, while the other fallbacks are read at the moment
            // of decoding.
            this.platform = "Android";
        }
        if ((seen & 0x80) != 0) {
            this.pushnotifId = pushnotifId;
        } else {
            String value = AuthPreferences.getPushNotifId();
            Intrinsics.checkExpressionValueIsNotNull(value, "getPushNotifId()");
            this.pushnotifId = value;
        }
        if ((seen & 0x100) != 0) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            String value = AuthPreferences.getBigDataSessionId();
            Intrinsics.checkExpressionValueIsNotNull(value, "getBigDataSessionId()");
            this.bigDataSessionId = value;
        }
        if ((seen & 0x200) != 0) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            // A missing timestamp becomes the decode time in milliseconds as a decimal string; for
            // example, 12345 ms gives "12345".
            this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
        }
    }

    /**
     * Constructor for building a fresh request: only media is supplied and each other field is
     * captured once here. Because the fields are final, mobileTimestamp records creation time, not
     * send time.
     */
    public UploadPhotoReq(List<ProfileMedia> media) {
        Intrinsics.checkParameterIsNotNull(media, "media");
        this.media = media;
        String advertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(advertisingId, "getAdvertisingId()");
        this.advertisingId = advertisingId;
        String deviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(deviceId, "getDeviceId()");
        this.deviceId = deviceId;
        String brand = android.os.Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(brand, "BRAND");
        this.deviceBrand = brand;
        String release = android.os.Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(release, "VERSION.RELEASE");
        this.deviceOS = release;
        String model = android.os.Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(model, "MODEL");
        this.deviceModel = model;
        this.platform = "Android";
        String pushnotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(pushnotifId, "getPushNotifId()");
        this.pushnotifId = pushnotifId;
        String bigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(bigDataSessionId, "getBigDataSessionId()");
        this.bigDataSessionId = bigDataSessionId;
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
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

    /**
     * Element 0 is always written. Each other element is written only when its value differs from
     * its default source read now, or when the encoder's shouldEncodeElementDefault asks for
     * defaults.
     */
    public static final void write$Self(UploadPhotoReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeSerializableElement(serialDesc, 0, new ArrayListSerializer(ProfileMedia.Companion.serializer()), self.media);
        // The default is read again at encoding time, so if the preference value changed after
        // construction, the stored value no longer matches and is written out.
        if ((!Intrinsics.areEqual(self.advertisingId, AuthPreferences.getAdvertisingId())) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.advertisingId);
        }
        if ((!Intrinsics.areEqual(self.deviceId, AuthPreferences.getDeviceId())) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.deviceId);
        }
        if ((!Intrinsics.areEqual(self.deviceBrand, android.os.Build.BRAND)) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceBrand);
        }
        if ((!Intrinsics.areEqual(self.deviceOS, android.os.Build.VERSION.RELEASE)) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceOS);
        }
        if ((!Intrinsics.areEqual(self.deviceModel, android.os.Build.MODEL)) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceModel);
        }
        // Platform is compared with the constant "Android", so a request built by the public
        // constructor omits it unless the encoder encodes defaults.
        if ((!Intrinsics.areEqual(self.platform, "Android")) || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.platform);
        }
        if ((!Intrinsics.areEqual(self.pushnotifId, AuthPreferences.getPushNotifId())) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.pushnotifId);
        }
        if ((!Intrinsics.areEqual(self.bigDataSessionId, AuthPreferences.getBigDataSessionId())) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.bigDataSessionId);
        }
        // The comparison uses the clock at encoding time, so the stored timestamp is skipped only
        // if its string equals the current millisecond or the encoder asks for defaults.
        if ((!Intrinsics.areEqual(self.mobileTimestamp, String.valueOf(System.currentTimeMillis()))) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.mobileTimestamp);
        }
    }

    /**
     * Stateless serializer; INSTANCE and the descriptor are built once in the static block and
     * shared by every call.
     */
    public static final class $serializer implements GeneratedSerializer<UploadPhotoReq> {
        public static final $serializer INSTANCE;
        public static final SerialDescriptor $$serialDesc;

        public UploadPhotoReq patch(Decoder decoder, UploadPhotoReq old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // The array order must match the descriptor's element indices: slot 0 holds the
            // ProfileMedia list serializer and slots 1 to 9 share one StringSerializer.
            KSerializer<?>[] kSerializerArr = new KSerializer[10];
            kSerializerArr[0] = new ArrayListSerializer(ProfileMedia.Companion.serializer());
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            kSerializerArr[1] = stringSerializer;
            kSerializerArr[2] = stringSerializer;
            kSerializerArr[3] = stringSerializer;
            kSerializerArr[4] = stringSerializer;
            kSerializerArr[5] = stringSerializer;
            kSerializerArr[6] = stringSerializer;
            kSerializerArr[7] = stringSerializer;
            kSerializerArr[8] = stringSerializer;
            kSerializerArr[9] = stringSerializer;
            return kSerializerArr;
        }

        @Override
        public SerialDescriptor getDescriptor() {
            // Returns the same descriptor that serialize and deserialize pass to the encoder and
            // decoder, so indices agree across all three.
            return $$serialDesc;
        }

        static {
            $serializer uploadPhotoReq$$serializer = new $serializer();
            INSTANCE = uploadPhotoReq$$serializer;
            // Runs once at class load, before any serializer use. The element names are the keys
            // used in the encoded form, and the boolean marks every element except media as
            // optional.
            PluginGeneratedSerialDescriptor classDescriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.UploadPhotoReq", uploadPhotoReq$$serializer, 10);
            classDescriptor.addElement("media", false);
            classDescriptor.addElement("advertising_id", true);
            classDescriptor.addElement("device_id", true);
            classDescriptor.addElement("device_brand", true);
            classDescriptor.addElement("device_os", true);
            classDescriptor.addElement("device_model", true);
            classDescriptor.addElement("platform", true);
            classDescriptor.addElement("push_notification_id", true);
            classDescriptor.addElement("big_data_session_id", true);
            classDescriptor.addElement("mobile_timestamp", true);
            $$serialDesc = classDescriptor;
        }

        @Override
        public void serialize(Encoder encoder, UploadPhotoReq value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor serialDescriptor = $$serialDesc;
            // write$Self must run between beginStructure and endStructure so that its elements
            // land inside this object's structure.
            CompositeEncoder output = encoder.beginStructure(serialDescriptor);
            UploadPhotoReq.write$Self(value, output, serialDescriptor);
            output.endStructure(serialDescriptor);
        }

        @Override
        public UploadPhotoReq deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor desc = $$serialDesc;
            // Each decoded element index i sets bit 1 << i here, giving the mask that the
            // constructor reads.
            int seen = 0;
            CompositeDecoder input = decoder.beginStructure(desc);
            List list;
            String advertisingId;
            String deviceId;
            String deviceBrand;
            String deviceOS;
            String deviceModel;
            String platform;
            String pushnotifId;
            String bigDataSessionId;
            String mobileTimestamp;
            // There are two paths. When the decoder reports sequential order, all ten elements are
            // read by fixed index with no lookup; otherwise the loop asks the decoder for each
            // next index.
            if (!input.decodeSequentially()) {
                list = null;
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
                    // An index of -1 means no more elements; the switch's break then reaches the
                    // loop-ending break below it.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            break;
                        case 0: {
                            ArrayListSerializer arrayListSerializer = new ArrayListSerializer(ProfileMedia.Companion.serializer());
                            // If media appears again, the previously decoded list is passed as the
                            // old value, letting the list serializer merge into it instead of
                            // starting from null.
                            list = (List) ((seen & 1) != 0 ? input.decodeSerializableElement(desc, 0, arrayListSerializer, list) : input.decodeSerializableElement(desc, 0, arrayListSerializer, null));
                            seen |= 1;
                            continue;
                        }
                        case 1:
                            advertisingId = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            continue;
                        case 2:
                            deviceId = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            continue;
                        case 3:
                            deviceBrand = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            continue;
                        case 4:
                            deviceOS = input.decodeStringElement(desc, 4);
                            seen |= 16;
                            continue;
                        case 5:
                            deviceModel = input.decodeStringElement(desc, 5);
                            seen |= 32;
                            continue;
                        case 6:
                            platform = input.decodeStringElement(desc, 6);
                            seen |= 64;
                            continue;
                        case 7:
                            pushnotifId = input.decodeStringElement(desc, 7);
                            seen |= 128;
                            continue;
                        case 8:
                            bigDataSessionId = input.decodeStringElement(desc, 8);
                            seen |= 256;
                            continue;
                        case 9:
                            mobileTimestamp = input.decodeStringElement(desc, 9);
                            seen |= 512;
                            continue;
                        default:
                            // Any index outside 0 to 9 aborts decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                    break;
                }
            } else {
                list = (List) input.decodeSerializableElement(desc, 0, new ArrayListSerializer(ProfileMedia.Companion.serializer()), null);
                advertisingId = input.decodeStringElement(desc, 1);
                deviceId = input.decodeStringElement(desc, 2);
                deviceBrand = input.decodeStringElement(desc, 3);
                deviceOS = input.decodeStringElement(desc, 4);
                deviceModel = input.decodeStringElement(desc, 5);
                platform = input.decodeStringElement(desc, 6);
                pushnotifId = input.decodeStringElement(desc, 7);
                bigDataSessionId = input.decodeStringElement(desc, 8);
                mobileTimestamp = input.decodeStringElement(desc, 9);
                // Integer.MAX_VALUE sets every low bit, so the constructor treats all ten fields
                // as present and applies no defaults.
                seen = Integer.MAX_VALUE;
            }
            // The structure is closed before construction, so a MissingFieldException for media
            // comes only after this object's input has been consumed.
            input.endStructure(desc);
            // Locals for elements never met stay null; the constructor ignores each one whose bit
            // is clear and substitutes its default.
            return new UploadPhotoReq(seen, list, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }
    }
}
