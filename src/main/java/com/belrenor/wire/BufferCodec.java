/*
 * Reads and writes little-endian integers and UTF-8 strings in a byte array, using a public cursor
 * that the relative calls advance and the ...At methods leave untouched. Strings are written with
 * no length marker, so readUtf8 needs the byte count from the caller. It decodes short runs by
 * hand into a reusable char buffer and hands longer ones to the JDK decoder. hash folds a byte
 * range into a long by reading whole words through readLongAt. No method checks bounds, so callers
 * must size the array first, for instance with utf8Length.
 */
package com.belrenor.wire;

import java.nio.charset.StandardCharsets;

public final class BufferCodec {

    public byte[] buffer;

    /**
     * Index of the next byte for writeByte, readInt, writeString and readUtf8, each of which
     * advances it.
     */
    public int position;

    // Lazily allocated in decodeUtf8(byte[], int, int); reused across calls.
    public char[] charCache = null;

    public BufferCodec(int initialPosition, byte[] buffer) {
        this.buffer = buffer;
        this.position = initialPosition;
    }

    // Number of bytes the UTF-8 encoding of the value takes.
    public static int utf8Length(String value) {
        // Counts bytes per char, so "aé€" gives 1 + 2 + 3 = 6; any surrogate is taken as the first
        // half of a pair, so it adds 4 and skips the following char.
        int length = value.length();
        int i = 0;
        int size = 0;
        while (i < length) {
            char c = value.charAt(i++);
            if (c < 0x80) {
                size++;
            } else if (c < 0x800) {
                size += 2;
            } else if (c >= '\uD800' && c <= '\uDFFF') {
                i++;
                size += 4;
            } else {
                size += 3;
            }
        }
        return size;
    }

    public final void writeByte(byte value) {
        this.buffer[position++] = value;
    }

    public final int readInt() {
        // Little-endian, so bytes 01 00 00 00 read as 1; the top byte needs no mask because its
        // sign-extended bits fall past bit 31.
        final int read = (this.buffer[position] & 0xFF)
                | ((this.buffer[position + 1] & 0xFF) << 8)
                | ((this.buffer[position + 2] & 0xFF) << 16)
                | (this.buffer[position + 3] << 24);
        this.position += 4;
        return read;
    }

    public final void writeIntAt(int position, int value) {
        // Absolute write, lowest byte first; the cursor does not move.
        this.buffer[position] = (byte) value;
        this.buffer[position + 1] = (byte) (value >> 8);
        this.buffer[position + 2] = (byte) (value >> 16);
        this.buffer[position + 3] = (byte) (value >> 24);
    }

    public final void writeLongAt(int position, long value) {
        this.buffer[position] = (byte) value;
        this.buffer[position + 1] = (byte) (value >> 8);
        this.buffer[position + 2] = (byte) (value >> 16);
        this.buffer[position + 3] = (byte) (value >> 24);
        this.buffer[position + 4] = (byte) (value >> 32);
        this.buffer[position + 5] = (byte) (value >> 40);
        this.buffer[position + 6] = (byte) (value >> 48);
        this.buffer[position + 7] = (byte) (value >> 56);
    }

    public final long readLongAt(int position) {
        // Inverse of writeLongAt; every byte but the last is masked so that sign extension cannot
        // set the upper bits.
        return (this.buffer[position] & 0xFFL)
                | ((this.buffer[position + 1] & 0xFFL) << 8)
                | ((this.buffer[position + 2] & 0xFFL) << 16)
                | ((this.buffer[position + 3] & 0xFFL) << 24)
                | ((this.buffer[position + 4] & 0xFFL) << 32)
                | ((this.buffer[position + 5] & 0xFFL) << 40)
                | ((this.buffer[position + 6] & 0xFFL) << 48)
                | ((long) this.buffer[position + 7] << 56);
    }

    public final void writeString(String value) {
        // Null and empty both write nothing and leave the cursor alone, so the output does not
        // tell them apart.
        if (value == null || value.isEmpty()) {
            return;
        }
        int length = value.length();
        // Works on local copies of the array and cursor and stores the cursor back only at the
        // end; the caller must reserve utf8Length(value) bytes beforehand.
        byte[] buffer = this.buffer;
        int position = this.position;
        int i = 0;
        while (i < length) {
            char c = value.charAt(i++);
            if (c < 0x80) {
                buffer[position++] = (byte) c;
            } else if (c < 0x800) {
                // Two-byte form, so 'é' (0xE9) becomes 0xC3 then 0xA9.
                buffer[position++] = (byte) ((c >>> 6) | 0xC0);
                buffer[position++] = (byte) ((c & 0x3F) | 0x80);
            } else if (c >= '\uD800' && c <= '\uDFFF') {
                // Combines the surrogate pair into a single code point.
                int codePoint = ((c << 10) + value.charAt(i++)) - 0x35fdc00;
                buffer[position++] = (byte) ((codePoint >>> 18) | 0xF0);
                buffer[position++] = (byte) (((codePoint >>> 12) & 0x3F) | 0x80);
                buffer[position++] = (byte) (((codePoint >>> 6) & 0x3F) | 0x80);
                buffer[position++] = (byte) ((codePoint & 0x3F) | 0x80);
            } else {
                buffer[position++] = (byte) ((c >>> 12) | 0xE0);
                buffer[position++] = (byte) (((c >>> 6) & 0x3F) | 0x80);
                buffer[position++] = (byte) ((c & 0x3F) | 0x80);
            }
        }
        this.position = position;
    }

