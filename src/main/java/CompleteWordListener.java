/*
 * Scores a typed word against the game's pending word and shows the result, or abandons the
 * session.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class CompleteWordListener implements CommandListener {

    private final PracticeScreen game;

    CompleteWordListener(PracticeScreen game) {
        this.game = game;
    }

    public final void commandAction(Command c, Displayable d) {

        if (c == game.nextCommand) {
            // Input is lower-cased and trimmed, so "Apple " matches pendingWord "apple".
            String typed = game.inputField.getString().toLowerCase().trim();
            boolean correct = typed.equals(game.pendingWord);

            if (correct) {
                PracticeScreen.incrementCorrect(game);

            } else {
                PracticeScreen.incrementWrong(game);
            }

            PracticeScreen.showAnswerFor(game, correct, game.pendingWord, true);

        } else if (c == game.backCommand) {
            // Clearing busy and setting sessionActive lets a waiting question loop leave its wait,
            // stop, and skip its score screen.
            game.busy = false;
            game.sessionActive = true;
            game.showMenu();
        }
    }
}
