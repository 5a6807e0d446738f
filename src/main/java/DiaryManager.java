/*
 * Keeps diary notes in the "customData" record store and builds the forms to list, view, add, edit
 * and delete them. Each record holds three UTF strings in a fixed order: title, description and a
 * "written" date line. Notes are looked up by title with a linear scan, and the first matching
 * record wins. Each store operation calls closeStore and then reopens the store and enumeration,
 * so recordStore and recordEnumeration are replaced by whichever method ran last. selectedTitle
 * and selectedDescription carry the current note between loadDescription, showEditor, saveNote and
 * updateNote.
 */
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.util.Calendar;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.AlertType;
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordStore;

final class DiaryManager {

    /**
     * Supplies the display that every form and alert in this class is shown on.
     */
    MenuScreen owner;

    /**
     * The same Command objects are added to several forms, so one instance stands for its action
     * on every screen.
     */
    Command addCommand;

    Command okCommand;

    Command editCommand;

    Command deleteCommand;

    Command deleteAllCommand;

    Command updateCommand;

    Command backCommand;

    /**
     * Rebuilt by showNote and showEditor; updateNote changes its commands afterwards.
     */
    private Form detailForm;

    Form diaryForm;

    TextField titleField;

    TextField descriptionField;

    /**
     * Set from the list selection by showNote, loadDescription and deleteNote, or from the title
     * field by saveNote(false).
     */
    protected String selectedTitle;

    /**
     * Set by loadDescription or saveNote(false); showEditor(true) and updateNote read it, so it
     * must be set before they run.
     */
    protected String selectedDescription;

    private RecordStore recordStore;

    /**
     * Built with no filter or comparator, so record order is whatever the store returns;
     * keepUpdated is false, so records added or deleted later are not seen by it.
     */
    private RecordEnumeration recordEnumeration;

    /**
     * Holds one entry per readable record title, as of the last showDiary call.
     */
    ChoiceGroup noteList;

    DiaryManager(MenuScreen owner) {
        this.owner = owner;
        addCommand = new Command("Add", Command.SCREEN, 4);
        editCommand = new Command("Edit", Command.SCREEN, 3);
        deleteCommand = new Command("Delete", Command.SCREEN, 3);
        deleteAllCommand = new Command("Delete All", Command.SCREEN, 4);
        updateCommand = new Command("Update", Command.SCREEN, 3);
        // Lower priority numbers mark more important commands, so OK ranks above the others.
        okCommand = new Command("OK", Command.OK, 2);
        backCommand = new Command("Back", Command.BACK, 4);
        // Constructing the manager builds the diary form and makes it current at once.
        showDiary();
    }

