/*
 * Serves three commands of the dictionary screen. Back cancels any running timer, then returns to
 * quiz.currentForm when built with finished true, or to the main menu otherwise. Select shows the
 * meaning, and previous copies an entry of options into searchField.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;

/**
 * Handles back, select and previous on the dictionary screen.
 */
final class NavigationListener implements CommandListener {

    private final MenuScreen menu;
    private final boolean finished;
    private final PracticeScreen quiz;

    NavigationListener(MenuScreen menu, boolean finished, PracticeScreen quiz) {
      this.menu = menu;
      this.finished = finished;
      this.quiz = quiz;
    }

    public final void commandAction(Command c, Displayable d) {

      if (c == menu.backCommand) {
        if (menu.timer != null) {
          menu.timer.cancel();
        }
        if (finished) {
          menu.started = true;
          menu.display.setCurrent(quiz.currentForm);
        } else {
          menu.menuScreen();
        }
      } else if (c == menu.selectCommand) {
        menu.showMeaning();
      } else if (c == menu.previousCommand) {
        // An empty list is left alone, since getString would have no entry to return.
        if (menu.options.size() == 0) {
          return;
        }
        // Takes the second to last entry, or the only entry of a list of one.
        int index = Math.max(menu.options.size() - 2, 0);
        // E.g. with entries a, b and c the index is 1, so b goes into selectedText and the search
        // field.
        menu.selectedText = menu.options.getString(index);
        menu.searchField.setString(menu.selectedText);
      }
    }
  }
