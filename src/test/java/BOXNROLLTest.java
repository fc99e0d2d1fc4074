/*
 * These tests start the MIDlet once in the headless emulator and capture standard output. They
 * press form commands by calling commandAction directly, then wait until the display shows the
 * expected screen type. Every test shares the same midlet and menu, so menu.level carries over
 * between tests.
 */
import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Runs the MIDlet in the headless emulator and drives its screens through their own commands.
 */
public class BOXNROLLTest {
	static BOXNROLL midlet;
	static Menu menu;
	static ByteArrayOutputStream out = new ByteArrayOutputStream();

	@BeforeClass
	public static void start() throws Exception {
		// Output is redirected before the emulator starts, so every println lands in out,
		// including the line from Connection.send.
		System.setOut(new PrintStream(out, true));
		Headless.main(new String[] {"--usesystemclassloader", "BOXNROLL"});
		midlet = (BOXNROLL) MIDletBridge.getCurrentMIDlet();
		menu = (Menu) shown(Menu.class);
	}

	// Waits for the queued screen change to a screen of this type
	static Object shown(Class type) throws InterruptedException {
		// Screen changes are queued, so this polls up to 100 times at 50 ms, about five seconds,
		// before the assertion fails.
		for (int i = 0; i < 100 && !type.isInstance(midlet.display.getCurrent()); i++) {
			Thread.sleep(50);
		}
		assertTrue(type.isInstance(midlet.display.getCurrent()));
		return midlet.display.getCurrent();
	}

	// From the menu, selects 0 Passcode or 1 Send SMS
	static PasscodeForm open(int item) throws InterruptedException {
		midlet.display.setCurrent(menu);
		shown(Menu.class);
		menu.setSelectedIndex(item, true);
		// Menu.commandAction adds one to the selected index, so item 0 opens mode 1 and item 1
		// opens mode 2.
		menu.commandAction(List.SELECT_COMMAND, menu);
		return (PasscodeForm) shown(PasscodeForm.class);
	}

	@Test
	public void rightPasscodeSelectsItsLevel() throws Exception {
		PasscodeForm form = open(0);
		// Index 2 is the third passcode, so setLevel sets level to 3 and the title to "Level 3".
		form.inputField.setString(Menu.passcodes[2]);
		form.commandAction(form.goCommand, form);
		shown(Menu.class);
		assertEquals(3, menu.level);
		assertEquals("Level 3", menu.getTitle());
	}

	@Test
	public void wrongOrEmptyPasscodeKeepsTheForm() throws Exception {
		int level = menu.level;
		PasscodeForm form = open(0);
		// Only output printed after this mark is searched.
		int mark = out.size();
		form.commandAction(form.goCommand, form);
		assertFalse(out.toString().substring(mark).contains("after setlevel"));

		form.inputField.setString("99999");
		form.commandAction(form.goCommand, form);
		// No passcode matches "99999", so setLevel sets state 4 and leaves level unchanged.
		assertEquals(4, menu.applicationState);
		shown(Alert.class);
		assertEquals(level, menu.level);
	}

	@Test
	public void backShowsTheMainMenu() throws Exception {
		PasscodeForm form = open(0);
		form.inputField.setString("99999");
		form.commandAction(form.goCommand, form);
		form.commandAction(form.backCommand, form);
		shown(Menu.class);
		assertEquals(0, menu.applicationState);
	}

	@Test
	public void sendSmsPrintsTheMessage() throws Exception {
		PasscodeForm form = open(1);
		form.commandAction(form.sendCommand, form);
		assertFalse(out.toString().contains("Sending VIA SMS"));

		form.inputField.setString("5551234");
		form.commandAction(form.sendCommand, form);
		shown(Menu.class);
		// This matches the format Connection.send prints: "SMS to ", the message address, ": ",
		// then the text.
		String line = "SMS to sms://5551234:0: " + midlet.smsText;
		for (int i = 0; i < 100 && !out.toString().contains(line); i++) {
			Thread.sleep(50);
		}
		assertTrue(out.toString().contains(line));
	}
}
