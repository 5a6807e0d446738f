/*
 * These tests check that picking a book shows a confirmation and changes what the dictionary
 * finds. The choice is saved in the "whichDict" store and read back into app.level when the app
 * restarts.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.rms.RecordStore;

import org.junit.Test;

public class SelectBookTest extends Phone {

    @Test
    public void theChosenBookIsSavedUsedByTheDictionaryAndReadAgainAtStart() throws Exception {
        // The first choice ever finds no store to replace.
        RecordStore.deleteRecordStore("whichDict");
        // The store was deleted just above, so this first choice has to create it.
        chooseBook(1);
        assertShows("Book Changed", "Book Changed Successful.");
        dismiss("Book Changed");
        back("Select Book");
        choose("Menu", "Dictionary");
        // The prefix abd should list abduct only while the verb book at index 1 is in use.
        type("abd");
        assertShows("Dictionary", "Words: abduct");
        back("Dictionary");

        // Setting level to 0 before the restart means a 1 afterwards can only come from the saved
        // record.
        app.level = 0;
        restart();
        shown("Menu");
        assertEquals(1, app.level);
        chooseBook(0);
        dismiss("Book Changed");
        back("Select Book");
    }

    private static void chooseBook(int book) throws Exception {
        choose("Menu", "Select Book");
        ChoiceGroup books = (ChoiceGroup) ((Form) shown("Select Book")).get(0);
        // The list order is checked before selecting: index 0 must be the adjective book and index
        // 1 the verb book.
        assertTrue(books.getString(book).contains(book == 0 ? "Adjectives" : "Verbs"));
        select(books, book);
    }
}
