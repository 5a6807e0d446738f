/*
 * Reads both built word books from the classpath and checks their shape: each holds its count of
 * words and of meanings, every word is four or more lowercase letters in strictly ascending order,
 * every meaning is non-empty, and one known word's meaning begins as expected.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.DataInputStream;
import java.io.EOFException;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;

/** The word books that the build writes from WordNet. */
public class BooksTest {

    @Test
    public void eachBookHoldsItsCountOfSortedWordsPairedWithTheirMeanings() throws Exception {
        check(0, 4835, "abandoned", "forsaken by owner or inhabitants");
        check(1, 1170, "zero", "adjust (an instrument or device) to zero value");
    }

    private static void check(int level, int count, String word, String meaning) throws Exception {
        List<String> words = read("/res/words" + level + ".dat");
        List<String> meanings = read("/res/meanings" + level + ".dat");
        assertEquals(count, words.size());
        assertEquals(count, meanings.size());
        for (int i = 0; i < count; i++) {
            assertTrue(words.get(i), words.get(i).matches("[a-z]{4,}"));
            // Strictly less than zero, so a duplicate fails as well as a word out of order;
            // MenuScreen.updateResults relies on this order to stop its scan early.
            assertTrue(i == 0 || words.get(i - 1).compareTo(words.get(i)) < 0);
            assertTrue(meanings.get(i).length() > 0);
        }
        assertTrue(meanings.get(words.indexOf(word)).startsWith(meaning));
    }

    private static List<String> read(String name) throws Exception {
        List<String> entries = new ArrayList<>();
        try (DataInputStream in = new DataInputStream(BooksTest.class.getResourceAsStream(name))) {
            while (true) {
                entries.add(in.readUTF());
            }
        } catch (EOFException e) {
            return entries;
        }
    }
}
