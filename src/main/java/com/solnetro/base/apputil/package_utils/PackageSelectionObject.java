/*
 * Holds the fields of one package entry and has static parsers that fill a list the caller passes
 * in from a server response. Responses come either as text segments split on "<br/>" with
 * comma-separated rows, or as JSON with a "response" array. Every parser clears the list before it
 * adds anything, so the list ends up holding only the result of the latest call. Each parser uses
 * its own field positions or JSON keys, so a row only makes sense to the parser that matches its
 * response. processGlobalCallingCreditAmouts fills GlobalCallingCreditAmount objects instead.
 */
package com.solnetro.base.apputil.package_utils;

import android.util.Log;

import app.state.FeatureFlags2;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class PackageSelectionObject {
	/**
	 * Public, but the parsers still set it through setPackageID.
	 */
	public String packageID;
	
	String packageName;
	String packageRegValue;
	
	String packageValue;
    String packageValueInClientCurrency;
	String activationTime;
	String deactivationTime;
	/**
	 * autoRenew, availableMins, availableSMS and packageType start as "", while the other String
	 * fields start as null. A parser that skips a field leaves whichever of the two defaults that
	 * field has.
	 */
	String autoRenew = "";
	String period;
	String availableMins = "";
	String availableSMS = "";
	String thumbnail;
	String validTill;
	String subtitle;
	// used in details url
    String packageType="";
    String unUsedMinutes;
    String unUsedSMS;
	
	String groupID;
	/**
	 * Capitalised, unlike the other fields. It is reached through setGroupName and getGroupName.
	 */
	String GroupName;
	String currencyType;
	
	
	String creditLeft;
	
	String gatewayType;
	
	
	

	public PackageSelectionObject() {
		
	}
	
	
	
	/**
	 * Sets thirteen fields. groupName, currencyType, packageType and the remaining fields keep
	 * their defaults. Note that availableMins comes before period in the parameter list.
	 */
	public PackageSelectionObject(String packageID, String packageName,String packageRegValue, String packageValue,
			String activationTime, String deactivationTime, String autoRenew,
			String availableMins, String period, String thumbnail,
			String validTill, String subtitle, String groupID) {
		super();
		this.packageID = packageID;
		this.packageName = packageName;
		this.packageRegValue = packageRegValue;
		this.packageValue = packageValue;
		this.activationTime = activationTime;
		this.deactivationTime = deactivationTime;
		this.autoRenew = autoRenew;
		this.availableMins = availableMins;
		this.period = period;
		this.thumbnail = thumbnail;
		this.validTill = validTill;
		this.subtitle = subtitle;
		this.groupID = groupID;
	}
	
	/**
	 * Same as the thirteen-argument constructor, and also stores groupName.
	 */
	public PackageSelectionObject(String packageID, String packageName,String packageRegValue, String packageValue,
			String activationTime, String deactivationTime, String autoRenew,
			String availableMins, String period, String thumbnail,
			String validTill, String subtitle, String groupID, String groupName) {
		super();
		this.packageID = packageID;
		this.packageName = packageName;
		this.packageRegValue = packageRegValue;
		this.packageValue = packageValue;
		this.activationTime = activationTime;
		this.deactivationTime = deactivationTime;
		this.autoRenew = autoRenew;
		this.availableMins = availableMins;
		this.period = period;
		this.thumbnail = thumbnail;
		this.validTill = validTill;
		this.subtitle = subtitle;
		this.groupID = groupID;
		setGroupName(groupName);
	}
	/**
	 * Adds currencyType to the group-name constructor.
	 */
	public PackageSelectionObject(String packageID, String packageName,String packageRegValue, String packageValue,
			String activationTime, String deactivationTime, String autoRenew,
			String availableMins, String period, String thumbnail,
			String validTill, String subtitle, String groupID, String groupName, String currencyType) {
		super();
		this.packageID = packageID;
		this.packageName = packageName;
		this.packageRegValue = packageRegValue;
		this.packageValue = packageValue;
		this.activationTime = activationTime;
		this.deactivationTime = deactivationTime;
		this.autoRenew = autoRenew;
		this.availableMins = availableMins;
		this.period = period;
		this.thumbnail = thumbnail;
		this.validTill = validTill;
		this.subtitle = subtitle;
		this.groupID = groupID;
		setGroupName(groupName);
		setCurrencyType(currencyType);
	}
	
	/**
	 * The widest constructor: the fifteen-argument form plus packageType.
	 */
	public PackageSelectionObject(String packageID, String packageName,String packageRegValue, String packageValue,
			String activationTime, String deactivationTime, String autoRenew,
			String availableMins, String period, String thumbnail,
			String validTill, String subtitle, String groupID, String groupName, String currencyType, String packageType) {
		super();
		this.packageID = packageID;
		this.packageName = packageName;
		this.packageRegValue = packageRegValue;
		this.packageValue = packageValue;
		this.activationTime = activationTime;
		this.deactivationTime = deactivationTime;
		this.autoRenew = autoRenew;
		this.availableMins = availableMins;
		this.period = period;
		this.thumbnail = thumbnail;
		this.validTill = validTill;
		this.subtitle = subtitle;
		this.groupID = groupID;
		setGroupName(groupName);
		setCurrencyType(currencyType);
		
		this.packageType = packageType;
	}


	public String getPackageID() {
		return packageID;
	}
	
	public void setPackageID(String packageID) {
		this.packageID = packageID;
	}
	
	public String getPackageName() {
		return packageName;
	}
	
		public void setPackageName(String packageName) {
		this.packageName = packageName;
	}
	
	public String getPackageRegValue() {
		return packageRegValue;
	}
	
	public void setPackageRegValue(String packageRegValue) {
		this.packageRegValue = packageRegValue;
	}

	public String getPackageValue() {
		return packageValue;
	}
	
	public void setPackageValue(String packageValue) {
		this.packageValue = packageValue;
	}

	
	public String getActivationTime() {
		return activationTime;
	}
	
	public void setActivationTime(String activationTime) {
		this.activationTime = activationTime;
	}
	
	public String getDeactivationTime() {
		return deactivationTime;
	}
	
	public void setDeactivationTime(String deactivationTime) {
		this.deactivationTime = deactivationTime;
	}
	
	public String getAutoRenew() {
		return autoRenew;
	}
	
	public void setAutoRenew(String autoRenew) {
		this.autoRenew = autoRenew;
	}
	
	public String getAvailableMins() {
		return availableMins;
	}
	
	public void setAvailableMins(String availableMins) {
		this.availableMins = availableMins;
	}
	public void setAvailableSMS(String availableSMS) {
		this.availableSMS = availableSMS;
	}
	public String getAvailableSMS() {
		return availableSMS;
	}

		
	public String getPeriod() {
		return period;
	}
	
	public void setPeriod(String period) {
		this.period = period;
	}
	
	public String getThumbnail() {
		return thumbnail;
	}
	
	public void setThumbnail(String thumbnail) {
		this.thumbnail = thumbnail;
	}
	
	public String getValidTill() {
		return validTill;
	}
	
	public void setValidTill(String validTill) {
		this.validTill = validTill;
	}
	
	public String getSubtitle() {
		return subtitle;
	}
	
	public void setSubtitle(String subtitle) {
		this.subtitle = subtitle;
	}
	
	public String getGroupID() {
		return groupID;
	}
	
	public void setGroupID(String groupID) {
		this.groupID = groupID;
	}
	public void setGroupName(String groupName) {
		this.GroupName = groupName;
	}
	public String getGroupName() {
		return GroupName;
	}


	public void setCurrencyType(String currencyType) {
		this.currencyType = currencyType;
	}
	public String getCurrencyType() {
		return currencyType;
	}

	
	
	public void setCreditLeft(String creditLeft) {
		this.creditLeft = creditLeft;
	}
	public String getCreditLeft() {
		return creditLeft;
	}


	public void setGatewayType(String gatewayType) {
		this.gatewayType = gatewayType;
	}
	public String getGatewayType() {
		return gatewayType;
	}

	public void setPackageType(String packageType){

          this.packageType=packageType;
    }

    public String getPackageType(){

          return this.packageType;
      }

     public void setUnUsedMinutes(String unUsedMinutes){
           this.unUsedMinutes=unUsedMinutes;
        }

    public String getUnUsedMinutes(){
           return this.unUsedMinutes;
    }
    public void setUnUsedSMS(String unUsedSMS){
           this.unUsedSMS=unUsedSMS;
        }

    public String getUnUsedSMS(){
           return this.unUsedSMS;
    }
    
    
    public void setPackageValueInClientCurrency(String packageValueInClientCurrency){
        this.packageValueInClientCurrency = packageValueInClientCurrency;
     }

 public String getPackageValueInClientCurrency(){
        return this.packageValueInClientCurrency;
 }
 
    
        
	/**
	 * Parses the plain-text list, where segments are separated by "<br/>" and the first segment
	 * must contain "=" followed by the status code. The list is cleared first, so a non-zero
	 * status leaves it empty, and the raw status text is returned for the caller to interpret. A
	 * first segment without "=" returns "".
	 */
	public static String processSecondUrl(String response,
			ArrayList<PackageSelectionObject> subscribed_packages)
	{
		// Cleared before the status is checked, so every early return leaves the list empty.
		subscribed_packages.clear();
		// String.split drops trailing empty strings, so a response that ends in "<br/>" gives no
		// empty row at the end.
		String res[] = response.split("<br/>");
		// For example, "status=0<br/>OK<br/>P1,..." gives res = ["status=0","OK","P1,..."] and
		// statusArr = ["status","0"]. Only index 1 is used, so "a=0=b" still reads as "0".
		String[] statusArr = res[0].split("=");
		if (statusArr.length < 2)
			return "";
		String status = statusArr[1];
		String temp = "";
		Log.d("", "Status for second req= " + status);
		// The status is compared exactly, without trimming, so " 0" counts as a non-zero status
		// here.
		if (status.equals("0"))
		{
			//res[0] is the status, res[1] is the success tag, we will ignore these two
			for (int i = 2; i < res.length; i++) {
				PackageSelectionObject packageObject = new PackageSelectionObject();
				temp = res[i];
				// IDENTIFIER : Name : Value : AutoRenew : ActDate :
				// DeactDate : Period : ThumbnailURL : GroupID : GroupName : SubTitle : PackageType : Mins : Currency
				String[] value = temp.split(",");
				// A row with eight or fewer fields is still added below as an object holding only
				// the field defaults, so the list keeps one entry per row after the first two
				// segments.
				if (value.length > 8) {
					// The nine fields at indexes 0 to 8 are required. Index 9 is the group name,
					// 10 the subtitle, 11 the package type, 12 the minutes and 13 the currency.
					packageObject.setPackageID(value[0]);
					packageObject.setPackageName(value[1]);
					packageObject.setPackageValue(value[2]);
					packageObject.setAutoRenew(value[3]);
					packageObject.setActivationTime(value[4]);
					packageObject.setDeactivationTime(value[5]);
					packageObject.setPeriod(value[6]);
					packageObject.setThumbnail(value[7]);
					packageObject.setGroupID(value[8]);
					
					// Each optional field has its own guard. A ten-field row sets only the group
					// name, leaving subtitle and currencyType null and packageType and
					// availableMins "".
					if (value.length > 9) {
						packageObject.setGroupName(value[9]);
					}
					if (value.length > 10) {
						packageObject.setSubtitle(value[10]);
					}
					if (value.length > 11) {
						packageObject.setPackageType(value[11]);			//11
					}
					if (value.length > 12) {
						packageObject.setAvailableMins(value[12]);			//12
					}
					if(value.length > 13) {
						packageObject.setCurrencyType(value[13]);
					}
				}

				subscribed_packages.add(packageObject);
			}
		}
		return status;
	}
	
	/**
	 * Reads the same segment layout as processSecondUrl but returns a boolean. It is true for
	 * status "0" even when no rows follow, and false when the first segment has no "=" or the
	 * status is anything else.
	 */
	public static boolean processSecondUrlForPackageByGroup(String response,
			ArrayList<PackageSelectionObject> subscribed_packages)
	{
		subscribed_packages.clear();
		String res[] = response.split("<br/>");
		String[] statusArr = res[0].split("=");
		if (statusArr.length < 2)
			return false;
		String status = statusArr[1];
		String temp = "";
		Log.d("", "Status for second req= " + status);
		if (status.equals("0"))
		{
			//res[0] is the status, res[1] is the success tag, we will ignore these two
			for (int i = 2; i < res.length; i++) {
				PackageSelectionObject packageObject = new PackageSelectionObject();
				temp = res[i];
				// IDENTIFIER : Name : Value : AutoRenew : ActDate :
				// DeactDate : Period : ThumbnailURL : GroupID : Subtitle

				String[] value = temp.split(",");
				// The first nine fields have the same positions as in processSecondUrl. The only
				// optional field is index 9, which is read as the subtitle, not the group name.
				if (value.length > 8) {
					packageObject.setPackageID(value[0]);
					packageObject.setPackageName(value[1]);
					packageObject.setPackageValue(value[2]);
					packageObject.setAutoRenew(value[3]);
					packageObject.setActivationTime(value[4]);
					packageObject.setDeactivationTime(value[5]);
					packageObject.setPeriod(value[6]);
					packageObject.setThumbnail(value[7]);
					packageObject.setGroupID(value[8]);
					
					if (value.length > 9) {
						packageObject.setSubtitle(value[9]);
					}
				}

				subscribed_packages.add(packageObject);
			}
			return true;
		}
		else{
			return false;
		}
	}

	public static String processSecondUrlJson(String response, ArrayList<PackageSelectionObject> packagesList) {
		// Stays "" if parsing fails before the "status" key is read, and in that case the method
		// returns "".
		String status ="";
		
		packagesList.clear();
		
		Timber.d("BundleManager getAvailablePackages: response to process " + response);
		try {
			// A JSONException from any step, whether a malformed body, a missing "status" or a
			// missing "response" array, is caught at the end. Objects added before the exception
			// stay in the list.
			JSONObject resposeObject = new JSONObject(response);
			status = resposeObject.getString("status");
			Timber.d("BundleManager getAvailablePackages:  Status: "+status );
			// Trimmed and compared ignoring case, unlike the text parsers, so " 0 " counts as
			// success.
			if(status.trim().equalsIgnoreCase("0"))
			{
				JSONArray array = resposeObject.getJSONArray("response");
				Timber.d("BundleManager getAvailablePackages:  response array size: "+ array.length() );
				for(int j = 0; j < array.length(); j++){
					// getting inner object at index j
					JSONObject jsonObj = array.getJSONObject(j);
					Timber.d("BundleManager getAvailablePackages:  JSONObject "+j +" "+jsonObj.toString() );
					PackageSelectionObject paObject= new PackageSelectionObject();
					// Each has() guard leaves the field at its default when the key is missing.
					// Note that "totalPackageValue" is stored as the package value.
					if(jsonObj.has("packageID")){
						paObject.setPackageID(jsonObj.getString("packageID"));
					}
					if(jsonObj.has("packageName")){
						paObject.setPackageName(jsonObj.getString("packageName"));
					}
					if(jsonObj.has("totalPackageValue")){
						paObject.setPackageValue(jsonObj.getString("totalPackageValue"));
					}
					if(jsonObj.has("autoRenew")){
						paObject.setAutoRenew(jsonObj.getString("autoRenew"));
					}
					if(jsonObj.has("activationDate")){
						paObject.setActivationTime(jsonObj.getString("activationDate"));
					}
					if(jsonObj.has("deActivationDate")){
                        paObject.setDeactivationTime(jsonObj.getString("deActivationDate"));
                    }
					if(jsonObj.has("validityPeriod")){
						paObject.setPeriod(jsonObj.getString("validityPeriod"));
					}
					if(jsonObj.has("thumbnail")){
						paObject.setThumbnail(jsonObj.getString("thumbnail"));
					}
					if(jsonObj.has("groupID")){
						paObject.setGroupID(jsonObj.getString("groupID"));
					}
                    // Read without a has() guard. If "groupName" is missing, getString throws,
                    // which ends the whole loop and keeps only the earlier entries. The text
                    // "null" is stored as an empty group name.
                    paObject.setGroupName("null".equals(jsonObj.getString("groupName")) ? "" : jsonObj.getString("groupName"));
					if(jsonObj.has("subtitle")){
						paObject.setSubtitle(jsonObj.getString("subtitle"));
					}
					if(jsonObj.has("packageType")){
						paObject.setPackageType(jsonObj.getString("packageType"));
					}
					if(jsonObj.has("packageMins")){
						paObject.setAvailableMins(jsonObj.getString("packageMins"));
					}
					// packageSms is read only while the SMS flag is on. Otherwise availableSMS
					// keeps its "" default.
					if(FeatureFlags2.isSmsEnabled()){
						if(jsonObj.has("packageSms")){
							paObject.setAvailableSMS(jsonObj.getString("packageSms"));
						}
					}
					if(jsonObj.has("currencySymbol")){
						paObject.setCurrencyType(jsonObj.getString("currencySymbol"));
					}
					if(jsonObj.has("packageValueInClientCurrency")){
                        paObject.setPackageValueInClientCurrency(jsonObj.getString("packageValueInClientCurrency"));
                    }
					packagesList.add(paObject);
					Timber.d("BundleManager getAvailablePackages: Array parsing: "+ paObject.getPackageID()+" "+paObject.getPackageName() +" "+paObject.getPackageValue() +" "+paObject.getAutoRenew() +" "+paObject.getPeriod()
							+" "+paObject.getActivationTime() +" "+paObject.getDeactivationTime() +" "+paObject.getGroupID() +" "+paObject.getThumbnail() +" "+paObject.getValidTill() +" "+paObject.getSubtitle() +" "+paObject.getPackageType()
							+" "+paObject.getAvailableMins()+" "+paObject.getCurrencyType()+"  "+paObject.getGroupName()+paObject.getPackageValueInClientCurrency());
				}
			}
			else {
				// On a non-zero status the trimmed status is returned with the list empty.
				return status.trim();
			}
			
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
		// On success the status is returned untrimmed, as it was read.
		return status;
	}

	/**
	 * No status check is made. Segments 0 and 1 are skipped and each later segment becomes one
	 * object with this method's own column order.
	 */
	public static void processPackageDetailsUrl(String response,
				ArrayList<PackageSelectionObject> package_details)
		{
			package_details.clear();
			String res[] = response.split("<br/>");
			String temp = "";
			for (int i = 2; i < res.length; i++) {
				if (res.length > 2) {
				temp = res[i];
				String[] value = temp.split(",");
				// The first row with fewer than nine fields stops the parse. Earlier rows stay in
				// the list and later rows are never read.
				if (value.length < 9) {
					return;
				}
				PackageSelectionObject packageObject = new PackageSelectionObject();
				// Index 3 is the activation time, 4 the deactivation time, 5 the group ID, 6 the
				// thumbnail, 7 validTill and 8 the subtitle. Then 9 is credit left, 10 the
				// minutes, 11 the type and 12 the unused minutes.
				packageObject.setPackageID(value[0]);
				packageObject.setPackageName(value[1]);
				packageObject.setPackageValue(value[2]);
				packageObject.setActivationTime(value[3]);
				packageObject.setDeactivationTime(value[4]);
				packageObject.setGroupID(value[5]);
				packageObject.setThumbnail(value[6]);
				packageObject.setValidTill(value[7]);
				packageObject.setSubtitle(value[8]);
				if(value.length>9)
				{
					packageObject.setCreditLeft(value[9]);
				}
				if(value.length>10)
				{
					packageObject.setAvailableMins(value[10]);
				}
				if(value.length>11)
				{
					packageObject.setPackageType(value[11]);
				}
				if(value.length>12)
				{
					packageObject.setUnUsedMinutes(value[12]);
				}
				Log.d("Temp", "Val: " + packageObject.getSubtitle());
				package_details.add(packageObject);
			}
		}

	}

	/**
	 * Takes a parsed JSONObject and does not check the status. If the "response" array is missing,
	 * the outer catch runs and the list stays empty.
	 */
	public static void processPackageDetailsUrlJson(JSONObject response, ArrayList<PackageSelectionObject> packagesList) {
		Timber.d("getSubscribedPackages called 2");

		packagesList.clear();

		try {
			JSONArray array = response.getJSONArray("response");
			for(int j = 0; j < array.length(); j++){
				// Each item has its own try. A missing key throws before add, so only that item is
				// skipped and the loop goes on with the next one.
				try {
					// getting inner object at index j
					JSONObject jsonObj = array.getJSONObject(j);

					PackageSelectionObject paObject= new PackageSelectionObject();

					paObject.setPackageID(jsonObj.getString("packageID"));
					paObject.setPackageName(jsonObj.getString("packageName"));
					paObject.setPackageValue(jsonObj.getString("packageValue"));
					paObject.setActivationTime(jsonObj.getString("activationTime"));
					paObject.setDeactivationTime(jsonObj.getString("deActivationTime"));
					paObject.setGroupID(jsonObj.getString("groupID"));
					paObject.setThumbnail(jsonObj.getString("thumbnail"));
					// Here "validityPeriod" goes into validTill, whereas processSecondUrlJson
					// stores it as period.
					paObject.setValidTill(jsonObj.getString("validityPeriod"));
					paObject.setSubtitle(jsonObj.getString("subtitle"));
					// "unUsedBalance" is stored as creditLeft. This parser never sets unUsedSMS,
					// so the log line prints null for it.
					paObject.setCreditLeft(jsonObj.getString("unUsedBalance"));
					paObject.setAvailableMins(jsonObj.getString("availableMins"));
					paObject.setPackageType(jsonObj.getString("packageType"));
					paObject.setUnUsedMinutes(jsonObj.getString("unUsedMin"));
					paObject.setAvailableMins(jsonObj.getString("availableMins"));

					packagesList.add(paObject);

					Timber.d("BundleManager getSubscribedPackages: Array parsing: "+ paObject.getPackageID()+" "+paObject.getPackageName() +" "+paObject.getPackageValue() +" "+paObject.getActivationTime() +" "+paObject.getDeactivationTime()
							+" "+paObject.getGroupID() +" "+paObject.getThumbnail() +" "+paObject.getValidTill() +" "+paObject.getSubtitle() +" "+paObject.getCreditLeft() +" "+paObject.getAvailableMins()
							+" "+paObject.getPackageType() +" "+paObject.getUnUsedMinutes()+" "+paObject.getAvailableMins() +" "+paObject.getUnUsedSMS());
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}


	/**
	 * Builds at most one object, from segment 2. Segments 0 and 1 are skipped with no status
	 * check.
	 */
	public static void processDetailsUrl(String response,
			ArrayList<PackageSelectionObject> package_detail)
	{
		package_detail.clear();
		String res[] = response.split("<br/>");
		String availableMins;
		//res[0] is the status, res[1] is the success tag, res[2] is the name,value,...
		if(res.length > 2){
			String temp = res[2];
			String[] value = temp.split(",");
			// A row with fewer than four fields returns with the list empty. Its order is name,
			// value, activation time, deactivation time, then optional autoRenew and minutes.
			if (value.length < 4) {
				return;
			}
			PackageSelectionObject packageObject = new PackageSelectionObject();
			packageObject.setPackageName(value[0]);
			packageObject.setPackageValue(value[1]);
			packageObject.setActivationTime(value[2]);
			packageObject.setDeactivationTime(value[3]);
		
			if (value.length > 4) {
				packageObject.setAutoRenew(value[4]);
			}
			
			if(value.length > 5){
				packageObject.setAvailableMins(value[5]);
			}
			availableMins = "";
			// Joins every segment after index 2 with "\n\r\t" between them and none after the
			// last. For example, segments [s, tag, "N,V,A,D", "x", "y"] give "x\n\r\ty".
			for(int i=3;i<res.length;i++){
				availableMins = availableMins+res[i]+((res.length-1==i)?"":"\n\r\t");
			}
			// The joined text is non-empty only when there are more than three segments. In that
			// case it replaces any minutes read from index 5. With exactly three segments, index 5
			// is kept.
			if (!availableMins.equals(""))
			{
				packageObject.setAvailableMins(availableMins);
				Log.d("PackageSelection", "AvailableMinutes: " + availableMins);
			}
			package_detail.add(packageObject);
		}
	}
	
	
	
	
	
	
	/**
	 * Returns true only when at least one row gave an amount. A response with fewer than two
	 * segments returns false at once.
	 */
	public static boolean processGlobalCallingCreditAmouts(String response,
			ArrayList<GlobalCallingCreditAmount> amounts)
	{
		amounts.clear();
		Log.d("BundleManager", "2nd response to process" + response);
		
		String splittedResponse[] = response.split("<br/>");
		if(splittedResponse.length < 2){
			return false;
		}
		// Starts at index 1, so only segment 0 is skipped, and segment 1 is parsed as data like
		// the others.
		for (int i = 1; i < splittedResponse.length; i++) {
			Log.d("BundleManager", "Credit values to process: " + splittedResponse[i]);
			// Created for every row but added only when the row has at least two fields. Shorter
			// rows are dropped without any error.
			GlobalCallingCreditAmount amount = new GlobalCallingCreditAmount("","");
			String temp = splittedResponse[i];
			String[] value = temp.split(",");
			if(value.length >= 2)
			{
				Log.d("BundleManager", "Credit Amount added " + value[1].trim());
				// Index 0 is the ID and index 1 the amount, both trimmed. Any fields after the
				// second are ignored.
				amount.setId(value[0].trim());
				amount.setAmount(value[1].trim());
				amounts.add(amount);
			}
			
		}
		
		if(amounts.size() > 0){
			return true;
		}
		return false;
	}

}
