/*
 * Drives the diary through the emulated phone: clears it, checks that an empty title is refused,
 * adds two notes, views and edits one, deletes one and then all. Screen titles and texts are
 * matched exactly as the app spells them. The helpers look up the diary form and its note list
 * afresh on each use, after a short wait, so each read sees the screen currently shown rather than
 * one held from before.
 */
import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

import org.junit.Test;

public class DiaryTest extends Phone {

    @Test
    public void notesAreAddedViewedEditedAndDeleted() throws Exception {
        choose("Menu", "Diary");
        // Starting from an empty diary keeps the counts below independent of earlier runs.
        press("Diary", "Delete All");
        assertEquals(0, diary().size());
        press("Diary", "Add");
        write("", "no title");
        assertShows("Title & Meanging", "Enter Title & Description Correctly.");
        dismiss("Title & Meanging");
        write("apple", "a fruit");
        dismiss("Successfull");
        write("pear", "another fruit");
        dismiss("Successfull");
        press("Add", "Back");
        assertShows("Diary", "apple");
        // Two notes, because the entry with the empty title was refused and not stored.
        assertEquals(2, notes().size());

        select(notes(), note("pear"));
        assertShows("Your notes", "PEAR =  another fruit\nWritten: ");
        press("Your notes", "Back");
        press("Diary", "Edit");
        assertEquals("another fruit", field(1).getString());
        field(1).setString("a green fruit");
        press("Add", "Update");
        dismiss("Successfull");
        press("Add", "Back");
        select(notes(), note("pear"));
        assertShows("Your notes", "PEAR =  a green fruit");
        press("Your notes", "Back");

        // Selected without notifyStateChanged, unlike select, so the note is not opened and Delete
        // acts on it.
        notes().setSelectedIndex(note("apple"), true);
        press("Diary", "Delete");
        assertShows("Diary", "List of notes: pear \n");
        press("Diary", "Delete All");
        assertEquals(0, diary().size());
        back("Diary");
    }

    private static Form diary() throws Exception {
        // The short wait lets the diary screen settle after a command before it is read.
        Thread.sleep(200);
        return (Form) shown("Diary");
    }

    private static ChoiceGroup notes() throws Exception {
        return (ChoiceGroup) diary().get(0);
    }

    private static int note(String title) throws Exception {
        for (int i = 0; i < notes().size(); i++) {
            if (notes().getString(i).equals(title)) {
                return i;
            }
        }
        throw new AssertionError("no note " + title);
    }

    private static TextField field(int index) throws Exception {
        // Field 0 is the title and field 1 the description on the Add form.
        return (TextField) ((Form) shown("Add")).get(index);
    }

    private static void write(String title, String description) throws Exception {
        field(0).setString(title);
        field(1).setString(description);
        press("Add", "Add");
    }
}
