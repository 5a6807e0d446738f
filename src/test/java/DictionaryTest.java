/*
 * Exercises the dictionary screen through the emulated phone, typing prefixes, choosing words,
 * showing meanings and stepping with Previous, and tests the two static gloss helpers directly.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class DictionaryTest extends Phone {

    @Test
    public void typedTextListsWordsAndSelectShowsAMeaning() throws Exception {
        choose("Menu", "Dictionary");
        type("abs");
        assertShows("Dictionary", "Words: absentminded");
        // Picks the last listed word so that Previous afterwards has a word before it to step to.
        int last = app.options.size() - 1;
        select(app.options, last);
        String word = app.options.getString(last);
        assertEquals(word, app.selectedText);
        press("Dictionary", "Select");
        assertShows(word, word.toUpperCase() + " : ");
        press(word, "Back");
        press("Dictionary", "Previous");
        assertEquals(app.options.getString(last - 1), app.searchField.getString());
        back("Dictionary");
    }

    @Test
    public void previousAndBackWorkWithOneWordOrNone() throws Exception {
        choose("Menu", "Dictionary");
        // A prefix that matches a single word lists only that word, and Previous then keeps it in
        // the field.
        type("abactinal");
        assertShows("Dictionary", "Words: abactinal \n");
        press("Dictionary", "Previous");
        assertEquals("abactinal", app.searchField.getString());
        // A prefix matching no word leaves selectedText as the typed text, so Select reports it
        // missing.
        type("qqqq");
        press("Dictionary", "Select");
        assertShows("qqqq", "qqqq is not in the book.");
        press("qqqq", "Back");
        back("Dictionary");
    }

    @Test
    public void examplesAreDroppedAndEachPartGetsItsLine() {
        assertEquals("able; skilled", MenuScreen.cleanMeaning(
                "able; \"able to swim\"; skilled; \"she was skilled; very\"  "));
        assertEquals("a (b)\nc\nd", MenuScreen.formatMeaning("a (b); c; d").toString());
    }
}
