/*
 * Handles only backCommand by making previousForm of the MenuScreen current again; every other
 * command on the screen is ignored.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Shows the previous form again on the back command.
 */
final class ReturnToFormListener implements CommandListener {
    private final MenuScreen menu;
    ReturnToFormListener(MenuScreen menu) {
      this.menu = menu;
    }

    public final void commandAction(Command c, Displayable d) {
      if (c == menu.backCommand) {
        menu.display.setCurrent(menu.previousForm);
      }
    }
  }
