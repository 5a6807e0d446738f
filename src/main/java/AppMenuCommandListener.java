import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.rms.RecordStore;

/**
 * Routes every diary menu command by comparing identity against the shared command objects held by
 * DiaryManager.
 */
final class AppMenuCommandListener implements CommandListener {
    private final DiaryManager app;
    
    AppMenuCommandListener(DiaryManager app) {
        this.app = app;
    }
    
    public final void commandAction(Command c, Displayable d) {
        if (c == app.backCommand) {
            // close the store and return to the main menu
            app.closeStore();
            app.owner.menuScreen();
        } else if (c == app.okCommand) {
            app.showNote(app.diaryForm);
        } else if (c == app.addCommand) {
            // shows screen for entering title and description of new note data.
            app.showEditor(false);
        } else if (c == app.editCommand) {
            // returns for an empty list, otherwise loads the selected note and
            // shows the editor for it.
            if (app.noteList.size() == 0) {
                return;
            }
            // Safe to index here because the empty-list case returned above.
            int inx = app.noteList.getSelectedIndex();
            app.selectedTitle = app.noteList.getString(inx);
            if (app.selectedTitle != null) {
                app.loadDescription();
            }
            app.showEditor(true);
        } else if (c == app.deleteCommand) {
            if (app.noteList.size() == 0) {
                return;
            }
            app.deleteNote();
            app.showDiary();
        } else if (c == app.deleteAllCommand) {
            // for deleting all the data from database. If Record Store already exists, it will reset
            // everything
            app.closeStore();
            try {
                // Any failure, including a store that does not exist yet, is ignored so the diary
                // view is still shown.
                RecordStore.deleteRecordStore("customData");
            } catch (Exception rsnf) {
            }
            app.showDiary();
        }
    }
    
}
