/*
 * Checks the typed text against the answer fixed when the listener was built, records the score
 * and shows the result. Back abandons the session.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class ResultCommandListener implements CommandListener {

    private final PracticeScreen game;

    private final String answer;

    ResultCommandListener(PracticeScreen game, String answer) {
        this.game = game;
        this.answer = answer;
    }

    public final void commandAction(Command c, Displayable d) {

        if (c == game.nextCommand) {
            // Unlike the other listeners, the input is neither trimmed nor lower-cased, so "cat "
            // or "Cat" does not match "cat".
            String typed = game.inputField.getString();
            boolean correct = typed.equals(answer);
            if (correct) {
                PracticeScreen.incrementCorrect(game);
            } else {
                PracticeScreen.incrementWrong(game);
            }
            PracticeScreen.showAnswerFor(game, correct, answer, false);

        } else if (c == game.backCommand) {
            game.busy = false;
            game.sessionActive = true;
            game.showMenu();
        }
    }
}
