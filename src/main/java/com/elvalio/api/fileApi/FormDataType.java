package com.elvalio.api.fileApi;

/**
 * How a request carries its parameters: in the URL or as a form body.
 */
public enum FormDataType {
    URL_PARAM,
    BODY_FORM_DATA
}
