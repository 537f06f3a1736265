package app.ads;

import android.util.Base64;

public abstract class StringCodec {
    public static String decode(String encoded) {
        return new String(Base64.decode(encoded, Base64.DEFAULT));
    }
}
