import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StartTest extends Phone {

    @Test
    public void startScreenGoesOnToTheMainMenu() throws Exception {
        app.startApp();
        Thread.sleep(300);
        assertTrue(app.display.getCurrent() instanceof SplashCanvas);
        shown("Menu");
    }

    @Test
    public void helpStopsTheStartScreenAndBackReturnsToIt() throws Exception {
        app.startApp();
        Thread.sleep(300);
        press(null, "Help");
        assertShows("Help", "Dictionary: type the first letters");
        Thread.sleep(3000);
        press("Help", "Back");
        Thread.sleep(300);
        assertTrue(app.display.getCurrent() instanceof SplashCanvas);
        shown("Menu");
    }
}
