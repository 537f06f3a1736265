/*
 * Tests how EcpmComparator decides whether an Mg ad beats an ad source with ecpm 1.0. With
 * enableCpEcpm off, a losing default result is reported at once. With an ad already delivered to
 * the register, the comparison runs immediately. Otherwise the comparator waits for a delivery or
 * for cpEcpmTimeout to run out. Every result is collected in told through addCallback. preLoad and
 * source are shared by all compare calls within one test, and JUnit gives each test method new
 * instances of both.
 */
package com.anythink.core.mg.compare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.anythink.core.common.model.AdSourceInfo;
import com.anythink.core.common.model.RequestContext;
import com.anythink.core.mg.api.MgAdInfo;
import com.anythink.core.mg.api.MgComparedResult;
import com.anythink.core.mg.api.MgPreLoadAdRequest;
import com.anythink.core.mg.api.MgPreLoadCallbackRegister;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class EcpmComparatorTest {

    private final List<MgComparedResult> told = new CopyOnWriteArrayList<>();
    private final MgPreLoadAdRequest preLoad = new MgPreLoadAdRequest();
    private final AdSourceInfo source = new AdSourceInfo();

    /**
     * The callback is registered before requestCompare, so a result produced during that call is
     * still caught.
     */
    private EcpmComparator compare(boolean cpEcpm) {
        RequestContext context = new RequestContext();
        context.requestConfig = new RequestContext.RequestConfig();
        context.requestConfig.preLoadInfo = preLoad;
        preLoad.enableCpEcpm = cpEcpm;
        source.ecpm = 1.0;
        EcpmComparator comparator = new EcpmComparator();
        comparator.addCallback(told::add);
        comparator.requestCompare(context, source);
        return comparator;
    }

    @Test
    public void withoutCpEcpmTheDefaultResultIsTold() {
        compare(false);
        assertEquals(1, told.size());
        assertFalse(told.get(0).isMgWin());
    }

    @Test
    public void readyGroupAdIsComparedAtOnce() {
        preLoad.register = new MgPreLoadCallbackRegister();
        MgAdInfo info = new MgAdInfo();
        info.usdEcpm = 2.0;
        // This delivery happens before compare. Its 2.0 beats the source's 1.0, so Mg wins, and
        // the same result object is stored on preLoad.comparedResult.
        preLoad.register.deliver(info, true);
        compare(true);
        assertEquals(1, told.size());
        assertTrue(told.get(0).isMgWin());
        assertSame(told.get(0), preLoad.comparedResult);
    }

    @Test
    public void waitsForGroupAnswerOrTimeoutAndTellsOnce() throws Exception {
        preLoad.register = new MgPreLoadCallbackRegister();
        // The countdown is 200 ms, and the second half of this test keeps that value.
        preLoad.cpEcpmTimeout = 200;
        EcpmComparator comparator = compare(true);
        assertEquals(0, told.size());
        MgAdInfo low = new MgAdInfo();
        low.usdEcpm = 0.5;
        // The result is reported during deliver itself. Since 0.5 is below 1.0, Mg loses, and the
        // compared result keeps the delivered info.
        preLoad.register.deliver(low, false);
        assertEquals(1, told.size());
        assertFalse(told.get(0).isMgWin());
        assertSame(low, comparator.getComparedResult().getMgAdInfo());

        // Without an answer the countdown ends the wait (the 60 s poll is only a safety bound).
        told.clear();
        // A new register that never receives a delivery leaves only the 200 ms timeout to end the
        // wait, and the result it produces still loses.
        preLoad.register = new MgPreLoadCallbackRegister();
        compare(true);
        for (int i = 0; i < 600 && told.isEmpty(); i++) {
            Thread.sleep(100);
        }
        assertEquals(1, told.size());
        assertFalse(told.get(0).isMgWin());
    }
}
