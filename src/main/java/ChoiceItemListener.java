import javax.microedition.lcdui.ChoiceGroup;
import javax.microedition.lcdui.Item;
import javax.microedition.lcdui.ItemStateListener;

/**
 * Applies the selection of a changed choice group.
 */
final class ChoiceItemListener implements ItemStateListener {

    private final MenuScreen menu;

    ChoiceItemListener(MenuScreen menu) {
      this.menu = menu;
    }

    public final void itemStateChanged(Item item) {
      // Nothing is applied until options exists, and changes of searchField are ignored.
      if (menu.options == null) {
        return;
      } else if (item == menu.searchField) {
        return;
      }
      try {
        // The changed item replaces options; an item that is not a ChoiceGroup throws and is only
        // logged.
        menu.options = (ChoiceGroup)item;
        try {

          int selectedIndex = menu.options.getSelectedIndex();

          menu.applySelection(selectedIndex);

          return;
        } catch (Exception e) {

        }

      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }
