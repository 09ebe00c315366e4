package au.com.pelriro.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import au.com.pelriro.service.ourpay.OurpayUtils;
import au.com.pelriro.utils.rx.SchedulerProvider;

import com.torrezo.genie.profiler.Profiler;

import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystem;

/** The helpers presenters and adapters use on what the server sends. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilsTest {

    @Test
    public void serverDatesShowAsDayMonthYear() {
        // midday UTC, the same day in every time zone the shop serves
        assertEquals("15/03/2019", DateUtils.formatDate("/Date(1552651200000)/"));
        assertEquals("15/03/2019", DateUtils.formatDate("/Date(1552651200000+1100)/"));
        // a value that holds no date (a return's approval flag) shows as it is
        assertEquals("true", DateUtils.formatDate("true"));
        assertNull(DateUtils.parseDate("soon"));
    }

    @Test
    public void ourpayInstalmentDatesShowTodayOrDayAndMonth() {
        // the clock Android code sees under Robolectric
        assertEquals("Today", OurpayUtils.formatDateLabel("/Date(" + ShadowSystem.currentTimeMillis() + ")/"));
        assertEquals("15 Mar", OurpayUtils.formatDateLabel("/Date(1552651200000)/"));
    }

    @Test
    public void pricesKeepTwoDecimalsAndCountriesGiveTheirCurrency() {
        assertEquals("49.90", CurrencyUtil.format("49.9"));
        assertEquals("abc", CurrencyUtil.format("abc"));
        assertEquals("AUD", CurrencyUtil.getCurrencyCode("AU"));
        assertEquals("NZD", CurrencyUtil.getCurrencyCode("nz"));
        // a country id that is no ISO code names no currency
        assertNull(CurrencyUtil.getCurrencyCode("1"));
    }

    @Test
    public void profilerTimesEachProcessApart() throws Exception {
        Profiler profiler = new Profiler();
        profiler.startProcess("AppLaunch");
        Thread.sleep(300);
        profiler.endProcess("AppLaunch");
        profiler.startProcess("SaleBanners");
        profiler.endProcess("SaleBanners");

        // seconds, on the wall clock
        assertTrue(Profiler.getTotalTime("AppLaunch") > 0.29);
        assertTrue(Profiler.getTotalTime("SaleBanners") < 0.29);
    }

    @Test
    public void requestsRunOnIoAndResultsReachTheMainThread() throws Exception {
        SchedulerProvider schedulers = new SchedulerProvider();
        AtomicReference<Thread> worker = new AtomicReference<>();
        AtomicReference<Thread> receiver = new AtomicReference<>();

        Observable.fromCallable(() -> {
            worker.set(Thread.currentThread());
            return "done";
        }).subscribeOn(schedulers.io()).observeOn(schedulers.ui()).subscribe(r -> receiver.set(Thread.currentThread()));

        for (int i = 0; i < 200 && receiver.get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotSame(Looper.getMainLooper().getThread(), worker.get());
        assertSame(Looper.getMainLooper().getThread(), receiver.get());
    }
}
