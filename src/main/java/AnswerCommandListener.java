/*
 * Handles the answer screen's commands: back returns to the practice menu, and next compares the
 * typed answer with the pending word and counts a match as correct.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/*Answer screen*/
final class AnswerCommandListener implements CommandListener {
    private final PracticeScreen wordScreen;
    
    AnswerCommandListener(PracticeScreen wordScreen) {
        this.wordScreen = wordScreen;
    }
    
    public final void commandAction(Command command, Displayable d) {
        if (command == wordScreen.backCommand) {
        	// Clears busy and sets sessionActive on the shared PracticeScreen before the menu is
        	// shown.
        	wordScreen.busy = false;
        	wordScreen.sessionActive = true;
            wordScreen.showMenu();
        } else {
            if (command == wordScreen.nextCommand) {
                // Retrieve user's input and check it
                String answer = wordScreen.inputField.getString()
                        .toLowerCase().trim();
                // Input such as " Apple " becomes "apple" before this exact comparison. A mismatch
                // is simply not counted, and nothing changes the screen here.
                if (answer.equals(wordScreen.pendingWord)) {
                	PracticeScreen.incrementCorrect(wordScreen);
                }
            }
        }
    }
    
}
