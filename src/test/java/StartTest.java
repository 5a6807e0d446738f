/*
 * These tests check that the start screen moves on to the main menu by itself, and that Help
 * interrupts it.
 */
import org.junit.Test;

public class StartTest extends Phone {

    @Test
    public void startScreenGoesOnToTheMainMenu() throws Exception {
        restart();
        shown("Menu");
    }

    @Test
    public void helpStopsTheStartScreenAndBackReturnsToIt() throws Exception {
        restart();
        press(null, "Help");
        assertShows("Help", "Dictionary: type the first letters");
        // After three seconds the help must still be showing, which proves Help stopped the start
        // screen from moving on.
        Thread.sleep(3000);
        assertShows("Help", "Select Book: adjectives or verbs.");
        press("Help", "Back");
        splash();
        shown("Menu");
    }
}
