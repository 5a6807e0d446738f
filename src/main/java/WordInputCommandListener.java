/*
 * Handles the word-lookup screen: it stores the typed word in the app's searchWord, then either
 * cancels the search and returns to the menu or starts a lookup.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class WordInputCommandListener implements CommandListener {
    private final PracticeScreen wordScreen;
    
    WordInputCommandListener(PracticeScreen wordScreen) {
        this.wordScreen = wordScreen;
    }
    
    public final void commandAction(Command command, Displayable d) {
        // The word is lowercased and trimmed before the command is checked, so even back updates
        // searchWord.
        wordScreen.app.searchWord = wordScreen.app.wordField.getString().toLowerCase()
                .trim();
        if (command == wordScreen.backCommand) {
            // Cancel our search
            wordScreen.app.finishSearch();
            wordScreen.showMenu();
        } else if (command == wordScreen.searchCommand) {
            wordScreen.lookupWord();
        }
    }
    
}
