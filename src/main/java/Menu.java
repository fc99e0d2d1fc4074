import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.List;

/**
 * The main menu: opens the passcode and Send SMS forms, and keeps the level that a passcode selects.
 */
public final class Menu extends List implements CommandListener {
	public BOXNROLL midlet;
	public int applicationState = 0; // 0 main menu, 4 rejected passcode
	public int level = 1;
	// One passcode per level, level 1 first
	public static final String[] passcodes = {"10293", "38475", "56102", "74839"};

	public Menu(BOXNROLL midlet) {
		// The title starts at level 1 to match the level field; setLevel retitles it.
		super("Level 1", List.IMPLICIT);
		this.midlet = midlet;
		append("Passcode", null);
		append("Send SMS", null);
		setCommandListener(this);
	}

	public final void commandAction(Command cmd, Displayable d) {
		if (cmd == SELECT_COMMAND) { // item 0 opens mode 1, item 1 mode 2
			new PasscodeForm(midlet, this, getSelectedIndex() + 1);
		}
	}

	// Selects the level of a known passcode, else sets state 4
	public void setLevel(String passcode) {
		// A null passcode matches nothing, so it also ends in state 4.
		for (int i = 0; i < passcodes.length; i++) {
			if (passcodes[i].equals(passcode)) {
				// Index i holds level i+1, so passcodes[2] selects level 3.
				level = i + 1;
				setTitle("Level " + level);
				showMainMenu();
				return;
			}
		}
		// Level and title stay as they were; state 4 holds until showMainMenu sets 0.
		applicationState = 4;
	}

	// Shows an alert over the current screen, which comes back after it
	public void showMessage(String title, String text) {
		midlet.display.setCurrent(new Alert(title, text, null, null), midlet.display.getCurrent());
	}

	public void showMainMenu() {
		applicationState = 0;
	}
}
