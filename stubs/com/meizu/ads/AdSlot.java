/*
 * Stand-in for the Meizu ad SDK's ad slot: the block id and refresh interval of a request.
 */
package com.meizu.ads;

public class AdSlot {
    private final String mBlockId;
    private final int mInterval;

    private AdSlot(String blockId, int interval) {
        mBlockId = blockId;
        mInterval = interval;
    }

    public String getBlockId() {
        return mBlockId;
    }

    public static class Builder {
        private String mBlockId = "";
        private int mInterval;

        public Builder setBlockId(String blockId) {
            mBlockId = blockId;
            return this;
        }

        public Builder setInterval(int interval) {
            mInterval = interval;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mBlockId, mInterval);
        }
    }
}
