import java.io.IOException;

import javax.microedition.io.Connector;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.TextMessage;

public final class SmsSender
  implements Runnable
{
  private String port;
  private String message;
  private String number;

  // Stores the message details and sends it on a background thread
  public final void send(String messageText, String destinationAddress, String destinationPort) {
    System.out.println("Sending VIA SMS ROWAN ");
    port = destinationPort;
    message = messageText;
    number = destinationAddress;
    Thread sendThread = new Thread(this);

    try {
      sendThread.start();
    } catch (Exception e) {
    }
  }

  public final void run() {
    String address = "sms://"+ number + ":" +port;
    System.out.println(address);
    MessageConnection conn = null;

    try {
      conn = (MessageConnection)Connector.open(address);
      TextMessage textMessage = (TextMessage)conn.newMessage(MessageConnection.TEXT_MESSAGE);
      textMessage.setPayloadText(message);
      conn.send(textMessage);
      System.out.println("com");
    } catch (SecurityException se) {
      System.out.println("Sender error in Sender class : " + se.toString());
    } catch (Exception e) {
      System.out.println("Sender error in Sender class : " + e.toString());
      e.printStackTrace();
    }

    // Runs whether or not the send succeeded; conn stays null if open failed.
    if (conn != null)
      try {
        conn.close(); } catch (IOException e) {
        e.printStackTrace();
      }
  }
}
