import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Reads the name and question count, then starts the multiple choice test.
 */
final class SettingsListener implements CommandListener {

    private final PracticeScreen game;

    SettingsListener(PracticeScreen game) {
        this.game = game;
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == game.backCommand) {
            game.showMenu();
        } else if (c == game.nextCommand) {

            game.userName = game.inputField.getString().trim();
            // An empty name is rejected before ready and app.started are changed.
            if (game.userName.length() == 0) {
                Alert alert = new Alert("Name!!!",
                        "Please enter your name", null,
                        AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                game.app.display.setCurrent(alert);

                return;
            }
            // On the first pass, when app.started is false, ready is false and app.started becomes true.
            // Later passes set ready to true.
            if (game.app.started) {
                game.ready = true;
            } else {
                game.ready = false;
                game.app.started = true;
            }
            // The chosen entry's text is parsed as the question count, so each entry must be an
            // integer string.
            game.totalQuestions = Integer.parseInt(game.choices.getString(game.choices
                    .getSelectedIndex()));
            PracticeScreen.startMultipleChoice(game);
        }
    }
}
