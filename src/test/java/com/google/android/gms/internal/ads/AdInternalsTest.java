/*
 * These tests exercise three pieces of the ad library under Robolectric: the CompactHashMap view
 * iterator, the touch message handler and ContextSignalSource. For the iterator, the constructor's
 * first argument picks what it yields: 0 gives keys, 1 gives entries and 2 gives values, each in
 * insertion order. The iterator fails fast once the map changes after it was created, and it
 * allows one remove per next. The touch handler reads tx, ty and td from a params map and records
 * them on the web view's TouchSource; bad input is logged and not thrown. ContextSignalSource is
 * checked per kind for its code and collected pair, and for resolving the activity that views a
 * URI.
 */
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

    /**
     * Inserts a, b and c in that order, because every expected list below follows insertion order.
     */
    private static CompactHashMap map() {
        CompactHashMap map = new CompactHashMap();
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
        CompactHashMap map = map();
        assertEquals(Arrays.asList("a", "b", "c"), walk(new CompactHashMapViewIterator(0, map)));
        assertEquals(Arrays.asList(1, 2, 3), walk(new CompactHashMapViewIterator(2, map)));
        // With kind 1, next returns a Map.Entry, and the first one pairs a with 1.
        Map.Entry<?, ?> entry = (Map.Entry<?, ?>) new CompactHashMapViewIterator(1, map).next();
        assertEquals("a", entry.getKey());
        assertEquals(1, entry.getValue());
        assertFalse(new CompactHashMapViewIterator(0, new CompactHashMap()).hasNext());

        // This iterator is created and advanced before put("d"), so its next call sees the changed
        // map and throws.
        Iterator<?> behind = new CompactHashMapViewIterator(0, map);
        behind.next();
        map.put("d", 4);
        assertThrows(ConcurrentModificationException.class, behind::next);

        // This runs over the four entries a, b, c and d, after d was added above.
        Iterator<?> it = new CompactHashMapViewIterator(0, map);
        assertThrows(IllegalStateException.class, it::remove);
        it.next();
        it.next();
        // Removes b, the last element returned; the second remove has no new next before it, so it
        // throws.
        it.remove();
        assertThrows(IllegalStateException.class, it::remove);
        // Walking resumes at c after the removal, so nothing is skipped.
        assertEquals(Arrays.asList("c", "d"), walk(it));
        // After the walk ends, remove still deletes d, the last element returned, which leaves a
        // and c.
        it.remove();
        assertFalse(it.hasNext());
        assertEquals(Arrays.asList("a", "c"), walk(new CompactHashMapViewIterator(0, map)));
    }

    @Test
    public void touchIsForwardedAndABadOneOnlyLogged() {
        TouchSource source = new TouchSource();
        // The three values are parsed as ints and recorded in tx, ty, td order, which gives {10,
        // 20, 300}.
        Map<String, String> params = new HashMap<>(Map.of("tx", "10", "ty", "20", "td", "300"));
        TouchMessageHandler.INSTANCE.handle(new AdWebView(source), params);
        assertArrayEquals(new int[]{10, 20, 300}, source.recorder.touches.get(0));

        params.put("ty", "x");
        TouchMessageHandler.INSTANCE.handle(new AdWebView(source), params);
        params.remove("ty");
        TouchMessageHandler.INSTANCE.handle(new AdWebView(source), params);
        assertEquals(1, source.recorder.touches.size());
        assertEquals(2, ShadowLog.getLogs().stream()
                .filter(l -> l.msg.equals("Could not parse touch parameters from gmsg.")).count());
        // The source here is null; the test only needs handle to return without throwing.
        TouchMessageHandler.INSTANCE.handle(new AdWebView(null), Map.of("tx", "1", "ty", "2", "td", "3"));
    }

    @Test
    public void eachKindHasItsCodeAndItsTask() throws Exception {
        // Row k holds the expected pair for kind k, 0 to 6: code() must return the second number,
        // and collect() yields the whole row.
        int[][] tagAndCode = {{9, 13}, {10, 14}, {13, 18}, {14, 19}, {23, 37}, {24, 38}, {25, 39}};
        // Runnable::run as the executor runs each task on the calling thread, so collect's result
        // is not left to another thread.
        ExecutorTaskService service = new ExecutorTaskService(Runnable::run);
        for (int kind = 0; kind < tagAndCode.length; kind++) {
            ContextSignalSource source = new ContextSignalSource(service, RuntimeEnvironment.getApplication(), kind);
            assertEquals(tagAndCode[kind][1], source.code());
            assertArrayEquals(tagAndCode[kind], (int[]) source.collect().get());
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
        assertEquals("viewer.app", ContextSignalSource.resolveViewActivity(pm, "market://details?id=x").activityInfo.packageName);
        assertNull(ContextSignalSource.resolveViewActivity(pm, "nothing://here"));
    }
}
