/*
 * Holds the encryption parameters for one sample and copies them into a platform
 * MediaCodec.CryptoInfo when the API level has one, adding the block pattern on API 24 and later.
 * The constructor decides once which platform objects exist. setEncryptionInfo then fills them, so
 * its version checks must match the constructor's.
 */
package com.belrenor.media;

import android.media.MediaCodec;
import android.os.Build;

import com.belrenor.util.Util;

public final class DrmCryptoInfo {
    public int[] numBytesOfClearData;
    public int[] numBytesOfEncryptedData;
    public byte[] iv;

    public final MediaCodec.CryptoInfo cryptoInfo;
    public final CryptoInfoApi24 cryptoInfoApi24;

    public DrmCryptoInfo() {
        // Null below API 16, which is why setEncryptionInfo checks the same level before touching
        // it.
        cryptoInfo = Util.sdkInt >= Build.VERSION_CODES.JELLY_BEAN ? new MediaCodec.CryptoInfo() : null;
        cryptoInfoApi24 = Util.sdkInt >= Build.VERSION_CODES.N ? new CryptoInfoApi24(cryptoInfo) : null;
    }

    public void setEncryptionInfo(int numSubSamples,
                                  int[] numBytesOfClearData,
                                  int[] numBytesOfEncryptedData,
                                  byte[] key,
                                  byte[] iv,
                                  int mode,
                                  int encryptedBlocks,
                                  int clearBlocks) {
        // The arrays are stored by reference and shared with the platform object, so later edits
        // by the caller show in both.
        this.numBytesOfClearData = numBytesOfClearData;
        this.numBytesOfEncryptedData = numBytesOfEncryptedData;
        this.iv = iv;

        if (Util.sdkInt >= Build.VERSION_CODES.JELLY_BEAN) {
            MediaCodec.CryptoInfo cryptoInfo = this.cryptoInfo;
            cryptoInfo.numSubSamples = numSubSamples;
            cryptoInfo.numBytesOfClearData = numBytesOfClearData;
            cryptoInfo.numBytesOfEncryptedData = numBytesOfEncryptedData;
            cryptoInfo.key = key;
            cryptoInfo.iv = iv;
            cryptoInfo.mode = mode;
            if (Util.sdkInt >= Build.VERSION_CODES.N) {
                // Only reached on API 24 and later, where cryptoInfoApi24 is non-null.
                CryptoInfoApi24.setPattern(cryptoInfoApi24, encryptedBlocks, clearBlocks);
            }
        }
    }
}
