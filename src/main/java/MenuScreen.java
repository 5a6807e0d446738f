/*
 * The MIDlet reads the stored book level and activation code at start, shows a start screen that a
 * timer replaces with the main menu after three seconds, and then serves as shared state for the
 * listeners and practice screens, which use its package-private fields directly. The dictionary
 * rebuilds its word list from the book on a repeating timer task and looks meanings up by reading
 * the words and meanings files in step, since entry i of one pairs with entry i of the other. Each
 * lookup opens fresh streams at the start of the book and closes them through resetStream, so one
 * reader at a time should use wordStream and meaningStream; updateResults and showMeaning are
 * synchronized on the MIDlet for that.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.StringItem;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

/**
 * The MIDlet: start screen, main menu, dictionary, registration and about pages, and the word
 * books that every part reads.
 */
public class MenuScreen extends MIDlet {

    // What an activation code is checked against.
    private static final String KEY_INPUT = "vocabulary";

    /**
     * Passed with KEY_INPUT to the key generator; the code it yields is the only one
     * isValidActivationCode accepts.
     */
    private static final String KEY_TYPE = "full";

    Display display;

    Command backCommand = new Command("Back", Command.BACK, 1);

    Command helpCommand = new Command("Help", Command.HELP, 2);

    Command selectCommand = new Command("Select", Command.OK, 1);

    Command previousCommand = new Command("Previous", Command.SCREEN, 2);

    Command registerCommand = new Command("Register", Command.SCREEN, 1);

    /**
     * Holds the start screen's timer and later the dictionary's refresh timer; showHelp and
     * destroyApp cancel whichever was last assigned.
     */
    Timer timer;

    boolean started;

    /**
     * Set once a code is accepted; nothing in this class sets it back to false.
     */
    boolean activated;

    // The chosen word book, 0 or 1.
    int level;

    // The dictionary screen: searchField, then options.
    Form resultsList;

    TextField searchField;

    ChoiceGroup options;

    /**
     * The word the dictionary shows a meaning for: the typed text, or the first or chosen listed
     * word.
     */
    String selectedText = "";

    String currentInput = "";

    String lastQuery = "";

    // Next Word's lookup in the open word streams.
    TextField wordField;

    String searchWord = "";

    String lastWord = "";

    String entryWord;

    String entryMeaning;

    /**
     * Opened at the start of the book by openWordStream and closed by resetStream; it and
     * meaningStream must advance together to stay paired.
     */
    DataInputStream wordStream;

    DataInputStream meaningStream;

    Form previousForm;

    Form registrationForm;

    TextField activationCodeField;

    List aboutList;

    public void startApp() {
        display = Display.getDisplay(this);
        // A new store starts with "0", the adjective book.
        level = Integer.parseInt(readSetting("whichDict", "0"));
        // The result is not used; the call sets activated when the saved code still matches and
        // stores it again.
        isValidActivationCode(readSetting("activation", ""));
        showStart();
    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
        if (timer != null) {
            timer.cancel();
        }
        resetStream();
    }

    /**
     * Reads the first record of a store as text; a new store is given the initial text.
     */
    private String readSetting(String name, String initial) {
        try {
            RecordStore store = RecordStore.openRecordStore(name, true);
            if (store.getNumRecords() == 0) {
                // Only a store with no records is seeded, so a saved value is not overwritten
                // here.
                store.addRecord(initial.getBytes(), 0, initial.length());
            }
            // Reads the record the unordered enumeration yields first; with a single record in the
            // store that is the saved value.
            byte[] data = store.getRecord(store.enumerateRecords(null, null, false).nextRecordId());
            store.closeRecordStore();
            return data == null ? "" : new String(data);
        } catch (Exception e) {
            e.printStackTrace();
            // On any store failure the caller gets the initial text, so startup carries on with
            // the defaults.
            return initial;
        }
    }

