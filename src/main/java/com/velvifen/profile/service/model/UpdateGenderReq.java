/*
 * Holds a gender id together with device and session values, and reads and writes them with
 * kotlinx.serialization under snake_case keys. The public constructor fills every field except the
 * id from AuthPreferences, Android Build constants, the literal "Android" and the current time.
 * The nested $serializer handles ten string elements by fixed index. Its deserialize method
 * records which elements were present in a bitmask and passes it to the marker constructor, which
 * refills missing optional elements with the same defaults and fails when gender_id is absent.
 * write$Self compares each optional value with a freshly computed default to decide whether to
 * emit it.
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

public final class UpdateGenderReq {
    /**
     * The only mutable field. It is element 0, serialized as "gender_id", and it is the one
     * element decoding requires.
     */
    public String id;
    /**
     * This field and the final fields below are fixed once the object is built, so they hold the
     * preference and device values read at construction time, not at encoding time.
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
     * Holds the decimal string of System.currentTimeMillis() taken when the object was built or
     * decoded without this element.
     */
    public final String mobileTimestamp;

    public final String getId() {
        return id;
    }

    public final void setId(String id) {
        this.id = id;
    }

    /**
     * Only the id is supplied by the caller. Every other field is read here, once, from its
     * default source, in the same way the marker constructor fills elements that are absent from
     * the input.
     */
    public UpdateGenderReq(String id) {
        this.id = id;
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
     * Shared holder whose serializer() method gives callers the single $serializer instance.
     */
    public static final Companion Companion = new Companion(null);
    public static final class Companion {
        public Companion() {
        }

        /**
         * The marker argument is ignored and only delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final KSerializer<UpdateGenderReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements GeneratedSerializer<UpdateGenderReq> {
        /**
         * One stateless instance is shared by Companion.serializer() and used as the descriptor's
         * owner.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        // Only "gender_id" is required; every other element falls back to a device or session default.
        static {
            // The element count is 10, and the index order set here is the order that deserialize,
            // childSerializers and write$Self all rely on. Adding or reordering a field means
            // changing all four places together.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.UpdateGenderReq", INSTANCE, 10);
            // The second argument marks an element as optional. Only index 0 passes false.
            descriptor.addElement("gender_id", false);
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

        // Patching is not supported: the call below never returns normally.
        public UpdateGenderReq patch(Decoder decoder, UpdateGenderReq old) {
            throw null;
        }

        @Override
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element, in descriptor index order, so all ten elements are
            // plain strings.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer,
                    stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        @Override
        public void serialize(Encoder encoder, UpdateGenderReq value) {
            SerialDescriptor desc = $$serialDesc;
            // Every element write happens between beginStructure and endStructure on the same
            // descriptor.
            CompositeEncoder output = encoder.beginStructure(desc);
            UpdateGenderReq.write$Self(value, output, desc);
            output.endStructure(desc);
        }

        @Override
        public UpdateGenderReq deserialize(Decoder decoder) {
            // Bit i is set once element i has been read. The constructor uses these bits to choose
            // between decoded values and defaults.
            int seen = 0;
            SerialDescriptor desc = $$serialDesc;
            CompositeDecoder input = decoder.beginStructure(desc);
            // Locals stay null for absent elements. The constructor never stores those nulls,
            // because it substitutes a default for any element whose bit is clear.
            String id = null;
            String advertisingId = null;
            String deviceId = null;
            String deviceBrand = null;
            String deviceOS = null;
            String deviceModel = null;
            String platform = null;
            String pushnotifId = null;
            String bigDataSessionId = null;
            String mobileTimestamp = null;
            // When the format reports sequential decoding, all ten elements arrive in index order,
            // so they are read directly without asking for indexes.
            if (!input.decodeSequentially()) {
                while (true) {
                    // Returns -1 when the structure has no more elements. Any other value is an
                    // element index from the descriptor.
                    int index = input.decodeElementIndex(desc);
                    switch (index) {
                        case -1:
                            // This break only leaves the switch. The loop itself exits at the -1
                            // check that follows.
                            break;
                        // For example, input holding gender_id and device_id sets seen to 1 | 4 =
                        // 5.
                        case 0:
                            id = input.decodeStringElement(desc, 0);
                            seen |= 1;
                            break;
                        case 1:
                            advertisingId = input.decodeStringElement(desc, 1);
                            seen |= 2;
                            break;
                        case 2:
                            deviceId = input.decodeStringElement(desc, 2);
                            seen |= 4;
                            break;
                        case 3:
                            deviceBrand = input.decodeStringElement(desc, 3);
                            seen |= 8;
                            break;
                        case 4:
                            deviceOS = input.decodeStringElement(desc, 4);
                            seen |= 16;
                            break;
                        case 5:
                            deviceModel = input.decodeStringElement(desc, 5);
                            seen |= 32;
                            break;
                        case 6:
                            platform = input.decodeStringElement(desc, 6);
                            seen |= 64;
                            break;
                        case 7:
                            pushnotifId = input.decodeStringElement(desc, 7);
                            seen |= 128;
                            break;
                        case 8:
                            bigDataSessionId = input.decodeStringElement(desc, 8);
                            seen |= 256;
                            break;
                        case 9:
                            mobileTimestamp = input.decodeStringElement(desc, 9);
                            seen |= 512;
                            break;
                        default:
                            // Any index outside 0 to 9 aborts decoding with the offending index.
                            throw new UnknownFieldException(index);
                    }
                    // Loop exit. It is reached after the switch has handled the -1 case.
                    if (-1 == index) {
                        break;
                    }
                }
            } else {
                id = input.decodeStringElement(desc, 0);
                advertisingId = input.decodeStringElement(desc, 1);
                deviceId = input.decodeStringElement(desc, 2);
                deviceBrand = input.decodeStringElement(desc, 3);
                deviceOS = input.decodeStringElement(desc, 4);
                deviceModel = input.decodeStringElement(desc, 5);
                platform = input.decodeStringElement(desc, 6);
                pushnotifId = input.decodeStringElement(desc, 7);
                bigDataSessionId = input.decodeStringElement(desc, 8);
                mobileTimestamp = input.decodeStringElement(desc, 9);
                // All bits are set, so every element counts as present and no default is
                // substituted.
                seen = Integer.MAX_VALUE;
            }
            // endStructure is called only after every element has been read, on both decoding
            // paths.
            input.endStructure(desc);
            // Passes the bitmask and the decoded values, with a null marker, to the
            // deserialization constructor.
            return new UpdateGenderReq(seen, id, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform,
                    pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }
    }

    /**
     * Deserialization constructor; each bit of {@code seen} marks an element that was present in the input.
     */
    public UpdateGenderReq(int seen, String id, String advertisingId, String deviceId, String deviceBrand,
            String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId,
            String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit 0 is gender_id. With seen = 5, id and deviceId come from the input, and the other
        // eight fields take their defaults below.
        if (1 == (1 & seen)) {
            this.id = id;
            if ((seen & 2) != 0) {
                this.advertisingId = advertisingId;
            } else {
                // Like each default below, this value is read at decode time, matching what the
                // public constructor would produce now.
                this.advertisingId = AuthPreferences.getAdvertisingId();
            }
            if ((seen & 4) != 0) {
                this.deviceId = deviceId;
            } else {
                this.deviceId = AuthPreferences.getDeviceId();
            }
            if ((seen & 8) != 0) {
                this.deviceBrand = deviceBrand;
            } else {
                this.deviceBrand = Build.BRAND;
            }
            if ((seen & 16) != 0) {
                this.deviceOS = deviceOS;
            } else {
                this.deviceOS = Build.VERSION.RELEASE;
            }
            if ((seen & 32) != 0) {
                this.deviceModel = deviceModel;
            } else {
                this.deviceModel = Build.MODEL;
            }
            if ((seen & 64) != 0) {
                this.platform = platform;
            } else {
                this.platform = "Android";
            }
            if ((seen & 128) != 0) {
                this.pushnotifId = pushnotifId;
            } else {
                this.pushnotifId = AuthPreferences.getPushNotifId();
            }
            if ((seen & 256) != 0) {
                this.bigDataSessionId = bigDataSessionId;
            } else {
                this.bigDataSessionId = AuthPreferences.getBigDataSessionId();
            }
            if ((seen & 512) != 0) {
                this.mobileTimestamp = mobileTimestamp;
            } else {
                this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
            }
            return;
        }
        // Reached only when bit 0 is clear, so a payload without gender_id never produces an
        // instance.
        throw new MissingFieldException("gender_id");
    }

    // Optional elements are written only when they differ from their defaults or the format asks for defaults.
    public static final void write$Self(UpdateGenderReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Element 0 has no default, so it is written every time, without any comparison.
        output.encodeStringElement(serialDesc, 0, self.id);
        String advertisingId = self.advertisingId;
        // The default is re-read here rather than at construction. If the stored preference has
        // changed since the object was built, the values differ and the element is emitted.
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        if (!Intrinsics.areEqual((Object) advertisingId, (Object) defaultAdvertisingId) || output.shouldEncodeElementDefault(serialDesc, 1)) {
            output.encodeStringElement(serialDesc, 1, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        if (!Intrinsics.areEqual((Object) deviceId, (Object) defaultDeviceId) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.deviceId);
        }
        String deviceBrand = self.deviceBrand;
        String defaultDeviceBrand = Build.BRAND;
        if (!Intrinsics.areEqual((Object) deviceBrand, (Object) defaultDeviceBrand) || output.shouldEncodeElementDefault(serialDesc, 3)) {
            output.encodeStringElement(serialDesc, 3, self.deviceBrand);
        }
        String deviceOS = self.deviceOS;
        String defaultDeviceOS = Build.VERSION.RELEASE;
        if (!Intrinsics.areEqual((Object) deviceOS, (Object) defaultDeviceOS) || output.shouldEncodeElementDefault(serialDesc, 4)) {
            output.encodeStringElement(serialDesc, 4, self.deviceOS);
        }
        String deviceModel = self.deviceModel;
        String defaultDeviceModel = Build.MODEL;
        if (!Intrinsics.areEqual((Object) deviceModel, (Object) defaultDeviceModel) || output.shouldEncodeElementDefault(serialDesc, 5)) {
            output.encodeStringElement(serialDesc, 5, self.deviceModel);
        }
        // The comparison is against the same literal the constructors use, so "Android" is left
        // out unless the format asks for defaults.
        if (!Intrinsics.areEqual((Object) self.platform, (Object) "Android") || output.shouldEncodeElementDefault(serialDesc, 6)) {
            output.encodeStringElement(serialDesc, 6, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushNotifId = AuthPreferences.getPushNotifId();
        if (!Intrinsics.areEqual((Object) pushnotifId, (Object) defaultPushNotifId) || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        if (!Intrinsics.areEqual((Object) bigDataSessionId, (Object) defaultBigDataSessionId) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.bigDataSessionId);
        }
        // The default is the current time at this call. The stored timestamp matches it only when
        // both were taken in the same millisecond, and otherwise the element is written.
        if (!Intrinsics.areEqual((Object) self.mobileTimestamp, (Object) String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.mobileTimestamp);
        }
    }

}
