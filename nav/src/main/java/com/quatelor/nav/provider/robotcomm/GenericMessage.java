/*
 * Message with a string id and a raw byte payload; the reliable flag becomes its acknowledgement
 * requirement, and the array is stored as given.
 */
package com.quatelor.nav.provider.robotcomm;

public class GenericMessage extends AbstractMessage {

    private static final long serialVersionUID = -8469994422725924787L;

    private final String _id;
    private final byte[] _data;

    public GenericMessage(String id, boolean reliable, byte[] data) {
        _id = id;
        _data = data;
        setAcknowledgeRequired(reliable);
    }

    public String getId() {
        return _id;
    }

    public byte[] getData() {
        return _data;
    }
}
