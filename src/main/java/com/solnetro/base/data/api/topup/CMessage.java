package com.solnetro.base.data.api.topup;

//where we are using this message class, there we need to set the message type, add the attributes and finally fill the message boby
public class CMessage {
    private final String tag = "CMessage";
    private byte[] messageBuffer;  //maximum length of the message is 8kb
    public static final int MAX_MSG_LENGTH = 8*1024;
    public static final int BYTE_LENGTH = 8;
    public static final int INT_LENGTH_IN_BYTE = 2;
    public static final int MESSAGE_LENGTH_POSITION = INT_LENGTH_IN_BYTE;
    private int messageType;
    private int numberOfAttributes;
    public static final int MINIMUM_PACKET_LEN = INT_LENGTH_IN_BYTE + INT_LENGTH_IN_BYTE;


    //copy only the used part of the given buffer into a new array
    public static byte[] trimMessage(byte[] messageBuffer){
        int len = getMessageLength(messageBuffer);
        byte[] smallBuffer = new byte[len];
        for(int i=0; i<len; i++){
            smallBuffer[i] = messageBuffer[i];
        }
        return smallBuffer;
    }

    public CMessage(){
        messageBuffer = new byte[MAX_MSG_LENGTH]; //8*1024
        messageType = 0;
        numberOfAttributes = 0;
    }

    //constructor where we set the message type, the constructor is accepting message type
    public CMessage(int msgType){
        messageBuffer = new byte[MAX_MSG_LENGTH]; //8*1024
        this.messageType = msgType;
        numberOfAttributes = 0;
    }

    public byte[] getMessage(){
        return messageBuffer;
    }


    public static int getMessageLength(byte[] messageBuffer){
        return twoBytesToInt(messageBuffer, MESSAGE_LENGTH_POSITION);
    }

    public static int getMessageType(byte[] messageBuffer){
        return twoBytesToInt(messageBuffer, 0);
    }

    //message type adding function
    public void prepareMessage(){
        messageBuffer[0] = (byte) ((messageType >> BYTE_LENGTH) & 0xff ); //first byte of message type
        messageBuffer[1] = (byte) (messageType & 0xff ); //last byte of the message type
        messageBuffer[2] = 0; //first byte of the message length
        messageBuffer[3] = MINIMUM_PACKET_LEN; //last byte of the message length, header only
    }

    public void addAttribute(int type, String value){
        int len = getMessageLength(messageBuffer);
        messageBuffer[len] = (byte) ((type >> BYTE_LENGTH) & 0xff ); //first byte of attribute type
        messageBuffer[len+1] = (byte) (type & 0xff ); //second byte of attribute type
        int vlen = value.length();
        messageBuffer[len + 2] = (byte) ((vlen >> BYTE_LENGTH) & 0xff ); //first byte of the attribute length
        messageBuffer[len + 3] = (byte) (vlen & 0xff ); //last byte of attribute length
        len += 4;
        for(int i=0; i<value.length(); i++, len++){
            messageBuffer[len] = (byte) (value.charAt(i) & 0xff );
        }
        messageBuffer[2] = (byte) ((len >> BYTE_LENGTH) & 0xff ); //first byte of message length
        messageBuffer[3] = (byte) (len & 0xff );  //last byte of message length
        numberOfAttributes++;
    }

    public void addAttribute(int type, int value){
        int len = getMessageLength(messageBuffer);
        messageBuffer[len] = (byte) ((type >> BYTE_LENGTH) & 0xff ); //first byte of attribute type
        messageBuffer[len+1] = (byte) (type & 0xff ); //second byte of attribute type
        messageBuffer[len+2] = 0; //first byte of the attribute length
        messageBuffer[len+3] = 2; //last byte of attribute length
        messageBuffer[len+4] = (byte) ((value >> BYTE_LENGTH) & 0xff ); //first byte of value
        messageBuffer[len+5] = (byte) (value & 0xff ); //last byte of value
        len += 6;
        messageBuffer[2] = (byte) ((len >> BYTE_LENGTH) & 0xff ); //first byte of message length
        messageBuffer[3] = (byte) (len & 0xff );  //last byte of message length
        numberOfAttributes++;
    }

    public int getNumberOfAttributes() {
        return numberOfAttributes;
    }

    public static int twoBytesToInt(final byte[] buffer, int offset) {
        return (buffer[offset] & 0xff) << BYTE_LENGTH | (buffer[offset + 1] & 0xff);
    }

    public int getMessageType() {
        return messageType;
    }
}
