package com.velvifen.core_lib.repository.network.model;

import h.d.b.c.y.y;

import m.b.a;
import m.b.b;
import m.b.c;
import m.b.e;
import m.b.g;
import m.b.k;
import m.b.p_2;
import m.b.v_2;
import m.b.z.b1;
import m.b.z.g1;
import m.b.z.u0;
import m.b.z.u_2;

/**
 * Uses the same wire names as BaseReq, but nothing is filled from preferences or Build, so callers
 * must set every field. The descriptor lists all nine properties, and the constructor fails if any
 * was not read.
 */
public class BaseReqV2
{
    public static final Companion Companion = new Companion();
    public String advertisingId;
    public String deviceId;
    public String deviceBrand;
    public String deviceOS;
    public String deviceModel;
    public String platform;
    public String pushnotifId;
    public String bigDataSessionId;
    public String mobileTimestamp;

    public BaseReqV2() {}

    // seenFields holds one bit per property read by the deserializer; a missing bit fails
    public BaseReqV2(int seenFields, String advertisingId, String deviceId, String deviceBrand, String deviceOS,
            String deviceModel, String platform, String pushnotifId, String bigDataSessionId, String mobileTimestamp,
            p_2 marker) {
        // Checks run in declaration order, so only the first absent property is reported. For
        // example, seenFields 0x1FD has bit 0x2 clear and fails on device_id.
        if ((seenFields & 1) == 0) {
            throw new g("advertising_id");
        }
        this.advertisingId = advertisingId;
        if ((seenFields & 2) == 0) {
            throw new g("device_id");
        }
        this.deviceId = deviceId;
        if ((seenFields & 4) == 0) {
            throw new g("device_brand");
        }
        this.deviceBrand = deviceBrand;
        if ((seenFields & 8) == 0) {
            throw new g("device_os");
        }
        this.deviceOS = deviceOS;
        if ((seenFields & 0x10) == 0) {
            throw new g("device_model");
        }
        this.deviceModel = deviceModel;
        if ((seenFields & 0x20) == 0) {
            throw new g("platform");
        }
        this.platform = platform;
        if ((seenFields & 0x40) == 0) {
            throw new g("push_notification_id");
        }
        this.pushnotifId = pushnotifId;
        if ((seenFields & 0x80) == 0) {
            throw new g("big_data_session_id");
        }
        this.bigDataSessionId = bigDataSessionId;
        if ((seenFields & 0x100) == 0) {
            throw new g("mobile_timestamp");
        }
        this.mobileTimestamp = mobileTimestamp;
    }

