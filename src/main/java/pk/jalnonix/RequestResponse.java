/*
 * Holds the code, type, record count, message, result code and result text of a REST reply;
 * construction and clear reset them to zero or empty.
 */
package pk.jalnonix;

import android.content.Context;

public class RequestResponse {
	
	public Integer responseCode;
	public String responseType ="";
	public Integer totalRecords =0;
	public String message="";
	public Integer responseResultCode = 0;
	public String result="";
	
	
	public RequestResponse(Context context) {
		clear();
	}

	public void clear(){
		responseCode = 0;
		responseType = "";
		totalRecords =0;
		message = "";
		responseResultCode = 0;
		result = "";
	}
}
