package app.config;

import kotlin.Lazy;
import kotlin.Result;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.milalor.reader.security.CryptoNative;

/**
 * Kotlin zero-argument lambda used as the initializer for AesDecryptor.key, so the native seed is
 * fetched at most once, on first use of the key.
 */
public final class SeedProvider extends Lambda implements Function0 {

	public static final SeedProvider instance = new SeedProvider();

	public SeedProvider() {
		super(0);
	}

	@Override
	public final Object invoke() {
		// reads AesDecryptor.key, which forces that class to initialise
		Lazy key = AesDecryptor.key;
		Object seed;
		try {
			seed = CryptoNative.INSTANCE.nativeSeed();
		} catch (Throwable th) {
			// A native error is wrapped instead of rethrown, so the return below turns it into the
			// empty fallback.
			seed = new Result.Failure(th);
		}
		// falls back to an empty seed if the native call fails
		return (String) (seed instanceof Result.Failure ? "" : seed);
	}
}
