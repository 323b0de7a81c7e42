/*
 * Holds the same device and session metadata as BaseReq, but is serialized with
 * kotlinx.serialization through a plugin-style serializer. The $serializer singleton owns a
 * descriptor of nine required string elements. serialize hands off to write$Self, which writes the
 * fields in index order. deserialize reads them back and passes a bitmask of the fields it saw to
 * the marker constructor, which rejects any that are missing. Companion.serializer exposes the
 * singleton, and injectMetaData fills an instance before it is sent.
 */
package com.velvifen.core_lib.repository.network.model;

import kotlinx.serialization.KSerializer;
import kotlinx.serialization.MissingFieldException;
import kotlinx.serialization.UnknownFieldException;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.encoding.CompositeDecoder;
import kotlinx.serialization.encoding.CompositeEncoder;
import kotlinx.serialization.encoding.Decoder;
import kotlinx.serialization.encoding.Encoder;
import kotlinx.serialization.internal.GeneratedSerializer;
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.SerializationConstructorMarker;
import kotlinx.serialization.internal.StringSerializer;

public class BaseReqV2
{
    /**
     * Static holder shaped like a Kotlin companion object, so callers reach the serializer through
     * BaseReqV2.Companion.serializer().
     */
    public static final Companion Companion = new Companion();
    /**
     * Each field maps to the serial name at its descriptor index, for example advertisingId to
     * advertising_id at index 0 and mobileTimestamp to mobile_timestamp at index 8.
     */
    public String advertisingId;
    public String deviceId;
    public String deviceBrand;
    public String deviceOS;
    public String deviceModel;
    public String platform;
    public String pushnotifId;
    public String bigDataSessionId;
    public String mobileTimestamp;

    /**
     * Leaves every field null until injectMetaData or the setters assign them.
     */
    public BaseReqV2() {}

    // seenFields holds one bit per property read by the deserializer; a missing bit fails
    public BaseReqV2(int seenFields, String advertisingId, String deviceId, String deviceBrand, String deviceOS,
            String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp,
            SerializationConstructorMarker marker) {
        // Bit n stands for descriptor index n, so 1 is advertising_id and 0x100 is
        // mobile_timestamp. Checks run in declaration order and the first missing field throws.
        // For example, seenFields 3 means only indexes 0 and 1 were read, and 3 & 4 is 0, so
        // device_brand is reported. The sequential path passes Integer.MAX_VALUE, which has all
        // nine bits set.
        if ((seenFields & 1) == 0) {
            throw new MissingFieldException("advertising_id");
        }
        this.advertisingId = advertisingId;
        if ((seenFields & 2) == 0) {
            throw new MissingFieldException("device_id");
        }
        this.deviceId = deviceId;
        if ((seenFields & 4) == 0) {
            throw new MissingFieldException("device_brand");
        }
        this.deviceBrand = deviceBrand;
        if ((seenFields & 8) == 0) {
            throw new MissingFieldException("device_os");
        }
        this.deviceOS = deviceOS;
        if ((seenFields & 0x10) == 0) {
            throw new MissingFieldException("device_model");
        }
        this.deviceModel = deviceModel;
        if ((seenFields & 0x20) == 0) {
            throw new MissingFieldException("platform");
        }
        this.platform = platform;
        if ((seenFields & 0x40) == 0) {
            throw new MissingFieldException("push_notification_id");
        }
        this.pushnotifId = pushnotifId;
        if ((seenFields & 0x80) == 0) {
            throw new MissingFieldException("big_data_session_id");
        }
        this.bigDataSessionId = bigDataSessionId;
        if ((seenFields & 0x100) == 0) {
            throw new MissingFieldException("mobile_timestamp");
        }
        this.mobileTimestamp = mobileTimestamp;
    }

