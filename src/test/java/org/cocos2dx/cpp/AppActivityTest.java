package org.cocos2dx.cpp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import cn.egame.terminal.paysdk.EgamePay;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.cocos2dx.lib.Cocos2dxGLSurfaceView;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppActivityTest.NativeSide.class)
public class AppActivityTest {
    /** Stands in for the game's native side, which receives purchaseFinish. */
    @Implements(MMPayment.class)
    public static class NativeSide {
        /**
         * Static and shared by all tests, so it keeps codes in call order until start() clears it.
         */
        static final List<Integer> codes = new ArrayList<>();

        @Implementation
        protected static void purchaseFinish(int code) {
            codes.add(code);
        }
    }

    private AppActivity activity;

    @Before
    public void start() {
        NativeSide.codes.clear();
        // Nulled first so the later non-null check proves this activity's onCreate built the
        // instance, not an earlier test.
        MMPayment.mInstance = null;
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    @After
    public void unpaid() {
        EgamePay.setPaid(false);
    }

    @Test
    public void startShowsGlViewAndBuildsPayment() {
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof Cocos2dxGLSurfaceView);
        assertNotNull(MMPayment.mInstance);
        assertSame(activity, MMPayment.mContext);
    }

    @Test
    public void paidPurchaseReportsOkToNativeSide() {
        EgamePay.setPaid(true);
        MMPayment.purchase(1, "30000884216003", 1, "");
        // Runs work posted to the main looper before the reported codes are checked.
        shadowOf(Looper.getMainLooper()).idle();
        // A paid purchase is expected to report exactly one code, 0.
        assertEquals(Arrays.asList(0), NativeSide.codes);
    }

    @Test
    public void unpaidPurchaseShowsToastAndReportsNothing() {
        MMPayment.purchase(1, "30000884216003", 1, "");
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("请插入SIM卡", ShadowToast.getTextOfLatestToast());
        assertTrue(NativeSide.codes.isEmpty());
    }

    @Test
    public void itemCodesMapToToolAliases() {
        assertEquals("TOOL1", MMPayment.getPayId("30000884216001"));
        assertEquals("TOOL8", MMPayment.getPayId("30000884216008"));
        assertEquals("", MMPayment.getPayId("unknown"));
    }
}
