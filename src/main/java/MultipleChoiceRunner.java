import javax.microedition.lcdui.Form;

/**
 * Shows multiple choice questions until the set count is reached or the test is left.
 */
final class MultipleChoiceRunner implements Runnable {

    private final PracticeScreen quiz;

    MultipleChoiceRunner(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void run() {
      // Each question waits until a listener sets sessionActive, checking every three seconds.
      while (quiz.questionIndex < quiz.totalQuestions && quiz.busy) {
        quiz.form = new Form("Life is study");
        quiz.showChoiceQuestion(quiz.form);
        while (!quiz.sessionActive) {
          try {
            Thread.sleep(3000);
          } catch (Exception e) {
          }
        }
        quiz.sessionActive = false;
      }
      // A test left through back clears busy, so no score is shown.
      if (quiz.busy) {
        quiz.showScore("Multiple Choice");
      }
    }
  }