    /**
     * Writes the nine fields as string elements at indexes 0 to 8. These indexes must match the
     * order of the addElement calls in the descriptor, and deserialize maps the same index back to
     * the same field.
     */
    public static final void write$Self(BaseReqV2 self, CompositeEncoder output, SerialDescriptor serialDesc) {
        output.encodeStringElement(serialDesc, 0, self.advertisingId);
        output.encodeStringElement(serialDesc, 1, self.deviceId);
        output.encodeStringElement(serialDesc, 2, self.deviceBrand);
        output.encodeStringElement(serialDesc, 3, self.deviceOS);
        output.encodeStringElement(serialDesc, 4, self.deviceModel);
        output.encodeStringElement(serialDesc, 5, self.platform);
        output.encodeStringElement(serialDesc, 6, self.pushnotifId);
        output.encodeStringElement(serialDesc, 7, self.bigDataSessionId);
        output.encodeStringElement(serialDesc, 8, self.mobileTimestamp);
    }

    public final String getAdvertisingId() {
        return advertisingId;
    }

    public final String getBigDataSessionId() {
        return bigDataSessionId;
    }

    public final String getDeviceBrand() {
        return deviceBrand;
    }

    public final String getDeviceId() {
        return deviceId;
    }

    public final String getDeviceModel() {
        return deviceModel;
    }

    public final String getDeviceOS() {
        return deviceOS;
    }

    public final String getMobileTimestamp() {
        return mobileTimestamp;
    }

    public final String getPlatform() {
        return platform;
    }

    public final String getPushnotifId() {
        return pushnotifId;
    }

    /**
     * Setters assign without any check, so null or empty strings are stored as given.
     */
    public final void setAdvertisingId(String advertisingId) {
        this.advertisingId = advertisingId;
    }

    public final void setBigDataSessionId(String bigDataSessionId) {
        this.bigDataSessionId = bigDataSessionId;
    }

    public final void setDeviceBrand(String deviceBrand) {
        this.deviceBrand = deviceBrand;
    }

    public final void setDeviceId(String deviceId) {
        this.deviceId = deviceId;
    }

    public final void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public final void setDeviceOS(String deviceOS) {
        this.deviceOS = deviceOS;
    }

    public final void setMobileTimestamp(String mobileTimestamp) {
        this.mobileTimestamp = mobileTimestamp;
    }

    public final void setPlatform(String platform) {
        this.platform = platform;
    }

    public final void setPushnotifId(String pushnotifId) {
        this.pushnotifId = pushnotifId;
    }

    /** Fills every field from the device and the session, as BaseApi.injectMetaData does. */
    public final void injectMetaData() {
        setAdvertisingId(core.preferences.AuthPreferences.getAdvertisingId());
        setDeviceId(core.preferences.AuthPreferences.getDeviceId());
        setDeviceBrand(android.os.Build.BRAND);
        setDeviceOS(android.os.Build.VERSION.RELEASE);
        setDeviceModel(android.os.Build.MODEL);
        setPlatform("Android");
        setPushnotifId(core.preferences.AuthPreferences.getPushNotifId());
        setBigDataSessionId(core.preferences.AuthPreferences.getBigDataSessionId());
        // The timestamp is taken at call time, so calling injectMetaData again just before sending
        // refreshes it along with the other values.
        setMobileTimestamp(String.valueOf(System.currentTimeMillis()));
    }

    public static final class Companion {
        public Companion() {}

