/*
 * Carries a first and last name, plus device and session identifiers, as one request body, and
 * converts it to and from kotlinx.serialization's structured form. The public constructor takes
 * only the two names. It fills every other field from AuthPreferences, android.os.Build, the fixed
 * text "Android" and the current clock. The nested $serializer holds an eleven-element descriptor,
 * and write$Self, deserialize and the bitmask constructor all use its index order. Encoding runs
 * serialize and then write$Self. Decoding runs deserialize, which records the elements that
 * arrived in a bitmask and hands it to the bitmask constructor, which fills each absent optional
 * element the way the public constructor does.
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
import kotlinx.serialization.internal.PluginGeneratedSerialDescriptor;
import kotlinx.serialization.internal.StringSerializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

/**
 * Only firstName and lastName can change after construction. The other nine values are final, so a
 * request keeps the device and session values read when it was built, even if the preferences
 * change later.
 */
public final class EditNameReq {
    /**
     * Static handle through which callers obtain the serializer without naming the nested
     * $serializer class.
     */
    public static final Companion Companion = new Companion(null);
    public final String advertisingId;
    public final String bigDataSessionId;
    public final String deviceBrand;
    public final String deviceId;
    public final String deviceModel;
    public final String deviceOS;
    /**
     * Written as element 0 under the key first_name. The setter rejects null, but the public field
     * itself can be assigned directly.
     */
    public String firstName;
    public String lastName;
    /**
     * Milliseconds since the epoch stored as decimal text rather than a number; for example, 1234
     * ms becomes "1234".
     */
    public final String mobileTimestamp;
    public final String platform;
    /**
     * Sent under the key push_notification_id, which does not follow this field's own spelling.
     */
    public final String pushnotifId;

    public static final class Companion {
        public Companion() {
        }

        /**
         * Only delegates to the no-argument constructor; the Companion field initializer calls it
         * with null.
         */
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Returns the single shared $serializer instance, so every call yields the same object.
         */
        public final KSerializer<EditNameReq> serializer() {
            return $serializer.INSTANCE;
        }
    }

