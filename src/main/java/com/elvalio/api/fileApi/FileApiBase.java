/*
 * Declares an abstract base type that holds no fields or methods.
 */
package com.elvalio.api.fileApi;

public abstract class FileApiBase {


}