        /**
         * Returns the shared singleton each time; no new serializer is built.
         */
        public final KSerializer<BaseReqV2> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<BaseReqV2> {
        /**
         * The static block below uses this instance while building the descriptor. That works
         * because static initializers run in textual order and INSTANCE is assigned first.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // The count 9 must equal the number of addElement calls and the length of
            // childSerializers. The false flag marks each element as not optional, which matches
            // the constructor throwing for any field absent from the input.
            PluginGeneratedSerialDescriptor serialDescriptor = new PluginGeneratedSerialDescriptor("com.velvifen.core_lib.repository.network.model.BaseReqV2", INSTANCE, 9);

            serialDescriptor.addElement("advertising_id", false);
            serialDescriptor.addElement("device_id", false);
            serialDescriptor.addElement("device_brand", false);
            serialDescriptor.addElement("device_os", false);
            serialDescriptor.addElement("device_model", false);
            serialDescriptor.addElement("platform", false);
            serialDescriptor.addElement("push_notification_id", false);
            serialDescriptor.addElement("big_data_session_id", false);
            serialDescriptor.addElement("mobile_timestamp", false);
            $$serialDesc = serialDescriptor;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per descriptor element, in the same index order.
            KSerializer[] serializers = new KSerializer[9];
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
            return serializers;
        }

        @Override
        public BaseReqV2 deserialize(Decoder decoder) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeDecoder structure = decoder.beginStructure(desc);
            // When the format reports decodeSequentially, every element arrives in index order, so
            // fields are read directly without looking up indexes.
            boolean sequential = structure.decodeSequentially();
            int seenFields;
            String advertisingId;
            String deviceId;
            String deviceBrand;
            String deviceOS;
            String deviceModel;
            String platform;
            String pushnotifId;
            String bigDataSessionId;
            String mobileTimestamp;
            if (sequential) {
                advertisingId = structure.decodeStringElement(desc, 0);
                deviceId = structure.decodeStringElement(desc, 1);
                deviceBrand = structure.decodeStringElement(desc, 2);
                deviceOS = structure.decodeStringElement(desc, 3);
                deviceModel = structure.decodeStringElement(desc, 4);
                platform = structure.decodeStringElement(desc, 5);
                pushnotifId = structure.decodeStringElement(desc, 6);
                bigDataSessionId = structure.decodeStringElement(desc, 7);
                mobileTimestamp = structure.decodeStringElement(desc, 8);
                // Integer.MAX_VALUE sets every low bit, so the constructor's checks for all nine
                // fields pass.
                seenFields = Integer.MAX_VALUE;
            } else {
                boolean reading = true;
                seenFields = 0;
                // Locals start as null, so a field that never appears stays null and the
                // constructor then throws for it.
                deviceId = null;
                advertisingId = null;
                deviceModel = null;
                platform = null;
                bigDataSessionId = null;
                pushnotifId = null;
                deviceBrand = null;
                deviceOS = null;
                mobileTimestamp = null;

                while(reading) {
                    // The decoder returns the index of the next element present in the input, in
                    // whatever order the input lists them, or -1 once the structure has no more
                    // elements.
                    int index = structure.decodeElementIndex(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            advertisingId = structure.decodeStringElement(desc, 0);
                            // Setting bits with OR means a key that appears twice keeps the last
                            // value read and leaves the mask unchanged.
                            seenFields |= 1;
                            break;
                        case 1:
                            deviceId = structure.decodeStringElement(desc, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            deviceBrand = structure.decodeStringElement(desc, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            deviceOS = structure.decodeStringElement(desc, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            deviceModel = structure.decodeStringElement(desc, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            platform = structure.decodeStringElement(desc, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            pushnotifId = structure.decodeStringElement(desc, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            bigDataSessionId = structure.decodeStringElement(desc, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            mobileTimestamp = structure.decodeStringElement(desc, 8);
                            seenFields |= 256;
                            break;
                        default:
                            // Any index outside 0 to 8 stops decoding with UnknownFieldException.
                            throw new UnknownFieldException(index);
                    }
                }
            }

            // The structure is closed before the result is built; the constructor then validates
            // seenFields and may throw MissingFieldException.
            structure.endStructure(desc);
            // The null marker argument only selects this constructor over the no-argument one.
            BaseReqV2 result = new BaseReqV2(seenFields, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
            return result;
        }

        @Override
        public void serialize(Encoder encoder, BaseReqV2 value) {
            SerialDescriptor desc = this.getDescriptor();
            CompositeEncoder output = encoder.beginStructure(desc);
            // Field encoding lives in write$Self, so this method only brackets it with
            // beginStructure and endStructure.
            BaseReqV2.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }
    }
}
