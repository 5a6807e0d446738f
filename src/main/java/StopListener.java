/*
 * Any command, whatever its kind, clears busy and returns to the menu; sessionActive is left
 * unchanged.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class StopListener implements CommandListener {

    private final PracticeScreen game;

    StopListener(PracticeScreen game) {
        this.game = game;
    }

    public final void commandAction(Command c, Displayable d) {
        game.busy = false;
        game.showMenu();
    }
}
