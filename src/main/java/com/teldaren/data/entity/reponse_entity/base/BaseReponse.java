/*
 * Generic envelope for server replies: a string status code, a message, a trace identifier and a
 * typed payload, each held in a protected field with a plain setter and getter. toString prints
 * all four for logging. Subclasses only fix the payload type T.
 */
package com.teldaren.data.entity.reponse_entity.base;

public abstract class BaseReponse<T> {

    protected String code;
    protected String msg;
    protected String traceID;
    protected T data;

    public void setCode(String code) {
        this.code = code;
    }

    public void setData(T data) {
        this.data = data;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public void setTraceID(String traceID) {
        this.traceID = traceID;
    }

    @Override
    public String toString() {
        return "BaseReponse(code=" + this.getCode() + ", msg=" + this.getMsg() + ", traceID=" + this.getTraceID() + ", data=" + this.getData() + ")";
    }

    public String getCode() {
        return this.code;
    }

    public String getMsg() {
        return this.msg;
    }

    public String getTraceID() {
        return this.traceID;
    }

    public T getData() {
        return this.data;
    }
}
