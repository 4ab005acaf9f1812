// Stand-in for play-services-threadnetwork's ThreadNetworkCredentials (no registry serves that
// artifact): a Thread network's credentials, read from its Active Operational Dataset (the TLVs of
// the Thread specification), with the getters the app calls.
package com.google.android.gms.threadnetwork;

import android.content.Intent;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ThreadNetworkCredentials {
    /** Extra of the picker's result intent that holds the chosen Active Operational Dataset. */
    public static final String EXTRA_ACTIVE_OPERATIONAL_DATASET = "com.google.android.gms.threadnetwork.ACTIVE_OPERATIONAL_DATASET";

    private static final int TYPE_CHANNEL = 0;
    private static final int TYPE_PAN_ID = 1;
    private static final int TYPE_EXTENDED_PAN_ID = 2;
    private static final int TYPE_NETWORK_NAME = 3;
    private static final int TYPE_PSKC = 4;
    private static final int TYPE_NETWORK_KEY = 5;
    private static final int TYPE_MESH_LOCAL_PREFIX = 7;
    private static final int TYPE_SECURITY_POLICY = 12;
    private static final int TYPE_ACTIVE_TIMESTAMP = 14;
    private static final int TYPE_CHANNEL_MASK = 53;

    private final byte[] activeOperationalDataset;
    private final long createdAtMillis;
    private final long updatedAtMillis;
    private int channelPage;
    private int channel;
    private int panId;
    private byte[] extendedPanId = new byte[0];
    private String networkName = "";
    private byte[] pskc = new byte[0];
    private byte[] networkKey = new byte[0];
    private byte[] meshLocalPrefix = new byte[0];
    private SecurityPolicy securityPolicy;
    private long activeTimestamp;
    private final List<ChannelMaskEntry> channelMasks = new ArrayList<>();

    private ThreadNetworkCredentials(byte[] dataset, long createdAtMillis, long updatedAtMillis) {
        this.activeOperationalDataset = dataset.clone();
        this.createdAtMillis = createdAtMillis;
        this.updatedAtMillis = updatedAtMillis;
        int index = 0;
        while (index < dataset.length) {
            if (index + 2 > dataset.length) {
                throw new IllegalArgumentException("Truncated TLV in the Active Operational Dataset");
            }
            int type = dataset[index] & 0xFF;
            int length = dataset[index + 1] & 0xFF;
            int start = index + 2;
            if (start + length > dataset.length) {
                throw new IllegalArgumentException("TLV " + type + " overruns the Active Operational Dataset");
            }
            byte[] value = java.util.Arrays.copyOfRange(dataset, start, start + length);
            switch (type) {
                case TYPE_CHANNEL:
                    channelPage = value[0] & 0xFF;
                    channel = ((value[1] & 0xFF) << 8) | (value[2] & 0xFF);
                    break;
                case TYPE_PAN_ID:
                    panId = ((value[0] & 0xFF) << 8) | (value[1] & 0xFF);
                    break;
                case TYPE_EXTENDED_PAN_ID:
                    extendedPanId = value;
                    break;
                case TYPE_NETWORK_NAME:
                    networkName = new String(value, java.nio.charset.StandardCharsets.UTF_8);
                    break;
                case TYPE_PSKC:
                    pskc = value;
                    break;
                case TYPE_NETWORK_KEY:
                    networkKey = value;
                    break;
                case TYPE_MESH_LOCAL_PREFIX:
                    meshLocalPrefix = value;
                    break;
                case TYPE_SECURITY_POLICY:
                    securityPolicy = new SecurityPolicy(((value[0] & 0xFF) << 8) | (value[1] & 0xFF),
                            java.util.Arrays.copyOfRange(value, 2, value.length));
                    break;
                case TYPE_ACTIVE_TIMESTAMP:
                    for (byte b : value) {
                        activeTimestamp = (activeTimestamp << 8) | (b & 0xFF);
                    }
                    break;
                case TYPE_CHANNEL_MASK:
                    int entry = 0;
                    while (entry + 2 <= value.length) {
                        int maskLength = value[entry + 1] & 0xFF;
                        channelMasks.add(new ChannelMaskEntry(value[entry] & 0xFF,
                                java.util.Arrays.copyOfRange(value, entry + 2, Math.min(value.length, entry + 2 + maskLength))));
                        entry += 2 + maskLength;
                    }
                    break;
                default:
                    break;
            }
            index = start + length;
        }
    }

    public static ThreadNetworkCredentials fromActiveOperationalDataset(byte[] activeOperationalDataset) {
        long now = System.currentTimeMillis();
        return new ThreadNetworkCredentials(activeOperationalDataset, now, now);
    }

    public static ThreadNetworkCredentials fromIntentSenderResultData(Intent resultData) {
        byte[] dataset = resultData.getByteArrayExtra(EXTRA_ACTIVE_OPERATIONAL_DATASET);
        if (dataset == null) {
            throw new IllegalArgumentException("The result data holds no Thread network credentials");
        }
        return fromActiveOperationalDataset(dataset);
    }

    public byte[] getActiveOperationalDataset() {
        return activeOperationalDataset.clone();
    }

    public String getNetworkName() {
        return networkName;
    }

    public byte[] getNetworkKey() {
        return networkKey.clone();
    }

    public int getChannel() {
        return channel;
    }

    public int getChannelPage() {
        return channelPage;
    }

    public List<ChannelMaskEntry> getChannelMasks() {
        return Collections.unmodifiableList(channelMasks);
    }

    public int getPanId() {
        return panId;
    }

    public byte[] getExtendedPanId() {
        return extendedPanId.clone();
    }

    public byte[] getMeshLocalPrefix() {
        return meshLocalPrefix.clone();
    }

    public byte[] getPskc() {
        return pskc.clone();
    }

    public SecurityPolicy getSecurityPolicy() {
        return securityPolicy;
    }

    public long getActiveTimestamp() {
        return activeTimestamp;
    }

    public long getCreatedAtMillis() {
        return createdAtMillis;
    }

    public long getUpdatedAtMillis() {
        return updatedAtMillis;
    }

    public static final class ChannelMaskEntry {
        private final int page;
        private final byte[] mask;

        public ChannelMaskEntry(int page, byte[] mask) {
            this.page = page;
            this.mask = mask.clone();
        }

        public int getPage() {
            return page;
        }

        public byte[] getMask() {
            return mask.clone();
        }

        @Override
        public String toString() {
            StringBuilder hex = new StringBuilder();
            for (byte b : mask) {
                hex.append(String.format("%02x", b));
            }
            return "ChannelMaskEntry{page=" + page + ", mask=" + hex + "}";
        }
    }

    public static final class SecurityPolicy {
        private final int rotationTimeHours;
        private final byte[] flags;

        public SecurityPolicy(int rotationTimeHours, byte[] flags) {
            this.rotationTimeHours = rotationTimeHours;
            this.flags = flags.clone();
        }

        public int getRotationTimeHours() {
            return rotationTimeHours;
        }

        public byte[] getFlags() {
            return flags.clone();
        }

        @Override
        public String toString() {
            StringBuilder hex = new StringBuilder();
            for (byte b : flags) {
                hex.append(String.format("%02x", b));
            }
            return "SecurityPolicy{rotationTimeHours=" + rotationTimeHours + ", flags=" + hex + "}";
        }
    }
}
