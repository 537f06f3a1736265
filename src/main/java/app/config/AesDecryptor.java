/*
 * Decrypts Base64 AES-GCM strings with a key taken from a seed string that is computed lazily. The
 * seed comes from SeedProvider the first time key is read. decrypt hashes the seed with SHA-256,
 * keeps the first 16 bytes as an AES-128 key, and splits the decoded input into the IV and the
 * cipher text. Blank input, a blank seed or any exception gives an empty string.
 */
package app.config;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import kotlin.collections.ArraysKt;

import android.util.Base64;

import java.security.MessageDigest;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public abstract class AesDecryptor {

	public static final Lazy key;

	static {
		SeedProvider seedProvider = SeedProvider.instance;
		key = LazyKt.lazy(seedProvider);
	}

	public static String decrypt(String str) {
		String str2 = "";
		if (!StringsKt.isBlank(str)) {
			Lazy key = AesDecryptor.key;
			if (!StringsKt.isBlank((String) key.getValue())) {
				try {
					// input layout: 12-byte IV followed by the GCM cipher text
					byte[] decode = Base64.decode(str, 2);
					Intrinsics.checkNotNull(decode);
					byte[] iv = ArraysKt.copyOfRange(decode, 0, 12);
					byte[] cipherText = ArraysKt.copyOfRange(decode, 12, decode.length);
					Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
					MessageDigest messageDigest = MessageDigest.getInstance("SHA-256");
					byte[] bytes = ((String) key.getValue()).getBytes(Charsets.UTF_8);
					Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
					byte[] digest = messageDigest.digest(bytes);
					Intrinsics.checkNotNullExpressionValue(digest, "digest(...)");
					// Cutting the 32-byte SHA-256 digest down to 16 bytes gives an AES-128 key.
					byte[] copyOf = Arrays.copyOf(digest, 16);
					Intrinsics.checkNotNullExpressionValue(copyOf, "copyOf(...)");
					SecretKeySpec secretKeySpec = new SecretKeySpec(copyOf, "AES");
					// Mode 2 is Cipher.DECRYPT_MODE. With a 128-bit tag, doFinal throws if the tag
					// does not verify, and the catch turns that into an empty result.
					cipher.init(2, secretKeySpec, new GCMParameterSpec(128, iv));
					byte[] doFinal = cipher.doFinal(cipherText);
					Intrinsics.checkNotNullExpressionValue(doFinal, "doFinal(...)");
					str2 = new String(doFinal, Charsets.UTF_8);
				} catch (Throwable th) {
					// any failure yields an empty string
				}
			}
		}
		return str2;
	}
}
