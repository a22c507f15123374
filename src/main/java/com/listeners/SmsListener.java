package com.listeners;

/**
 * Receives the text of an SMS picked up by SmsReceiver.
 */
public interface SmsListener {

    void messageReceived(String messageText);
}
