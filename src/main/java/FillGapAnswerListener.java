/*
 * Handles next and back on a fill in gaps question. Next lowercases and trims the typed word,
 * counts it as correct only if it equals pendingWord, then shows the answer. Back clears busy and
 * sets sessionActive, so FillGapRunner stops waiting and, with busy false, ends without a score.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Checks the completed word of a fill in gaps question.
 */
final class FillGapAnswerListener implements CommandListener {

    private final PracticeScreen quiz;

    FillGapAnswerListener(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void commandAction(Command c, Displayable cc) {
      boolean correct = false;
      if(c == quiz.nextCommand) {
        String answer = quiz.inputField.getString().toLowerCase().trim();
        if (answer.equals(quiz.pendingWord)) {//its correct
          correct = true;
          PracticeScreen.incrementCorrect(quiz);
        } else {
          PracticeScreen.incrementWrong(quiz);
        }
        quiz.showAnswer(correct, quiz.pendingWord,true);
      } else if (c == quiz.backCommand) {
        quiz.busy = false;
        quiz.sessionActive = true;
        quiz.showMenu();
      }
    }
  }
