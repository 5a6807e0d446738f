/*
 * Calls menuScreen for every command without checking which one fired, so any command on its
 * screen leads to the main menu.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Returns to the main menu on any command.
 */
final class MenuCommandListener implements CommandListener {

    private final MenuScreen menu;

    MenuCommandListener(MenuScreen menu) {
      this.menu = menu;
    }

    public final void commandAction(Command c, Displayable d) {
      menu.menuScreen();
    }
  }
