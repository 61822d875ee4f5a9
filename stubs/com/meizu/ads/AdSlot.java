/*
 * Stand-in for the Meizu ad SDK's ad slot: the block id of a request. The stand-in banner does
 * not refresh, so the interval is taken and not kept.
 */
package com.meizu.ads;

public class AdSlot {
    private final String mBlockId;

    private AdSlot(String blockId) {
        mBlockId = blockId;
    }

    public String getBlockId() {
        return mBlockId;
    }

    public static class Builder {
        private String mBlockId = "";

        public Builder setBlockId(String blockId) {
            mBlockId = blockId;
            return this;
        }

        public Builder setInterval(int interval) {
            return this;
        }

        public AdSlot build() {
            return new AdSlot(mBlockId);
        }
    }
}
