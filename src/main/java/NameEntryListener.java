/*
 * Handles back and next on the guess word setup screen. Next stores the trimmed name, and an empty
 * name gets an alert that stays until dismissed. Otherwise it records in ready whether app.started
 * was already set, reads the question count, then calls startGuessWord.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Reads the player's name and question count, then starts the guess word test.
 */
 final class NameEntryListener implements CommandListener {

    private final PracticeScreen quiz;

    NameEntryListener(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    public final void commandAction(Command c, Displayable cc) {
      if (c == quiz.backCommand) {
        quiz.showMenu();
      } else if (c == quiz.nextCommand) {
        quiz.userName = quiz.inputField.getString().trim();
        if (quiz.userName.length() == 0) {
          Alert alert = new Alert("Name!!!", "Please enter your name",null,AlertType.INFO);
          alert.setTimeout(Alert.FOREVER);
          quiz.app.display.setCurrent(alert );
          return;
        }
        // ready is false only when app.started was still false here; SearchNextListener then
        // clears started again before opening the dictionary.
        if (quiz.app.started) {
          quiz.ready = true;
        }
        else {
          quiz.ready = false;
          quiz.app.started = true;
        }

        // The selected choice text must be a decimal number, or parseInt throws.
        quiz.totalQuestions = Integer.parseInt( quiz.choices.getString(quiz.choices.getSelectedIndex()));
        PracticeScreen.startGuessWord(quiz);
      }
    }
}
