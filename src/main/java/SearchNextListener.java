/*
 * Handles the answer screen shown after each question. Next sets sessionActive so the waiting
 * question loop moves on, and shows a "searching" form meanwhile. The dictionary command opens the
 * answer given at construction in the dictionary screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

/**
 * Moves on to the next question, or opens the answer in the dictionary.
 */
final class SearchNextListener implements CommandListener {

    private final PracticeScreen quiz;
    private final String answer;

    SearchNextListener(PracticeScreen quiz, String answer) {
      this.quiz = quiz;
      this.answer = answer;
    }

    public final void commandAction(Command c, Displayable cc) {
      if (c == quiz.nextCommand) {
        // This is the only step the question loop depends on; the rest only changes what is shown
        // until the next question appears.
        quiz.sessionActive = true;
        quiz.currentForm.removeCommand(quiz.nextCommand);
        quiz.form.deleteAll();
        ImageItem i = new ImageItem("", quiz.statusImages[0],
                                    Item.LAYOUT_2 | Item.LAYOUT_CENTER,"");
        quiz.form.append(i);

        Font f = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_BOLD, Font.SIZE_LARGE);
        StringItem si = new StringItem("Next word is searching....", "");
        si.setFont(f);
        si.setLayout(Item.LAYOUT_2 | Item.LAYOUT_CENTER);

          // Both commands are taken off the waiting form, so no second next or back can be issued
          // while it shows.
          quiz.form.removeCommand(quiz.nextCommand);

          quiz.form.removeCommand(quiz.backCommand);

          quiz.form.append(si);
          quiz.app.display.setCurrent(quiz.form);
        } else if (c == quiz.dictionaryCommand) {
          // ready is false when app.started was false at setup, so started is put back to false
          // before begin opens the dictionary with selectedText set to the answer.
          if (!quiz.ready) {
            quiz.app.started = false;
          }
          quiz.app.selectedText = answer;
          quiz.app.begin(true, true, quiz);
        }
      }
   }
