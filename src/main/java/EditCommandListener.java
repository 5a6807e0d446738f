/*
 * Handles the note editor's commands: back closes the store and returns to the diary list, add
 * saves a new note, and update copies the edited title and description into DiaryManager before
 * calling updateNote.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

final class EditCommandListener implements CommandListener {
    private final DiaryManager app;
    
    EditCommandListener(DiaryManager app) {
        this.app = app;
    }
    
    public final void commandAction(Command c, Displayable d) {
        if (c == app.backCommand) {
            app.closeStore();
            app.showDiary();
        } else if (c == app.addCommand) {
            app.saveNote(false);
        } else if (c == app.updateCommand) {
            app.selectedTitle = app.titleField.getString();
            app.selectedDescription = app.descriptionField.getString();
            app.updateNote();
        }
    }
    
}
