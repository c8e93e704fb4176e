/*
 * Holds one package group: its id, its name, an optional subtitle and thumbnail, a data-retrieved
 * flag and the PackageSelectionObject entries added to it. Every constructor creates the package
 * list, so addPackageToGroup and getTotalPackageCount work straight away.
 * getPackageSelectionObjects hands out that same live list, and setPackageSelectionObjects
 * replaces it. The static processSecondUrl turns a server reply into new groups inside a list the
 * caller supplies. createMD5Password builds a lowercase hex MD5 digest of three joined strings.
 */
package com.solnetro.base.apputil.package_utils;

import android.util.Log;

import io.MediaExtensionUtil;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;

public class PackageGroupSelectionObject {

    String groupID;
    String groupName;
    String thumbnail;
    String subTitle;

    /**
     * Stays false unless a caller sets it or passes true to the five-argument constructor.
     */
    boolean isDataRetrieved = false;

    ArrayList<PackageSelectionObject> packageSelectionObjects;

    public PackageGroupSelectionObject() {
        packageSelectionObjects = new ArrayList<>();
    }

    public PackageGroupSelectionObject(String groupID, String groupName) {
        this.groupID = groupID;
        this.groupName = groupName;
        packageSelectionObjects = new ArrayList<>();
    }

    public PackageGroupSelectionObject(String groupID, String groupName,
                                       String thumbnail, String subTitle,
                                       boolean isDataRetrieved) {
        this.groupID = groupID;
        this.groupName = groupName;
        this.thumbnail = thumbnail;
        this.subTitle = subTitle;
        this.isDataRetrieved = isDataRetrieved;
        packageSelectionObjects = new ArrayList<>();
    }

    public static String createMD5Password(String userPin, String companyCommonPin,
                                     String key){
        // The three inputs are combined by MediaExtensionUtil.join before hashing, so swapping
        // their order changes the digest.
        String plainString = MediaExtensionUtil.join(userPin, companyCommonPin, key);

        String password = "";
        MessageDigest mdEnc = null;
        try {
            mdEnc = MessageDigest.getInstance("MD5");
            // Encoding as UTF-8 makes the same input give the same digest on any device.
            mdEnc.update(plainString.getBytes(StandardCharsets.UTF_8));
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] digest = mdEnc.digest();
        StringBuffer hexString = new StringBuffer();
        for (byte aDigest : digest) {
            // Masking with 0xff maps each byte to 0..255, and adding 0x100 forces three hex digits
            // whose leading 1 substring(1) drops, giving two zero-padded digits: 0x0a becomes 266,
            // then "10a", then "0a".
            hexString.append(Integer.toString((aDigest & 0xff) + 0x100, 16).substring(1));
        }
        password = hexString.toString();
        return password;
    }


    public static boolean processSecondUrl(String response,final ArrayList<PackageGroupSelectionObject>
        packageGroupSelectionObjects) {

        // The caller's list is emptied first, so after a failed status it comes back empty rather
        // than holding stale groups.
        packageGroupSelectionObjects.clear();

        boolean success = false;

        // Segment 0 carries the status as key=value, segment 1 is not read, and group rows start
        // at segment 2.
        String[] getAllUrlArr = response.split("<br/>");
        String[] statusArr = getAllUrlArr[0].split("=");
        // A first segment with no '=' counts as failure.
        if (statusArr.length < 2) {
            return success;
        }

        String status = statusArr[1];

        Log.d("", "Status for second req= " + status);
        // Only the exact status "0" succeeds; for example, "status=0<br/>x<br/>7,Gold" yields one
        // group with id 7 and name Gold.
        if (status.equals("0")) {
            success = true;
            for (int i = 2; i < getAllUrlArr.length; i++) {
                Log.d("Abhi", "package group: " + getAllUrlArr[i]);
                final PackageGroupSelectionObject pgso = new PackageGroupSelectionObject();
                String[] st = getAllUrlArr[i].split(",");

                // A row with fewer than two comma fields still adds a group, with its id and name
                // left null.
                if (st.length >= 2) {
                    pgso.setGroupID(st[0]);
                    pgso.setGroupName(st[1]);
                    // subtitle and thumbnail are optional trailing fields
                    if (st.length > 2) {
                        pgso.setSubTitle(st[2]);
                    }
                    if (st.length > 3) {
                        pgso.setThumbnail(st[3]);
                    }
                }
                packageGroupSelectionObjects.add(pgso);

            }
        }
        return success;
    }

    public void addPackageToGroup(PackageSelectionObject packageSelectionObject) {
        packageSelectionObjects.add(packageSelectionObject);
    }

    public int getTotalPackageCount() {
        return packageSelectionObjects.size();
    }


    public boolean isDataRetrieved() {
        return isDataRetrieved;
    }

    public void setDataRetrieved(boolean isDataRetrieved) {
        this.isDataRetrieved = isDataRetrieved;
    }

    public String getGroupID() {
        return groupID;
    }

    public void setGroupID(String groupID) {
        this.groupID = groupID;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public ArrayList<PackageSelectionObject> getPackageSelectionObjects() {
        return packageSelectionObjects;
    }

    public void setPackageSelectionObjects(ArrayList<PackageSelectionObject> packageSelectionObjects) {
        this.packageSelectionObjects = packageSelectionObjects;
    }

    public String getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String subTitle) {
        this.subTitle = subTitle;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }
}
