/*
 * Checks the package end to end: the module it creates posts JSON to a local mock server and
 * resolves the promise with the response body.
 */
package com.bytedance.ttgame.module.rn;

import static org.junit.Assert.assertEquals;

import com.bytedance.ttgame.module.rn.modules.RNHttpRequestModule;
import com.facebook.react.bridge.JavaOnlyMap;
import com.facebook.react.bridge.PromiseImpl;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.junit.Rule;
import org.junit.Test;

public class RNPackageTest {
    @Rule
    public MockWebServer server = new MockWebServer();

    @Test
    public void postsJsonAndResolvesWithBody() throws Exception {
        server.enqueue(new MockResponse().setBody("ok"));
        Object[] resolved = new Object[1];
        RNHttpRequestModule module = (RNHttpRequestModule) new RNPackage().createNativeModules(null).get(0);
        module.sendRequest(server.url("/").toString(), "POST", JavaOnlyMap.of("n", 1), null, 1, new PromiseImpl(args -> resolved[0] = args[0], null));
        // This is read right after the call, so the promise must be resolved before sendRequest
        // returns.
        assertEquals("ok", resolved[0]);
        // The numeric 1 in the map reaches the server as the string "1.0".
        assertEquals("{\"n\":\"1.0\"}", server.takeRequest().getBody().readUtf8());
    }
}
