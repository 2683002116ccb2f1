package g.optional.rn;

import timber.log.Timber;

/**
 * Marks the start and end of a call from React Native.
 */
public class gc {
    public static void a(String key, String request) {
        Timber.tag(key).i("start " + request);
    }

    public static void b(String key, String request) {
        Timber.tag(key).i("end " + request);
    }
}
