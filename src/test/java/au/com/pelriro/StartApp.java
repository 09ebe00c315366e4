package au.com.pelriro;

import au.com.pelriro.ui.ScreenTest;

import com.bluelinelabs.conductor.Controller;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The start command (README): the shop's stand-in on a free loopback port, the app's setting
 * pointing at it, MainActivity launched under Robolectric; the texts each screen shows are
 * printed as the app goes from the splash screen to the home screen and through its five tabs.
 * Not a test (its name keeps it out of the build's test run): run it with
 * {@code mvn -B -o test -Dtest=StartApp}.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp extends ScreenTest {

    private static final String[] TABS = {"Shop", "Categories", "Messages", "Account", "Basket"};

    @Test
    public void start() {
        System.out.println("Shop stand-in at " + shop.baseUrl());
        print("Splash", visibleTexts(activity.getWindow().getDecorView()));
        home();
        for (int i = 0; i < TABS.length; i++) {
            Controller screen = tab(i);
            settle();
            print(TABS[i] + " tab: " + screen.getClass().getSimpleName(), visibleTexts(screen.getView()));
        }
    }

    /** The stand-in's answers arrive on the main thread. */
    private static void settle() {
        for (int i = 0; i < 50; i++) {
            idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    private static void print(String screen, List<String> texts) {
        System.out.println("== " + screen);
        if (texts.isEmpty()) {
            System.out.println("   (no text)");
        }
        for (String text : texts) {
            System.out.println("   " + text.replace('\n', ' '));
        }
    }
}
