import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class ReturnToListCommandListener implements CommandListener {
    private final MenuScreen searchScreen;
    
    ReturnToListCommandListener(MenuScreen searchScreen) {
        this.searchScreen = searchScreen;
    }
    
    public final void commandAction(Command command, Displayable d) {
        // The results view may not have been built yet or be empty, so only touch it when it
        // holds entries.
        if (searchScreen.options != null && searchScreen.options.size() > 0) {
            // Preselects the last entry of the results view before switching back to the results
            // list.
            searchScreen.options.setSelectedIndex(searchScreen.options.size() - 1, true);
        }
        searchScreen.display.setCurrent(searchScreen.resultsList);
    }
    
}
