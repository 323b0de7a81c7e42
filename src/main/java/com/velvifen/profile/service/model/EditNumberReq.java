/*
 * Holds a mobile number together with device and session metadata, and converts it to and from a
 * kotlinx.serialization structure of ten string elements. The public constructor fills every
 * metadata field from AuthPreferences, android.os.Build, the literal "Android" and the current
 * time in milliseconds, so callers supply only the number. Encoding runs from
 * $serializer.serialize into write$Self, which leaves out a metadata element when it equals the
 * default that would be produced at that moment. Decoding runs from $serializer.deserialize, which
 * records the elements present in a bitmask, into the marker constructor, which applies the same
 * defaults to absent elements and rejects input without mobile_number. Element indexes 0 to 9 and
 * bit values 1 to 512 must stay in step across the descriptor, write$Self, deserialize and the
 * marker constructor.
 */
package com.velvifen.profile.service.model;

import android.os.Build;

import core.preferences.AuthPreferences;


import java.util.Objects;

import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.GeneratedSerializer;

/**
 * mobileNumber is the only required element and the only mutable field; the other nine are fixed
 * once the object is built.
 */
public final class EditNumberReq {

    /**
     * Single shared instance through which callers reach the generated serializer.
     */
    public static final EditNumberReq.Companion Companion = new EditNumberReq.Companion();
    public String mobileNumber;
    public final String advertisingId;
    public final String deviceId;
    public final String deviceBrand;
    public final String deviceOS;
    public final String deviceModel;
    public final String platform;
    public final String pushnotifId;
    public final String bigDataSessionId;
    /**
     * Decimal string of System.currentTimeMillis(), taken when the object was built unless it was
     * decoded from input.
     */
    public final String mobileTimestamp;

