/*
 * Handles the score screen of a practice. Back shows the menu. The command passed in at
 * construction saves a diary note through a new DiaryManager, titled with the player's name and a
 * time stamp and holding the question, correct and wrong counts.
 */
import java.util.Calendar;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Saves the result of a practice as a diary note.
 */
 final class SaveResultListener implements CommandListener {

    private final PracticeScreen quiz;
    private final Command startCommand;
    private final String practiceName;

    SaveResultListener(PracticeScreen quiz, Command startCommand, String practiceName) {
      this.quiz = quiz;
      this.startCommand = startCommand;
      this.practiceName = practiceName;
    }

    public final void commandAction(Command c, Displayable cc) {
      if (c == quiz.backCommand) {
        quiz.showMenu();
      } else if (c == startCommand) {
        DiaryManager diaryManager = new DiaryManager(quiz.app);
        Calendar d = Calendar.getInstance();
        int date = d.get(Calendar.DATE);
        int hour = d.get(Calendar.HOUR);
        int min = d.get(Calendar.MINUTE);
        int sec = d.get(Calendar.SECOND);
        // The parts are joined without separators or padding, e.g. day 5, hour 3, minute 7 and
        // second 9 give the suffix "5379"; Calendar.HOUR counts 0 to 11.
        diaryManager.selectedTitle = quiz.userName + " " + date + hour + min + sec;
        // Total Questions is taken from questionIndex, the number of questions reached, not from
        // totalQuestions.
        diaryManager.selectedDescription = "Practice: " + practiceName +
                                           "\nTotal Questions: " +
                                           quiz.questionIndex + "\n" +
                                           "Correct Answer: " +
                                           quiz.correctCount +
                                           "\nWrong Answer: " +
                                           quiz.wrongCount;
        diaryManager.saveNote(true);
      }
    }
  }
