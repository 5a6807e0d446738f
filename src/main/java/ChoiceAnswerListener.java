/*
 * Handles next and back for a multiple choice question whose right answer is fixed when the
 * listener is built. Next compares the selected choice with that answer, counts it as correct or
 * wrong, then shows the result. Back clears busy and sets sessionActive before showing the menu,
 * so a loop waiting on sessionActive moves on and, with busy false, ends.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Checks the chosen answer of a multiple choice question.
 */
final class ChoiceAnswerListener implements CommandListener {

    private final PracticeScreen quiz;
    private final String answer;

    ChoiceAnswerListener(PracticeScreen quiz, String answer) {
      this.quiz = quiz;
      this.answer = answer;
    }

    public final void commandAction(Command c, Displayable cc) {
      boolean correct = false;
      if (c == quiz.nextCommand) {
        // The match is an exact, case-sensitive String.equals on the choice group's text.
        String answerTemp = quiz.choices.getString(quiz.choices.getSelectedIndex());
        if (answerTemp.equals(answer)) {//its correct
          correct = true;
          PracticeScreen.incrementCorrect(quiz);
        } else {
          PracticeScreen.incrementWrong(quiz);
        }
        PracticeScreen.showAnswerFor(quiz, correct, answer,false);
      } else if (c == quiz.backCommand) {
        quiz.busy = false;
        quiz.sessionActive = true;
        quiz.showMenu();
      }
    }
  }
