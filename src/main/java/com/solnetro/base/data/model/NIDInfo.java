/*
 * Holds one person's identity record: several plain string fields, a Bengali-labelled permanent
 * address string, and two structured address objects. Everything is reached through plain getters
 * and setters, and toString gives a short text summary.
 */
package com.solnetro.base.data.model;

public class NIDInfo {

    /**
     * Each string field starts as "", so its getter returns an empty string until a setter runs. A
     * setter given null stores null and replaces that default.
     */
    private String mother = "", pin = "", father = "", name = "", nameEn = "", dateOfBirth = "", permanentAddressBN = "";

    /**
     * Neither address object has an initializer, so both getters return null until their setters
     * are called.
     */
    private PresentAddress presentAddress;

    private PermanentAddress permanentAddress;

    @Override
    public String toString() {

        // Only the names and the date of birth go into the summary. The pin, both address objects
        // and permanentAddressBN are left out.
        return "NIDInfo " +
               "name " + name +
               " father " + father +
               " mother " + mother +
               " nameEn " + nameEn +
               "dateOfBirth " + dateOfBirth;

    }

    public String getDateOfBirth() {
        return dateOfBirth;
    }

    public void setDateOfBirth(String dateOfBirth) {
        this.dateOfBirth = dateOfBirth;
    }

    public String getFather() {
        return father;
    }

    public void setFather(String father) {
        this.father = father;
    }

    public String getMother() {
        return mother;
    }

    public void setMother(String mother) {
        this.mother = mother;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getNameEn() {
        return nameEn;
    }

    public void setNameEn(String nameEn) {
        this.nameEn = nameEn;
    }

    public PermanentAddress getPermanentAddress() {
        return permanentAddress;
    }

    public void setPermanentAddress(PermanentAddress permanentAddress) {
        this.permanentAddress = permanentAddress;
    }

    public String getPermanentAddressBN() {
        return permanentAddressBN;
    }

    public void setPermanentAddressBN(String permanentAddressBN) {
        this.permanentAddressBN = permanentAddressBN;
    }

    public String getPin() {
        return pin;
    }

    public void setPin(String pin) {
        this.pin = pin;
    }

    public PresentAddress getPresentAddress() {
        return presentAddress;
    }

    public void setPresentAddress(PresentAddress presentAddress) {
        this.presentAddress = presentAddress;
    }
}
