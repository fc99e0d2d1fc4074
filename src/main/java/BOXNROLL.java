import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

/**
 * The MIDlet: shows the main menu when started.
 */
public final class BOXNROLL extends MIDlet {
	public Display display;
	public Menu menu;
	// Prefilled text of the Send SMS form, at most 160 characters
	public String smsText = "Come and play this game with me on your phone!";

	public void startApp() {
		// Each start fetches the Display again rather than trusting the one kept from an earlier
		// start.
		display = Display.getDisplay(this);
		if (menu == null) { // a resumed MIDlet keeps its menu
			menu = new Menu(this);
		}
		display.setCurrent(menu);
	}

	public void pauseApp() {
	}

	public void destroyApp(boolean unconditional) {
	}
}