    /**
     * Both names must be non-null. Each Intrinsics check throws for a null argument before any
     * field is set. The remaining fields are read once here, so two requests made at different
     * times can differ in mobileTimestamp and in any preference that changed in between.
     */
    public EditNameReq(String firstName, String lastName) {
        Intrinsics.checkParameterIsNotNull(firstName, "firstName");
        Intrinsics.checkParameterIsNotNull(lastName, "lastName");
        this.firstName = firstName;
        this.lastName = lastName;
        // Each AuthPreferences value is checked for null right after it is read. A missing stored
        // identifier therefore makes construction fail with an exception instead of producing a
        // request with a null field.
        String advertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(advertisingId, "getAdvertisingId()");
        this.advertisingId = advertisingId;
        String deviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(deviceId, "getDeviceId()");
        this.deviceId = deviceId;
        // The Build fields describe the running device; deviceOS takes the release string, not an
        // API level number.
        String BRAND = Build.BRAND;
        Intrinsics.checkExpressionValueIsNotNull(BRAND, "android.os.Build.BRAND");
        this.deviceBrand = BRAND;
        String RELEASE = Build.VERSION.RELEASE;
        Intrinsics.checkExpressionValueIsNotNull(RELEASE, "android.os.Build.VERSION.RELEASE");
        this.deviceOS = RELEASE;
        String MODEL = Build.MODEL;
        Intrinsics.checkExpressionValueIsNotNull(MODEL, "android.os.Build.MODEL");
        this.deviceModel = MODEL;
        // Fixed literal; write$Self later compares the field against this same text to decide
        // whether to omit it.
        this.platform = "Android";
        String pushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(pushNotifId, "getPushNotifId()");
        this.pushnotifId = pushNotifId;
        String bigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(bigDataSessionId, "getBigDataSessionId()");
        this.bigDataSessionId = bigDataSessionId;
        this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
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

    public final String getFirstName() {
        return this.firstName;
    }

    public final String getLastName() {
        return this.lastName;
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
     * Only the two names have setters; the check rejects null and reports the generic name
     * "<set-?>" in its message.
     */
    public final void setFirstName(String firstName) {
        Intrinsics.checkParameterIsNotNull(firstName, "<set-?>");
        this.firstName = firstName;
    }

    public final void setLastName(String lastName) {
        Intrinsics.checkParameterIsNotNull(lastName, "<set-?>");
        this.lastName = lastName;
    }

    // Used by the serializer; each bit of seen1 marks a field that was present in the input.
    public EditNameReq(int seen1, String firstName, String lastName, String advertisingId, String deviceId, String deviceBrand, String deviceOS, String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp, SerializationConstructorMarker serializationConstructorMarker) {
        // Bit i of seen1 stands for descriptor element index i (1 << i). For example, input
        // holding only first_name and last_name gives seen1 = 1 | 2 = 3. Both name checks pass,
        // and bits 4 through 1024 are all clear, so every other field falls back to its default. A
        // missing name throws MissingFieldException carrying its serial key.
        if ((seen1 & 1) == 0) {
            throw new MissingFieldException("first_name");
        }
        this.firstName = firstName;
        if ((seen1 & 2) == 0) {
            throw new MissingFieldException("last_name");
        }
        this.lastName = lastName;
        // Defaults for absent optional fields are read now, at decode time, from the same sources
        // the public constructor uses. Any element left out of the input therefore describes this
        // device, not whatever produced the data.
        if ((seen1 & 4) == 0) {
            String advertisingId2 = AuthPreferences.getAdvertisingId();
            Intrinsics.checkExpressionValueIsNotNull(advertisingId2, "getAdvertisingId()");
            this.advertisingId = advertisingId2;
        } else {
            this.advertisingId = advertisingId;
        }
        if ((seen1 & 8) == 0) {
            String deviceId2 = AuthPreferences.getDeviceId();
            Intrinsics.checkExpressionValueIsNotNull(deviceId2, "getDeviceId()");
            this.deviceId = deviceId2;
        } else {
            this.deviceId = deviceId;
        }
        if ((seen1 & 16) == 0) {
            String BRAND = Build.BRAND;
            Intrinsics.checkExpressionValueIsNotNull(BRAND, "android.os.Build.BRAND");
            this.deviceBrand = BRAND;
        } else {
            this.deviceBrand = deviceBrand;
        }
        if ((seen1 & 32) == 0) {
            String RELEASE = Build.VERSION.RELEASE;
            Intrinsics.checkExpressionValueIsNotNull(RELEASE, "android.os.Build.VERSION.RELEASE");
            this.deviceOS = RELEASE;
        } else {
            this.deviceOS = deviceOS;
        }
        if ((seen1 & 64) == 0) {
            String MODEL = Build.MODEL;
            Intrinsics.checkExpressionValueIsNotNull(MODEL, "android.os.Build.MODEL");
            this.deviceModel = MODEL;
        } else {
            this.deviceModel = deviceModel;
        }
        // Element 7 falls back to the same "Android" literal as the public constructor.
        if ((seen1 & 128) == 0) {
            this.platform = "Android";
        } else {
            this.platform = platform;
        }
        if ((seen1 & 256) == 0) {
            String pushNotifId = AuthPreferences.getPushNotifId();
            Intrinsics.checkExpressionValueIsNotNull(pushNotifId, "getPushNotifId()");
            this.pushnotifId = pushNotifId;
        } else {
            this.pushnotifId = pushnotifId;
        }
        if ((seen1 & 512) == 0) {
            String bigDataSessionId2 = AuthPreferences.getBigDataSessionId();
            Intrinsics.checkExpressionValueIsNotNull(bigDataSessionId2, "getBigDataSessionId()");
            this.bigDataSessionId = bigDataSessionId2;
        } else {
            this.bigDataSessionId = bigDataSessionId;
        }
        // An absent timestamp becomes the moment of decoding, not the time the data was produced.
        if ((seen1 & 1024) == 0) {
            this.mobileTimestamp = String.valueOf(System.currentTimeMillis());
        } else {
            this.mobileTimestamp = mobileTimestamp;
        }
    }

    // Optional fields equal to their defaults are written only when the format asks for defaults.
    public static final void write$Self(EditNameReq self, CompositeEncoder output, SerialDescriptor serialDesc) {
        // Names are written unconditionally at indices 0 and 1. Each optional element's default is
        // recomputed here at write time rather than remembered from construction. For example, if
        // deviceId still matches AuthPreferences.getDeviceId(), index 3 is left out under a format
        // that drops defaults.
        Intrinsics.checkParameterIsNotNull(self, "self");
        Intrinsics.checkParameterIsNotNull(output, "output");
        Intrinsics.checkParameterIsNotNull(serialDesc, "serialDesc");
        output.encodeStringElement(serialDesc, 0, self.firstName);
        output.encodeStringElement(serialDesc, 1, self.lastName);
        String advertisingId = self.advertisingId;
        // The default is fetched again here. If the stored advertising id changed after this
        // object was built, the old value no longer matches and is written whatever the format
        // setting.
        String defaultAdvertisingId = AuthPreferences.getAdvertisingId();
        Intrinsics.checkExpressionValueIsNotNull(defaultAdvertisingId, "getAdvertisingId()");
        if (!Intrinsics.areEqual((Object) advertisingId, (Object) defaultAdvertisingId) || output.shouldEncodeElementDefault(serialDesc, 2)) {
            output.encodeStringElement(serialDesc, 2, self.advertisingId);
        }
        String deviceId = self.deviceId;
        String defaultDeviceId = AuthPreferences.getDeviceId();
        Intrinsics.checkExpressionValueIsNotNull(defaultDeviceId, "getDeviceId()");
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
        // platform is compared with the literal, so a decoded value other than "Android" is
        // written regardless of shouldEncodeElementDefault.
        if (!Intrinsics.areEqual((Object) self.platform, (Object) "Android") || output.shouldEncodeElementDefault(serialDesc, 7)) {
            output.encodeStringElement(serialDesc, 7, self.platform);
        }
        String pushnotifId = self.pushnotifId;
        String defaultPushNotifId = AuthPreferences.getPushNotifId();
        Intrinsics.checkExpressionValueIsNotNull(defaultPushNotifId, "getPushNotifId()");
        if (!Intrinsics.areEqual((Object) pushnotifId, (Object) defaultPushNotifId) || output.shouldEncodeElementDefault(serialDesc, 8)) {
            output.encodeStringElement(serialDesc, 8, self.pushnotifId);
        }
        String bigDataSessionId = self.bigDataSessionId;
        String defaultBigDataSessionId = AuthPreferences.getBigDataSessionId();
        Intrinsics.checkExpressionValueIsNotNull(defaultBigDataSessionId, "getBigDataSessionId()");
        if (!Intrinsics.areEqual((Object) bigDataSessionId, (Object) defaultBigDataSessionId) || output.shouldEncodeElementDefault(serialDesc, 9)) {
            output.encodeStringElement(serialDesc, 9, self.bigDataSessionId);
        }
        // The timestamp is compared with a fresh clock reading, so it is omitted only when both
        // readings fall in the same millisecond and the format drops defaults.
        if (!Intrinsics.areEqual((Object) self.mobileTimestamp, (Object) String.valueOf(System.currentTimeMillis())) || output.shouldEncodeElementDefault(serialDesc, 10)) {
            output.encodeStringElement(serialDesc, 10, self.mobileTimestamp);
        }
    }

    /**
     * Stateless singleton that pairs the descriptor with the decode and encode logic. The element
     * indices used in every method here and in write$Self must stay aligned with $$serialDesc's
     * element order.
     */
    public static final class $serializer implements GeneratedSerializer<EditNameReq> {
        /**
         * Declared before $$serialDesc so that INSTANCE is already set when the static block below
         * passes it to the descriptor; Java runs static initializers in textual order.
         */
        public static final $serializer INSTANCE = new $serializer();
        public static final SerialDescriptor $$serialDesc;

        static {
            // Eleven elements are added in index order 0 to 10. The boolean marks an element
            // optional; it is false only for the two names, which are also the only fields the
            // bitmask constructor requires.
            PluginGeneratedSerialDescriptor descriptor = new PluginGeneratedSerialDescriptor("com.velvifen.profile.service.model.EditNameReq", INSTANCE, 11);
            descriptor.addElement("first_name", false);
            descriptor.addElement("last_name", false);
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
        public KSerializer<?>[] childSerializers() {
            // One StringSerializer per element in descriptor order, with the same instance reused
            // for all eleven slots.
            StringSerializer stringSerializer = StringSerializer.INSTANCE;
            return new KSerializer[]{stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer, stringSerializer};
        }

        @Override
        public SerialDescriptor getDescriptor() {
            return $$serialDesc;
        }

        public EditNameReq patch(Decoder decoder, EditNameReq old) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            Intrinsics.checkParameterIsNotNull(old, "old");
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            throw null;
        }

        @Override
        public EditNameReq deserialize(Decoder decoder) {
            Intrinsics.checkParameterIsNotNull(decoder, "decoder");
            SerialDescriptor descriptor = $$serialDesc;
            // seen gains one bit per element actually decoded and is passed as seen1 to the
            // bitmask constructor.
            int seen = 0;
            CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
            String firstName;
            String lastName;
            String advertisingId;
            String deviceId;
            String deviceBrand;
            String deviceOS;
            String deviceModel;
            String platform;
            String pushnotifId;
            String bigDataSessionId;
            String mobileTimestamp;
            // In sequential mode all eleven elements are read in index order with no lookup. seen
            // is then set to Integer.MAX_VALUE, so every bit is set and every field counts as
            // present.
            if (beginStructure.decodeSequentially()) {
                firstName = beginStructure.decodeStringElement(descriptor, 0);
                lastName = beginStructure.decodeStringElement(descriptor, 1);
                advertisingId = beginStructure.decodeStringElement(descriptor, 2);
                deviceId = beginStructure.decodeStringElement(descriptor, 3);
                deviceBrand = beginStructure.decodeStringElement(descriptor, 4);
                deviceOS = beginStructure.decodeStringElement(descriptor, 5);
                deviceModel = beginStructure.decodeStringElement(descriptor, 6);
                platform = beginStructure.decodeStringElement(descriptor, 7);
                pushnotifId = beginStructure.decodeStringElement(descriptor, 8);
                bigDataSessionId = beginStructure.decodeStringElement(descriptor, 9);
                mobileTimestamp = beginStructure.decodeStringElement(descriptor, 10);
                seen = Integer.MAX_VALUE;
            } else {
                // Each starts as null. A field still null after the loop has its bit clear, so the
                // constructor replaces it with a default or throws for a missing name.
                firstName = null;
                lastName = null;
                advertisingId = null;
                deviceId = null;
                deviceBrand = null;
                deviceOS = null;
                deviceModel = null;
                platform = null;
                pushnotifId = null;
                bigDataSessionId = null;
                mobileTimestamp = null;
                boolean done = false;
                while (!done) {
                    // decodeElementIndex returns the next element's descriptor index in whatever
                    // order the input holds them, or -1 (CompositeDecoder.READ_DONE) once the
                    // structure is exhausted.
                    int index = beginStructure.decodeElementIndex(descriptor);
                    switch (index) {
                        case -1:
                            done = true;
                            break;
                        case 0:
                            // A repeated key overwrites the earlier value, and OR-ing the same bit
                            // again leaves seen unchanged.
                            firstName = beginStructure.decodeStringElement(descriptor, 0);
                            seen |= 1;
                            break;
                        case 1:
                            lastName = beginStructure.decodeStringElement(descriptor, 1);
                            seen |= 2;
                            break;
                        case 2:
                            advertisingId = beginStructure.decodeStringElement(descriptor, 2);
                            seen |= 4;
                            break;
                        case 3:
                            deviceId = beginStructure.decodeStringElement(descriptor, 3);
                            seen |= 8;
                            break;
                        case 4:
                            deviceBrand = beginStructure.decodeStringElement(descriptor, 4);
                            seen |= 16;
                            break;
                        case 5:
                            deviceOS = beginStructure.decodeStringElement(descriptor, 5);
                            seen |= 32;
                            break;
                        case 6:
                            deviceModel = beginStructure.decodeStringElement(descriptor, 6);
                            seen |= 64;
                            break;
                        case 7:
                            platform = beginStructure.decodeStringElement(descriptor, 7);
                            seen |= 128;
                            break;
                        case 8:
                            pushnotifId = beginStructure.decodeStringElement(descriptor, 8);
                            seen |= 256;
                            break;
                        case 9:
                            bigDataSessionId = beginStructure.decodeStringElement(descriptor, 9);
                            seen |= 512;
                            break;
                        case 10:
                            mobileTimestamp = beginStructure.decodeStringElement(descriptor, 10);
                            seen |= 1024;
                            break;
                        // Any index outside 0..10 that is not -1 cannot be mapped to a field and
                        // aborts decoding.
                        default:
                            throw new UnknownFieldException(index);
                    }
                }
            }
            // endStructure must follow the last read and come before the object is built; the
            // trailing null fills the marker parameter.
            beginStructure.endStructure(descriptor);
            return new EditNameReq(seen, firstName, lastName, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
        }

        @Override
        public void serialize(Encoder encoder, EditNameReq value) {
            Intrinsics.checkParameterIsNotNull(encoder, "encoder");
            Intrinsics.checkParameterIsNotNull(value, "value");
            SerialDescriptor descriptor = $$serialDesc;
            // write$Self emits the elements between beginStructure and endStructure, which bracket
            // this object in the output.
            CompositeEncoder output = encoder.beginStructure(descriptor);
            EditNameReq.write$Self(value, output, descriptor);
            output.endStructure(descriptor);
        }
    }
}
