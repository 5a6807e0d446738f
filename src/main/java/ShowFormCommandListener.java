/*
 * Shows the form given at construction on the application display whenever any command fires,
 * whichever command it is.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;

final class ShowFormCommandListener implements CommandListener {
    private final Form form;
    private final DiaryManager app;
    
    ShowFormCommandListener(DiaryManager app,Form form) {
    	this.app=app;
        this.form = form;
    }
    
    public final void commandAction(Command c, Displayable d) {
        app.owner.display.setCurrent(form);
    }
}
