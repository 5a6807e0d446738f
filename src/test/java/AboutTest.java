/*
 * Visits each About page from the About list, checks a phrase its text shows, and goes Back to the
 * list each time before returning to the main menu.
 */
import org.junit.Test;

public class AboutTest extends Phone {

    @Test
    public void eachAboutPageOpensAndBackReturnsToTheList() throws Exception {
        choose("Menu", "About");
        String[][] pages = {{"Product", "dictionary"}, {"Developer", "MIDP 2.0"},
            {"License", "WordNet 3.1"}, {"Contact", "info@vendor.example"}};
        for (String[] page : pages) {
            choose("About", page[0]);
            assertShows(page[0], page[1]);
            press(page[0], "Back");
        }
        back("About");
    }
}
