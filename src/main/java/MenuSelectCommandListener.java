import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/*Class to handle the commands at main menu screen*/
final class MenuSelectCommandListener implements CommandListener {
    private final PracticeScreen wordScreen;
    
    MenuSelectCommandListener(PracticeScreen wordScreen) {
        this.wordScreen = wordScreen;
    }
    
    public final void commandAction(Command command, Displayable d) {
        if (command == wordScreen.backCommand) {
            // Back command returns to the main menu
            wordScreen.app.level = wordScreen.levelIndex;
            wordScreen.app.menuScreen();
        } else {
        	// Menu positions map directly to indexes 0 to 5; any other index does nothing.
        	switch (wordScreen.menuList.getSelectedIndex()) {
            case 0: /* next word */
            	wordScreen.showNextWord();
                break;
            case 1:/* fill in gaps */
            	wordScreen.showFillInGapsSetup();
                break;
            case 2:/* making words game */
            	wordScreen.showMakingWordSetup();
                break;
            case 3:/* mind test */
            	wordScreen.showMindTestSetup();
                break;
            case 4:/* multiple choice */
            	wordScreen.showMultipleChoiceSetup();
                break;
            case 5:/* guess meaning */
            	wordScreen.showGuessWordSetup();
                break;
            }
        }
    }
    

}
