/*
 * Plays Fill In Gaps through the emulated phone. The first test refuses a blank name, then answers
 * ten questions alternately wrong and right, checks that each gapped word keeps the word's length
 * and letters and has at least one gap, visits the dictionary from the first answer, and saves the
 * score of 5 out of 10 to the diary. The second test fixes the random seeds so the first word is
 * the first of the book, then leaves with Back and checks that the Select screen stays shown.
 */
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Form;

import org.junit.Test;

public class FillInGapsTest extends Phone {

    @Test
    public void tenQuestionsAreScoredAndTheResultIsSaved() throws Exception {
        PracticeScreen quiz = setup();
        press("Fill In Gaps", "Rules");
        assertShows("Rules of FILL-IN-GAPS", "write the complete word");
        press("Rules of FILL-IN-GAPS", "Back");
        // A single space counts as no name.
        quiz.inputField.setString(" ");
        press("Fill In Gaps", "Next");
        assertShows("Name!!!", "Please enter your name");
        // The refused name must leave the quiz not busy, so Next works again after the alert.
        assertFalse(quiz.busy);
        dismiss("Name!!!");
        quiz.inputField.setString("Ann");
        press("Fill In Gaps", "Next");
        for (int n = 1; n <= 10; n++) {
            assertShows("Life is study", "Question Number:  " + n + " of 10");
            String word = quiz.pendingWord;
            // Item 1's label holds the word with gaps, its letters separated by spaces; those are
            // removed before comparing position by position.
            String gaps = ((Form) shown("Life is study")).get(1).getLabel().replace(" ", "");
            assertEquals(word.length(), gaps.length());
            for (int i = 0; i < word.length(); i++) {
                assertTrue(gaps, gaps.charAt(i) == '_' || gaps.charAt(i) == word.charAt(i));
            }
            assertTrue(gaps, gaps.contains("_"));
            assertTrue("the answer field has the focus", (Boolean) call(quiz.inputField, "hasFocus"));
            // Odd questions get a wrong answer and even ones the word itself, giving 5 right and 5
            // wrong.
            quiz.inputField.setString(n % 2 == 0 ? word : "wrongword");
            press("Life is study", "Next");
            assertShows("Answer Is:", n % 2 == 0 ? "Right Answer" : "Right word is:  " + word);
            if (n == 1) {
                press("Answer Is:", "Go To Dictionary");
                assertShows(word, word.toUpperCase() + " : ");
                press(word, "Back");
                press("Dictionary", "Back");
            }
            press("Answer Is:", "Next");
        }
        assertShows("Your Score", "Total Questions:  10\nCorrect Answer:  5\nWrong Answer:  5");
        press("Your Score", "Save Result");
        assertShows("Successfull", "recorded successfully");
        dismiss("Successfull");
        back("Diary");
        choose("Menu", "Diary");
        assertShows("Diary", "Ann ");
    }

    @Test
    public void backLeavesATestWithNoScore() throws Exception {
        PracticeScreen quiz = setup();
        // A bound of one makes every random draw zero.
        Field seeds = PracticeScreen.class.getDeclaredField("seeds");
        seeds.setAccessible(true);
        seeds.set(quiz, new int[] {1, 1});
        quiz.inputField.setString("Bob");
        press("Fill In Gaps", "Next");
        assertShows("Life is study", "Question Number:  1 of 10");
        // With every draw zero the first question is the first word of the book.
        assertEquals("abactinal", quiz.pendingWord);
        press("Life is study", "Back");
        shown("Select");
        // Waiting past three seconds shows that no pending timer replaces the Select screen
        // afterwards.
        Thread.sleep(3500);
        assertEquals("Select", app.display.getCurrent().getTitle());
        back("Select");
    }

    private static PracticeScreen setup() throws Exception {
        choose("Menu", "Practice");
        choose("Select", "Fill In Gaps");
        return practice("Fill In Gaps");
    }
}
