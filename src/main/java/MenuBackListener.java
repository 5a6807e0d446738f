/*
 * Reacts only to backCommand of the MenuScreen by calling menuScreen; any other command on the
 * same screen is ignored.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Returns to the main menu on the back command.
 */
final class MenuBackListener implements CommandListener {

    private final MenuScreen menu;

    MenuBackListener(MenuScreen menu) {
      this.menu = menu;
    }

    public final void commandAction(Command c, Displayable d) {
      if (c == menu.backCommand) {
        menu.menuScreen();
      }
    }
  }