    /**
     * Indices 0 to 8 must match the descriptor order, childSerializers and the seenFields bits in
     * deserialize.
     */
    public static final void write$Self(BaseReqV2 self, b output, k serialDesc) {
        output.a(serialDesc, 0, self.advertisingId);
        output.a(serialDesc, 1, self.deviceId);
        output.a(serialDesc, 2, self.deviceBrand);
        output.a(serialDesc, 3, self.deviceOS);
        output.a(serialDesc, 4, self.deviceModel);
        output.a(serialDesc, 5, self.platform);
        output.a(serialDesc, 6, self.pushnotifId);
        output.a(serialDesc, 7, self.bigDataSessionId);
        output.a(serialDesc, 8, self.mobileTimestamp);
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

    public static final class Companion {
        public Companion() {}

        public final m.b.f<BaseReqV2> serializer() {
            return $serializer.INSTANCE;
        }
    }

    public static final class $serializer implements u_2<BaseReqV2> {
        public static final $serializer INSTANCE = new $serializer();
        public static final k $$serialDesc;

        static {
            // The 9 must equal the number of names added below. The order of the names fixes each
            // property's index everywhere else, so moving one without the others mislabels data.
            u0 serialDescriptor = new b1("com.velvifen.core_lib.repository.network.model.BaseReqV2", INSTANCE, 9);

            serialDescriptor.a("advertising_id", false);
            serialDescriptor.a("device_id", false);
            serialDescriptor.a("device_brand", false);
            serialDescriptor.a("device_os", false);
            serialDescriptor.a("device_model", false);
            serialDescriptor.a("platform", false);
            serialDescriptor.a("push_notification_id", false);
            serialDescriptor.a("big_data_session_id", false);
            serialDescriptor.a("mobile_timestamp", false);
            $$serialDesc = serialDescriptor;
        }

        @Override
        public BaseReqV2 patch(c decoder, BaseReqV2 old) {
            // y.a never returns normally
            y.a(this, decoder);
            // Unreachable. The throw only ends the method without a return value.
            throw null;
        }

        @Override
        public m.b.f<?>[] childSerializers() {
            // One serializer per index, in descriptor order. All nine properties are strings.
            m.b.f[] serializers = new m.b.f[9];
            g1 stringSerializer = g1.b;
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
        public BaseReqV2 deserialize(c decoder) {
            k desc = this.getDescriptor();
            a structure = decoder.a(desc);
            boolean sequential = structure.g();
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
            // In the sequential branch all nine values are read by index, in order, with no lookup
            // loop.
            if (sequential) {
                advertisingId = structure.d(desc, 0);
                deviceId = structure.d(desc, 1);
                deviceBrand = structure.d(desc, 2);
                deviceOS = structure.d(desc, 3);
                deviceModel = structure.d(desc, 4);
                platform = structure.d(desc, 5);
                pushnotifId = structure.d(desc, 6);
                bigDataSessionId = structure.d(desc, 7);
                mobileTimestamp = structure.d(desc, 8);
                // Integer.MAX_VALUE has its 31 low bits set, which covers the nine checked bits
                // 0x1 to 0x100, so the constructor check passes.
                seenFields = Integer.MAX_VALUE;
            } else {
                // Here properties arrive in any order. Each one read sets its bit, and absent ones
                // stay null with their bit clear.
                boolean reading = true;
                seenFields = 0;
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
                    // -1 ends the loop, and any index outside 0 to 8 throws. A property that
                    // appears twice keeps the later value.
                    int index = structure.b(desc);
                    switch(index) {
                        case -1:
                            reading = false;
                            break;
                        case 0:
                            advertisingId = structure.d(desc, 0);
                            seenFields |= 1;
                            break;
                        case 1:
                            deviceId = structure.d(desc, 1);
                            seenFields |= 2;
                            break;
                        case 2:
                            deviceBrand = structure.d(desc, 2);
                            seenFields |= 4;
                            break;
                        case 3:
                            deviceOS = structure.d(desc, 3);
                            seenFields |= 8;
                            break;
                        case 4:
                            deviceModel = structure.d(desc, 4);
                            seenFields |= 16;
                            break;
                        case 5:
                            platform = structure.d(desc, 5);
                            seenFields |= 32;
                            break;
                        case 6:
                            pushnotifId = structure.d(desc, 6);
                            seenFields |= 64;
                            break;
                        case 7:
                            bigDataSessionId = structure.d(desc, 7);
                            seenFields |= 128;
                            break;
                        case 8:
                            mobileTimestamp = structure.d(desc, 8);
                            seenFields |= 256;
                            break;
                        default:
                            throw new v_2(index);
                    }
                }
            }

            structure.a(desc);
            // Null goes to the last constructor parameter, which the constructor never reads.
            BaseReqV2 result = new BaseReqV2(seenFields, advertisingId, deviceId, deviceBrand, deviceOS, deviceModel, platform, pushnotifId, bigDataSessionId, mobileTimestamp, null);
            return result;
        }

        @Override
        public void serialize(e encoder, BaseReqV2 value) {
            k desc = this.getDescriptor();
            b output = encoder.a(desc, new m.b.f[0]);
            BaseReqV2.write$Self(value, output, desc);
            output.a(desc);
        }

        @Override
        public k getDescriptor() {
            return $$serialDesc;
        }
    }
}