    /**
     * An accepted code unlocks the practices and is stored for the next start.
     */
    boolean isValidActivationCode(String code) {
        // Compared with equals, so the code must match exactly, including case and spaces.
        if (!code.equals(new RegistrationKeyGenerator(KEY_INPUT, KEY_TYPE).encodeChecksum())) {
            return false;
        }
        activated = true;
        try {
            // Deleting first leaves a single record in the new store, which readSetting then
            // finds; the exception thrown when no store exists yet is ignored.
            RecordStore.deleteRecordStore("activation");
        } catch (Exception e) {
        }
        try {
            RecordStore store = RecordStore.openRecordStore("activation", true);
            store.addRecord(code.getBytes(), 0, code.length());
            store.closeRecordStore();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return true;
    }

    /**
     * The start screen goes on to the main menu after three seconds unless Help is chosen.
     */
    void showStart() {
        SplashCanvas splash = new SplashCanvas();
        splash.addCommand(helpCommand);
        splash.setCommandListener(new AppCommandListener(this));
        display.setCurrent(splash);
        timer = new Timer();
        // Runs on the timer thread after 3000 ms and calls menuScreen from there, unless showHelp
        // has cancelled the timer first.
        timer.schedule(new TimerTask() {
            public void run() {
                menuScreen();
            }
        }, 3000);
    }

    void showHelp() {
        // Cancelling stops the pending switch to the main menu; without it the help page would be
        // replaced after three seconds.
        timer.cancel();
        showPage("Help", "Dictionary: type the first letters of a word, choose it and press Select"
                + " to read its meaning.\nPractice: Next Word and Fill In Gaps; Making Word, Mind"
                + " Test, Multiple Choice and Guess Word need an activation code.\nDiary: keep notes"
                + " and saved results.\nSelect Book: adjectives or verbs.",
                new BackCommandListener(this));
    }

    void menuScreen() {
        List menu = new List("Menu", Choice.IMPLICIT, new String[] {"Dictionary", "Practice",
                "Diary", "Select Book", "Register", "About"}, null);
        menu.setCommandListener(new MainMenuCommandListener(this));
        display.setCurrent(menu);
    }

    void aboutScreen() {
        aboutList = new List("About", Choice.IMPLICIT, new String[] {"Product", "Developer",
                "License", "Contact"}, null);
        aboutList.addCommand(backCommand);
        aboutList.setCommandListener(new AboutMenuCommandListener(this));
        display.setCurrent(aboutList);
    }

    void aboutScreenProduct() {
        showPage("Product", "Vocabulary builder: a dictionary of two word books, six practices"
                + " and a diary of notes.", new AboutCommandListener(this));
    }

    void aboutScreenDeveloper() {
        showPage("Developer", "A Java ME application for CLDC 1.1 and MIDP 2.0 phones.",
                new AboutCommandListenerTwo(this));
    }

    void aboutScreenLicense() {
        showPage("License", "The word books are taken from WordNet 3.1, Copyright 2011 by"
                + " Princeton University, under the WordNet License.",
                new AboutCommandListenerThree(this));
    }

    void aboutScreenContact() {
        showPage("Contact", "URL: http://www.vendor.example\nEmail: info@vendor.example",
                new AboutCommandListenerFour(this));
    }

    private void showPage(String title, String text, CommandListener listener) {
        Form page = new Form(title);
        page.append(new StringItem(null, text));
        page.addCommand(backCommand);
        page.setCommandListener(listener);
        display.setCurrent(page);
    }

    /**
     * Shows the dictionary with selectedText in the field; finished and quiz lead Back to the
     * quiz's answer screen, and showNow shows the meaning at once.
     */
    void begin(boolean finished, boolean showNow, PracticeScreen quiz) {
        // A new form is built on each call, so of an earlier dictionary visit only selectedText
        // carries over.
        resultsList = new Form("Dictionary");
        searchField = new TextField("Word:", selectedText, 50, TextField.ANY);
        options = new ChoiceGroup("Words:", Choice.EXCLUSIVE);
        resultsList.append(searchField);
        resultsList.append(options);
        resultsList.addCommand(backCommand);
        resultsList.addCommand(selectCommand);
        resultsList.addCommand(previousCommand);
        resultsList.setCommandListener(new NavigationListener(this, finished, quiz));
        resultsList.setItemStateListener(new ChoiceItemListener(this));
        display.setCurrent(resultsList);
        lastQuery = "";
        SearchUpdateTask task = new SearchUpdateTask(this);
        // Running the task once now fills the list before the first tick; the timer then repeats
        // it every 500 ms on its own thread.
        task.run();
        timer = new Timer();
        timer.schedule(task, 500, 500);
        if (showNow) {
            showMeaning();
        }
    }

    /**
     * Lists up to ten words of the book that begin with currentInput.
     */
    synchronized void updateResults() {
        // Deletes every item after index 0, keeping searchField; options is appended again at the
        // end, so the rebuilt list reappears below the field.
        for (int i = resultsList.size() - 1; i >= 1; i--) {
            resultsList.delete(i);
        }
        options.deleteAll();
        // Falls back to the typed text when no word matches, so Select then reports that text as
        // not in the book.
        selectedText = currentInput;
        resetStream();
        if (!openWordStream(resultsList)) {
            return;
        }
        try {
            // Collects at most ten words with the typed prefix; as the book is sorted, the first
            // word that lacks the prefix and sorts after it ends the scan. With "abs", earlier
            // words are skipped, "absentminded" and the other abs words are listed, and the first
            // later word not starting with abs stops it. An empty prefix matches every word,
            // listing the first ten.
            while (options.size() < 10) {
                String word = wordStream.readUTF();
                if (word.startsWith(currentInput)) {
                    options.append(word, null);
                } else if (word.compareTo(currentInput) > 0) {
                    break;
                }
            }
        } catch (IOException e) {
            // the end of the book
        }
        resetStream();
        if (options.size() > 0) {
            // The first listed word becomes the default selection, so Select works without
            // touching the list.
            selectedText = options.getString(0);
        }
        resultsList.append(options);
    }

    void applySelection(int index) {
        // index must lie within the entries options holds at that moment.
        selectedText = options.getString(index);
    }

    /**
     * Shows selectedText with its meaning.
     */
    synchronized void showMeaning() {
        Form meaningForm = new Form(selectedText);
        meaningForm.addCommand(backCommand);
        meaningForm.setCommandListener(new ReturnToListCommandListener(this));
        // Reads word and meaning in step until the word equals selectedText exactly; the book
        // holds only lowercase words, so typed capitals never match. A word not in the book reads
        // to the end, where readUTF throws and meaning stays null.
        resetStream();
        if (openWordStream(meaningForm)) {
            String meaning = null;
            try {
                while (meaning == null) {
                    String word = wordStream.readUTF();
                    String gloss = meaningStream.readUTF();
                    if (word.equals(selectedText)) {
                        meaning = gloss;
                    }
                }
            } catch (IOException e) {
                // the end of the book
            }
            resetStream();
            if (meaning == null) {
                meaningForm.append(new StringItem(null, selectedText + " is not in the book."));
            } else {
                // Quoted examples are dropped first, then each remaining part goes on its own
                // line.
                meaningForm.append(new StringItem(selectedText.toUpperCase() + " : ",
                        formatMeaning(cleanMeaning(meaning)).toString()));
            }
        }
        display.setCurrent(meaningForm);
    }

    /**
     * Ends Next Word's open lookup.
     */
    void finishSearch() {
        resetStream();
    }

    /**
     * Opens the words and meanings of book level from their start; a book that cannot be opened
     * is reported on the form.
     */
    boolean openWordStream(Form form) {
        // The resource names follow level, so a changed level takes effect at the next open; each
        // call gives new streams positioned at the start.
        InputStream words = getClass().getResourceAsStream("/res/words" + level + ".dat");
        InputStream meanings = getClass().getResourceAsStream("/res/meanings" + level + ".dat");
        if (words == null || meanings == null) {
            if (form != null) {
                form.append(new StringItem(null, "The word book is missing."));
            }
            return false;
        }
        wordStream = new DataInputStream(words);
        meaningStream = new DataInputStream(meanings);
        return true;
    }

    void resetStream() {
        // Exceptions are swallowed, including the NullPointerException when no stream was opened
        // yet, so it can be called at any time.
        try {
            wordStream.close();
            meaningStream.close();
        } catch (Exception e) {
        }
    }

    /**
     * Drops the quoted examples of a gloss, e.g. 'able to swim; "she can swim"' gives
     * 'able to swim'.
     */
    static String cleanMeaning(String gloss) {
        StringBuffer sb = new StringBuffer();
        boolean quoted = false;
        int start = 0;
        // Runs one past the end so the last part is flushed at i equal to the length. A ';' inside
        // quotes does not split, so 'able; "able to swim"; skilled; "she was skilled; very"'
        // splits into able, the first example, skilled and the whole second example; the two parts
        // opening with a quote are dropped, giving 'able; skilled'.
        for (int i = 0; i <= gloss.length(); i++) {
            if (i == gloss.length() || (!quoted && gloss.charAt(i) == ';')) {
                String part = gloss.substring(start, i).trim();
                // Empty parts and parts opening with a quote are skipped; a part is kept if its
                // quote comes later in it.
                if (part.length() > 0 && part.charAt(0) != '"') {
                    sb.append(sb.length() > 0 ? "; " : "").append(part);
                }
                start = i + 1;
            } else if (gloss.charAt(i) == '"') {
                quoted = !quoted;
            }
        }
        return sb.toString();
    }

    /**
     * Puts each "; "-separated part of a meaning on its own line.
     */
    static StringBuffer formatMeaning(String meaning) {
        StringBuffer sb = new StringBuffer();
        int start = 0;
        int end;
        // Splits only on a semicolon followed by a space, so 'a (b); c; d' gives three lines and a
        // bare ';' stays in place; no newline is added after the last part.
        while ((end = meaning.indexOf("; ", start)) >= 0) {
            sb.append(meaning.substring(start, end)).append('\n');
            start = end + 2;
        }
        return sb.append(meaning.substring(start));
    }
}
