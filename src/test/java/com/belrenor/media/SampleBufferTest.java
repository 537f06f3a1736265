package com.belrenor.media;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.belrenor.wire.BufferCodec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SampleBufferTest {
    @Test
    public void encryptionInfoReachesThePlatformCryptoInfo() {
        SampleBuffer sample = new SampleBuffer(2);
        assertTrue(sample.allocateBuffer(8).isDirect());
        int[] clear = {1, 2};
        sample.cryptoInfo.setEncryptionInfo(2, clear, new int[]{3, 4}, new byte[16], new byte[16], 2, 1, 9);
        assertEquals(2, sample.cryptoInfo.cryptoInfo.numSubSamples);
        assertArrayEquals(clear, sample.cryptoInfo.cryptoInfo.numBytesOfClearData);
        assertEquals(2, sample.cryptoInfo.cryptoInfo.mode);
        try {
            new SampleBuffer(0).allocateBuffer(4);
            throw new AssertionError();
        } catch (IllegalStateException expected) {
            assertEquals("Buffer too small (0 < 4)", expected.getMessage());
        }
    }

    @Test
    public void codecRoundTripsNulAndMultiByteText() {
        String text = "a\u0000é中\uD83D\uDE00";
        BufferCodec codec = new BufferCodec(0, new byte[BufferCodec.utf8Length(text)]);
        codec.writeString(text);
        assertEquals(text, codec.decodeUtf8(codec.buffer, 0, codec.buffer.length));
    }
}
