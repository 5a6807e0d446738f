/*
 * Dispatches a selection on the main menu to its screen by the list's selected index, so the order
 * of entries in MenuScreen.menuScreen must match the cases here. Dictionary, Practice, Diary and
 * About hand over to MenuScreen or to new screen objects. Select Book and Register build their
 * forms here, wiring them to MenuScreen's shared commands and to listeners that keep the same
 * MenuScreen.
 */
import javax.microedition.lcdui.Choice;
import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.List;
import javax.microedition.lcdui.TextField;

/**
 * Opens the screen of the chosen main menu entry.
 */
final class MainMenuCommandListener implements CommandListener {

    private final MenuScreen menu;

    MainMenuCommandListener(MenuScreen menu) {
      this.menu = menu;
    }

    public final void commandAction(Command c, Displayable d) {
      // The cast holds because this listener is set on the main menu List; the command c is not
      // looked at, so any command on that list acts on the selected entry.
      switch (((List) d).getSelectedIndex()) {
      case 0: // Dictionary
        // Opens the dictionary on whatever selectedText holds from an earlier visit, with no quiz
        // to return to.
        menu.begin(false, false, null);
        break;
      case 1: // Practice
        new PracticeScreen(menu);
        break;
      case 2: // Diary
        new DiaryManager(menu);
        break;
      case 3: // Select Book
        ChoiceGroup books = new ChoiceGroup("Book", Choice.EXCLUSIVE, new String[] {
            "Adjectives, 4835 words", "Verbs, 1170 words"}, null);
        // Pre-selects the stored book; level must be 0 or 1 to index these two entries.
        books.setSelectedIndex(menu.level, true);
        Form bookForm = new Form("Select Book");
        bookForm.append(books);
        bookForm.addCommand(menu.backCommand);
        bookForm.setItemStateListener(new DictionaryChoiceListener(menu, books));
        bookForm.setCommandListener(new MenuBackListener(menu));
        menu.display.setCurrent(bookForm);
        break;
      case 4: // Register
        menu.registrationForm = new Form("Register");
        menu.activationCodeField = new TextField("Activation Code:", "", 20, TextField.ANY);
        menu.registrationForm.append(menu.activationCodeField);
        menu.registrationForm.addCommand(menu.registerCommand);
        menu.registrationForm.addCommand(menu.backCommand);
        menu.registrationForm.addCommand(menu.helpCommand);
        menu.registrationForm.setCommandListener(new RegisterCommandListener(menu));
        menu.previousForm = menu.registrationForm;
        menu.display.setCurrent(menu.registrationForm);
        break;
      default: // About
        menu.aboutScreen();
        break;
      }
    }
  }
