package com.google.android.gms.internal.ads;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import java.util.*;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdInternalsTest {

    private static n11 map() {
        n11 map = new n11();
        map.put("a", 1);
        map.put("b", 2);
        map.put("c", 3);
        return map;
    }

    private static List<Object> walk(Iterator<?> it) {
        List<Object> out = new ArrayList<>();
        it.forEachRemaining(out::add);
        return out;
    }

    @Test
    public void iteratesByKindFailsFastAndRemovesTheLastReturned() {
        n11 map = map();
        assertEquals(Arrays.asList("a", "b", "c"), walk(new j11(0, map)));
        assertEquals(Arrays.asList(1, 2, 3), walk(new j11(2, map)));
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) new j11(1, map).next();
        assertEquals("a", entry.getKey());
        assertEquals(1, entry.getValue());
        assertFalse(new j11(0, new n11()).hasNext());

        Iterator<?> behind = new j11(0, map);
        behind.next();
        map.put("d", 4);
        assertThrows(ConcurrentModificationException.class, behind::next);

        Iterator<?> it = new j11(0, map);
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        it.next();
        it.remove();
        assertThrows(IllegalStateException.class, it::remove);
        assertEquals(Arrays.asList("c", "d"), walk(it));
        it.remove();
        assertFalse(it.hasNext());
        assertEquals(Arrays.asList("a", "c"), walk(new j11(0, map)));
    }

    @Test
    public void touchIsForwardedAndABadOneOnlyLogged() {
        gb source = new gb();
        Map<String, String> params = new HashMap<>(Map.of("tx", "10", "ty", "20", "td", "300"));
        ll.l.c(new mx(source), params);
        assertArrayEquals(new int[]{10, 20, 300}, source.b.touches.get(0));

        params.put("ty", "x");
        ll.l.c(new mx(source), params);
        params.remove("ty");
        ll.l.c(new mx(source), params);
        assertEquals(1, source.b.touches.size());
        assertEquals(2, ShadowLog.getLogs().stream()
                .filter(l -> l.msg.equals("Could not parse touch parameters from gmsg.")).count());
        ll.l.c(new mx(null), Map.of("tx", "1", "ty", "2", "td", "3"));
    }

    @Test
    public void eachKindHasItsCodeAndItsTask() throws Exception {
        int[][] tagAndCode = {{9, 13}, {10, 14}, {13, 18}, {14, 19}, {23, 37}, {24, 38}, {25, 39}};
        h41 service = new h41(Runnable::run);
        for (int kind = 0; kind < tagAndCode.length; kind++) {
            oo0 source = new oo0(service, RuntimeEnvironment.getApplication(), kind);
            assertEquals(tagAndCode[kind][1], source.a());
            assertArrayEquals(tagAndCode[kind], (int[]) source.i().get());
        }
    }

    @Test
    public void findsTheActivityThatViewsAUri() {
        PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
        ResolveInfo viewer = new ResolveInfo();
        viewer.activityInfo = new ActivityInfo();
        viewer.activityInfo.packageName = "viewer.app";
        viewer.activityInfo.name = "viewer.app.Main";
        shadowOf(pm).addResolveInfoForIntent(
                new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=x")), viewer);
        assertEquals("viewer.app", oo0.b(pm, "market://details?id=x").activityInfo.packageName);
        assertNull(oo0.b(pm, "nothing://here"));
    }
}
