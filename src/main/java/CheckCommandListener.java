import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Opens the fill in gaps setup on any command.
 */
final class CheckCommandListener implements CommandListener {
    private final PracticeScreen quiz;

    CheckCommandListener(PracticeScreen quiz) {
      this.quiz = quiz;
    }

    /**
     * Any command opens the fill in gaps setup.
     */
    public final void commandAction(Command c, Displayable cc) {
        quiz.showFillInGapsSetup();

    }
}
