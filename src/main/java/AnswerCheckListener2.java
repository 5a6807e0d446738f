/*
 * Handles back and next on a typed-answer screen. Back clears busy, sets sessionActive and shows
 * the menu. Next lowercases and trims the input and calls incrementCorrect only when the result
 * equals pendingWord.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Checks a typed word; only a correct answer is counted.
 */
final class AnswerCheckListener2 implements CommandListener {
    private final PracticeScreen quiz;

    AnswerCheckListener2(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void commandAction(Command c, Displayable cc) {
      if (c == quiz.backCommand) {
        quiz.busy = false;
        quiz.sessionActive = true;
        quiz.showMenu();
      } else if (c == quiz.nextCommand) {
        String answer = quiz.inputField.getString().toLowerCase().trim();
        // A wrong answer is neither counted nor shown here.
        if (answer.equals(quiz.pendingWord)) {
          PracticeScreen.incrementCorrect(quiz);
        }
      }

    }
  }
