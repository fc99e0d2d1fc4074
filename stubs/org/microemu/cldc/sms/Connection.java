/*
 * Stand-in for the phone network's SMS service, which can't be had here. It takes the place of
 * the emulator's class of this name: send prints the message on standard output.
 */
package org.microemu.cldc.sms;

import java.util.Date;

import javax.wireless.messaging.Message;
import javax.wireless.messaging.MessageConnection;
import javax.wireless.messaging.MessageListener;
import javax.wireless.messaging.TextMessage;

import org.microemu.cldc.ClosedConnection;

public class Connection implements ClosedConnection, MessageConnection {
	public String address;

	public javax.microedition.io.Connection open(String name) {
		Connection conn = new Connection();
		conn.address = name;
		return conn;
	}

	public Message newMessage(String type) {
		return newMessage(type, address);
	}

	public Message newMessage(String type, String to) {
		Text message = new Text();
		message.address = to;
		return message;
	}

	public void send(Message message) {
		System.out.println("SMS to " + message.getAddress() + ": " + ((TextMessage) message).getPayloadText());
	}

	public int numberOfSegments(Message message) {
		return 0;
	}

	/**
	 * Returns null at once in this stub, where MessageConnection.receive blocks until a message
	 * arrives.
	 */
	public Message receive() {
		return null;
	}

	public void setMessageListener(MessageListener listener) {
	}

	public void close() {
	}

	// A text message to one address
	public static class Text implements TextMessage {
		public String address;
		public String text;

		public String getAddress() { return address; }
		public void setAddress(String address) { this.address = address; }
		public Date getTimestamp() { return null; }
		public String getPayloadText() { return text; }
		public void setPayloadText(String text) { this.text = text; }
	}
}