    public final String readString(int length) {
        return readUtf8(length);
    }

    public final String readUtf8(int length) {
        // A negative length yields null and zero yields the empty string, and neither moves the
        // cursor.
        if (length < 0) {
            return null;
        } else if (length == 0) {
            return "";
        }
        String result;
        // Runs over 2048 bytes go to the JDK decoder, which replaces malformed input, while
        // shorter runs go through decodeUtf8, which throws instead; either way the cursor advances
        // by the byte count.
        if (length > 2048) {
            result = new String(this.buffer, this.position, length, StandardCharsets.UTF_8);
        } else {
            result = decodeUtf8(this.buffer, this.position, length);
        }
        this.position += length;
        return result;
    }

    /**
     * Synchronized because charCache is shared state reused across calls.
     */
    public final synchronized String decodeUtf8(byte[] array, int offset, int validLength) {
        char[] output = charCache;
        if (output == null) {
            // Each byte yields at most one char (a four-byte sequence yields two), so validLength
            // chars suffice, and a 2048-char cache covers every call from readUtf8.
            output = (validLength <= 256) ? new char[256] : new char[2048];
            charCache = output;
        } else if (output.length < validLength) {
            output = new char[2048];
            charCache = output;
        }
        int position = offset;
        int end = position + validLength;
        int outputSize = 0;

        while (position < end) {
            byte b = array[position++];
            if (b >= 0) {
                output[outputSize++] = (char) b;
            } else if (b < (byte) 0xE0) {
                byte b2 = array[position++];
                // Signed comparisons: a lead byte below 0xC2 is a stray continuation byte or an
                // overlong form, and a second byte above 0xBF is not a continuation byte.
                if (b < (byte) 0xC2 || b2 > (byte) 0xBF) {
                    throw new IllegalArgumentException("Invalid String");
                }
                output[outputSize++] = (char) (((b & 0x1F) << 6) | (b2 & 0x3F));
            } else if (b >= (byte) 0xF0) {
                byte b2 = array[position++];
                byte b3 = array[position++];
                byte b4 = array[position++];
                int codePoint = ((b & 0x07) << 18)
                        | ((b2 & 0x3F) << 12)
                        | ((b3 & 0x3F) << 6)
                        | (b4 & 0x3F);
                if (b2 > (byte) 0xBF || ((b2 + 0x70 + (b << 28)) >> 30) != 0 || b3 > (byte) 0xBF || b4 > (byte) 0xBF) {
                    throw new IllegalArgumentException("Invalid String");
                }
                output[outputSize++] = (char) ((codePoint >>> 10) + (55232));
                output[outputSize++] = (char) ((codePoint & 0x3ff) + Character.MIN_LOW_SURROGATE);
            } else {
                byte b2 = array[position++];
                byte b3 = array[position++];
                // Rejects overlong three-byte forms after 0xE0 and, after 0xED, encodings of
                // surrogate code points.
                if (b == (byte) 0xE0 && b2 < (byte) 0xA0) {
                    throw new IllegalArgumentException("Invalid String");
                } else if (b == (byte) 0xED && b2 >= (byte) 0xA0) {
                    throw new IllegalArgumentException("Invalid String");
                } else if (b2 > (byte) 0xBF || b3 > (byte) 0xBF) {
                    throw new IllegalArgumentException("Invalid String");
                }
                output[outputSize++] = (char) (((b & 0x0F) << 12) | ((b2 & 0x3F) << 6) | (b3 & 0x3F));
            }
        }

        // Catches a multibyte sequence that started near the end and ran past it; by this point
        // its trailing bytes have already been read.
        if (position > end) {
            throw new IllegalArgumentException("Invalid String");
        }

        return new String(output, 0, outputSize);
    }

    // XOR-folds the bytes of the range into a long, rotated by the start offset's alignment.
    public final long hash(int position, int length) {
        // Empty and negative ranges both hash to 0.
        if (length <= 0) {
            return 0;
        }
        long result = 0;
        // For example, length 11 gives one eight-byte word and a three-byte tail, which is folded
        // in at shifts 0, 8 and 16.
        final int wordCount = length >> 3;
        final int mod = length & 7;
        int p = position;
        for (int i = 0; i < wordCount; i++) {
            result ^= readLongAt(p);
            p += Long.BYTES;
        }
        final int last = mod << 3;
        for (int i = 0; i < last; i += 8, p += 1) {
            result ^= ((this.buffer[p] & 0xFFL) << i);
        }
        // Rotates left by eight bits per byte of misalignment; at an aligned start bits is 0, the
        // shift by 64 acts as a shift by 0, and result comes back unchanged.
        int bits = (position & 7) << 3;
        return (result << bits) | (result >>> (64 - bits));
    }
}
