/*
 * Tests that GmscoreAssetInterceptor answers from GmscoreAssetFetcher's stored assets only for a
 * method-0 request whose URL matches the flag pattern and has a stored asset, with Play Services
 * at version 13400000 or later. Every other request goes to the lambda delegate. The two responses
 * differ in body and are compared with assertSame, so each check tells which path answered.
 */
package app.assets;

import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import client.FlagRegistry;
import com.google.android.gms.internal.ads.Flags;
import com.google.android.gms.internal.ads.NetworkResponse;
import com.google.android.gms.internal.ads.Request;
import gmscore.GmscoreAssetFetcher;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class GmscoreAssetInterceptorTest {
    private static final String URL = "https://assets.test/a.js";
    private final NetworkResponse asset = new NetworkResponse(200, new byte[]{1});
    private final NetworkResponse network = new NetworkResponse(200, new byte[]{2});
    private Application app;
    private GmscoreAssetInterceptor interceptor;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // The pattern is a regular expression with its dot escaped, and it is put in the shared
        // flag registry before the interceptor is built.
        FlagRegistry.instance.flags.put(Flags.GMSCORE_ASSET_URL_PATTERN, "https://assets\\.test/.*");
        GmscoreAssetFetcher.assets.put(URL, asset);
        interceptor = new GmscoreAssetInterceptor(app, request -> network);
    }

    @After
    public void tearDown() {
        // The flag registry and asset map are static and shared across tests, so they are reset
        // here to keep each test independent.
        FlagRegistry.instance.flags.put(Flags.GMSCORE_ASSET_URL_PATTERN, "");
        GmscoreAssetFetcher.assets.clear();
    }

    private void playServices(int versionCode) {
        PackageInfo info = new PackageInfo();
        info.packageName = "com.google.android.gms";
        info.versionCode = versionCode;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void servesAMatchingGetFromPlayServicesElseTheDelegate() {
        playServices(13400000);
        assertSame(asset, interceptor.performRequest(new Request(0, URL)));
        // Method 1 is delegated even for a matching URL; the test name marks method 0 as a GET.
        assertSame(network, interceptor.performRequest(new Request(1, URL)));
        // A URL that only contains the asset URL is delegated, so the pattern has to match from
        // the start of the URL.
        assertSame(network, interceptor.performRequest(new Request(0, "http://x/" + URL)));
        // A URL that matches the pattern but has no stored asset falls back to the delegate.
        assertSame(network, interceptor.performRequest(new Request(0, "https://assets.test/missing.js")));
    }

    @Test
    public void anOldOrMissingPlayServicesGoesToTheDelegate() {
        assertSame(network, interceptor.performRequest(new Request(0, URL)));
        // With no Play Services package installed, or with 13399999, one below the version the
        // first test serves, requests are delegated, so 13400000 is the lowest version served.
        playServices(13399999);
        assertSame(network, interceptor.performRequest(new Request(0, URL)));
    }
}
