/*
 * Handles the name screen before a search. Back returns to the menu. Next sets ready, reads the
 * trimmed name and rejects an empty one with an alert. Otherwise it clears the form, shows a
 * status image and a wait message, and calls startSearch.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.ImageItem;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.StringItem;

final class StartListener implements CommandListener {

    private final PracticeScreen game;

    StartListener(PracticeScreen game) {
        this.game = game;
    }

    public final void commandAction(Command c, Displayable d) {
        if (c == game.backCommand) {
            game.showMenu();
            
        } else if (c == game.nextCommand) {
            // ready is set before the name check, so it stays true even when an empty name is
            // rejected.
            game.ready = true;
            game.userName = game.inputField.getString().trim();
            if (game.userName.length() == 0) {
                Alert alert = new Alert("Name!!!",
                        "Please enter your name", null,
                        AlertType.INFO);
                alert.setTimeout(Alert.FOREVER);
                game.app.display.setCurrent(alert);

                return;
            }
            game.form.deleteAll();
            // Both commands are removed, so the processing screen offers no commands while the
            // search runs.
            game.form.removeCommand(game.backCommand);
            game.form.removeCommand(game.nextCommand);
            ImageItem imgitm = new ImageItem(
                    "", game.statusImages[0],
                    Item.LAYOUT_2 | Item.LAYOUT_CENTER, "");
            game.form.append(imgitm);
            StringItem status = new StringItem(
                    "Processing, Please wait...", null);
            game.form.append(status);

            game.app.display.setCurrent(game.form);
            PracticeScreen.startSearch(game);

        }
    }
}
