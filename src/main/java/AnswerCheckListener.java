import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Handles commands on a guess-word question form. Back ends the session, and Next scores the typed
 * answer.
 */
final class AnswerCheckListener implements CommandListener {

    private final PracticeScreen game;

    AnswerCheckListener(PracticeScreen game) {
        this.game = game;
    }

    public final void commandAction(Command c, Displayable d) {

        // Clearing busy stops the question loop and suppresses its score screen. Setting
        // sessionActive then releases the loop's wait.
        if (c == game.backCommand) {
            game.busy = false;
            game.sessionActive = true;
            game.showMenu();

        } else if (c == game.nextCommand) {
            // Input is lowercased and trimmed, but pendingWord is compared as stored.
            String typed = game.inputField.getString().toLowerCase().trim();
            if (typed.equals(game.pendingWord)) {
                PracticeScreen.incrementCorrect(game);
            }

        }
    }
}
