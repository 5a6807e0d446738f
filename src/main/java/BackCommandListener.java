import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Goes back to the start screen on any command.
 */
final class BackCommandListener implements CommandListener {

    private final MenuScreen menu;

    BackCommandListener(MenuScreen menu) {
      this.menu = menu;
    }

    /**
     * Any command goes to the start screen.
     */
    public final void commandAction(Command c, Displayable d) {
      menu.showStart();
    }
  }
