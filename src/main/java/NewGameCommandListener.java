/*
 * Handles the making-word setup screen: back returns to the menu, rules shows an alert, and next
 * reads the player's name and question count and starts the game.
 */
import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class NewGameCommandListener implements CommandListener {
    private final PracticeScreen wordScreen;
    
    NewGameCommandListener(PracticeScreen wordScreen) {
        this.wordScreen = wordScreen;
    }
    
    public final void commandAction(Command command, Displayable d) {
        if (command == wordScreen.backCommand) {
            wordScreen.showMenu();
        } else if (command == wordScreen.nextCommand) {
            // ready is set before the name check, so it stays true even when the empty-name alert
            // returns early.
            wordScreen.ready = true;
            wordScreen.userName = wordScreen.inputField.getString().trim();
            if (wordScreen.userName.length() == 0) {
                Alert alert = new Alert("Name!!!", "Please enter your name",
                        null, AlertType.INFO);
                // A FOREVER timeout keeps the alert up until the user dismisses it.
                alert.setTimeout(Alert.FOREVER);
                wordScreen.app.display.setCurrent(alert);
                return;
            }
            // The selected choice's text is parsed as the question count, so "10" gives 10; text
            // that is not a number throws NumberFormatException.
            wordScreen.totalQuestions = Integer
                    .parseInt(wordScreen.choices.getString(wordScreen.choices
                            .getSelectedIndex()));
            wordScreen.startMakingWord();
        } else if (command == wordScreen.rulesCommand) {
        	wordScreen.showAlert(
                    "Making Word",
                    "Rearrange all the letters to make a meaningful word",
                    AlertType.INFO);
        }
    }
    
}
