package com.belrenor.media;

import android.media.MediaCodec;

/**
 * Sets the encryption pattern of a platform CryptoInfo (API 24 and up).
 */
public final class CryptoInfoApi24 {
    public final MediaCodec.CryptoInfo cryptoInfo;

    public CryptoInfoApi24(MediaCodec.CryptoInfo cryptoInfo) {
        this.cryptoInfo = cryptoInfo;
    }

    public static void setPattern(CryptoInfoApi24 info, int encryptedBlocks, int clearBlocks) {
        // Pattern and setPattern exist only from API 24; calling this on older devices throws.
        info.cryptoInfo.setPattern(new MediaCodec.CryptoInfo.Pattern(encryptedBlocks, clearBlocks));
    }
}
