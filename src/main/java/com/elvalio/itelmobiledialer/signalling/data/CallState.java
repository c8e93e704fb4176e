/*
 * Pairs each call state with an int code and converts codes back to states; isCallRunning tells
 * which states count as an active call.
 */
package com.elvalio.itelmobiledialer.signalling.data;

public enum CallState {
    INITIATING(0),
    READY(1),
    INVITE(2),
    TRYING(100),
    _180_RING(180),
    _181_CALL_BEING_FORWARDED(181),
    _183_PROGRESS(183),
    _200_OK(200),

    BYE(4),

    INCOMING(5),

    ON_HOLD(6),

    BAD_REQUEST(400);
 
    private int value;
 
    private CallState(int value) {
        this.value = value;
    }
 
    public int getValue() {
        return value;
    }
    
    /**
     * Linear scan over values(); the codes are distinct, so at most one matches. An unmatched code
     * such as 3 or 401 falls back to BAD_REQUEST, the same result as a genuine 400.
     */
    public static CallState getCallState(int value){
        for(CallState state : CallState.values()){
        	
            if(value == state.getValue()){
                return state;            	
            }
        }
        return BAD_REQUEST;
    }
    
    /**
     * True for INVITE through _200_OK in declaration order and for INCOMING; INITIATING, READY,
     * BYE, ON_HOLD, BAD_REQUEST and null all give false.
     */
    public static boolean isCallRunning(CallState callState){
    	boolean response = false;
    	
    	if(callState == INVITE || callState == TRYING || callState == _180_RING || 
    			callState == _181_CALL_BEING_FORWARDED || callState == _183_PROGRESS ||
    			callState == _200_OK || callState == INCOMING)
    		return true;
    	
    	return response;
    }
    
}