    // Writes every field; optional ones equal to their defaults are skipped unless the encoder wants defaults.
    public static final void write$Self(EditNumberReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.mobileNumber);
        // The default is fetched again from AuthPreferences at write time rather than taken from
        // construction, so if the stored value changed since the object was built, the element is
        // written even when shouldEncodeElementDefault is false.
        if (!Objects.equals(self.advertisingId, AuthPreferences.getAdvertisingId()) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.advertisingId);
        }

        if (!Objects.equals(self.deviceId, AuthPreferences.getDeviceId()) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.deviceId);
        }

        // Build values stay the same on one device, so an object built locally skips these
        // elements unless defaults are requested, while a decoded object that carries another
        // device's brand writes it.
        if (!Objects.equals(self.deviceBrand, Build.BRAND) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceBrand);
        }

        if (!Objects.equals(self.deviceOS, Build.VERSION.RELEASE) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceOS);
        }

        if (!Objects.equals(self.deviceModel, Build.MODEL) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceModel);
        }

        // Only a platform differing from the literal "Android" is written by default.
        if (!Objects.equals(self.platform, "Android") || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.platform);
        }

        if (!Objects.equals(self.pushnotifId, AuthPreferences.getPushNotifId()) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.pushnotifId);
        }

        if (!Objects.equals(self.bigDataSessionId, AuthPreferences.getBigDataSessionId()) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.bigDataSessionId);
        }

        // The comparison uses a fresh timestamp, so the element is skipped only if the clock
        // string still matches the one taken at construction; for example, built at ...100 and
        // encoded at ...105, the strings differ and the element is written.
        if (!Objects.equals(self.mobileTimestamp, String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.mobileTimestamp);
        }

    }

    /**
     * Captures all metadata once; later changes in AuthPreferences do not reach an object that
     * already exists.
     */
    public EditNumberReq(String mobileNumber) {
        this.mobileNumber = mobileNumber;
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

    public final String getPushnotifId() {
        return this.pushnotifId;
    }

    public final String getAdvertisingId() {
        return this.advertisingId;
    }

    public final String getPlatform() {
        return this.platform;
    }

    public final String getDeviceModel() {
        return this.deviceModel;
    }

    public final String getMobileTimestamp() {
        return this.mobileTimestamp;
    }

    public final String getDeviceId() {
        return this.deviceId;
    }

    public final String getDeviceOS() {
        return this.deviceOS;
    }

    public final String getDeviceBrand() {
        return this.deviceBrand;
    }

    public final String getBigDataSessionId() {
        return this.bigDataSessionId;
    }

    public final String getMobileNumber() {
        return this.mobileNumber;
    }

    /**
     * Replaces only the number; the captured metadata, including the timestamp, stays as it was.
     */
    public final void setMobileNumber(String mobileNumber) {
        this.mobileNumber = mobileNumber;
    }

    public static final class Companion {
        /**
         * Returns the same $serializer instance on every call.
         */
        public final KSerializer<EditNumberReq> serializer() {
            return EditNumberReq.$serializer.INSTANCE;
        }

        public Companion() {
        }
    }

    // Used by the serializer; each bit of seenFields marks a field that was present in the input.
    public EditNumberReq(int seenFields, String mobileNumber, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker marker) {
        // Bit value 1 stands for index 0 (mobile_number), which has no default, so if the bit is
        // clear the constructor throws MissingFieldException with that serial name.
        if (1 == (seenFields & 1)) {
            this.mobileNumber = mobileNumber;
        } else {
            throw new MissingFieldException("mobile_number");
        }

        // Each optional field takes the decoded value when its bit is set, and otherwise the same
        // default the public constructor uses. For example, seenFields 65 (1|64) keeps the decoded
        // number and platform and fills the other eight with values computed during decoding.
        if (0 != (seenFields & 2)) {
            this.advertisingId = advertisingId;
        } else {
            this.advertisingId = AuthPreferences.getAdvertisingId();
        }

        if (0 != (seenFields & 4)) {
            this.deviceId = deviceId;
        } else {
            this.deviceId = AuthPreferences.getDeviceId();
        }

        if (0 != (seenFields & 8)) {
            this.deviceBrand = deviceBrand;
        } else {
            this.deviceBrand = Build.BRAND;
        }

        if (0 != (seenFields & 16)) {
            this.deviceOS = deviceOS;
        } else {
            this.deviceOS = Build.VERSION.RELEASE;
        }

        if (0 != (seenFields & 32)) {
            this.deviceModel = deviceModel;
        } else {
            this.deviceModel = Build.MODEL;
        }

        if (0 != (seenFields & 64)) {
            this.platform = platform;
        } else {
            this.platform = "Android";
        }

        if (0 != (seenFields & 128)) {
            this.pushnotifId = pushnotifId;
        } else {
            this.pushnotifId = AuthPreferences.getPushNotifId();
        }

        if (0 != (seenFields & 256)) {
            this.bigDataSessionId = bigDataSessionId;
        } else {
            this.bigDataSessionId = AuthPreferences.getBigDataSessionId();
        }

        if (0 != (seenFields & 512)) {
            this.mobileTimestamp = mobileTimestamp;
        } else {
            // When absent, the timestamp records the moment of decoding, not the moment the data
            // was sent.
            this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
        }

    }

    public static final class $serializer implements GeneratedSerializer<EditNumberReq> {
        public static final $serializer INSTANCE = new $serializer();
        /**
         * Built once in the static block and returned by getDescriptor, deserialize and serialize.
         */
        public static final SerialDescriptor $$serialDesc;

        static {
            // The order of the addElement calls sets each element's index, and those indexes are
            // the ones used by write$Self and deserialize; true marks an element optional, so it
            // may be absent from input.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.EditNumberReq", INSTANCE, 10);
            descriptor.addElement("mobile_number", false);
            descriptor.addElement("advertising_id", true);
            descriptor.addElement("device_id", true);
            descriptor.addElement("device_brand", true);
            descriptor.addElement("device_os", true);
            descriptor.addElement("device_model", true);
            descriptor.addElement("platform", true);
            // The serial name push_notification_id differs from the field name pushnotifId;
            // encoded data uses the serial names.
            descriptor.addElement("push_notification_id", true);
            descriptor.addElement("big_data_session_id", true);
            descriptor.addElement("mobile_timestamp", true);
            $$serialDesc = descriptor;
        }

        public EditNumberReq patch(Decoder decoder, EditNumberReq old) {
            // Patching is not supported; this call always throws.
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element in index order; the array length must match the
            // descriptor's ten elements.
            KSerializer[] serializers = new KSerializer[10];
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
            return serializers;
        }

        @Override
        public EditNumberReq deserialize(Decoder decoder) {
            SerialDescriptor descriptor = $$serialDesc;
            int seenFields = 0;
            // Every element is read between this beginStructure and the endStructure call that
            // follows the reading.
            CompositeDecoder input = decoder.beginStructure(descriptor);
            String mobileNumber;
            String advertisingId;
            String mobileTimestamp;
            String pushnotifId;
            String platform;
            String deviceModel;
            String deviceBrand;
            String bigDataSessionId;
            String deviceOS;
            String deviceId;
            // If input.decodeSequentially() is false, fields arrive in any order and may be absent. Otherwise all
            // ten are read in index order.
            if (!input.decodeSequentially()) {
                // Starting from null means an absent optional element passes null to the
                // constructor, where its clear bit replaces it with the default.
                mobileNumber = null;
                advertisingId = null;
                mobileTimestamp = null;
                pushnotifId = null;
                platform = null;
                deviceModel = null;
                deviceBrand = null;
                bigDataSessionId = null;
                deviceOS = null;
                deviceId = null;
                while (true) {
                    // decodeElementIndex returns the index of the next element present in the
                    // input, or -1 (CompositeDecoder.DECODE_DONE) once the structure is exhausted.
                    int index = input.decodeElementIndex(descriptor);
                    switch (index) {
                        // -1 leaves the switch, and the break after the switch then leaves the
                        // loop; every valid index continues the loop to read the next element.
                        case -1:
                            break;
                        case 0:
                            mobileNumber = input.decodeStringElement(descriptor, 0);
                            // Each case sets the bit 1 shifted left by its index, so for example
                            // index 3 sets 8 and index 9 sets 512.
                            seenFields |= 1;
                            continue;
                        case 1:
                            advertisingId = input.decodeStringElement(descriptor, 1);
                            seenFields |= 2;
                            continue;
                        case 2:
                            deviceId = input.decodeStringElement(descriptor, 2);
                            seenFields |= 4;
                            continue;
                        case 3:
                            deviceBrand = input.decodeStringElement(descriptor, 3);
                            seenFields |= 8;
                            continue;
                        case 4:
                            deviceOS = input.decodeStringElement(descriptor, 4);
                            seenFields |= 16;
                            continue;
                        case 5:
                            deviceModel = input.decodeStringElement(descriptor, 5);
                            seenFields |= 32;
                            continue;
                        case 6:
                            platform = input.decodeStringElement(descriptor, 6);
                            seenFields |= 64;
                            continue;
                        case 7:
                            pushnotifId = input.decodeStringElement(descriptor, 7);
                            seenFields |= 128;
                            continue;
                        case 8:
                            bigDataSessionId = input.decodeStringElement(descriptor, 8);
                            seenFields |= 256;
                            continue;
                        case 9:
                            mobileTimestamp = input.decodeStringElement(descriptor, 9);
                            seenFields |= 512;
                            continue;
                        default:
                            // Any index outside 0 to 9 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                    break;
                }
            } else {
                // This branch reads the ten elements in a fixed order with no index lookup, so
                // each read must use the same index as in the descriptor.
                mobileNumber = input.decodeStringElement(descriptor, 0);
                advertisingId = input.decodeStringElement(descriptor, 1);
                deviceId = input.decodeStringElement(descriptor, 2);
                deviceBrand = input.decodeStringElement(descriptor, 3);
                deviceOS = input.decodeStringElement(descriptor, 4);
                deviceModel = input.decodeStringElement(descriptor, 5);
                platform = input.decodeStringElement(descriptor, 6);
                pushnotifId = input.decodeStringElement(descriptor, 7);
                bigDataSessionId = input.decodeStringElement(descriptor, 8);
                mobileTimestamp = input.decodeStringElement(descriptor, 9);
                // Integer.MAX_VALUE has every low bit set, including the ten in use, so the
                // constructor keeps every decoded value and applies no defaults.
                seenFields = Integer.MAX_VALUE;
            }
            input.endStructure(descriptor);
            // The null marker argument only selects the bitmask constructor over the public one.
            return new EditNumberReq(seenFields, mobileNumber, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, EditNumberReq value) {
            SerialDescriptor descriptor = $$serialDesc;
            CompositeEncoder output = encoder.beginStructure(descriptor);
            // write$Self writes the elements between beginStructure and endStructure, so the
            // structure stays balanced whichever optional elements it skips.
            EditNumberReq.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
