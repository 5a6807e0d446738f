/*
 * Acts on one command only: when the help command of the MenuScreen it was built with fires, it
 * calls showHelp; every other command is ignored.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class AppCommandListener implements CommandListener {
	private final MenuScreen app;
	
	AppCommandListener(final MenuScreen app) {
		this.app = app;
	}
	
	public final void commandAction(final Command command, final Displayable displayable) {
		if (command == this.app.helpCommand) {
			this.app.showHelp();
		}
	}
}
