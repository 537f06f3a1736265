/*
 * Carries one media sample: its data buffer, flags, timestamp and a DrmCryptoInfo. allocateBuffer
 * creates heap or direct storage according to the mode fixed at construction.
 */
package com.belrenor.media;

import java.nio.ByteBuffer;

public class SampleBuffer {
    public ByteBuffer buffer;
    public int flags;
    public long timeUs;

    /** 用于在需要时保存消除的编码加密信息。 */
    public final DrmCryptoInfo cryptoInfo;
    public final int allocationMode;

    public SampleBuffer(int allocationMode) {
        cryptoInfo = new DrmCryptoInfo();

        this.allocationMode = allocationMode;
    }

    public final boolean hasFlag(int flag) {
        // True only when every bit of flag is set; flags 0b101 passes for 0b100 but fails for
        // 0b011.
        return (flags & flag) == flag;
    }

    /**
     * 清除缓冲区，并将标志重置为 0。
     */
    public final void clear() {
        flags = 0;
        if (buffer != null) {
            // Resets position and limit only; the bytes and timeUs are kept.
            buffer.clear();
        }
    }

    /**
     * Returns a new buffer without storing it in buffer. Mode 1 gives heap, mode 2 gives direct,
     * and any other mode throws "Buffer too small (1024 < 4096)" for a 1024-byte buffer asked for
     * 4096.
     */
    public final ByteBuffer allocateBuffer(int size) {
        switch (allocationMode) {
            case 1:
                return ByteBuffer.allocate(size);
            case 2:
                return ByteBuffer.allocateDirect(size);
            default:
                int currentSize = buffer == null ? 0 : buffer.capacity();
                throw new IllegalStateException("Buffer too small (" + currentSize + " < " + size + ")");
        }
    }
}
