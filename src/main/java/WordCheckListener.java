/*
 * Scores the memory test. Back shows the menu. Next splits the text box contents into lines and
 * counts each line that matches a still unused entry among the first ten searchResults. It then
 * reports ten questions with the unmatched rest as wrong and shows the score.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Checks the recalled words, one per line, against the shown words.
 */
final class WordCheckListener implements CommandListener {

    private final PracticeScreen quiz;

    WordCheckListener(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void commandAction(Command c, Displayable cc) {
        if (c == quiz.backCommand) {

            quiz.showMenu();
        } else if (c == quiz.nextCommand) {

            String userDescription = quiz.textBox.getString().toLowerCase().trim();
            StringBuffer tmp = new StringBuffer();
            for (int i = 0; i < userDescription.length(); i++) {
                char ch = userDescription.charAt(i);
                // A line ends at its newline or at the last character, which has none; e.g.
                // "cat\ndog" yields "cat" at the newline and "dog" at the last character.
                if (ch == '\n' || i == userDescription.length() - 1) {
                    tmp.append(ch);
                    String word = tmp.toString().trim().toLowerCase();
                    // Assumes searchResults holds at least ten entries; a matched entry is cleared,
                    // so a word typed twice is counted once.
                    for (int j = 0; j < 10; j++) {
                        if (word.equals(quiz.searchResults[j])) {
                            quiz.correctCount++;
                            quiz.searchResults[j] = null;
                            break;
                        }
                    }
                    // After clearing, the newline is appended again by the next line, but trim
                    // drops it when the following word is checked.
                    tmp.delete(0, tmp.length());
                }
                tmp.append(ch);
            }

            quiz.questionIndex = 10;
            // E.g. 7 matched lines give 10 questions, 7 correct and 3 wrong.
            quiz.wrongCount = 10 - quiz.correctCount;

            quiz.showScore("Mind Test.");
        }
    }
}
