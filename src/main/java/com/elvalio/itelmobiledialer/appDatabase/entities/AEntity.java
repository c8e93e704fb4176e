/*
 * Holds a public integer _id and a package-private data string.
 */
package com.elvalio.itelmobiledialer.appDatabase.entities;

public class AEntity {

    public int _id;

    String data;

}
