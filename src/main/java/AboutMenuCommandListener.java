import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/*
 * This class handles all the commands required at about menu This menu presents the copy
 * rights, contact info etc.
 */
final class AboutMenuCommandListener implements CommandListener {
    private final MenuScreen searchScreen;
    
    AboutMenuCommandListener(MenuScreen searchScreen) {
        this.searchScreen = searchScreen;
    }
    
    public final void commandAction(Command c, Displayable d) {
        if (c == searchScreen.backCommand) {
            searchScreen.menuScreen();
        } else {
            // Indexes 0 to 2 pick fixed pages; any other index falls through to the contact page.
            switch (searchScreen.aboutList.getSelectedIndex()) {
            case 0: // Product
                searchScreen.aboutScreenProduct();
                break;
            case 1: // Developer
                searchScreen.aboutScreenDeveloper();
                break;
            case 2: // License
                searchScreen.aboutScreenLicense();
                break;
            default: // Contact Info
                searchScreen.aboutScreenContact();
                break;
            }
        }
    }
}
