/*
 * Collects a numeric passcode (mode 1) or a mobile number with message text (mode 2), then acts on
 * the chosen command. Go passes the passcode to the menu and shows the menu unless the menu then
 * reports state 4. Send hands both fields to an SmsSender. Back restores the main menu. Any other
 * mode offers only Back.
 */
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.Form;
import javax.microedition.lcdui.TextField;

public final class PasscodeForm extends Form implements CommandListener {
	public TextField inputField; // passcode or mobile number
	public TextField messageField; // text of the message to send
	public BOXNROLL midlet;
	public Menu menu;
	public Command sendCommand = new Command("Send", Command.SCREEN, 1);
    public Command goCommand = new Command("Go", Command.SCREEN, 1);
    public Command backCommand = new Command("Back", Command.BACK, 0);
    /**
     * Static, so each new form overwrites the single value that all instances see.
     */
    public static int mode=0;

	public PasscodeForm(BOXNROLL midlet, Menu menu, int mode) {
		super("Passcode");
		
		this.mode=mode;
	    switch (this.mode) {
	    	case 1 :
    			inputField = new TextField("Enter Passcode", "", 5,
    							TextField.NUMERIC);
    			this.append(inputField);
    			this.addCommand(goCommand);
    			break;
	    	case 2 : 
	    		inputField = new TextField("Enter mobile No.", "", 15,
    							TextField.NUMERIC);
	    		messageField = new TextField("Enter Message", "", 160,
								TextField.ANY);
	    		// Uses the parameter rather than the field, because this.midlet is not assigned
	    		// until after the switch.
	    		messageField.setString(midlet.smsText);
	    		
	    		this.addCommand(sendCommand);
	    		this.append(inputField);
	    		this.append(messageField);
				break;
	    	default: break;
	    }
	    
	    this.midlet = midlet;
		this.menu = menu;
    	this.addCommand(backCommand);
    	this.setCommandListener(this);

    	// Building the form also makes it the current screen.
    	midlet.display.setCurrent(this);
	}

	public final void commandAction(Command cmd, Displayable d) {
	 if (cmd == goCommand) { // Login command
         // An empty field makes Go do nothing, so the form stays on screen.
         if (inputField.size() > 0) { // Enter something to continue
            menu.setLevel(inputField.getString()); 
            System.out.println("after setlevel applicationstate->"+menu.applicationState);
            // State 4 after setLevel counts as a rejected passcode, and the method returns before
            // switching to the menu.
            if (menu.applicationState == 4) {
            	menu.showMessage("","Invalid Pass Code");
            	return;
	        }
            midlet.display.setCurrent(menu); // Otherwise, set main menu
        }
      }else if (cmd == sendCommand) { // send sms now
          if (inputField.size() > 0 && messageField.size() > 0) { // Enter something to continue
             SmsSender sender = new SmsSender();
             // Port "0" is used. The send runs on its own thread, so the menu is shown without
             // waiting for any result or error.
             sender.send(messageField.getString(),inputField.getString(),"0"); 
             midlet.display.setCurrent(menu);
         }
       } else if (cmd == backCommand) {
           System.out.println("Moving to Main menu");
           menu.showMainMenu(); // Pressed to go back, so set main menu
           midlet.display.setCurrent(menu);
       } 
	}
}
