/*
 * Lower-cases and trims the input before comparing it with pendingWord and counts only correct
 * answers. A wrong answer changes nothing and shows no result screen.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class WordMatchListener implements CommandListener {

    private final PracticeScreen game;

    WordMatchListener(PracticeScreen game) {
        this.game = game;
    }

    public final void commandAction(Command c, Displayable d) {

        if (c == game.backCommand) {
            game.busy = false;
            game.sessionActive = true;
            game.showMenu();

        } else if (c == game.nextCommand) {
            String typed = game.inputField.getString().toLowerCase().trim();
            if (typed.equals(game.pendingWord)) {
                PracticeScreen.incrementCorrect(game);
            }
        }

    }
}
