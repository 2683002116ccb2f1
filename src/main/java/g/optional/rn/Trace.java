package g.optional.rn;

import timber.log.Timber;

/**
 * Marks the start and end of a call from React Native.
 */
public class Trace {
    public static void start(String key, String request) {
        Timber.tag(key).i("start " + request);
    }

    public static void end(String key, String request) {
        Timber.tag(key).i("end " + request);
    }
}