    public final void showDiary() {

        // A new form and list are built on each call, so stale entries from deleted notes
        // disappear here.
        this.diaryForm = new Form("Diary");
        // Exactly one note is selected.
        this.noteList = new ChoiceGroup("List of notes:", Choice.EXCLUSIVE);
        this.diaryForm.addCommand(this.backCommand);
        this.diaryForm.addCommand(this.okCommand);
        this.diaryForm.addCommand(this.editCommand);
        this.diaryForm.addCommand(this.addCommand);
        this.diaryForm.addCommand(this.deleteCommand);
        this.diaryForm.addCommand(this.deleteAllCommand);
        this.diaryForm.setItemStateListener(new ReloadItemListener(this));
        this.diaryForm.setCommandListener(new AppMenuCommandListener(this));
        try {
            // RMS keeps a store open until it is closed as often as it was opened, so the old
            // handle is closed before a new one is taken.
            this.closeStore();
            // Passing true creates the store when it does not exist, so a first run gets an empty
            // enumeration instead of an exception.
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            this.recordEnumeration = this.recordStore.enumerateRecords(null,
                    null, false);
        } catch (Exception e) {

            Alert alert = new Alert("ERROR", "DISK ERROR", null,
                    AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

        }

        // The scan has its own outer try, so if opening the store failed above, the error from the
        // loop is only printed.
        try {

            while (this.recordEnumeration.hasNextElement()) {

                // A record that fails to read is printed and skipped, and the other titles are
                // still listed.
                try {
                    int recordId = this.recordEnumeration.nextRecordId();
                    byte[] data = this.recordStore.getRecord(recordId);
                    DataInputStream dataInput = new DataInputStream(
                            new ByteArrayInputStream(data));
                    NoteRecord noteRecord = new NoteRecord();
                    // Only the first field, the title, is needed for the list.
                    noteRecord.title = dataInput.readUTF();
                    this.noteList.append(noteRecord.title, null);
                } catch (Exception e) {
                    System.out
                            .println("Error: " + e.toString());
                }
            }

        } catch (Exception e) {

            e.printStackTrace();
        }

        // An empty list is not added, so an empty diary shows a form that has only commands.
        if (this.noteList.size() != 0) {

            this.diaryForm.append(this.noteList);
        }

        this.owner.display.setCurrent(this.diaryForm);
    }

    public final void showNote(Form form) {
        this.detailForm = new Form("Your notes");

        // On an empty list, detailForm has already been replaced by a blank form and nothing is
        // shown.
        if (this.noteList.size() == 0)
            return;
        int index = this.noteList.getSelectedIndex();

        this.selectedTitle = this.noteList.getString(index);
        this.detailForm.addCommand(this.backCommand);
        this.detailForm.setCommandListener(new ShowFormCommandListener(this,
                form));
        try {
            this.closeStore();
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            this.recordEnumeration = this.recordStore.enumerateRecords(null,
                    null, false);
        } catch (Exception e) {
            Alert alert = new Alert("ERROR", "DISK ERROR", null,
                    AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

        }

        // With duplicate titles only the first matching record in enumeration order is ever shown.
        while (this.recordEnumeration.hasNextElement()) {

            try {
                int recordId = this.recordEnumeration.nextRecordId();
                byte[] data = this.recordStore.getRecord(recordId);
                DataInputStream dataInput = new DataInputStream(
                        new ByteArrayInputStream(data));
                NoteRecord noteRecord = new NoteRecord();
                noteRecord.title = dataInput.readUTF();
                noteRecord.description = dataInput.readUTF();
                noteRecord.written = dataInput.readUTF();

                if (!this.selectedTitle.equals(noteRecord.title))
                    continue;
                // For title "cat" and description "a pet" the label is "CAT = " and the value is
                // "a pet" plus the written field; that field starts with a newline, so the date
                // sits on its own line.
                StringItem str = new StringItem(this.selectedTitle
                        .toUpperCase() + " = ", noteRecord.description
                        + noteRecord.written);

                this.detailForm.append(str);
                break;
            } catch (Exception e) {
                // A record that cannot be decoded ends the search with an alert, and the detail
                // form is not shown.
                Alert alert = new Alert("Meaning not found.", "Runtime Error.",
                        null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                this.owner.display.setCurrent(alert);
                return;
            }
        }

        // When no title matches, the form is shown with only its Back command.
        this.owner.display.setCurrent(this.detailForm);
    }

    public final void showEditor(boolean edit) {
        this.detailForm = new Form("Add");
        // The title field holds at most 50 characters and the description at most 500.
        this.titleField = new TextField("Title / word", "", 50, TextField.ANY);
        this.descriptionField = new TextField("Description", "", 500, TextField.ANY);
        if (edit) {
            // Edit mode prefills the fields from the selected note, so loadDescription must have
            // run first.
            this.titleField.setString(this.selectedTitle);
            this.descriptionField.setString(this.selectedDescription);
            this.detailForm.addCommand(this.updateCommand);
        } else {
            this.detailForm.addCommand(this.addCommand);
        }
        this.detailForm.addCommand(this.backCommand);
        this.detailForm.setCommandListener(new EditCommandListener(this));
        this.detailForm.append(this.titleField);
        this.detailForm.append(this.descriptionField);
        this.owner.display.setCurrent(this.detailForm);
    }

    protected final void saveNote(boolean isUpdate) {
        // For an update the values already in selectedTitle and selectedDescription are saved and
        // the fields are not read.
        if (!isUpdate) {
            this.selectedTitle = this.titleField.getString().trim();
            this.selectedDescription = this.descriptionField.getString()
                    .trim();
        }

        // Both values are checked after trimming, so a title of only spaces is rejected just like
        // an empty one.
        if (this.selectedTitle.length() == 0
                || this.selectedDescription.length() == 0) {
            Alert alert = new Alert("Title & Meanging",
                    "Enter Title & Description Correctly.", null,
                    AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

            return;

        }
        // The fields are cleared only for a new note and only after it passed the check, so a
        // rejected entry stays editable.
        if (!isUpdate) {
            this.titleField.setString("");
            this.descriptionField.setString("");
        }

        try {
            this.closeStore();
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            this.recordEnumeration = this.recordStore.enumerateRecords(null,
                    null, false);
        } catch (Exception e) {
            // An open failure is only printed; writeRecord reopens the store itself and reports
            // its own errors.
            System.out.println("Error" + e.toString());
        }
        // A record is always appended, never replaced, so saving an existing title as a new note
        // leaves two records with that title.
        this.writeRecord(this.selectedTitle, this.selectedDescription);
    }

    /**
     * Fills selectedTitle from the selected list entry and selectedDescription from the first
     * record with that title.
     */
    void loadDescription() {
        int index = this.noteList.getSelectedIndex();

        this.selectedTitle = this.noteList.getString(index);

        try {
            this.closeStore();
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            this.recordEnumeration = this.recordStore.enumerateRecords(null,
                    null, false);
        } catch (Exception e) {
            Alert alert = new Alert("ERROR", "DISK ERROR", null,
                    AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

        }

        while (this.recordEnumeration.hasNextElement()) {

            try {
                int recordId = this.recordEnumeration.nextRecordId();
                byte[] data = this.recordStore.getRecord(recordId);
                DataInputStream dataInput = new DataInputStream(
                        new ByteArrayInputStream(data));
                NoteRecord noteRecord = new NoteRecord();
                noteRecord.title = dataInput.readUTF();
                noteRecord.description = dataInput.readUTF();
                noteRecord.written = dataInput.readUTF();

                // If no record matches, selectedDescription keeps its previous value.
                if (!this.selectedTitle.equals(noteRecord.title))
                    continue;
                this.selectedDescription = noteRecord.description;
                break;
            } catch (Exception e) {
                Alert alert = new Alert("Description not found.",
                        "Runtime Error.", null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                this.owner.display.setCurrent(alert);
                break;
            }
        }

    }

    /**
     * Deletes the first record titled selectedTitle and then writes a new one from selectedTitle
     * and selectedDescription, so the note gets a new record id and a fresh date.
     */
    void updateNote() {
        try {
            this.closeStore();
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            this.recordEnumeration = this.recordStore.enumerateRecords(null,
                    null, false);
        } catch (Exception e) {
            System.out.println("Error" + e.toString());
        }

        while (this.recordEnumeration.hasNextElement()) {

            try {
                int recordId = this.recordEnumeration.nextRecordId();
                byte[] data = this.recordStore.getRecord(recordId);
                DataInputStream dataInput = new DataInputStream(
                        new ByteArrayInputStream(data));
                NoteRecord noteRecord = new NoteRecord();
                noteRecord.title = dataInput.readUTF();
                noteRecord.description = dataInput.readUTF();
                noteRecord.written = dataInput.readUTF();

                // When no record matches, nothing is deleted but a new record is still written
                // below.
                if (!this.selectedTitle.equals(noteRecord.title))
                    continue;
                this.recordStore.deleteRecord(recordId);
                break;
            } catch (Exception e) {
                Alert alert = new Alert("Description not found.",
                        "Runtime Error.", null, AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                this.owner.display.setCurrent(alert);
                // Returning here skips the write, so a decode error leaves the store unchanged.
                return;
            }
        }
        this.writeRecord(this.selectedTitle, this.selectedDescription);
        // Removing a command that is not on the form has no effect, so this is harmless when OK is
        // absent.
        this.detailForm.removeCommand(this.okCommand);
        this.detailForm.addCommand(this.addCommand);

    }

    /**
     * Encodes a note as three UTF strings in the order the readers expect and appends it as a new
     * record.
     */
    private void writeRecord(String title, String description) {
        ByteArrayOutputStream byteStream = new ByteArrayOutputStream();
        DataOutputStream dataOutput = new DataOutputStream(byteStream);
        Calendar ci = Calendar.getInstance();
        int day = ci.get(Calendar.DATE);
        // Calendar months start at zero, so March reads 2 and is stored as 3.
        int month = ci.get(Calendar.MONTH) + 1;
        int year = ci.get(Calendar.YEAR);
        byte[] data;

        try {

            this.closeStore();
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            NoteRecord noteRecord = new NoteRecord();
            noteRecord.title = title.trim();
            noteRecord.description = description.trim();
            // Day 7 of March gives "\nWritten: 7:3:" followed by the year; the leading newline is
            // what places the date on its own line when shown.
            noteRecord.written = "\nWritten: " + day + ":" + month + ":"
                    + year;

            // The order title, description, written must match every reader, which decodes the
            // fields positionally.
            dataOutput.writeUTF(noteRecord.title);
            dataOutput.writeUTF(noteRecord.description);
            dataOutput.writeUTF(noteRecord.written);
            dataOutput.flush();

            data = byteStream.toByteArray();

            // addRecord assigns a new record id and leaves existing records untouched.
            this.recordStore.addRecord(data, 0, data.length);
            byteStream.reset();
            byteStream.close();
            // Closing here means the next closeStore call fails to close again, and that failure
            // is swallowed.
            this.recordStore.closeRecordStore();
            Alert alert = new Alert("Successfull",
                    "Title & Description recorded successfully.", null,
                    AlertType.INFO);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

        } catch (Exception e) {
            e.printStackTrace();

            // Any failure, including writeUTF rejecting a string whose encoded form exceeds 65535
            // bytes, ends up in this alert and writes nothing.
            Alert alert = new Alert("ERROR", "DISK ERROR", null,
                    AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

        }
    }

    /**
     * Removes the first record whose title equals the selected list entry.
     */
    void deleteNote() {

        int index = this.noteList.getSelectedIndex();

        this.selectedTitle = this.noteList.getString(index);

        try {
            this.closeStore();
            this.recordStore = RecordStore.openRecordStore("customData",
                    true);
            this.recordEnumeration = this.recordStore.enumerateRecords(null,
                    null, false);
        } catch (Exception e) {
            Alert alert = new Alert("ERROR", "DISK ERROR", null,
                    AlertType.ERROR);
            alert.setTimeout(Alert.FOREVER);
            this.owner.display.setCurrent(alert);

        }
        while (this.recordEnumeration.hasNextElement()) {

            try {
                int recordId = this.recordEnumeration.nextRecordId();
                byte[] data = this.recordStore.getRecord(recordId);
                DataInputStream dataInput = new DataInputStream(
                        new ByteArrayInputStream(data));
                NoteRecord noteRecord = new NoteRecord();
                noteRecord.title = dataInput.readUTF();
                noteRecord.description = dataInput.readUTF();
                noteRecord.written = dataInput.readUTF();

                if (!this.selectedTitle.equals(noteRecord.title))
                    continue;
                // noteList is not changed here, so the deleted title stays listed until showDiary
                // rebuilds the list.
                this.recordStore.deleteRecord(recordId);
                Alert alert = new Alert("Title Deleted.",
                        "Title & Meaning deleted successfully.", null,
                        AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                this.owner.display.setCurrent(alert);
                // Stopping at the first match means only one record is removed even when several
                // share the title.
                break;
            } catch (Exception e) {
                Alert alert = new Alert("Error", "Memory Access Error.", null,
                        AlertType.ERROR);
                alert.setTimeout(Alert.FOREVER);
                this.owner.display.setCurrent(alert);
                break;
            }
        }

    }

    /**
     * Exceptions are swallowed, which covers the first call when the enumeration or store is still
     * null. The store is closed even if reset fails.
     */
    void closeStore() {
        try {
            this.recordEnumeration.reset();
            this.recordEnumeration.destroy();
        } catch (Exception e) {
        }
        try {
            this.recordStore.closeRecordStore();
        } catch (Exception e) {
        }
    }

}
