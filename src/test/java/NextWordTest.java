/*
 * Drives the Next Word practice: an exact word, in any case and with spaces around it, shows its
 * meaning; searching the same word again steps to the next word of the book; an empty search
 * leaves only the field; a misspelt word lists the nearest words.
 */
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class NextWordTest extends Phone {

    @Test
    public void anExactWordShowsItsMeaningAndSearchAgainStepsOn() throws Exception {
        open();
        search("Abandoned ");
        assertShows("Next Word", "ABANDONED :  forsaken by owner");
        search("abandoned");
        assertEquals("abatable", app.wordField.getString());
        assertShows("Next Word", "ABATABLE capable of being abated");
        search("");
        assertEquals(1, ((javax.microedition.lcdui.Form) shown("Next Word")).size());
        press("Next Word", "Back");
        back("Select");
    }

    @Test
    public void aMisspeltWordShowsTheNearestWords() throws Exception {
        open();
        search("abandonx");
        assertShows("Next Word", "ABANDONX not found. 1 Preferred Word:");
        assertShows("Next Word", "ABATABLE =  capable of being abated");
        assertEquals("abatable", app.wordField.getString());
        // A shorter text that matches no word exactly lists two preferred words instead of one.
        search("aba");
        assertShows("Next Word", "ABA not found. 2 Preferred Words:");
        press("Next Word", "Back");
        back("Select");
    }

    private static void open() throws Exception {
        choose("Menu", "Practice");
        choose("Select", "Next Word");
    }

    private static void search(String word) throws Exception {
        app.wordField.setString(word);
        press("Next Word", "NextWord");
    }
}
