package com.selmetix.tikoplayer.model;

/**
 * The envelope of every server answer: code 200 is success, data the payload. isSuccess() reads as
 * a call and, from Kotlin, as the property isSuccess.
 */
public class ApiResultBean<T> {
    public int code;
    public String message;
    public T data;

    public boolean isSuccess() {
        return code == 200;
    }
}
