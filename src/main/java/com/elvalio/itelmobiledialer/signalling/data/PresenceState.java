/*
 * Presence states, each with an int code and a text token, plus lookups from either back to a
 * state; both lookups default to Online for anything unmatched.
 */
package com.elvalio.itelmobiledialer.signalling.data;

public enum PresenceState{

	Online(0, "available"),
	Offline(1, "closed"),
	Busy(2, "busy"),
	Away(3, "away"),
	Sleep(4, "sleep"),
	VoiceMail(5, "voicemail"),
	Invisible(6, "offline"),
	DoNotDisturb(7, "donotdisturb");
 
    private final int value;
    private final String text;
    
    private PresenceState(int value, String text){
        this.value = value;
        this.text = text;
    }
    

    public String getText(){
    	return text;
    }
    public int getValue(){
        return value;
    }
 
    /**
     * Codes 1 to 7 map to their constant; 0 and any other value, such as -1 or 8, fall to default
     * and give Online.
     */
    public static PresenceState getState(int value) {
		switch (value) {
		case 1:
			return Offline;
		case 2:
			return Busy;
		case 3:
			return Away;
		case 4:
			return Sleep;
		case 5:
			return VoiceMail;
		case 6:
			return Invisible;
		case 7:
			return DoNotDisturb;
		default:
			return Online;
		}
	}

	/**
	 * Matches by text token, not by constant name: "offline" gives Invisible while "closed" gives
	 * Offline, and "available" or any unknown text gives Online. A null text throws
	 * NullPointerException from the switch.
	 */
	public static PresenceState getState(String text) {
        switch (text) {
            case "closed":
                return Offline;
            case "busy":
                return Busy;
            case "away":
                return Away;
            case "sleep":
                return Sleep;
            case "voicemail":
                return VoiceMail;
            case "offline":
                return Invisible;
            case "donotdisturb":
                return DoNotDisturb;
            default:
                return Online;
        }
    }
}
