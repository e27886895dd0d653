package com.ml.yunmonitord.model;

/**
 * The body of a TransControlv2 device command: the command name and its request JSON text.
 */
public class TransControlV2Bean {
    private String Command;
    private String Payload;

    public void setCommand(String command) {
        Command = command;
    }

    public void setPayload(String payload) {
        Payload = payload;
    }
}
